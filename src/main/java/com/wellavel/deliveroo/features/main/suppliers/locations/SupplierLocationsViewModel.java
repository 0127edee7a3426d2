/*
 * Loads a supplier's locations off the main thread and publishes progress and outcome through one
 * LiveData. loadLocations first posts a loading resource, then runs the repository call on the
 * injected executor and posts the resource built from its response. getLocations hands that same
 * holder to observers.
 */
package com.wellavel.deliveroo.features.main.suppliers.locations;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.repository.LocationRepository;
import com.wellavel.deliveroo.util.SingleLiveEvent;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class SupplierLocationsViewModel extends ViewModel {

    private final SingleLiveEvent<Resource<List<Location>>> result = new SingleLiveEvent<>();
    private final Executor executor;
    private final LocationRepository service;
    private final ResourceFactory<List<Location>> resourceFactory;

    @Inject
    public SupplierLocationsViewModel(
            Executor executor,
            LocationRepository service,
            ResourceFactory<List<Location>> resourceFactory) {
        this.executor = executor;
        this.resourceFactory = resourceFactory;
        this.service = service;
    }

    /**
     * Runs on the executor thread and waits there for the repository's response. postValue then
     * hands the result over to the main thread.
     */
    private void fetchLocations(String supplierId) {
        result.postValue(
                resourceFactory.fromResponse(service.fetchLocations(supplierId)));
    }

    /**
     * Each call starts a new fetch, so two calls post two loading values and two results.
     */
    public void loadLocations(String supplierId) {
        result.postValue(resourceFactory.loading());
        executor.execute(() -> fetchLocations(supplierId));
    }

    public LiveData<Resource<List<Location>>> getLocations() {
        return result;
    }
}
