package com.wellavel.deliveroo.features.onboarding.signup.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.model.DialingCode;
import com.wellavel.deliveroo.network.AnalyticsService;
import com.wellavel.deliveroo.repository.AuthRepository;
import com.wellavel.deliveroo.repository.DialingCodeRepository;

import javax.inject.Inject;

/**
 * Holds the contact details entered at the start of signup and registers the account.
 */
public class ContactSignupViewModel extends ViewModel {

    private final DialingCodeRepository dialingCodeRepository;
    private final AuthRepository signupRepository;
    private final AnalyticsService sessionManager;
    public MutableLiveData<String> firstName = new MutableLiveData<>();
    public MutableLiveData<String> lastName = new MutableLiveData<>();
    public MutableLiveData<String> email = new MutableLiveData<>();
    public MutableLiveData<String> password = new MutableLiveData<>();
    public MutableLiveData<String> phone = new MutableLiveData<>();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public LiveData<Boolean> notLoading;
    private DialingCode dialingCode;

    @Inject
    public ContactSignupViewModel(AuthRepository signupRepository,
                                  DialingCodeRepository dialingCodeRepository,
                                  AnalyticsService sessionManager) {
        this.signupRepository = signupRepository;
        this.dialingCodeRepository = dialingCodeRepository;
        this.sessionManager = sessionManager;

        // The mapping unboxes the value, so loading must never hold null while notLoading is
        // observed. setLoading(false) runs next, before any observer can attach.
        this.notLoading = Transformations.map(this.loading, value -> !value);
        setLoading(false);
    }

    /**
     * Sets loading and leaves clearing it to the caller. The third sign-up argument is always null
     * here.
     */
    public LiveData<Integer> register(String email, String password) {
        setLoading(true);
        return signupRepository.signUp(email, password, null);
    }

    public LiveData<DialingCode> getDialingCodes() {
        return dialingCodeRepository.observeSelectedDialingCode();
    }

    /**
     * Only forwards phone to the analytics service as an event.
     */
    public void sendCode(Context context, String phone) {
        sessionManager.trackEvent(context, phone);
    }

    /**
     * Only records a sign-up-button event with the analytics service.
     */
    public void startVerification(Context context) {
        sessionManager.trackSignUpButtonTapped(context);
    }

    public void setPassword(String password) {
        this.password.setValue(password);
    }

    public void setLoading(boolean loading) {
        this.loading.postValue(loading);
    }

    public void setDialingCode(DialingCode dialingCode) {
        this.dialingCode = dialingCode;
    }

    public String getFirstName() {
        return firstName.getValue();
    }

    public String getLastName() {
        return lastName.getValue();
    }

    public String getEmail() {
        return email.getValue();
    }

    public String getPhone() {
        return phone.getValue();
    }

    public DialingCode getDialingCode() {
        return dialingCode;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }
}
