/*
 * Holds the form state for creating, editing and deleting a staff user, and starts those requests
 * through the user repository. Each request method sets the loading flag first, and canSubmit is
 * derived from that flag, so submitting is blocked while a request is marked running. Nothing in
 * this class sets the flag back to false after a request, so setLoading(false) must come from
 * outside. setUser copies an existing user into the form fields and the location list and drives
 * the visibility field. Location lists, dialing codes and the company id come from repositories
 * and preferences.
 */
package com.wellavel.deliveroo.features.main.settings.staff;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.network.AnalyticsService;
import com.wellavel.deliveroo.data.model.DialingCode;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.repository.DialingCodeRepository;
import com.wellavel.deliveroo.repository.LocationRepository;
import com.wellavel.deliveroo.repository.UserRepository;
import com.wellavel.deliveroo.util.StringUtils;

import java.util.List;

import javax.inject.Inject;

public class StaffEditViewModel extends ViewModel {

    private final LocationRepository locationRepository;
    private final UserRepository userRepository;
    private final DialingCodeRepository dialingCodeRepository;
    private final AnalyticsService analyticsService;

    /**
     * As a Transformations.map result, it only computes while it has an active observer, so its
     * value may be null until observed.
     */
    public LiveData<Boolean> canSubmit;

    private AppPreferences preferences;

    @Inject
    public StaffEditViewModel(LocationRepository locationRepository,
                              UserRepository userRepository,
                              DialingCodeRepository dialingCodeRepository,
                              AnalyticsService analyticsService,
                              AppPreferences preferences) {
        this.locationRepository = locationRepository;
        this.userRepository = userRepository;
        this.dialingCodeRepository = dialingCodeRepository;
        this.analyticsService = analyticsService;
        this.preferences = preferences;

        // Submitting is possible whenever no request is running
        canSubmit = Transformations.map(loading, isLoading -> !isLoading);
        // loading is already non-null here because Java runs field initializers before the
        // constructor body, even though the field is declared further down. postValue delivers the
        // value later on the main thread, so canSubmit is not set the moment the constructor
        // returns.
        setLoading(false);
    }

    public MutableLiveData<String> firstName = new MutableLiveData<>();
    public MutableLiveData<String> lastName = new MutableLiveData<>();
    public MutableLiveData<String> jobTitle = new MutableLiveData<>();
    public MutableLiveData<String> email = new MutableLiveData<>();
    /**
     * Holds View.VISIBLE or View.GONE, written by setVisibility.
     */
    public MutableLiveData<Integer> visibility = new MutableLiveData<>();
    public MutableLiveData<String> phoneNumber = new MutableLiveData<>();

    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Defaults to 1 until setPage stores another value; the view model only stores it.
     */
    private int page = 1;
    /**
     * Starts as an empty DialingCode, so getDialingCode stays non-null unless setDialingCode is
     * given null.
     */
    private DialingCode dialingCode = new DialingCode();
    private List<Location> locations;
    private User user;

    public void setVisibility(boolean isVisible) {
        visibility.setValue(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setDialingCode(DialingCode dialingCode) {
        this.dialingCode = dialingCode;
    }

    public void setLocations(List<Location> locations) {
        this.locations = locations;
    }

    /**
     * A null user hides the form through the visibility field and leaves the other fields as they
     * were; a non-null user fills them through the setters below.
     */
    public void setUser(User user) {
        this.user = user;
        setVisibility(user != null);

        if (user != null) {
            setFirstName(user.getFirstName());
            setLastName(user.getLastName());
            setJobTitle(user.getEmail());
            setEmail(user.getPhone());
            setLocations(user.getLocations());
        }
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void trackStaffAccountCreated(Context context) {
        analyticsService.trackStaffAccountCreated(context);
    }

    public void trackUserSignedUp(Context context) {
        analyticsService.trackUserSignedUp(context);
    }

    /**
     * Mutates the passed user object in place before sending it, so the caller's instance holds
     * the edits even if the update fails.
     */
    public LiveData<Resource<User>> updateUser(User user, String firstName, String lastName, String email, String phone,
                                               List<Location> locations, int role, String countryCode) {
        setLoading(true);

        user.setFirstName(firstName);
        user.setLastName(lastName);
        user.setEmail(email);
        user.setPhone(phone);
        user.setLocations(locations);
        user.setType(role);
        user.setCountryDialingCode(countryCode);

        return userRepository.updateProfile(user);
    }

    public LiveData<Resource<User>> createUser(String firstName, String lastName, String email, String phone,
                                               String role, List<Location> locations, int permission, String countryCode) {
        setLoading(true);

        // Unlike updateUser, this builds a fresh User with a null id, role as a String and
        // permission as the int.
        User user = new User(null, firstName, lastName, email, phone, role, locations, permission, countryCode);
        return userRepository.registerUser(user);
    }

    public LiveData<List<Location>> fetchLocations() {
        // Scoped to the user id stored in preferences at the time of the call.
        return locationRepository.observeLocations(preferences.getUserId());
    }

    public String getCompanyId() {
        return preferences.getCompanyId();
    }

    public LiveData<DialingCode> getDialingCodes() {
        return dialingCodeRepository.observeSelectedDialingCode();
    }

    public LiveData<DialingCode> findDialingCodes(String text) {
        return dialingCodeRepository.getDialingCode(text);
    }

    public String getJobTitle() {
        return jobTitle.getValue();
    }

    /**
     * A null value, as before canSubmit is observed, counts as not allowed.
     */
    public boolean isSubmitEnabled() {
        return canSubmit.getValue() != null && canSubmit.getValue();
    }

    public LiveData<Boolean> getCanSubmit() {
        return canSubmit;
    }

    public String getFirstName() {
        return firstName.getValue();
    }

    public String getLastName() {
        return lastName.getValue();
    }

    public LiveData<Boolean> getLoadingState() {
        return loading;
    }

    public String getEmail() {
        return email.getValue();
    }

    public String getPhoneNumber() {
        // The raw input stays in phoneNumber; only the returned copy passes through
        // StringUtils.removeParentheses.
        return StringUtils.removeParentheses(phoneNumber.getValue());
    }

    public DialingCode getDialingCode() {
        return dialingCode;
    }

    public List<Location> getLocations() {
        return locations;
    }

    public User getUser() {
        return user;
    }

    public int getPage() {
        return page;
    }

    public boolean hasLocations() {
        return locations != null && !locations.isEmpty();
    }

    public LiveData<Resource<Void>> deleteUser(User user) {
        setLoading(true);

        // A null user sends an empty id rather than throwing.
        String id = user == null ? "" : user.getId();
        return userRepository.deleteUser(id);
    }

    /**
     * These field setters use setValue, which must run on the main thread, unlike setLoading.
     */
    public void setJobTitle(String jobTitle) {
        this.jobTitle.setValue(jobTitle);
    }

    public void setFirstName(String firstName) {
        this.firstName.setValue(firstName);
    }

    public void setLastName(String lastName) {
        this.lastName.setValue(lastName);
    }

    /**
     * postValue can be called from any thread, but the update arrives asynchronously, and several
     * quick calls may collapse into the last value.
     */
    public void setLoading(boolean loading) {
        this.loading.postValue(loading);
    }

    public void setEmail(String email) {
        this.email.setValue(email);
    }

    public void setPhoneNumber(String phone) {
        phoneNumber.setValue(phone);
    }
}
