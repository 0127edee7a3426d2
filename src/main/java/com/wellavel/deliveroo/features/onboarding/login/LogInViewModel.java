/*
 * Holds login form state for two-way binding: phone number, password and the dialing-code label as
 * LiveData, a loading flag with its inverse, and the chosen dialing code as a plain field that the
 * fragment sets. The getters return current values, which stay null until the user types or a code
 * is chosen.
 */
package com.wellavel.deliveroo.features.onboarding.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.model.DialingCode;
import com.wellavel.deliveroo.network.AnalyticsService;
import com.wellavel.deliveroo.repository.DialingCodeRepository;
import com.wellavel.deliveroo.util.StringUtils;

import javax.inject.Inject;

public class LogInViewModel extends ViewModel {

    private DialingCode selectedDialingCode;
    public MutableLiveData<String> phoneNumber = new MutableLiveData<>();
    public MutableLiveData<String> dialingCodeText = new MutableLiveData<>();
    public MutableLiveData<String> password = new MutableLiveData<>();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Set up with the field declaration, before the constructor runs setLoading(false), so the
     * first posted false reaches observers of this as true.
     */
    public LiveData<Boolean> notLoading = Transformations.map(loading, loading -> !loading);
    private final DialingCodeRepository dialingCodeRepository;
    private final AnalyticsService analyticsService;

    @Inject
    public LogInViewModel(DialingCodeRepository dialingCodeRepository, AnalyticsService analyticsService) {

        this.dialingCodeRepository = dialingCodeRepository;
        this.analyticsService = analyticsService;
        setLoading(false);
    }

    public LiveData<DialingCode> getDialingCode() {
        return dialingCodeRepository.observeSelectedDialingCode();
    }

    public LiveData<Boolean> isLoading() {
        return loading;
    }

    public String getPassword() {
        return password.getValue();
    }

    public String getPhoneNumber() {
        return phoneNumber.getValue();
    }

    /**
     * Strips parentheses from the label through StringUtils; validation then joins the result to
     * the phone number.
     */
    public String getDialingCodeText() {
        return StringUtils.removeParentheses(dialingCodeText.getValue());
    }

    public DialingCode getSelectedDialingCode() {
        return selectedDialingCode;
    }

    /**
     * postValue accepts calls from any thread and applies on the main thread later, so isLoading
     * does not show the change at once.
     */
    public void setLoading(boolean isLoading) {
        loading.postValue(isLoading);
    }

    public void setDialingCodeText(String formattedDialingCode) {
        dialingCodeText.setValue(formattedDialingCode);
    }

    /**
     * Not observable; it stays null until the fragment stores a code.
     */
    public void setSelectedDialingCode(DialingCode selectedDialingCode) {
        this.selectedDialingCode = selectedDialingCode;
    }
}
