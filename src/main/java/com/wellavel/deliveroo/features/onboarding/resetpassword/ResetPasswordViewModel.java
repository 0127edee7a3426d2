/*
 * Holds the reset-password screen's state: the code and password LiveData bound from the layout,
 * the dialing code, user name and phone number from the arguments, and a loading flag with its
 * negation notLoading. Each request method sets loading to true, passes the call to AuthRepository
 * and returns its status LiveData. Clearing loading afterwards is left to the caller.
 */
package com.wellavel.deliveroo.features.onboarding.resetpassword;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.wellavel.deliveroo.data.model.DialingCode;
import com.wellavel.deliveroo.repository.AuthRepository;

import javax.inject.Inject;

public class ResetPasswordViewModel extends ViewModel {

    public MutableLiveData<String> code = new MutableLiveData<>();
    public MutableLiveData<String> password = new MutableLiveData<>();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public LiveData<Boolean> notLoading;
    private AuthRepository repository;

    private DialingCode dialingCode;
    private String userName;
    private String phoneNumber;

    @Inject
    public ResetPasswordViewModel(AuthRepository repository) {
        this.repository = repository;
        // notLoading is derived from loading, so the false posted here gives notLoading the value
        // true once it is observed.
        notLoading = Transformations.map(loading, loading -> !loading);
        setLoading(false);
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public String getPassword() {
        return password.getValue();
    }

    public String getUserName() {
        return userName;
    }

    public String getCode() {
        return code.getValue();
    }

    public DialingCode getDialingCode() {
        return dialingCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public LiveData<Integer> resetPassword(String resetCode, String password) {
        setLoading(true);
        return repository.confirmForgotPassword(resetCode, password);
    }

    public LiveData<Integer> requestResetCode(String phoneNumber) {
        setLoading(true);
        return repository.forgotPassword(phoneNumber);
    }

    /**
     * postValue may be called from any thread but delivers the value later on the main thread. A
     * read of loading right after this call may still see the old value.
     */
    public void setLoading(boolean isLoading) {
        loading.postValue(isLoading);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setDialingCode(DialingCode dialingCode) {
        this.dialingCode = dialingCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
