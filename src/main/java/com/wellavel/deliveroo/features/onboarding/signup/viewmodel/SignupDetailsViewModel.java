/*
 * Backs the signup steps that collect company and location details and pushes them to the company,
 * location and user repositories. The view writes text fields into public MutableLiveData, and
 * getters read them back; addresses, dialing codes and the user are plain fields set by callers.
 * buildLocation turns those fields and the user's existing locations into a Location that
 * createLocation or updateLocation can send. addLocation and attachCompany link results onto the
 * user, and updateUser sends it. Each repository call raises the loading flag, and clearSession
 * signs out and clears the stored user.
 */
package com.wellavel.deliveroo.features.onboarding.signup.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.Address;
import com.wellavel.deliveroo.data.model.Company;
import com.wellavel.deliveroo.data.model.DialingCode;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.network.AnalyticsService;
import com.wellavel.deliveroo.repository.AuthRepository;
import com.wellavel.deliveroo.repository.CompanyRepository;
import com.wellavel.deliveroo.repository.DialingCodeRepository;
import com.wellavel.deliveroo.repository.LocationRepository;
import com.wellavel.deliveroo.repository.UserRepository;
import com.wellavel.deliveroo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Collects the user, company and location details entered during signup. setUser must be called
 * before addLocation, attachCompany, updateUser, buildLocation or clearing via attachCompany is
 * used, since each reads the user without a null check.
 */
public class SignupDetailsViewModel extends ViewModel {

    private final CompanyRepository companyRepository;
    private final UserRepository userRepository;
    private final LocationRepository locationRepository;
    private final AnalyticsService analyticsService;
    /**
     * Stored under the name signupRepository and used only by clearSession to sign out.
     */
    private final AuthRepository signupRepository;
    private final DialingCodeRepository dialingCodeRepository;
    /**
     * Set only through setLocationAddress, which also fills locationAddressText; buildLocation
     * copies this object into the new location.
     */
    private Address locationAddress;
    /**
     * Set only through setCompanyAddress and read only by getCompanyAddress within this class.
     */
    private Address companyAddress;
    public MutableLiveData<String> companyName = new MutableLiveData<>();
    public MutableLiveData<String> companyEmail = new MutableLiveData<>();
    public MutableLiveData<String> companyPhone = new MutableLiveData<>();
    public MutableLiveData<String> companyDialingCodeText = new MutableLiveData<>();
    public MutableLiveData<String> companyAddressText = new MutableLiveData<>();
    public MutableLiveData<String> locationName = new MutableLiveData<>();
    public MutableLiveData<String> locationEmail = new MutableLiveData<>();
    public MutableLiveData<String> locationPhone = new MutableLiveData<>();
    public MutableLiveData<String> locationDialingCodeText = new MutableLiveData<>();
    public MutableLiveData<String> locationAddressText = new MutableLiveData<>();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Inverse of loading; it has a value only after the false posted by the constructor reaches
     * the main thread.
     */
    public LiveData<Boolean> notLoading;
    /**
     * addLocation and attachCompany change this same object in place, so updateUser sends those
     * changes.
     */
    private User user;
    /**
     * Kept apart from companyDialingCodeText; setting one does not update the other.
     */
    private DialingCode companyDialingCode;
    private DialingCode locationDialingCode;

    @Inject
    public SignupDetailsViewModel(CompanyRepository companyRepository,
                                  UserRepository userRepository,
                                  LocationRepository locationRepository,
                                  AuthRepository signupRepository,
                                  DialingCodeRepository dialingCodeRepository,
                                  AnalyticsService analyticsService) {
        this.companyRepository = companyRepository;
        this.userRepository = userRepository;
        this.locationRepository = locationRepository;
        this.signupRepository = signupRepository;
        this.dialingCodeRepository = dialingCodeRepository;
        this.analyticsService = analyticsService;

        notLoading = Transformations.map(this.loading, value -> !value);
        setLoading(false);
    }

    /**
     * setValue, unlike the postValue in setLoading, must be called on the main thread.
     */
    public void setCompanyDialingCodeText(String companyDialingCodeText) {
        this.companyDialingCodeText.setValue(companyDialingCodeText);
    }

    /**
     * Uses postValue so background threads can call it. The change lands later on the main thread,
     * and only the last of several quick posts is delivered.
     */
    public void setLoading(boolean loading) {
        this.loading.postValue(loading);
    }

    /**
     * Replaces the user's whole location list with a one-element list, so locations already on the
     * user are dropped. For example, a user holding two locations ends up with only the one passed
     * here.
     */
    public void addLocation(Location location) {
        ArrayList<Location> locations = new ArrayList<>();
        locations.add(location);
        user.setLocations(locations);
    }

    /**
     * locationAddress must not be null. Its multi-line form is mirrored into locationAddressText.
     */
    public void setLocationAddress(Address locationAddress) {
        this.locationAddress = locationAddress;
        setLocationAddressText(locationAddress.formatMultiLine());
    }

    public void setLocationAddressText(String locationAddressText) {
        this.locationAddressText.setValue(locationAddressText);
    }

    public void setLocationEmail(String locationEmail) {
        this.locationEmail.setValue(locationEmail);
    }

    public void setLocationName(String locationName) {
        this.locationName.setValue(locationName);
    }

    public void setLocationPhone(String locationPhone) {
        this.locationPhone.setValue(locationPhone);
    }

