/*
 * Loads pages of orders for one discussion and marks single orders read and resolved, publishing
 * both outcomes as Resources for a fragment to observe. Each public call first posts a LOADING
 * state, then runs the repository call on the injected executor, and that task posts the final
 * state. Order pages go to ordersResult and always come from fetchOrders, which reads the selected
 * location when the task runs. The read mark goes to orderResult, and every state it posts carries
 * the order itself, so the observer knows which order a LOADING, SUCCESS or ERROR belongs to.
 */
package com.wellavel.deliveroo.features.main.messaging.orders;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.Status;
import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.data.model.requests.RequestPatchOrderDiscussion;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.OrderRepository;
import com.wellavel.deliveroo.util.SingleLiveEvent;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public class OrderDiscussionViewModel extends ViewModel {

    private final SingleLiveEvent<Resource<Order>> orderResult;
    private final SingleLiveEvent<Resource<ResponseBaseModel<Order>>> ordersResult;
    /**
     * Runs every repository call; the public methods never call the repository on the caller's
     * thread.
     */
    private final Executor executor;
    private final OrderRepository orderRepository;
    private final SelectedLocationPreferences session;
    private final ResourceFactory<ResponseBaseModel<Order>> ordersResources;
    private final ResourceFactory<Order> orderResources;

    @Inject
    public OrderDiscussionViewModel(
            Executor executor,
            OrderRepository orderRepository,
            SelectedLocationPreferences session,
            ResourceFactory<ResponseBaseModel<Order>> ordersResources,
            ResourceFactory<Order> orderResources) {
        this.orderResult = new SingleLiveEvent<>();
        this.ordersResult = new SingleLiveEvent<>();
        this.executor = executor;
        this.orderRepository = orderRepository;
        this.session = session;
        this.ordersResources = ordersResources;
        this.orderResources = orderResources;
    }

    private void requestOrders(String discussionId, int page, Integer unread) {
        ordersResult.postValue(ordersResources.loading());
        executor.execute(() -> fetchOrders(discussionId, page, unread));
    }

    private void patchOrder(Order order, RequestPatchOrderDiscussion requestPatchOrderDiscussion) {
        ApiResponse<Void> response = orderRepository.patchOrderDiscussion(order.getId(), requestPatchOrderDiscussion);
        // Status follows isSuccessful alone; the error message and code are passed on even on
        // success.
        orderResult.postValue(
                orderResources.create(
                        response.isSuccessful() ? Status.SUCCESS : Status.ERROR,
                        order,
                        response.getErrorMessage(),
                        response.getCode()
                ));
    }

    private void fetchOrders(String locationSupplierId, int page, Integer unread) {
        String platformLocationId = session.getSelectedLocationId();
        // Boolean.FALSE is sent as the last argument on every page request; only the id, page and
        // unread value vary between calls.
        ApiResponse<ResponseBaseModel<Order>> response = orderRepository.getOrders(
                platformLocationId,
                locationSupplierId,
                page,
                unread,
                Boolean.FALSE);
        ordersResult.postValue(ordersResources.fromResponse(response));
    }

    public void markOrderRead(Order order) {
        // LOADING carries the order so the fragment can refresh that row before the response
        // arrives.
        orderResult.postValue(orderResources.create(Status.LOADING, order, "", -1));
        RequestPatchOrderDiscussion requestPatchOrderDiscussion = new RequestPatchOrderDiscussion();
        // One patch both resolves the discussion and clears its unread flag.
        requestPatchOrderDiscussion.setResolved(true);
        requestPatchOrderDiscussion.setUnread(false);
        executor.execute(() -> patchOrder(order, requestPatchOrderDiscussion));
    }

    /**
     * Sends 1 as the back end's minimum_messages, as loadNextPage does.
     */
    public void loadFirstPage(String id, int page) {
        requestOrders(
                id,
                page,
                1);
    }

    public LiveData<Resource<Order>> getOrderResult() {
        return orderResult;
    }

    public LiveData<Resource<ResponseBaseModel<Order>>> getOrdersResult() {
        return ordersResult;
    }

    /**
     * Same request as loadFirstPage; the fragment picks between them by argument type, and only
     * the id and page change what is fetched.
     */
    public void loadNextPage(String discussionId, int page) {
        requestOrders(
                discussionId,
                page,
                1);
    }
}
