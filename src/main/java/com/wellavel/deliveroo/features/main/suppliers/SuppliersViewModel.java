/*
 * Keeps the fragment's filter and category choices and runs supplier requests on the injected
 * executor, posting results through single-shot events. loadPage reads the current tab, selected
 * location and categories on the calling thread, marks the result as loading, then fetches either
 * the full directory or the location's list in the background. Each call takes a new number from
 * lastLoad so only the newest request may deliver. selectLocation sends a delete for one location
 * supplier and reports loading, then success or error, each carrying that supplier.
 */
package com.wellavel.deliveroo.features.main.suppliers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.HasSupplier;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.SupplierCategory;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.SupplierRepository;
import com.wellavel.deliveroo.util.ResponseMapper;
import com.wellavel.deliveroo.util.SingleLiveEvent;
import com.wellavel.deliveroo.util.SupplierUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

/**
 * View model for {@link SuppliersFragment}: the selected location, the MY/ALL filter, the selected
 * categories, pages of suppliers and the removal of a location supplier.
 */
public class SuppliersViewModel extends ViewModel {

    private final Executor executor;
    private final SupplierRepository repository;
    private final SelectedLocationPreferences locationPreferences;
    /**
     * Holds the current filter; loadPage treats every value other than ALL, null included, as the
     * location's own list.
     */
    private final MutableLiveData<SuppliersFragment.SupplierFilter> tabType = new MutableLiveData<>();
    private final SingleLiveEvent<Resource<ResponseBaseModel<HasSupplier>>> suppliersResult = new SingleLiveEvent<>();
    private final SingleLiveEvent<Resource<LocationSupplier>> locationResult = new SingleLiveEvent<>();
    /**
     * Returned directly by getCategories, so callers read and change this same list.
     */
    private final List<SupplierCategory> categories = new ArrayList<>();
    /**
     * Counts loadPage calls; a background result is posted only if no later call has started
     * since.
     */
    private final AtomicInteger lastLoad = new AtomicInteger();

    @Inject
    public SuppliersViewModel(Executor executor, SupplierRepository repository,
                              SelectedLocationPreferences locationPreferences) {
        this.executor = executor;
        this.repository = repository;
        this.locationPreferences = locationPreferences;
    }

    public LiveData<Location> getLocation() {
        // Reads the preference on each call, so LiveData from an earlier call stays on the
        // location selected at that time.
        return repository.getLocation(locationPreferences.getSelectedLocationId());
    }

    public void setAddress(String locationId) {
        // Only stores the id; getLocation must be called again to observe the new location, and a
        // load already running keeps the id it read.
        locationPreferences.setSelectedLocationId(locationId);
    }

    public MutableLiveData<SuppliersFragment.SupplierFilter> getTabType() {
        return tabType;
    }

    public void setTabType(SuppliersFragment.SupplierFilter type) {
        tabType.setValue(type);
    }

    public List<SupplierCategory> getCategories() {
        return categories;
    }

    public void clearCategories() {
        categories.clear();
    }

    public void addCategories(List<SupplierCategory> selected) {
        categories.addAll(selected);
    }

    public LiveData<Resource<ResponseBaseModel<HasSupplier>>> getSuppliersResult() {
        return suppliersResult;
    }

    public LiveData<Resource<LocationSupplier>> getLocationResult() {
        return locationResult;
    }

    /**
     * MY loads the location's suppliers, ALL the whole directory, both filtered by the selected
     * categories.
     */
    public void loadPage(int page) {
        SuppliersFragment.SupplierFilter type = tabType.getValue();
        String locationId = locationPreferences.getSelectedLocationId();
        // Joined once here, so changing categories after the call does not affect this request.
        String category = SupplierUtils.joinCategoryNames(categories);
        // For example, with calls numbered 1 and 2, if call 1 finishes after call 2 its load value
        // 1 no longer equals lastLoad 2 and its result is dropped.
        int load = lastLoad.incrementAndGet();
        // setValue must run on the main thread and happens before the background work starts, so
        // loading always precedes that request's result.
        suppliersResult.setValue(Resource.loadingEmpty());
        executor.execute(() -> {
            Resource<ResponseBaseModel<HasSupplier>> result = type == SuppliersFragment.SupplierFilter.ALL
                    ? ResponseMapper.mapSupplierResponse(repository.getSuppliers(page, null, category, locationId))
                    : ResponseMapper.mapLocationResponse(repository.getLocationSuppliers(locationId, page, null, category));
            // Only the latest load answers, so an earlier one that ends later cannot replace its list.
            if (load == lastLoad.get()) {
                // postValue is needed because this runs on an executor thread.
                suppliersResult.postValue(result);
            }
        });
    }

    /**
     * Removes the supplier from the selected location. The results carry the supplier.
     */
    public void selectLocation(LocationSupplier supplier) {
        String locationId = locationPreferences.getSelectedLocationId();
        // The loading state carries the supplier so observers know which entry is being removed.
        locationResult.setValue(Resource.Companion.loading(supplier));
        executor.execute(() -> {
            // Uses the location id read before the task started, even if the selection changes
            // meanwhile.
            ApiResponse<Void> response = repository.deleteLocationSupplier(locationId, supplier.getId());
            // Unlike loadPage, every call posts its result; nothing checks for a newer call.
            locationResult.postValue(response.isSuccessful()
                    ? Resource.success(supplier, response.getCode())
                    : Resource.error(response.getErrorMessage(), supplier, response.getCode()));
        });
    }
}
