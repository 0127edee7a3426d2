/*
 * Holds the reset form's state and forwards the reset request to the auth repository, returning
 * that repository's LiveData of result codes. The state is made of bound text fields, a loading
 * flag with its inverse, and the chosen dialing code.
 */
package com.wellavel.deliveroo.features.onboarding.forgotpassword;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.model.DialingCode;
import com.wellavel.deliveroo.repository.AuthRepository;
import com.wellavel.deliveroo.repository.DialingCodeRepository;

import javax.inject.Inject;

public class ForgotPasswordViewModel extends ViewModel {

    /**
     * A plain field rather than LiveData, so changes are not observable; it stays null until the
     * fragment calls setSelectedDialingCode.
     */
    private DialingCode selectedDialingCode;
    public MutableLiveData<String> dialingCodeText = new MutableLiveData<>();
    public MutableLiveData<String> phoneNumber = new MutableLiveData<>();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private AuthRepository userService;
    private DialingCodeRepository dialingCodeRepository;
    public LiveData<Boolean> notLoading;

    @Inject
    public ForgotPasswordViewModel(AuthRepository userService,
                                   DialingCodeRepository dialingCodeRepository) {
        this.userService = userService;
        this.dialingCodeRepository = dialingCodeRepository;
        // notLoading is derived from loading and only recomputes while observed; the following
        // setLoading(false) gives it an initial true once the posted value lands.
        notLoading = Transformations.map(loading, loading -> !loading);
        setLoading(false);
    }

    public LiveData<DialingCode> getDialingCode() {
        return dialingCodeRepository.observeSelectedDialingCode();
    }

    public LiveData<Boolean> isLoading() {
        return loading;
    }

    public String getPhoneNumber() {
        return phoneNumber.getValue();
    }

    public DialingCode getSelectedDialingCode() {
        return selectedDialingCode;
    }

    /**
     * Sets loading before the call; clearing it is left to the caller, which the fragment does in
     * its result handler.
     */
    public LiveData<Integer> requestPasswordReset(String e164PhoneNumber) {
        setLoading(true);
        return userService.forgotPassword(e164PhoneNumber);
    }

    /**
     * postValue can be called from any thread and applies on the main thread later, so isLoading()
     * can still show the old value right after this call.
     */
    public void setLoading(boolean isLoading) {
        loading.postValue(isLoading);
    }

    public void setDialingCodeText(String text) {
        dialingCodeText.setValue(text);
    }

    public void setSelectedDialingCode(DialingCode selectedDialingCode) {
        this.selectedDialingCode = selectedDialingCode;
    }
}
