/*
 * Keeps the data the phone confirmation step needs and calls the auth repository to confirm or
 * resend the signup code. Names, phone number, password and dialing code are plain fields that
 * callers fill through setters and read back through getters. Only the entered code and the
 * loading flag are LiveData. Both repository calls set loading to true first and return the
 * repository's LiveData, leaving the reset to the caller.
 */
package com.wellavel.deliveroo.features.onboarding.signup.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.model.DialingCode;
import com.wellavel.deliveroo.repository.AuthRepository;

import javax.inject.Inject;

public class PhoneEntryViewModel extends ViewModel {

    private AuthRepository repository;
    /**
     * Written by the view; getCode reads its current value, which is null until something is set.
     */
    public MutableLiveData<String> code = new MutableLiveData<>();
    private String firstName;
    private String lastName;
    private String phoneNumber;
    private String password;
    private DialingCode dialingCode;
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public LiveData<Boolean> notLoading;

    @Inject
    public PhoneEntryViewModel(AuthRepository repository) {
        this.repository = repository;
        notLoading = Transformations.map(this.loading, value -> !value);
        setLoading(false);
    }

    public LiveData<Integer> resendCode(String number) {
        setLoading(true);
        return repository.resendConfirmationCode(number);
    }

    /**
     * Uses the phoneNumber argument, not the stored phoneNumber field.
     */
    public LiveData<Integer> confirmSignUp(String phoneNumber, String code) {
        setLoading(true);
        return repository.confirmSignUp(phoneNumber, code);
    }

    public void setDialingCode(DialingCode dialingCode) {
        this.dialingCode = dialingCode;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Posts rather than sets, so it can be called off the main thread and takes effect later.
     */
    public void setLoading(boolean loading) {
        this.loading.postValue(loading);
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCode() {
        return code.getValue();
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public DialingCode getDialingCode() {
        return dialingCode;
    }
}
