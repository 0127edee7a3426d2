/*
 * Runs order list fetches and order deletions for the currently selected location on an injected
 * Executor and reports each through its own LiveData stream. Each public action first sets a
 * LOADING value with setValue, so it must be called on the main thread, and then the executor task
 * posts the finished Resource with postValue. List results go out through getSubmitResult and
 * deletion results through getActionResult. The location id is read from preferences when each
 * request runs, so saveSetting affects later loads and getLocation calls.
 */
package com.wellavel.deliveroo.features.main.orders.orders;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.Status;
import com.wellavel.deliveroo.network.AnalyticsService;
import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.OrderRepository;
import com.wellavel.deliveroo.util.SingleLiveEvent;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public class OrderActionViewModel extends ViewModel {

    private final OrderRepository ordersRepository;
    private final SelectedLocationPreferences selectedLocationPreferences;
    /**
     * Carries list fetch results: loadOrders sets LOADING, then the executor task posts the
     * response.
     */
    private final SingleLiveEvent<Resource<ResponseBaseModel<Order>>> submitResult = new SingleLiveEvent<>();
    /**
     * Carries deletion results, each wrapping the Order acted on so the observer can tell which
     * row it concerns.
     */
    private final SingleLiveEvent<Resource<Order>> actionResult = new SingleLiveEvent<>();
    private final ResourceFactory<ResponseBaseModel<Order>> responseSource;
    private final ResourceFactory<Order> orderSource;
    private final Executor executor;
    private final AnalyticsService analyticsService;

    @Inject
    public OrderActionViewModel(ResourceFactory<ResponseBaseModel<Order>> responseSource, OrderRepository ordersRepository, SelectedLocationPreferences selectedLocationPreferences, ResourceFactory<Order> orderSource, AnalyticsService analyticsService, Executor executor) {
        this.responseSource = responseSource;
        this.ordersRepository = ordersRepository;
        this.selectedLocationPreferences = selectedLocationPreferences;
        this.executor = executor;
        this.orderSource = orderSource;
        this.analyticsService = analyticsService;
    }

    /**
     * Runs on the executor: performs the blocking delete and maps success to SUCCESS and anything
     * else to ERROR. It posts with postValue because setValue is for the main thread only, and the
     * response's error message and code are passed in either case.
     */
    private void runAction(Order item) {
        final ApiResponse<Void> result = ordersRepository.deleteOrder(item.getId());
        Status status = result.isSuccessful() ? Status.SUCCESS : Status.ERROR;
        actionResult.postValue(orderSource.create(status, item, result.getErrorMessage(), result.getCode()));
    }

    /**
     * Runs on the executor, so the location id is read when the request runs, not when loadOrders
     * was called.
     */
    private void requestOrders(String query, Integer status, int page, String sort, Boolean completed) {
        submitResult.postValue(responseSource.fromResponse(ordersRepository.fetchOrders(selectedLocationPreferences.getSelectedLocationId(), query, status, page, sort, completed)));
    }

    /**
     * Uses setValue, so it must run on the main thread, which is why loadOrders calls it before
     * handing off.
     */
    private void postLoading() {
        submitResult.setValue(responseSource.loading());
    }

    public void processOrder(Order item) {
        // LOADING is set before the task is queued, so observers see it before the posted result;
        // the empty message and -1 code show it carries no response.
        actionResult.setValue(orderSource.create(Status.LOADING, item, "", -1));
        executor.execute(() -> runAction(item));
    }

    public LiveData<Resource<Order>> getActionResult() {
        return actionResult;
    }

    public LiveData<Resource<ResponseBaseModel<Order>>> getSubmitResult() {
        return submitResult;
    }

    public void loadOrdersForStatus(Integer status, int page) {
        loadOrders(null, status, page, null);
    }

    public void loadOrders(String query, Integer originalStatus, int page, String sort) {
        Boolean completed = null;
        Integer status = originalStatus;
        // Status 5 is requested as "completed" instead of as a status filter
        if (originalStatus != null && originalStatus == 5) {
            completed = true;
            status = null;
        }
        postLoading();
        // These are copied into final locals because the lambda can only capture effectively final
        // variables. For example, status 5 becomes status null with completed true, while status 2
        // passes through with completed null.
        Boolean finalCompleted = completed;
        Integer finalStatus = status;
        executor.execute(() -> requestOrders(query, finalStatus, page, sort, finalCompleted));
    }

    public LiveData<Location> getLocation() {
        return ordersRepository.observeLocation(selectedLocationPreferences.getSelectedLocationId());
    }

    public void saveSetting(String locationId) {
        selectedLocationPreferences.setSelectedLocationId(locationId);
    }

    public void trackOrderCreated(Context activity) {
        analyticsService.trackOrderCreated(activity);
    }
}
