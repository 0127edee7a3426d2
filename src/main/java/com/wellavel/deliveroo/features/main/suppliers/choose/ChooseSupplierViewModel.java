/*
 * Loads pages of suppliers for the selected location on a background executor and publishes each
 * state on one LiveData. loadPageWithQuery first posts a loading state and joins the selected
 * category names on the calling thread. The executor then runs the repository call and posts the
 * wrapped response. selectedCategories is a single mutable list that callers edit directly, and
 * each load filters by whatever it holds at that moment.
 */
package com.wellavel.deliveroo.features.main.suppliers.choose;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.SupplierCategory;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.SupplierRepository;
import com.wellavel.deliveroo.util.SingleLiveEvent;
import com.wellavel.deliveroo.util.SupplierUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class ChooseSupplierViewModel extends ViewModel {

    private final SupplierRepository supplierRepository;
    private final Executor executor;
    private final SelectedLocationPreferences preferences;
    private final ResourceFactory<ResponseBaseModel<LocationSupplier>> resourceFactory;

    /**
     * Both the loading state and the result are set with postValue, so they can come from any
     * thread and are delivered on the main thread.
     */
    private final SingleLiveEvent<Resource<ResponseBaseModel<LocationSupplier>>> result = new SingleLiveEvent<>();
    private final List<SupplierCategory> selectedCategories = new ArrayList<>();

    /**
     * Runs on the executor thread. The location id is read from preferences at fetch time, not
     * when the page was requested.
     */
    private void fetchSuppliers(int page, String query, String selectedCategories) {
        result.postValue(resourceFactory.fromResponse(
                supplierRepository.getLocationSuppliers(preferences.getSelectedLocationId(), page,
                        query, selectedCategories)));
    }

    @Inject
    public ChooseSupplierViewModel(
            ResourceFactory<ResponseBaseModel<LocationSupplier>> resourceFactory,
            SupplierRepository supplierRepository,
            SelectedLocationPreferences preferences,
            Executor executor) {
        this.supplierRepository = supplierRepository;
        this.executor = executor;
        this.preferences = preferences;
        this.resourceFactory = resourceFactory;
    }

    public List<SupplierCategory> getSelectedCategories() {
        // Returns the list itself, not a copy; callers add and remove categories on it, and that
        // changes what the next load filters by.
        return selectedCategories;
    }

    public LiveData<Resource<ResponseBaseModel<LocationSupplier>>> getResult() {
        return result;
    }

    public void loadPage(int page) {
        loadPageWithQuery(page, null);
    }

    public void loadPageWithQuery(int page, String query) {
        result.postValue(resourceFactory.loading());
        // Joined before the hand-off, so the background task works from a fixed string rather than
        // the list that callers keep editing.
        final String selectedCategoriesString = SupplierUtils.joinCategoryNames(getSelectedCategories());

        executor.execute(() -> fetchSuppliers(page, query, selectedCategoriesString));
    }

}
