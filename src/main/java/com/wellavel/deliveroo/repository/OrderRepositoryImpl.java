/*
 * Forwards order operations to the ApiService and wraps each call's result in an ApiResponse,
 * except observeLocation, which reads a Location from the local LocationDao as LiveData. Nothing
 * is cached or kept between calls beyond the stored references, so each request gets the server's
 * current answer. Paging and filter arguments go through unchanged; boxed ones such as
 * minimumMessages, conversationResolved, status and modified can be passed as null and are
 * forwarded as they come.
 */
package com.wellavel.deliveroo.repository;

import androidx.lifecycle.LiveData;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.network.ApiService;
import com.wellavel.deliveroo.data.model.ImageUrl;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.Message;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.data.model.SupplierDiscussion;
import com.wellavel.deliveroo.data.model.requests.RequestImageUrl;
import com.wellavel.deliveroo.data.model.requests.RequestMarkOrderDelivered;
import com.wellavel.deliveroo.data.model.requests.RequestOrderIssue;
import com.wellavel.deliveroo.data.model.requests.RequestOrderMessage;
import com.wellavel.deliveroo.data.model.requests.RequestPatchOrderDiscussion;
import com.wellavel.deliveroo.data.model.requests.RequestPlaceOrder;
import com.wellavel.deliveroo.data.model.responses.BasePostResponse;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.data.persistence.database.dao.LocationDao;
import com.wellavel.deliveroo.data.persistence.database.dao.UserLocationDao;
import com.wellavel.deliveroo.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class OrderRepositoryImpl implements OrderRepository {

    private ApiService api;
    private LocationDao locationDao;

    public OrderRepositoryImpl(ApiService api, LocationDao locationDao, UserLocationDao userLocationDao, AppPreferences appPreferences) {
        this.api = api;
        this.locationDao = locationDao;
    }

    @Override
    public LiveData<Location> observeLocation(String locationId) {
        // Returns the DAO's LiveData as is, with no network call.
        return locationDao.findLive(locationId);
    }

    @Override
    public ApiResponse<Order> markOrderDelivered(String orderId, RequestMarkOrderDelivered input) {
        return new ApiResponse<>(api.markOrderDelivered(orderId,input));
    }

    @Override
    public ApiResponse<ResponseBaseModel<Order>> getOrders(String locationId, String locationSupplierId, int pageNumber, Integer minimumMessages, Boolean conversationResolved) {
        // Asks for one page of a location supplier's orders; both nullable filters are forwarded
        // even when null.
        return new ApiResponse<>(
                api.getSupplierOrders(locationId, locationSupplierId, pageNumber, minimumMessages, conversationResolved)
        );

    }

    @Override
    public ApiResponse<ResponseBaseModel<Message>> getMessages(String orderId, String locationId, int page) {
        return new ApiResponse<>(
                api.getOrderMessages(orderId, locationId, page)
        );
    }

    @Override
    public ApiResponse<ImageUrl> uploadImage(String id, String value, String imageUrl) {
        // Wraps value in a RequestImageUrl for the order id; the ImageUrl in the response comes
        // from the server.
        return new ApiResponse<>(
                api.requestOrderImageUrl(id, new RequestImageUrl(value))
        );
    }

    @Override
    public ApiResponse<BasePostResponse> reportOrderIssue(String orderId, List<RequestOrderIssue> requestOrderIssues) {
        // The issues are copied into a new ArrayList before sending, so later changes to the
        // caller's own list don't alter the request; a null list throws here.
        return new ApiResponse<>(
                api.createOrderIssues(orderId, new ArrayList<>(requestOrderIssues))
        );
    }

    @Override
    public ApiResponse<Void> patchOrderDiscussion (String orderId, RequestPatchOrderDiscussion requestPatchOrderDiscussion) {
        return new ApiResponse<> (
                api.updateOrderDiscussion(orderId, requestPatchOrderDiscussion)
        );

    }

    @Override
    public ApiResponse<Message> postOrderMessage(String orderId, RequestOrderMessage message) {
        return new ApiResponse<> (
                api.createOrderMessage(orderId, message)
        );

    }

    @Override
    public ApiResponse<Order> updateOrder(RequestPlaceOrder requestPlaceOrder, String id) {
        // The argument order flips here: the request body comes first and the id second, in both
        // this method and the api call.
        return new ApiResponse<>(
                api.patchOrder(requestPlaceOrder,id)
        );
    }

    @Override
    public ApiResponse<ResponseBaseModel<SupplierDiscussion>> getSupplierDiscussion (String locationId, int page) {
        // Lists, page by page, the suppliers that have messages for the given location.
        return new ApiResponse<>(
                api.getSuppliersWithMessages(locationId, page)
        );

    }

    @Override
    public ApiResponse<ResponseBaseModel<Order>> fetchOrders(String locationId, String search, Integer status, int page, String supplierId, Boolean modified) {

        // search, status, supplierId and modified are filters forwarded as given, nulls included.
        return new ApiResponse<>(api.getLocationOrders(locationId, search, status, page, supplierId, modified));
    }

    @Override
    public ApiResponse<Order> getOrder(String orderId) {
        return new ApiResponse<>(api.getOrder(orderId));
    }

    @Override
    public ApiResponse<Order> getLatestDraft(String locationId, String locationSupplierId) {
        // Asks the server for the latest draft order of this location and location-supplier pair.
        return new ApiResponse<>(api.getLatestDraft(locationId, locationSupplierId));
    }

    @Override
    public ApiResponse<Void> exportOrderCsv(String orderId) {
        // A Void body carries no data, so callers can only check the response status.
        return new ApiResponse<> (api.exportOrderCsv(orderId));
    }

    @Override
    public ApiResponse<Void> deleteOrder(String orderId) {
        return new ApiResponse<> (api.deleteOrder(orderId));
    }

    @Override
    public ApiResponse<Order> placeOrder(RequestPlaceOrder requestPlaceOrder) {
        return new ApiResponse<>(
                api.placeOrder(requestPlaceOrder)
        );
    }


}
