/*
 * Holds the screen's order and issue flag, so they outlive view recreation, and runs two network
 * calls on the injected Executor. requestMarkDelivered posts a loading value and then the
 * converted response to one shared result event. exportToEmail instead returns a new LiveData for
 * each call, carrying loading and then success or error. The location comes from the repository,
 * keyed by the id saved in SelectedLocationPreferences.
 */
package com.wellavel.deliveroo.features.main.orders.completeorder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.data.model.requests.RequestMarkOrderDelivered;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.OrderRepository;
import com.wellavel.deliveroo.util.SingleLiveEvent;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public class CompleteOrderViewModel extends ViewModel {

    private final ResourceFactory<Order> orderDataSource;
    private final Executor executor;
    private final OrderRepository orderRepository;
    /**
     * One event stream for all mark-delivered requests; the fragment observes it through
     * getResult.
     */
    private final SingleLiveEvent<Resource<Order>> resultLiveData = new SingleLiveEvent<>();
    private final SelectedLocationPreferences locationProvider;

    private boolean flagged;
    /**
     * The same instance the fragment and adapter change in place, for example when setting the
     * location or status.
     */
    private Order order;

    @Inject
    public CompleteOrderViewModel(Executor executor, OrderRepository orderRepository, SelectedLocationPreferences locationProvider, ResourceFactory<Order> orderDataSource) {
        this.executor = executor;
        this.orderRepository = orderRepository;
        this.orderDataSource = orderDataSource;
        this.locationProvider = locationProvider;
    }

    /**
     * Runs on the executor thread, so results go out through postValue. Success carries no data
     * and error carries the message; both carry the response code.
     */
    private void exportOrder(String orderId, androidx.lifecycle.MutableLiveData<Resource<Void>> result) {
        ApiResponse<Void> response = orderRepository.exportOrderCsv(orderId);
        if (response.isSuccessful()) {
            result.postValue(Resource.success(null, response.getCode()));
        } else {
            result.postValue(Resource.error(response.getErrorMessage(), null, response.getCode()));
        }
    }

    private void markDelivered(String orderId) {
        RequestMarkOrderDelivered request = new RequestMarkOrderDelivered();
        ApiResponse<Order> response = orderRepository.markOrderDelivered(orderId, request);
        // orderDataSource turns the raw response into a Resource, choosing success or error.
        Resource<Order> resource = orderDataSource.fromResponse(response);
        resultLiveData.postValue(resource);
    }

    public LiveData<Resource<Void>> exportToEmail(String orderId) {
        androidx.lifecycle.MutableLiveData<Resource<Void>> result = new androidx.lifecycle.MutableLiveData<>();
        // Loading is posted before the background work is queued.
        result.postValue(Resource.loadingEmpty());
        executor.execute(() -> exportOrder(orderId, result));

        return result;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public SingleLiveEvent<Resource<Order>> getResult() {
        return resultLiveData;
    }

    public Order getOrder() {
        return order;
    }

    public LiveData<Location> getLocation() {
        // Reads the selected location id on every call, so the fragment observes whatever location
        // is current when it subscribes.
        return orderRepository.observeLocation(locationProvider.getSelectedLocationId());
    }

    public void requestMarkDelivered(String orderId) {
        resultLiveData.postValue(orderDataSource.loading());
        executor.execute(() -> markDelivered(orderId));
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setOrder(Order order) {
        this.order = order;
    }
}
