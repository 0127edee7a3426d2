/*
 * Holds the review screen's order state and sends place and update requests for the order.
 * placeOrder and updateOrder run on the injected executor. They build a RequestPlaceOrder from the
 * order and post the mapped Resource to placeOrderResult, which the screen observes. Requests use
 * the in-memory location id when it is non-empty, and otherwise the stored selected location.
 * loadCompany loads the company name in the background, and it is read only when the order-placed
 * analytics event is sent.
 */
package com.wellavel.deliveroo.features.main.orders.createorder.placeorder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.Company;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.data.model.OrderItem;
import com.wellavel.deliveroo.data.model.OrderItemWithSupplierItem;
import com.wellavel.deliveroo.data.model.requests.RequestPlaceOrder;
import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.network.AnalyticsService;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.CompanyRepository;
import com.wellavel.deliveroo.repository.OrderRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class PlaceOrderViewModel extends ViewModel {
    private final OrderRepository remoteDataSource;
    private final SelectedLocationPreferences preferences;
    private final Executor executor;
    private MutableLiveData<Order> orderState = new MutableLiveData<>();
    private MutableLiveData<Resource<Order>> placeOrderResult = new MutableLiveData<>();
    /**
     * Holds the order status, which the two visibility values below are mapped from.
     */
    private MutableLiveData<Integer> orderType = new MutableLiveData<>();
    private ResourceFactory<Order> orderMapper;
    /**
     * setOrder and setLocationId set this. When it is null or empty, getLocationId falls back to
     * preferences.
     */
    private String locationId;
    private final AnalyticsService analyticsService;
    private String companyName;
    private final CompanyRepository companyRepository;

    public LiveData<Integer> deliveryVisibility, placeVisibility;

    @Inject
    public PlaceOrderViewModel(ResourceFactory<Order> orderMapper,
                               OrderRepository remoteDataSource,
                               CompanyRepository companyRepository,
                               SelectedLocationPreferences preferences,
                               AnalyticsService analyticsService,
                               Executor executor) {
        this.orderMapper = orderMapper;
        this.remoteDataSource = remoteDataSource;
        this.companyRepository = companyRepository;
        this.preferences = preferences;
        this.executor = executor;
        this.analyticsService = analyticsService;
        // Statuses -1 and 0 make the delivery value VISIBLE, and 1 and 2 make the place value
        // VISIBLE. Any other status leaves both GONE.
        deliveryVisibility = Transformations.map(orderType, input -> input == -1 || input == 0 ? View.VISIBLE : View.GONE);
        placeVisibility = Transformations.map(orderType, input -> input == 1 || input == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Needs a non-null location supplier, which each caller in the screen checks first. Each item
     * becomes an OrderItem with its supplier item id, quantity and unit. myItems collects supplier
     * item ids only when book is true, so a save with three items sends three OrderItems and an
     * empty myItems list.
     */
    private RequestPlaceOrder buildRequest(Order order, boolean book) {
        RequestPlaceOrder request = new RequestPlaceOrder();
        request.setOrderId(order.getId());
        request.setConfirm(book);
        request.setLocationId(getLocationId());
        request.setLocationSupplierId(order.getLocationSupplier().getId());
        request.setNotes(order.getNotes());
        List<String> myItems = new ArrayList<>();
        request.setOrderItemWithSupplierItems(order.getOrderItemWithSupplierItems());
        for (OrderItemWithSupplierItem item : request.getOrderItemWithSupplierItems()) {
            OrderItem orderItem = new OrderItem();
            orderItem.setSupplierItemId(item.getSupplierItem().getId());
            orderItem.setQuantity(item.getQuantity());
            orderItem.setUnits(item.getSelectedUnit());
            request.getOrderItems().add(orderItem);
            if (book) { //is confirmation of order ?
                myItems.add(item.getSupplierItem().getId());
            }
        }
        request.setMyItems(myItems);
        return request;
    }

    private void loadCompanyName() {
        Company company = companyRepository.getCurrentCompany();
        if (company != null) {
            // Runs on the executor thread. companyName stays null when there is no current
            // company.
            companyName = company.getName();
        }
    }

    /**
     * New orders go through placeOrder, and existing ones through updateOrder with the order id.
     */
    private void placeOrderAsync(Order order, boolean book) {
        // Runs on the executor thread, so the result is posted rather than set, and main-thread
        // observers receive it later.
        placeOrderResult.postValue(orderMapper.fromResponse(remoteDataSource.placeOrder(buildRequest(order, book))));
    }

    private void updateOrderAsync(Order order, boolean book) {
        // Sends the order id alongside the request body.
        placeOrderResult.postValue(orderMapper.fromResponse(remoteDataSource.updateOrder(buildRequest(order, book), order.getId())));
    }

    public void loadCompany() {
        executor.execute(this::loadCompanyName);
    }

    public MutableLiveData<Order> getOrderState() {
        // Each call replaces the field with a new LiveData, so a value set before the call is lost
        // to it. setOrder must therefore come after the screen starts observing.
        return orderState = new MutableLiveData<>();
    }

    public MutableLiveData<Resource<Order>> getPlaceOrderResult() {
        // This is also replaced on each call, and results posted later go only to the newest
        // instance.
        return placeOrderResult = new MutableLiveData<>();
    }

    public LiveData<Location> getLocation() {
        // Uses the location id as it is at the time of the call.
        return remoteDataSource.observeLocation(getLocationId());
    }

    public String getLocationId() {
        // For example, if locationId is null or empty, the id stored in preferences is used.
        return !TextUtils.isEmpty(locationId) ? locationId : preferences.getSelectedLocationId();
    }

    public void placeOrder(Order order, boolean book) {
        executor.execute(() -> placeOrderAsync(order, book));
    }

    public void setOrder(Order order) {
        // setValue must be called on the main thread.
        orderState.setValue(order);
        setOrderType(order.getStatus());
        // Replaces any location chosen earlier with the order's own location.
        locationId = order.getLocationId();
    }

    public void saveLocationId(String locationId) {
        // Writes to preferences, while setLocationId changes only the in-memory id.
        preferences.setSelectedLocationId(locationId);
    }


    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setOrderType(int type) {
        orderType.setValue(type);
    }

    public void openOrderTracking(Context context, @Nullable String storeName, String locationName) {
        // companyName is null if loadCompany has not finished yet or there was no company.
        analyticsService.trackOrderPlaced(context, storeName, locationName, companyName);
    }

    public void updateOrder(Order order, boolean book) {
        executor.execute(() -> updateOrderAsync(order, book));
    }
}
