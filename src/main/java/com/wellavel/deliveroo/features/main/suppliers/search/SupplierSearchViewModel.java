package com.wellavel.deliveroo.features.main.suppliers.search;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.HasSupplier;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.Supplier;
import com.wellavel.deliveroo.data.model.SupplierCategory;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.features.main.suppliers.SuppliersFragment;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.SupplierRepository;
import com.wellavel.deliveroo.util.ResponseMapper;
import com.wellavel.deliveroo.util.SingleLiveEvent;
import com.wellavel.deliveroo.util.SupplierUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * View model for {@link SupplierSearchFragment}. Provides supplier data and categories retrieved
 * from the repositories to the fragment.
 *
 * @see SupplierSearchFragment
 */
public class SupplierSearchViewModel extends ViewModel {

    private final SelectedLocationPreferences locationProvider;
    private final Executor executor;
    private final SupplierRepository repository;
    /**
     * Results are posted from the executor thread through this event, and the fragment observes
     * it.
     */
    private final SingleLiveEvent<Resource<ResponseBaseModel<HasSupplier>>> results = new SingleLiveEvent<>();
    /**
     * The fragment edits this list in place through getSelectedCategories. It lives as long as the
     * view model, so it survives view recreation.
     */
    private final List<SupplierCategory> selectedCategories = new ArrayList<>();

    /**
     * setSupplierListType ignores null, so after construction listType stays non-null.
     */
    private SuppliersFragment.SupplierFilter listType = SuppliersFragment.SupplierFilter.MY;

    @Inject
    public SupplierSearchViewModel(Executor executor,
                                   SupplierRepository repository,
                                   SelectedLocationPreferences locationProvider) {

        this.repository = repository;
        this.locationProvider = locationProvider;
        this.executor = executor;
    }

    /**
     * Loads a list of suppliers for the given page and search query.
     *
     * @param page           the page to load. Used for paging.
     * @param searchQuery    the query to search for suppliers by
     */
    public void loadSuppliers(int page, String searchQuery) {

        if (listType == null) {
            return;
        }
        // Resource.loadingEmpty() goes to results before the fetch is queued, so the fragment sees
        // loading first.
        results.postValue(Resource.loadingEmpty());

        // get the selected categories to search as a single string
        String cats = SupplierUtils.joinCategoryNames(getSelectedCategories());
        // The repository call runs on the executor, off the calling thread.
        SuppliersFragment.SupplierFilter type = listType;
        executor.execute(() -> fetchSuppliers(page, searchQuery, cats, type));
    }

    /**
     * Fetches either location suppliers or all suppliers from the repository and maps the responses
     * to {@link Resource}s.
     *
     * @param page           the page to load
     * @param searchQuery    the search query
     * @param supplierFilter the selected categories to filter by, as a single string
     * @param type           the list type when the fetch was queued
     */
    private void fetchSuppliers(int page, String searchQuery, String supplierFilter,
                                SuppliersFragment.SupplierFilter type) {
        // if "My suppliers", run the location suppliers query to get location-aware suppliers
        // otherwise fetch a list of all suppliers
        if (type == SuppliersFragment.SupplierFilter.MY) {
            // The two repository calls take the location id in different positions: first here,
            // last in getSuppliers.
            ApiResponse<ResponseBaseModel<LocationSupplier>> response = repository.getLocationSuppliers(
                    locationProvider.getSelectedLocationId(),
                    page,
                    searchQuery,
                    supplierFilter
            );
            // Both branches map to ResponseBaseModel<HasSupplier>, so the fragment handles a
            // single result type.
            results.postValue(ResponseMapper.mapLocationResponse(response));
        } else {
            ApiResponse<ResponseBaseModel<Supplier>> response = repository.getSuppliers(page, searchQuery, supplierFilter, locationProvider.getSelectedLocationId());
            results.postValue(ResponseMapper.mapSupplierResponse(response));
        }
    }

    @NonNull
    public List<SupplierCategory> getSelectedCategories() {
        return selectedCategories;
    }

    @NonNull
    public LiveData<Resource<ResponseBaseModel<HasSupplier>>> getSuppliers() {
        return results;
    }

    @NonNull
    public SuppliersFragment.SupplierFilter getSupplierListType() {
        return listType;
    }

    public void setSupplierListType(SuppliersFragment.SupplierFilter listType) {
        // A null list type is ignored and the current one is kept.
        if (listType != null) {
            this.listType = listType;
        }
    }
}
