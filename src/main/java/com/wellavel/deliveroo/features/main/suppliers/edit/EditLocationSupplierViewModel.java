/*
 * Holds the edit screen's form state and runs its two repository calls off the main thread. The
 * form fields are LiveData that the layout binds to, and additionalEmails is a plain list that the
 * fragment reads and replaces. saveSupplier and loadLocationsFor set loading on the calling thread
 * and then run a repository call on the injected executor. That call posts a Resource to
 * locationSupplier or locations for the fragment to observe.
 */
package com.wellavel.deliveroo.features.main.suppliers.edit;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.Status;
import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.data.model.DialingCode;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.responses.BasePostResponse;
import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.repository.DialingCodeRepository;
import com.wellavel.deliveroo.repository.LocationRepository;
import com.wellavel.deliveroo.repository.SupplierRepository;
import com.wellavel.deliveroo.util.SupplierUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class EditLocationSupplierViewModel extends ViewModel {

    /**
     * The negation of loading, built in the constructor. It is true while no request is running.
     */
    public final LiveData<Boolean> notLoading;
    public final MutableLiveData<String> supplierPhone = new MutableLiveData<>();
    public final MutableLiveData<String> supplierName = new MutableLiveData<>();
    public final MutableLiveData<String> supplierEmail = new MutableLiveData<>();
    public final MutableLiveData<String> supplierWebsite = new MutableLiveData<>();
    public final MutableLiveData<Resource<LocationSupplier>> locationSupplier = new MutableLiveData<>();
    public final MutableLiveData<Resource<List<Location>>> locations = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<String> searchQuery = new MutableLiveData<>();
    /**
     * The working list of the supplier's extra addresses. bindSupplier appends to it and
     * setAdditionalEmails replaces its contents.
     */
    public final List<String> additionalEmails = new ArrayList<>();

    /**
     * Runs the blocking repository calls. Their results come back through postValue, which may be
     * called from a background thread.
     */
    private final Executor executor;
    private final LocationRepository locationRepository;
    private final SupplierRepository supplierRepository;
    private final ResourceFactory<LocationSupplier> resourceFactory;
    private final AppPreferences preferences;
    private DialingCodeRepository dialingCodeRepository;

    @Inject
    public EditLocationSupplierViewModel(final Executor executor,
                                         final LocationRepository locationRepository,
                                         final SupplierRepository supplierRepository,
                                         final DialingCodeRepository dialingCodeRepository,
                                         final ResourceFactory<LocationSupplier> resourceFactory, AppPreferences preferences) {
        this.executor = executor;
        this.supplierRepository = supplierRepository;
        this.dialingCodeRepository = dialingCodeRepository;
        this.resourceFactory = resourceFactory;
        this.locationRepository = locationRepository;
        this.preferences = preferences;
        this.notLoading = Transformations.map(this.loading, isLoading -> !isLoading);
        // Gives loading, and so notLoading, a value before any observer attaches.
        setLoading(false);
    }

    /**
     * Runs on the executor and updates the supplier under its contact's id. On success the result
     * data is the supplier object that was passed in, not a copy from the response. On failure the
     * data is null.
     */
    private void postSupplier(LocationSupplier supplier) {
        ApiResponse<BasePostResponse> response = supplierRepository
                .updateLocationSupplier(supplier.getSupplierContact().getId(), supplier);
        if (response.isSuccessful()) {
            locationSupplier.postValue(resourceFactory.create(Status.SUCCESS, supplier, response.getErrorMessage(), response.getCode()));
        } else {
            locationSupplier.postValue(resourceFactory.create(Status.ERROR, null, response.getErrorMessage(), response.getCode()));
        }
    }

    /**
     * Fetches the suppliers linked to the given key and turns each into its Location, copying the
     * supplier's account number onto that location. A null body gives an empty success list.
     */
    private void loadLocations(String phone) {
        ApiResponse<List<LocationSupplier>> response = supplierRepository.getLinkedSuppliers(phone);
        if (response.isSuccessful()) {
            List<Location> linkedLocations = new ArrayList<>();
            List<LocationSupplier> suppliers = response.getBody();
            if (suppliers != null) {
                for (LocationSupplier supplier : suppliers) {
                    Location location= supplier.getLocation();
                    // This changes the Location object taken from the response rather than a copy
                    // of it.
                    location.setAccountNumber(supplier.getAccountNumber());
                    linkedLocations.add(location);
                }
            }
            locations.postValue(Resource.success(linkedLocations, response.getCode()));
        } else {
            locations.postValue(Resource.error(response.getErrorMessage(), null, response.getCode()));
        }
    }

    /**
     * Must be called on the main thread, because setLoading uses setValue. The result arrives
     * later through getSupplierResult.
     */
    public void saveSupplier(LocationSupplier supplier) {
        setLoading(true);
        executor.execute(()-> postSupplier(supplier));
    }

    /**
     * Returns the list itself, not a copy, so callers see later changes made by
     * setAdditionalEmails.
     */
    public List<String> getAdditionalEmails() {
        return additionalEmails;
    }

    public LiveData<DialingCode> getDialingCodes() {
        return dialingCodeRepository.observeSelectedDialingCode();
    }

    public MutableLiveData<Resource<LocationSupplier>> getSupplierResult() {
        return locationSupplier;
    }

    public String getSupplierEmail() {
        return this.supplierEmail.getValue();
    }

    public String getSupplierPhone() {
        return this.supplierPhone.getValue();
    }

    public List<Location> filterLocations(Set<String> selectedLocationsIds, List<Location> locations) {
        return SupplierUtils.filterLocations(selectedLocationsIds, locations);
    }

    /**
     * Must be called on the main thread like saveSupplier. The result arrives through
     * getLocationsResult.
     */
    public void loadLocationsFor(final String phone) {
        setLoading(true);
        executor.execute(() -> loadLocations(phone));
    }

    public MutableLiveData<Resource<List<Location>>> getLocationsResult() {
        return locations;
    }

    /**
     * Looks up the locations of the user id stored in preferences.
     */
    public LiveData<List<Location>> getLocations() {
        return locationRepository.observeLocations(preferences.getUserId());
    }

    /**
     * Clears the list first and then copies the new contents. A null or empty argument leaves the
     * list empty. For example, passing [a, b] when the list holds [c] leaves [a, b].
     */
    public void setAdditionalEmails(List<String> additionalEmails) {
        this.additionalEmails.clear();
        if (additionalEmails != null && !additionalEmails.isEmpty()) {
            this.additionalEmails.addAll(additionalEmails);
        }
    }

    /**
     * Uses setValue, so it only works on the main thread. Background work posts its results
     * instead.
     */
    public void setLoading(boolean loading) {
        this.loading.setValue(loading);
    }

    /**
     * Blank fields display as " - ". supplierPhone gets the email and supplierWebsite gets the
     * phone. Additional emails are appended, so binding twice duplicates them.
     */
    public void bindSupplier(LocationSupplier supplier) {
        // The text fields use postValue, so their values arrive on a later main-thread pass.
        // additionalEmails is filled at once, in time for setupViews to read it.
        supplierName.postValue(TextUtils.isEmpty(supplier.getContactName()) ? " - " : supplier.getContactName());
        supplierPhone.postValue(TextUtils.isEmpty(supplier.getEmail()) ? " - " : supplier.getEmail());
        additionalEmails.addAll(supplier.getSupplierContact().getAdditionalEmailAddresses());
        supplierWebsite.postValue(TextUtils.isEmpty(supplier.getPhone()) ? " - " : supplier.getPhone());
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery.setValue(searchQuery);
    }
}
