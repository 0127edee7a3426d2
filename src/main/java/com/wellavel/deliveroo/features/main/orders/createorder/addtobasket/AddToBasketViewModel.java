/*
 * Runs the add-to-my-items and remove-from-my-items requests off the main thread and reports each
 * as a Resource on its own event stream. Each public call first posts a loading value, then hands
 * the network call to the injected executor, whose worker posts SUCCESS or ERROR from the
 * response. Both requests also send the location id kept in SelectedLocationPreferences alongside
 * the id passed in.
 */
package com.wellavel.deliveroo.features.main.orders.createorder.addtobasket;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.Status;
import com.wellavel.deliveroo.data.model.SupplierItem;
import com.wellavel.deliveroo.data.model.requests.RequestAddItemToMyItems;
import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.SupplierRepository;
import com.wellavel.deliveroo.util.SingleLiveEvent;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public class AddToBasketViewModel extends ViewModel {

    private final SingleLiveEvent<Resource<SupplierItem>> addResult;
    private final SingleLiveEvent<Resource<SupplierItem>> removeResult;

    private final SupplierRepository repository;
    private final SelectedLocationPreferences session;
    private final ResourceFactory<SupplierItem> resourceFactory;
    private final Executor executor;

    @Inject
    public AddToBasketViewModel(SupplierRepository repository,
                                SelectedLocationPreferences session,
                                Executor executor,
                                ResourceFactory<SupplierItem> resourceFactory) {
        this.addResult = new SingleLiveEvent<>();
        this.removeResult =  new SingleLiveEvent<>();
        this.repository = repository;
        this.session = session;
        this.resourceFactory = resourceFactory;
        this.executor = executor;
    }

    /**
     * Runs on the executor. The item is returned in the resource whatever the outcome, together
     * with the response's error message and code.
     */
    private void addItemToMyItems(String locationId, SupplierItem item) {
        RequestAddItemToMyItems request = new RequestAddItemToMyItems(session.getSelectedLocationId());
        ApiResponse response = repository.addItemToMyItems(locationId, item.getId(), request);

        addResult.postValue(new Resource<>(
                response.isSuccessful() ? Status.SUCCESS : Status.ERROR,
                item,
                response.getErrorMessage(),
                response.getCode()
        ));
    }

    /**
     * Same pattern as addItemToMyItems, but the selected location id is passed as a plain argument
     * instead of in a request body.
     */
    private void removeItemFromMyItems(String locationId, SupplierItem item) {
        ApiResponse response = repository.deleteSupplierItem(locationId, item.getId(), session.getSelectedLocationId());

        removeResult.postValue(new Resource<>(
                response.isSuccessful() ? Status.SUCCESS : Status.ERROR,
                item,
                response.getErrorMessage(),
                response.getCode()
        ));
    }

    /**
     * postValue is used for both values because the worker thread cannot call setValue; the
     * loading value is posted before the request is queued.
     */
    public void addItem(String locationId, SupplierItem item) {
        addResult.postValue(resourceFactory.loading());
        executor.execute(() -> addItemToMyItems(locationId, item));
    }

    public LiveData<Resource<SupplierItem>> getAddResult() {
        return addResult;
    }

    public LiveData<Resource<SupplierItem>> getRemoveResult() {
        return removeResult;
    }

    /**
     * The remove flow, structured like addItem.
     */
    public void removeItem(String locationId, SupplierItem item) {
        removeResult.postValue(resourceFactory.loading());
        executor.execute(() -> removeItemFromMyItems(locationId, item));
    }
}
