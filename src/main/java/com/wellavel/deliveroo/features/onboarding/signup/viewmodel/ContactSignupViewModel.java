/*
 * Holds the contact form state for the signup screen and starts account creation through the auth
 * repository. The view writes form values into public MutableLiveData fields, and the getters read
 * them back. The dialing code object is a plain field, set apart from its display text. register
 * raises the loading flag, which notLoading mirrors inverted, and returns the repository's
 * LiveData for the caller to observe; the analytics methods pass straight through.
 */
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

public class ContactSignupViewModel extends ViewModel {

    private final DialingCodeRepository dialingCodeRepository;
    private final AuthRepository authRepository;
    private final AnalyticsService analyticsService;
    public MutableLiveData<String> firstName = new MutableLiveData<>();
    public MutableLiveData<String> lastName = new MutableLiveData<>();
    public MutableLiveData<String> phoneNumber = new MutableLiveData<>();
    public MutableLiveData<String> dialingCodeText = new MutableLiveData<>();
    public MutableLiveData<String> password = new MutableLiveData<>();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Derived from loading by negation, so it only emits once loading holds a value, which the
     * constructor supplies by posting false.
     */
    public LiveData<Boolean> notLoading;
    private DialingCode dialingCode;

    @Inject
    public ContactSignupViewModel(AuthRepository authRepository,
                                  DialingCodeRepository dialingCodeRepository,
                                  AnalyticsService analyticsService) {
        this.authRepository = authRepository;
        this.dialingCodeRepository = dialingCodeRepository;
        this.analyticsService = analyticsService;

        this.notLoading = Transformations.map(this.loading, value -> !value);
        setLoading(false);
    }

    /**
     * Sends only the two arguments, not the stored name or phone fields, and passes null as the
     * third argument. Loading stays true until the caller resets it.
     */
    public LiveData<Integer> register(String phoneNumber, String password) {
        setLoading(true);
        return authRepository.signUp(phoneNumber, password, null);
    }

    /**
     * Returns a stream of the single selected dialing code from the repository, not a list.
     */
    public LiveData<DialingCode> getDialingCodes() {
        return dialingCodeRepository.observeSelectedDialingCode();
    }

    /**
     * Only forwards eventName to the analytics service as an event.
     */
    public void trackEvent(Context context, String eventName) {
        analyticsService.trackEvent(context, eventName);
    }

    /**
     * Only records the signup button tap with analytics and starts nothing else.
     */
    public void startVerification(Context context) {
        analyticsService.trackSignUpButtonTapped(context);
    }

    public void setDialingCodeText(String dialingCodeText) {
        this.dialingCodeText.setValue(dialingCodeText);
    }

    /**
     * postValue lets any thread call this, but the value lands on the main thread later, so a
     * getValue right after may still show the old state. If several posts arrive before then, only
     * the last is delivered.
     */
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

    public String getPhoneNumber() {
        return phoneNumber.getValue();
    }

    public String getPassword() {
        return password.getValue();
    }

    public DialingCode getDialingCode() {
        return dialingCode;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }
}
