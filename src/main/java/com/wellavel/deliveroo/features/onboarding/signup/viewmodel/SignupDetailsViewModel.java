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
 * before addLocation, attachCompany, fetchUser, buildLocation or clearing via attachCompany is
 * used, since each reads the user without a null check.
 */
public class SignupDetailsViewModel extends ViewModel {

    private final CompanyRepository companyRepository;
    private final UserRepository userRepository;
    private final LocationRepository locationRepository;
    private final AnalyticsService addressFinder;
    private final AuthRepository signupRepository;
    private final DialingCodeRepository dialingCodeRepository;
    private Address workAddress;
    private Address homeAddress;
    public MutableLiveData<String> firstName = new MutableLiveData<>();
    public MutableLiveData<String> lastName = new MutableLiveData<>();
    public MutableLiveData<String> email = new MutableLiveData<>();
    public MutableLiveData<String> phone = new MutableLiveData<>();
    public MutableLiveData<String> street = new MutableLiveData<>();
    public MutableLiveData<String> city = new MutableLiveData<>();
    public MutableLiveData<String> county = new MutableLiveData<>();
    public MutableLiveData<String> postcode = new MutableLiveData<>();
    public MutableLiveData<String> mobile = new MutableLiveData<>();
    public MutableLiveData<String> addressLine = new MutableLiveData<>();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public LiveData<Boolean> notLoading;
    private User user;
    private DialingCode dialingCode;
    private DialingCode alternateDialingCode;

    @Inject
    public SignupDetailsViewModel(CompanyRepository companyRepository,
                                  UserRepository userRepository,
                                  LocationRepository locationRepository,
                                  AuthRepository signupRepository,
                                  DialingCodeRepository dialingCodeRepository,
                                  AnalyticsService addressFinder) {
        this.companyRepository = companyRepository;
        this.userRepository = userRepository;
        this.locationRepository = locationRepository;
        this.signupRepository = signupRepository;
        this.dialingCodeRepository = dialingCodeRepository;
        this.addressFinder = addressFinder;

        // The mapping unboxes the value, so loading must never hold null while notLoading is
        // observed. setLoading(false) runs next, before any observer can attach.
        notLoading = Transformations.map(this.loading, value -> !value);
        setLoading(false);
    }

    public void setPhone(String phone) {
        this.phone.setValue(phone);
    }

    public void setLoading(boolean loading) {
        this.loading.postValue(loading);
    }

    /**
     * Replaces the user's whole location list with a one-element list holding this location.
     */
    public void addLocation(Location location) {
        ArrayList<Location> locations = new ArrayList<>();
        locations.add(location);
        user.setLocations(locations);
    }

    /**
     * workAddress must not be null. Its multi-line form is mirrored into addressLine.
     */
    public void setWorkAddress(Address workAddress) {
        this.workAddress = workAddress;
        setAddressLine(workAddress.formatMultiLine());
    }

    public void setAddressLine(String addressLine) {
        this.addressLine.setValue(addressLine);
    }

    public void setCounty(String county) {
        this.county.setValue(county);
    }

    public void setCity(String city) {
        this.city.setValue(city);
    }

    public void setPostcode(String postcode) {
        this.postcode.setValue(postcode);
    }

    public void setMobile(String mobile) {
        this.mobile.setValue(mobile);
    }

    public void setDialingCode(DialingCode dialingCode) {
        this.dialingCode = dialingCode;
    }

    public void setAlternateDialingCode(DialingCode alternateDialingCode) {
        this.alternateDialingCode = alternateDialingCode;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Only forwards name to the analytics service as a location-created event.
     */
    public void lookupAddress(Context context, String name) {
        addressFinder.trackLocationCreated(context, name);
    }

    public LiveData<Resource<Company>> fetchCompany(Company company) {
        // Each fetch and create method sets loading and leaves clearing it to the caller.
        setLoading(true);
        return companyRepository.fetchCompanyForUser(company.getId(), company);
    }

    public LiveData<Resource<Location>> fetchLocation(Location location) {
        setLoading(true);
        return locationRepository.updateLocation(location.getId(), location);
    }

    public LiveData<Resource<User>> fetchUser() {
        setLoading(true);
        return userRepository.updateUser(user, false);
    }

    public Location buildLocation() {
        Location location = new Location();
        // Reuse the id of the user's first location, if there is one
        List<Location> existingLocations = getUser().getLocations();
        // getLocations must not return null here. With no locations the id is left null.
        String accountId = !existingLocations.isEmpty() ? existingLocations.get(0).getId() : null;
        location.setId(accountId);

        // The location's name, email and phone come from the city, county and postcode fields
        // respectively.
        String locationName = getCity();
        String email = getCounty();
        String phone = getPostcode();
        Address address = getWorkAddress();

        location.setName(locationName);
        location.setAddress(address);
        // Null or empty email and phone are left unset rather than stored.
        if (!TextUtils.isEmpty(email)) {
            location.setEmail(email);
        }
        if (!TextUtils.isEmpty(phone)) {
            location.setPhone(phone);
            // A non-empty phone needs the alternate dialing code to be set first, since its dial
            // value is read without a null check.
            DialingCode dialingCode = getAlternateDialingCode();
            location.setCountryDialingCode(dialingCode.getDial());
        }

        return location;
    }

    public LiveData<Resource<Company>> createCompany(Company company) {
        setLoading(true);
        return companyRepository.updateCompany(company);
    }

    public LiveData<Resource<Location>> createLocation(Location location) {
        setLoading(true);
        return locationRepository.createLocation(location);
    }

    public Address getHomeAddress() {
        return this.homeAddress;
    }

    public String getLastName() {
        return lastName.getValue();
    }

    public String getFirstName() {
        return firstName.getValue();
    }

    public String getEmail() {
        return email.getValue();
    }

    /**
     * Parentheses are stripped on every read; the stored value keeps them.
     */
    public String getPhone() {
        String phone = this.phone.getValue();
        return StringUtils.removeParentheses(phone);
    }

    public LiveData<DialingCode> getDialingCodes() {
        return dialingCodeRepository.observeSelectedDialingCode();
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public Address getWorkAddress() {
        return workAddress;
    }

    public String getCounty() {
        return county.getValue();
    }

    public String getCity() {
        return city.getValue();
    }

    public String getPostcode() {
        return postcode.getValue();
    }

    public String getMobile() {
        String mobile = this.mobile.getValue();
        return StringUtils.removeParentheses(mobile);
    }

    public DialingCode getDialingCode() {
        return dialingCode;
    }

    public DialingCode getAlternateDialingCode() {
        return alternateDialingCode;
    }

    public User getUser() {
        return user;
    }

    /**
     * Signs out through the auth repository first, then clears the stored user.
     */
    public void clearSession() {
        signupRepository.signOut();
        userRepository.clearUser();
    }

    public void attachCompany(Company company) {
        // A null company clears both the company id and the company reference.
        this.user.setCompanyId(company == null ? null : company.getId());
        this.user.setCompany(company);
    }

    /**
     * homeAddress must not be null. Its multi-line form is mirrored into street.
     */
    public void setHomeAddress(Address homeAddress) {
        this.homeAddress = homeAddress;
        setStreet(homeAddress.formatMultiLine());
    }

    public void setStreet(String street) {
        this.street.setValue(street);
    }

    public void setLastName(String lastName) {
        this.lastName.setValue(lastName);
    }

    public void setFirstName(String firstName) {
        this.firstName.setValue(firstName);
    }

    public void setEmail(String email) {
        this.email.setValue(email);
    }
}
