/*
 * Builds a supplier record from the signup form, uploads it off the main thread and finishes the
 * user's profile. buildSupplier gathers the form LiveData, the stored category and tag lists and a
 * location list into a LocationSupplier. saveSupplier first publishes a loading Resource, then
 * runs the repository call on the injected executor and posts the mapped result to supplierResult,
 * which the view reads through getSupplierResult. saveUser marks the profile complete and sends
 * it; the three session methods only record analytics events.
 */
package com.wellavel.deliveroo.features.onboarding.signup.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.Supplier;
import com.wellavel.deliveroo.data.model.SupplierCategory;
import com.wellavel.deliveroo.data.model.SupplierContact;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.network.AnalyticsService;
import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.LocationRepository;
import com.wellavel.deliveroo.repository.SupplierRepository;
import com.wellavel.deliveroo.repository.UserRepository;
import com.wellavel.deliveroo.util.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class SupplierSignupViewModel extends ViewModel {

    private final Executor executor;
    private final SupplierRepository supplierRepository;
    private final UserRepository userRepository;
    private final LocationRepository locationRepository;

    public final MutableLiveData<String> supplierName = new MutableLiveData<>();
    public final MutableLiveData<String> email = new MutableLiveData<>();
    public final MutableLiveData<String> additionalEmail = new MutableLiveData<>();
    public final MutableLiveData<String> accountNumber = new MutableLiveData<>();
    /**
     * Gets a loading Resource from the main thread through setValue and the final Resource from
     * the executor thread through postValue.
     */
    private final SingleLiveEvent<Resource<LocationSupplier>> supplierResult = new SingleLiveEvent<>();
    /**
     * setCategories and setTags replace the contents of these final lists in place, and the
     * getters return these same list objects, not copies.
     */
    private final List<SupplierCategory> categories = new ArrayList<>();
    private final List<String> tags = new ArrayList<>();

    private final AppPreferences preferences;
    private final ResourceFactory<LocationSupplier> supplierMapper;
    private final AnalyticsService analyticsService;
    /**
     * Null until setLocations or the first buildSupplier call, which falls back to the user's
     * locations.
     */
    private List<Location> locations;
    private User user;

    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public LiveData<Boolean> notLoading;

    @Inject
    public SupplierSignupViewModel(Executor executor,
                                   SupplierRepository supplierRepository,
                                   LocationRepository locationRepository,
                                   UserRepository userRepository,
                                   AnalyticsService analyticsService,
                                   SelectedLocationPreferences selectedLocationPreferences,
                                   AppPreferences preferences,
                                   ResourceFactory<LocationSupplier> supplierMapper) {
        this.executor = executor;
        this.supplierRepository = supplierRepository;
        this.locationRepository = locationRepository;
        this.userRepository = userRepository;
        this.analyticsService = analyticsService;
        this.preferences = preferences;
        this.supplierMapper = supplierMapper;

        this.notLoading = Transformations.map(this.loading, value -> !value);
        setLoading(false);
    }

    // Publishes a loading state, then uploads on the background executor
    public void saveSupplier(LocationSupplier locationSupplier) {
        // setValue requires the main thread, so this method must be called there; the upload
        // itself then runs on the executor.
        supplierResult.setValue(supplierMapper.loading(locationSupplier));
        executor.execute(() -> uploadSupplier(locationSupplier));
    }

    private void uploadSupplier(LocationSupplier locationSupplier) {
        // Runs on the executor thread and gets the ApiResponse as the call's return value.
        ApiResponse<LocationSupplier> response = supplierRepository.createLocationSupplier(locationSupplier);
        Resource<LocationSupplier> resource = supplierMapper.fromResponse(response);
        // Uses postValue because this runs off the main thread.
        supplierResult.postValue(resource);
    }

    public LocationSupplier buildSupplier() {
        Supplier supplier = new Supplier();
        SupplierContact supplierContact = new SupplierContact();
        LocationSupplier locationSupplier = new LocationSupplier(supplier, supplierContact);

        String supplierName = getSupplierName();
        String contactEmail = getEmail();
        String accountNumber = getAccountNumber();

        // Fall back to the user's locations when none were set
        if (locations == null || locations.isEmpty()) {
            this.locations = getUser().getLocations();
        }
        // An account number goes onto the first location only, so the list must hold at least one
        // element here or get(0) throws. For example, with locations A and B and account number
        // 123, only A receives it.
        if (!TextUtils.isEmpty(accountNumber)) {
            Location location = locations.get(0);
            if (location != null) {
                location.setAccountNumber(accountNumber);
            }
        }
        locationSupplier.setLocations(locations);
        locationSupplier.getSupplier().setCompanyName(supplierName);
        locationSupplier.getSupplier().setCategories(getCategories());
        // The same tags list serves as the additional email addresses of both the supplier and its
        // contact; additionalEmail is not read here.
        locationSupplier.setAdditionalEmailAddresses(getTags());
        locationSupplier.getSupplierContact().setAdditionalEmailAddresses(getTags());
        // Email is null if the form field was never set, and it is copied as is.
        locationSupplier.setEmail(contactEmail);

        return locationSupplier;
    }

    public LiveData<List<Location>> fetchLocations() {
        // Keyed by the user id from app preferences, not by the user field.
        return locationRepository.observeLocations(preferences.getUserId());
    }

    public LiveData<Resource<User>> saveUser(User user) {
        setLoading(true);
        // Changes the caller's user object before sending it, so the flag stays set on that object
        // even if the update fails.
        user.setProfileComplete(true);
        return userRepository.updateUser(user, false);
    }

    /**
     * Only tracks an analytics event, as do openSession and closeSession.
     */
    public void initSession(Context context) {
        analyticsService.trackFollowLinkFromThankYou(context);
    }

    public void openSession(Context context, LocationSupplier locationSupplier) {
        analyticsService.trackSupplierCreated(context, locationSupplier);
    }

    public void closeSession(Context context) {
        analyticsService.trackUserSignedUp(context);
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setLocations(List<Location> locations) {
        this.locations = locations;
    }

    /**
     * A null or empty argument leaves the list empty rather than null, so getTags never returns
     * null.
     */
    public void setTags(List<String> tags) {
        this.tags.clear();
        if (tags != null && !tags.isEmpty()) {
            this.tags.addAll(tags);
        }
    }

    public void setLoading(boolean loading) {
        this.loading.postValue(loading);
    }

    /**
     * Follows the same clear-then-copy rule as setTags.
     */
    public void setCategories(List<SupplierCategory> categories) {
        this.categories.clear();
        if (categories != null && !categories.isEmpty()) {
            this.categories.addAll(categories);
        }
    }

    public String getAccountNumber() {
        return accountNumber.getValue();
    }

    public String getAdditionalEmail() {
        return additionalEmail.getValue();
    }

    public List<String> getTags() {
        return tags;
    }

    public String getEmail() {
        return email.getValue();
    }

    public LiveData<Resource<LocationSupplier>> getSupplierResult() {
        return supplierResult;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public String getSupplierName() {
        return supplierName.getValue();
    }

    public List<SupplierCategory> getCategories() {
        return categories;
    }

    public User getUser() {
        return user;
    }
}
