/*
 * Holds the state of the create-order screen: the chosen location supplier, supplier item lists,
 * search results and the draft order. Each public load or send method posts a loading resource
 * where it has one, then runs the repository call on the injected executor, and the private worker
 * wraps the ApiResponse in a Resource and delivers it with postValue. supplier, supplierName and
 * supplierHasContact are mapped from locationSupplier, so they follow every setLocationSupplier
 * call. Order results go to fetchOrderResult and placeOrderResult, whose reset methods swap in
 * fresh LiveData instances that callers must observe again.
 */
package com.wellavel.deliveroo.features.main.orders.createorder;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.Status;
import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.data.model.OrderItem;
import com.wellavel.deliveroo.data.model.OrderItemWithSupplierItem;
import com.wellavel.deliveroo.data.model.Supplier;
import com.wellavel.deliveroo.data.model.SupplierItem;
import com.wellavel.deliveroo.data.model.requests.RequestPlaceOrder;
import com.wellavel.deliveroo.data.model.responses.ResponseSupplierItemModel;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.OrderRepository;
import com.wellavel.deliveroo.repository.SupplierRepository;
import com.wellavel.deliveroo.util.SingleLiveEvent;
import com.wellavel.deliveroo.util.SupplierUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class CreateOrderViewModel extends ViewModel {

    /**
     * Assigned by initSupplierLiveData in the constructor; null before that.
     */
    public LiveData<Supplier> supplier;
    public LiveData<String> supplierName;
    public LiveData<Boolean> supplierHasContact;

    /**
     * Last id computed by getSupplierId, returned again while no location supplier is set.
     */
    private String supplierId;

    private final SupplierRepository supplierRepository;
    private final SelectedLocationPreferences session;
    private final OrderRepository orderRepository;
    private final Executor executor;


    private ResourceFactory<ResponseSupplierItemModel<SupplierItem>> supplierItemsResource;
    /**
     * Receives both the loading state and the result of fetchSupplierItemsForSearch.
     */
    private SingleLiveEvent<Resource<ResponseSupplierItemModel<SupplierItem>>> supplierItemsResult = new SingleLiveEvent<>();

    private final ResourceFactory<SupplierItem> itemResource;
    private final SingleLiveEvent<Resource<SupplierItem>> supplierItemResult = new SingleLiveEvent<>();

    private ResourceFactory<Order> orderResource;
    private MutableLiveData<LocationSupplier> locationSupplier = new MutableLiveData<>();
    private final SingleLiveEvent<Resource<ResponseSupplierItemModel<SupplierItem>>> searchItemsResult = new SingleLiveEvent<>();
    /**
     * Not final: resetFetchOrderResult and resetPlaceOrderResult replace these two instances.
     */
    private MutableLiveData<Resource<Order>> fetchOrderResult = new MutableLiveData<>();
    private MutableLiveData<Resource<Order>> placeOrderResult = new MutableLiveData<>();
    private MutableLiveData<Boolean> orderEnabled = new MutableLiveData<>();


    @Inject
    public CreateOrderViewModel(
            SupplierRepository supplierRepository,
            SelectedLocationPreferences session,
            ResourceFactory<ResponseSupplierItemModel<SupplierItem>> supplierItemsResource,
            ResourceFactory<SupplierItem> itemResource,
            ResourceFactory<Order> orderResource,
            OrderRepository orderRepository,
            Executor executor)
    {
        this.supplierRepository = supplierRepository;
        this.session = session;
        this.supplierItemsResource = supplierItemsResource;
        this.executor = executor;
        this.itemResource = itemResource;
        this.orderResource = orderResource;
        this.orderRepository = orderRepository;

        // Must run here so the public mapped fields are non-null before any observer reads them.
        initSupplierLiveData();
    }

    /**
     * Sends a new order through placeOrder. Runs on the executor, hence postValue.
     */
    private void sendPlaceOrder(Order o, boolean placeOrder) {

        placeOrderResult.postValue(orderResource.fromResponse(
                orderRepository.placeOrder(buildPlaceOrderRequest(o, placeOrder)))
        );
    }

    /**
     * Same request as sendPlaceOrder, but sent through updateOrder with the existing order id.
     */
    private void sendUpdateOrder(Order o, boolean placeOrder) {

        placeOrderResult.postValue(orderResource.fromResponse(
                orderRepository.updateOrder(buildPlaceOrderRequest(o, placeOrder), o.getId()))
        );
    }

    /**
     * Copies the order's id, notes and location supplier id plus the selected location id, then
     * turns each order line into an OrderItem carrying supplier item id, quantity and unit.
     * myItems gets the supplier item ids only when placeOrder is true and is sent empty otherwise.
     * Example: a draft with lines for items X and Y yields two OrderItems either way, and myItems
     * [X, Y] only when confirming.
     */
    private RequestPlaceOrder buildPlaceOrderRequest(Order data, boolean placeOrder) {

        RequestPlaceOrder placeOrderRequest = new RequestPlaceOrder();
        placeOrderRequest.setOrderId(data.getId());
        placeOrderRequest.setConfirm(placeOrder);
        placeOrderRequest.setLocationId(session.getSelectedLocationId());
        placeOrderRequest.setLocationSupplierId(data.getLocationSupplier().getId());
        placeOrderRequest.setNotes(data.getNotes());

        List<String> myItems = new ArrayList<>();
        placeOrderRequest.setOrderItemWithSupplierItems(data.getOrderItemWithSupplierItems());

        // convert each order item to the request format
        for (OrderItemWithSupplierItem OrderItemWithSupplierItem : placeOrderRequest.getOrderItemWithSupplierItems()) {
            OrderItem requestItem = new OrderItem();
            requestItem.setSupplierItemId(OrderItemWithSupplierItem.getSupplierItem().getId());
            requestItem.setQuantity(OrderItemWithSupplierItem.getQuantity());
            requestItem.setUnits(OrderItemWithSupplierItem.getSelectedUnit());
            placeOrderRequest.getOrderItems().add(requestItem);

            if (placeOrder){
                myItems.add(OrderItemWithSupplierItem.getSupplierItem().getId());
            }
        }
        placeOrderRequest.setMyItems(myItems);

        return placeOrderRequest;
    }


    private void initSupplierLiveData() {

        // Transformations.map computes these only while they are observed; a null location
        // supplier or supplier maps to null, an empty string or false.
        supplier = Transformations.map(locationSupplier, input -> input == null ? null : input.getSupplier());

        supplierName = Transformations.map(locationSupplier, input -> {
            if (input == null || input.getSupplier() == null) {
                return "";
            } else {
                return SupplierUtils.joinCategoryLabels(input.getSupplier().getCategories());
            }
        });

        // True only when the supplier has a non-empty overview.
        supplierHasContact = Transformations.map(locationSupplier, input -> input != null && input.getSupplier() != null && !TextUtils.isEmpty(input.getSupplier().getOverview()));
    }

    private void updateSupplierItem(String locationId, SupplierItem item) {
        // Calls deleteSupplierItem with the selected location id from getSessionToken; the posted
        // resource carries the same item in every outcome, with SUCCESS or ERROR taken from the
        // response together with its message and code.
        ApiResponse<Void> result = supplierRepository.deleteSupplierItem(locationId, item.getId(), getSessionToken());
        supplierItemResult.postValue(itemResource.create(result.isSuccessful() ? Status.SUCCESS : Status.ERROR, item, result.getErrorMessage(), result.getCode()));
    }

    private void fetchSupplierItems(String supplierId, int skip, Boolean myTom) {
        // A null query requests the unfiltered list; skip and myTom are passed through unchanged.
        ApiResponse<ResponseSupplierItemModel<SupplierItem>> result = supplierRepository.getSupplierItems(supplierId, null, skip, session.getSelectedLocationId(), myTom);
        supplierItemsResult.postValue(supplierItemsResource.fromResponse(result));
    }

    private void fetchSupplierItemsFiltered(String supplierId, String query, int skip, Boolean myTom) {
        ApiResponse<ResponseSupplierItemModel<SupplierItem>> result = supplierRepository.getSupplierItems(supplierId, query, skip, session.getSelectedLocationId(), myTom);
        searchItemsResult.postValue(supplierItemsResource.fromResponse(result));
    }

    private void fetchOrder(String locationId, String locationSupplierId) {
        // Asks for the latest draft order of the given location and location supplier.
        ApiResponse<Order> result = orderRepository.getLatestDraft(locationId, locationSupplierId);
        fetchOrderResult.postValue(orderResource.fromResponse(result));
    }

    public void placeOrder(Order data, boolean placeOrder) {

        // The result arrives on placeOrderResult; no loading state is posted before it.
        executor.execute(() -> {
            sendPlaceOrder(data, placeOrder);
        });
    }

    public void setLocationSupplier(LocationSupplier locationSupplier) {
        // Uses setValue, so callers must be on the main thread; the change drives the three mapped
        // supplier fields.
        this.locationSupplier.setValue(locationSupplier);
    }

    public void setOrderEnabled(boolean enabled) {
        // Uses postValue, so this may be called from any thread.
        orderEnabled.postValue(enabled);
    }

    public void updateOrder(Order data, boolean placeOrder) {

        executor.execute(() -> {
            sendUpdateOrder(data, placeOrder);
        });
    }

    public void loadSupplierItem(String locationId, SupplierItem item) {
        // LOADING with the item, an empty message and code -1 is posted before the work starts, so
        // observers see which item is in progress.
        supplierItemResult.postValue(itemResource.create(Status.LOADING, item, "", -1));
        executor.execute(() -> {
            updateSupplierItem(locationId, item);

        });
    }

    public void fetchSupplierItemsForSearch(String supplierId, int skip, Boolean myTom) {
        // Results go to supplierItemsResult, not searchItemsResult, despite the method name.
        supplierItemsResult.postValue(supplierItemsResource.loading());
        executor.execute(() -> fetchSupplierItems(supplierId, skip, myTom));
    }

    public void fetchFilteredSupplierItems(String supplierId, String query, int skip, Boolean myTom) {
        // The loading state and the filtered result both arrive on searchItemsResult.
        searchItemsResult.postValue(supplierItemsResource.loading());
        executor.execute(() -> fetchSupplierItemsFiltered(supplierId, query, skip, myTom));
    }


    /**
     * orderId is what fetchOrder receives as its locationId argument.
     */
    public void loadOrder(String orderId, String locationSupplierId) {
        fetchOrderResult.postValue(orderResource.loading());
        executor.execute(() -> {
            fetchOrder(orderId, locationSupplierId);
        });
    }


    /**
     * Observers of the old instance get nothing further; later loadOrder results reach only the
     * returned instance.
     */
    public MutableLiveData<Resource<Order>> resetFetchOrderResult() {
        fetchOrderResult = new MutableLiveData<>();
        return fetchOrderResult;
    }

    public LiveData<Resource<SupplierItem>> getSupplierItemResult() {
        return supplierItemResult;
    }


    public LiveData<Boolean> getOrderEnabled() {
        return orderEnabled;
    }


    public LocationSupplier getLocationSupplier() {
        return locationSupplier.getValue();
    }


    public MutableLiveData<Resource<Order>> resetPlaceOrderResult() {
        placeOrderResult = new MutableLiveData<>();
        return placeOrderResult;
    }

    public SingleLiveEvent<Resource<ResponseSupplierItemModel<SupplierItem>>> getSearchItemsResult() {
        return searchItemsResult;
    }

    /**
     * Returns the selected location id, which updateSupplierItem passes as the token argument.
     */
    public String getSessionToken() {
        return session.getSelectedLocationId();
    }

    public String getSupplierId() {
        // Refreshes the cached id from the current location supplier; a missing supplier gives an
        // empty string, while a missing location supplier keeps the previous value, null at first.
        LocationSupplier loc = locationSupplier.getValue();
        if (loc != null) {
            Supplier s = loc.getSupplier();
            supplierId = s != null ? s.getId() : "";
        }
        return supplierId;
    }

    public LiveData<Resource<ResponseSupplierItemModel<SupplierItem>>> getSupplierItemsResult() {
        return supplierItemsResult;
    }

    /**
     * Returns false when itemCount is 0. Different line counts always mean a change. Otherwise
     * each fetched line is matched by name and unit id, and only the first match's quantity is
     * compared. A fetched line with no match counts as a change. Example: fetched A/kg x2 against
     * updated A/kg x3 gives true, and against updated B/kg x2 it also gives true.
     */
    public boolean hasOrderChanged(int itemCount, Order fetchedOrder, Order updatedOrder) {

        boolean changed = false;
        // Neither order is read when itemCount is 0, so both may be null in that case.
        if (itemCount != 0) {
            if (fetchedOrder.getOrderItemWithSupplierItems().size() != updatedOrder.getOrderItemWithSupplierItems().size()) {
                changed = true;

            } else {
                for (OrderItemWithSupplierItem loi : fetchedOrder.getOrderItemWithSupplierItems()) {

                    changed = true;
                    for (OrderItemWithSupplierItem oi : updatedOrder.getOrderItemWithSupplierItems()) {

                        // Needs a non-null item name, selected unit and unit id on every updated
                        // line, and a non-null selected unit on every fetched line, or this
                        // comparison throws.
                        if (oi.getItemName().equals(loi.getItemName()) &&
                                oi.getSelectedUnit().getId().equals(loi.getSelectedUnit().getId())) {
                            changed = oi.getQuantity() != loi.getQuantity();
                            break;
                        }

                    }
                    if (changed) {
                        break;
                    }
                }
            }
        }
        return changed;
    }


}
