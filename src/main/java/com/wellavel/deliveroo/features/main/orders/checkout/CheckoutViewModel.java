/*
 * Holds the checkout order, order type and delivery date for the fragment, and sends the order to
 * OrderRepository on an injected Executor. createRequest builds the request body from the order.
 * placeOrder and amendOrder post the wrapped response to orderResult and, on success, store the
 * order's location as the selected one. start loads the company name on the executor so the
 * analytics calls can include it.
 */
package com.wellavel.deliveroo.features.main.orders.checkout;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.Status;
import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.network.AnalyticsService;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.data.model.OrderItem;
import com.wellavel.deliveroo.data.model.OrderItemWithSupplierItem;
import com.wellavel.deliveroo.data.model.requests.RequestPlaceOrder;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.CompanyRepository;
import com.wellavel.deliveroo.repository.OrderRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class CheckoutViewModel extends ViewModel {
    /**
     * resetOrderResult replaces this instance, and later results are posted to whichever instance
     * is current at that moment.
     */
    private MutableLiveData<Resource<Order>> orderResult = new MutableLiveData<>();
    private MutableLiveData<Order> order = new MutableLiveData<>();
    /**
     * Mirrors the status of the last order passed to setOrder.
     */
    private MutableLiveData<Integer> orderType = new MutableLiveData<>();
    private ResourceFactory<Order> resourceFactory;
    private SelectedLocationPreferences selectedLocationPreferences;
    private final Executor executor;
    private final CompanyRepository companyRepository;
    private final OrderRepository orderRepository;
    private final AnalyticsService analytics;
    /**
     * Null until loadBusinessName has run on the executor. Analytics calls made before that pass
     * null.
     */
    private String businessName;
    private String deliveryDate;

    @Inject
    public CheckoutViewModel(ResourceFactory<Order> resourceFactory,
                             SelectedLocationPreferences selectedLocationPreferences,
                             OrderRepository orderRepository, CompanyRepository companyRepository,
                             AnalyticsService analytics, Executor executor) {
        this.resourceFactory = resourceFactory;
        this.orderRepository = orderRepository;
        this.companyRepository = companyRepository;
        this.executor = executor;
        this.analytics = analytics;
        this.selectedLocationPreferences = selectedLocationPreferences;
    }

    /**
     * Each item of the order becomes an OrderItem holding its supplier item id, quantity and
     * selected unit, appended to the request's order-item list. For example, two items with
     * confirm true give two OrderItems and two ids in myItems. With confirm false myItems is an
     * empty list.
     */
    private RequestPlaceOrder createRequest(Order order, boolean confirm) {
        RequestPlaceOrder request = new RequestPlaceOrder();
        request.setOrderId(order.getId());
        request.setConfirm(confirm);
        request.setLocationId(order.getLocation().getId());
        request.setLocationSupplierId(order.getLocationSupplier().getId());
        request.setNotes(order.getNotes());
        request.setDeliveryDate(order.getDeliveryDate());
        List<String> myItems = new ArrayList<>();
        request.setOrderItemWithSupplierItems(order.getOrderItemWithSupplierItems());
        for (OrderItemWithSupplierItem item : request.getOrderItemWithSupplierItems()) {
            OrderItem orderItem = new OrderItem();
            orderItem.setSupplierItemId(item.getSupplierItem().getId());
            orderItem.setQuantity(item.getQuantity());
            orderItem.setUnits(item.getSelectedUnit());
            request.getOrderItems().add(orderItem);
            if (confirm) {
                myItems.add(item.getSupplierItem().getId());
            }
        }
        request.setMyItems(myItems);
        return request;
    }

    /**
     * Runs on the executor because start schedules it there rather than on the main thread.
     */
    private void loadBusinessName() {
        businessName = companyRepository.getCurrentCompany().getName();
    }

    /**
     * Sends a new order through placeOrder. On success, the order's location becomes the selected
     * location, which getSelectedLocationId returns afterwards.
     */
    private void placeOrder(Order order, boolean confirm) {
        // This runs on the executor thread, so postValue is used to deliver the result on the main
        // thread. The selected location changes only on success.
        Resource<Order> orderResource = resourceFactory.fromResponse(orderRepository.placeOrder(createRequest(order, confirm)));
        orderResult.postValue(orderResource);
        if (orderResource.getStatus() == Status.SUCCESS) {
            selectedLocationPreferences.setSelectedLocationId(order.getLocation().getId());
        }
    }

    /**
     * Same as placeOrder, but sends the existing order id through the repository's updateOrder.
     */
    private void amendOrder(Order order, boolean confirm) {
        // The order's id is sent both inside the request and as a separate argument.
        Resource<Order> orderResource = resourceFactory.fromResponse(orderRepository.updateOrder(createRequest(order, confirm), order.getId()));
        orderResult.postValue(orderResource);
        if (orderResource.getStatus() == Status.SUCCESS) {
            selectedLocationPreferences.setSelectedLocationId(order.getLocation().getId());
        }
    }

    /**
     * Schedules the company-name load; tracking calls made before it finishes pass a null business
     * name.
     */
    public void start() {
        executor.execute(this::loadBusinessName);
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    Order getOrder() {
        return order.getValue();
    }

    /**
     * A new LiveData carries no previous value, so an observer attached to it sees only results
     * posted after this call.
     */
    public MutableLiveData<Resource<Order>> resetOrderResult() {
        orderResult = new MutableLiveData<>();
        return orderResult;
    }

    /**
     * The selected location id is read once, when this is called, and passed to the repository.
     */
    public LiveData<Location> getLocation() {
        return orderRepository.observeLocation(getSelectedLocationId());
    }

    String getSelectedLocationId() {
        return selectedLocationPreferences.getSelectedLocationId();
    }

    public void placeOrderAsync(Order order, boolean confirm) {
        executor.execute(() -> placeOrder(order, confirm));
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    /**
     * Uses setValue, which must run on the main thread, so getOrder sees the new order
     * immediately. The order type is updated from the same order's status.
     */
    public void setOrder(Order order) {
        this.order.setValue(order);
        setOrderType(order.getStatus());
    }

    public void setOrderType(int orderType) {
        this.orderType.setValue(orderType);
    }

    /**
     * Track an order success.
     *
     * @param context      The context.
     * @param supplierName The supplier account name.
     * @param outletName   The outlet name.
     */
    public void trackOrderSuccess(Context context, String supplierName, String outletName) {
        analytics.trackOrderPlaced(context, supplierName, outletName, businessName);
    }

    /**
     * Track an order error.
     *
     * @param context      The context.
     * @param supplierName The supplier account name.
     * @param outletName   The outlet name.
     * @param errorMessage The error message.
     */
    public void trackOrderError(Context context, String supplierName, String outletName, String errorMessage) {
        analytics.trackOrderPlacementError(context, supplierName, outletName, businessName, errorMessage);
    }

    /**
     * Runs amendOrder on the executor; the caller gets its outcome only through the result
     * LiveData.
     */
    public void amendOrderAsync(Order order, boolean confirm) {
        executor.execute(() -> amendOrder(order, confirm));
    }
}