    public void setLocationDialingCodeText(String locationDialingCodeText) {
        this.locationDialingCodeText.setValue(locationDialingCodeText);
    }

    public void setCompanyDialingCode(DialingCode companyDialingCode) {
        this.companyDialingCode = companyDialingCode;
    }

    public void setLocationDialingCode(DialingCode locationDialingCode) {
        this.locationDialingCode = locationDialingCode;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void trackLocationCreated(Context context, String name) {
        analyticsService.trackLocationCreated(context, name);
    }

    public LiveData<Resource<Company>> updateCompany(Company company) {
        // Each update and create method sets loading and leaves clearing it to the caller.
        setLoading(true);
        // The id is read from the company itself and sent alongside it.
        return companyRepository.updateCompany(company.getId(), company);
    }

    public LiveData<Resource<Location>> updateLocation(Location location) {
        setLoading(true);
        return locationRepository.updateLocation(location.getId(), location);
    }

    public LiveData<Resource<User>> updateUser() {
        setLoading(true);
        // Sends the stored user, including changes made by addLocation or attachCompany.
        return userRepository.updateUser(user, false);
    }

    public Location buildLocation() {
        Location location = new Location();
        // Reuse the id of the user's first location, if there is one
        List<Location> existingLocations = getUser().getLocations();
        // getLocations must not return null, since isEmpty is called on it directly; with no
        // locations the id stays null.
        String accountId = !existingLocations.isEmpty() ? existingLocations.get(0).getId() : null;
        location.setId(accountId);

        String locationName = getLocationName();
        String email = getLocationEmail();
        String phone = getLocationPhone();
        Address address = getLocationAddress();

        // Name and address are copied even when they are null.
        location.setName(locationName);
        location.setAddress(address);
        // TextUtils.isEmpty treats both null and an empty string as empty, so a blank email or
        // phone leaves that field unset on the new location instead of storing an empty value.
        if (!TextUtils.isEmpty(email)) {
            location.setEmail(email);
        }
        if (!TextUtils.isEmpty(phone)) {
            location.setPhone(phone);
            // A non-empty phone needs the location dialing code to be set first, since its dial
            // value is read without a null check.
            DialingCode dialingCode = getLocationDialingCode();
            location.setCountryDialingCode(dialingCode.getDial());
        }

        return location;
    }

    /**
     * Unlike updateCompany, no separate id is sent.
     */
    public LiveData<Resource<Company>> createCompany(Company company) {
        setLoading(true);
        return companyRepository.createCompany(company);
    }

    public LiveData<Resource<Location>> createLocation(Location location) {
        setLoading(true);
        return locationRepository.createLocation(location);
    }

    public Address getCompanyAddress() {
        return this.companyAddress;
    }

    public String getCompanyEmail() {
        return companyEmail.getValue();
    }

    public String getCompanyName() {
        return companyName.getValue();
    }

    public String getCompanyPhone() {
        return companyPhone.getValue();
    }

    /**
     * Returns the stored text after StringUtils.removeParentheses, while the LiveData value itself
     * keeps the parentheses. If nothing was set, null is what gets passed in.
     */
    public String getCompanyDialingCodeText() {
        String companyDialingCodeText = this.companyDialingCodeText.getValue();
        return StringUtils.removeParentheses(companyDialingCodeText);
    }

    /**
     * Returns the repository's stream of the single selected dialing code, not a list.
     */
    public LiveData<DialingCode> getDialingCodes() {
        return dialingCodeRepository.observeSelectedDialingCode();
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public Address getLocationAddress() {
        return locationAddress;
    }

    public String getLocationEmail() {
        return locationEmail.getValue();
    }

    public String getLocationName() {
        return locationName.getValue();
    }

    public String getLocationPhone() {
        return locationPhone.getValue();
    }

    /**
     * Applies the same stripping as getCompanyDialingCodeText to the location field.
     */
    public String getLocationDialingCodeText() {
        String locationDialingCodeText = this.locationDialingCodeText.getValue();
        return StringUtils.removeParentheses(locationDialingCodeText);
    }

    public DialingCode getCompanyDialingCode() {
        return companyDialingCode;
    }

    public DialingCode getLocationDialingCode() {
        return locationDialingCode;
    }

    public User getUser() {
        return user;
    }

    /**
     * Signs out before clearing the stored user; the user field held by this view model is not
     * reset.
     */
    public void clearSession() {
        signupRepository.signOut();
        userRepository.clearUser();
    }

    public void attachCompany(Company company) {
        // A null company clears both the company id and the company on the user; otherwise the id
        // comes from the company object.
        this.user.setCompanyId(company == null ? null : company.getId());
        this.user.setCompany(company);
    }

    /**
     * companyAddress must not be null. Its multi-line form is mirrored into companyAddressText.
     */
    public void setCompanyAddress(Address companyAddress) {
        this.companyAddress = companyAddress;
        setCompanyAddressText(companyAddress.formatMultiLine());
    }

    public void setCompanyAddressText(String companyAddressText) {
        this.companyAddressText.setValue(companyAddressText);
    }

    public void setCompanyEmail(String companyEmail) {
        this.companyEmail.setValue(companyEmail);
    }

    public void setCompanyName(String companyName) {
        this.companyName.setValue(companyName);
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone.setValue(companyPhone);
    }
}
