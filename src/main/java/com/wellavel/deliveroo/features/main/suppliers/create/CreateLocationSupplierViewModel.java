/*
 * Holds the supplier-creation form state for the fragment and submits it. Text fields are public
 * MutableLiveData, while categories, extra emails and selected location ids are pushed in through
 * setters. buildSupplier combines them into a LocationSupplier. save emits a loading state at
 * once, then runs the repository call on the injected executor and posts the mapped response to
 * the result stream the fragment observes. The location list is read from the repository for the
 * stored user id, and the selected store id comes from preferences.
 */
package com.wellavel.deliveroo.features.main.suppliers.create;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.network.AnalyticsService;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.Supplier;
import com.wellavel.deliveroo.data.model.SupplierCategory;
import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.LocationRepository;
import com.wellavel.deliveroo.repository.SupplierRepository;
import com.wellavel.deliveroo.util.SingleLiveEvent;
import com.wellavel.deliveroo.util.SupplierUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class CreateLocationSupplierViewModel extends ViewModel {

    /**
     * Read by getName, both for validation and as the company name.
     */
    public final MutableLiveData<String> name = new MutableLiveData<> ();
    /**
     * Contact email; the fragment's isFormValid requires it to be non-empty and valid.
     */
    public final MutableLiveData<String> email = new MutableLiveData<> ();
    /**
     * Text typed as an extra email but not yet added to emails; the fragment clears it after
     * moving it.
     */
    public final MutableLiveData<String> pendingEmail = new MutableLiveData<> ();

    private final Executor executor;
    private final SingleLiveEvent<Resource<LocationSupplier>> supplierResult;
    private final SelectedLocationPreferences preferences;
    private final SupplierRepository supplierRepository;
    private final LocationRepository locationRepository;
    private final AppPreferences appPreferences;
    private final ResourceFactory<LocationSupplier> supplierMapper;
    private final AnalyticsService analyticsService;
    /**
     * Final lists refilled by their setters, so a reference returned by a getter keeps seeing
     * later changes.
     */
    private final List<SupplierCategory> categories;
    private final List<String> emails;
    /**
     * Kept by reference; null until the fragment first seeds it.
     */
    private Set<String> locationIds;
    /**
     * Null until the fragment's observer passes the first emitted list; buildSupplier filters it.
     */
    private List<Location> locations;


    /* ========================================
     * Constructor method
     * ======================================== */

    @Inject
    public CreateLocationSupplierViewModel (
            Executor executor,
            SupplierRepository supplierRepository,
            LocationRepository locationRepository,
            AnalyticsService analyticsService,
            SelectedLocationPreferences preferences,
            AppPreferences appPreferences,
            ResourceFactory<LocationSupplier> supplierMapper
    ) {
        this.supplierResult = new SingleLiveEvent<> ();
        this.categories = new ArrayList<> ();
        this.executor = executor;
        this.supplierRepository = supplierRepository;
        this.locationRepository = locationRepository;
        this.analyticsService = analyticsService;
        this.preferences = preferences;
        this.appPreferences = appPreferences;
        this.supplierMapper = supplierMapper;
        this.emails = new ArrayList<> ();
    }


    /* ========================================
     * Private methods
     * ======================================== */

    private void saveSupplier (LocationSupplier supplier) {
        ApiResponse<LocationSupplier> response = supplierRepository.createLocationSupplier (supplier);
        // postValue may be called from any thread, so delivery works whichever thread the executor
        // uses.
        supplierResult.postValue(supplierMapper.fromResponse (response));
    }


    /* ========================================
     * Setters
     * ======================================== */

    public void setLocations (List<Location> locations) {
        this.locations = locations;
    }


    public void setCategories (List<SupplierCategory> categories) {
        // The caller's entries are copied into the owned list rather than the caller's list being
        // kept; null or empty input leaves the list empty.
        this.categories.clear ();

        if (categories != null && !categories.isEmpty ()) {
            this.categories.addAll (categories);
        }
    }


    public void setEmails (List<String> emails) {
        this.emails.clear ();

        if (emails != null && !emails.isEmpty ()) {
            this.emails.addAll (emails);
        }
    }


    public void setLocationIds (Set<String> locationIds) {
        // No copy is made; later changes to the caller's set show here.
        this.locationIds = locationIds;
    }


    /* ========================================
     * Actions
     * ======================================== */

    public void save (LocationSupplier supplier) {
        // LOADING is set synchronously before the work is queued, so observers always see it ahead
        // of the outcome.
        supplierResult.setValue(supplierMapper.loading (supplier));
        executor.execute (() -> saveSupplier (supplier));
    }


    /* ========================================
     * Getters
     * ======================================== */

    public LocationSupplier buildSupplier () {
        // Locations are the entries of the full list whose ids are in the selected set, chosen by
        // SupplierUtils.filterLocations.
        LocationSupplier supplier = new LocationSupplier (new Supplier ());
        String name = getName ();
        String contactEmail = getEmail ();

        supplier.setLocations (filterLocations (getLocationIds (), locations));
        supplier.getSupplier ().setCompanyName (name);
        supplier.getSupplier ().setCategories (getCategories ());
        supplier.setEmail (contactEmail);
        // getEmails returns the internal list itself, not a copy.
        supplier.setAdditionalEmailAddresses (getEmails ());

        return supplier;
    }


    public List<String> getEmails () {
        return emails;
    }


    public String getName () {
        return name.getValue();
    }


    public String getEmail () {
        return email.getValue();
    }


    public List<Location> filterLocations (Set<String> locationIds, List<Location> locations) {
        return SupplierUtils.filterLocations (locationIds, locations);
    }


    public LiveData<List<Location>> getLocations () {
        // Each call asks the repository again, keyed by the current user id.
        return locationRepository.observeLocations (appPreferences.getUserId ());
    }


    public String getStoreId () {
        // The fragment uses this id to seed the initial location list.
        return preferences.getSelectedLocationId ();
    }


    public LiveData<Resource<LocationSupplier>> getResult () {
        return supplierResult;
    }


    public Set<String> getLocationIds () {
        return locationIds;
    }


    public List<SupplierCategory> getCategories () {
        return categories;
    }


    public void navigateToSupplier (Context activity, LocationSupplier supplier) {
        // Only records the supplier-created analytics event; no screen change happens here.
        analyticsService.trackSupplierCreated (activity, supplier);
    }

}
