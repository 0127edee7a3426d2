/*
 * Fetches one page of suppliers for the currently selected location on a background executor and
 * publishes progress and results through one SingleLiveEvent. loadPage posts a loading resource
 * and then queues fetchPage. fetchPage reads the selected location id from preferences, calls the
 * supplier repository and posts the resource built from its response. The fragment observes
 * getResult and keeps track of which page to request.
 */
package com.wellavel.deliveroo.features.main.suppliers.manage;

import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.SupplierRepository;
import com.wellavel.deliveroo.util.SingleLiveEvent;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public class ManageSuppliersViewModel extends ViewModel {

    private final SingleLiveEvent<Resource<ResponseBaseModel<LocationSupplier>>> result =
            new SingleLiveEvent<>();

    private final Executor executor;
    private final SupplierRepository supplierService;
    private final SelectedLocationPreferences sessionStore;
    private final ResourceFactory<ResponseBaseModel<LocationSupplier>> resourceFactory;

    @Inject
    public ManageSuppliersViewModel(
            Executor executor,
            SupplierRepository supplierService,
            SelectedLocationPreferences sessionStore,
            ResourceFactory<ResponseBaseModel<LocationSupplier>> resourceFactory) {
        this.executor = executor;
        this.supplierService = supplierService;
        this.sessionStore = sessionStore;
        this.resourceFactory = resourceFactory;
    }

    /**
     * Runs on the executor thread. The location id is read when the fetch runs, not when loadPage
     * was called, so a selection change made in between takes effect.
     */
    private void fetchPage(int page) {
        result.postValue(
                resourceFactory.fromResponse(
                        supplierService.getLocationSuppliers(
                                sessionStore.getSelectedLocationId(),
                                page,
                                null,
                                null)));
    }

    /**
     * Pages are not tracked here. The caller passes the number, and each call posts its own
     * loading value and result.
     */
    public void loadPage(int page) {
        result.postValue(resourceFactory.loading());
        executor.execute(() -> fetchPage(page));
    }

    public SingleLiveEvent<Resource<ResponseBaseModel<LocationSupplier>>> getResult() {
        return result;
    }
}
