/*
 * Holds the set-password screen's state: the password bound from the layout, the dialing code from
 * the arguments, and a loading flag with its negation notLoading. updatePassword sets loading to
 * true and returns the repository's status LiveData. The fragment clears the flag when the result
 * is not status 12.
 */
package com.wellavel.deliveroo.features.onboarding.setpassword;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.wellavel.deliveroo.data.model.DialingCode;
import com.wellavel.deliveroo.repository.AuthRepository;

import javax.inject.Inject;

public class SetPasswordViewModel extends ViewModel {
    public MutableLiveData<String> password = new MutableLiveData<>();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public LiveData<Boolean> notLoading;
    private AuthRepository repository;
    private DialingCode dialingCode;

    @Inject
    public SetPasswordViewModel(AuthRepository repository) {
        this.repository = repository;
        // The false posted here gives notLoading the value true once the binding observes it.
        notLoading = Transformations.map(loading, loading -> !loading);
        setLoading(false);
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public String getPassword() {
        return password.getValue();
    }

    public DialingCode getDialingCode() {
        return dialingCode;
    }

    /**
     * postValue hands the value to the main thread later, so the flag updates asynchronously
     * whichever thread calls it.
     */
    public void setLoading(boolean isLoading) {
        loading.postValue(isLoading);
    }

    public LiveData<Integer> updatePassword(String v) {
        setLoading(true);
        return repository.confirmNewPassword(v);
    }

    public void setUserName(String userName) {

    }

    public void setDialingCode(DialingCode dialingCode) {
        this.dialingCode = dialingCode;
    }
}
