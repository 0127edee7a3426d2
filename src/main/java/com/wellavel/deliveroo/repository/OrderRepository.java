/*
 * Contract for orders at a location: listing and fetching orders, drafts, messages and supplier
 * discussions; placing, updating, deleting and marking orders delivered; reporting issues,
 * exporting CSV and getting an image upload URL. Every method except observeLocation returns an
 * ApiResponse; observeLocation returns LiveData.
 */
package com.wellavel.deliveroo.repository;

import androidx.lifecycle.LiveData;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.model.ImageUrl;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.Message;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.data.model.SupplierDiscussion;
import com.wellavel.deliveroo.data.model.requests.RequestMarkOrderDelivered;
import com.wellavel.deliveroo.data.model.requests.RequestOrderIssue;
import com.wellavel.deliveroo.data.model.requests.RequestOrderMessage;
import com.wellavel.deliveroo.data.model.requests.RequestPatchOrderDiscussion;
import com.wellavel.deliveroo.data.model.requests.RequestPlaceOrder;
import com.wellavel.deliveroo.data.model.responses.BasePostResponse;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;

import java.util.List;

public interface OrderRepository {
    LiveData<Location> observeLocation(String locationId);
    ApiResponse<Order> markOrderDelivered(String orderId, RequestMarkOrderDelivered input);
    /**
     * minimumMessages and conversationResolved are boxed, so they can be passed as null, unlike
     * the int page.
     */
    ApiResponse<ResponseBaseModel<Order>> getOrders(String locationId, String locationSupplierId, int pageNumber, Integer minimumMessages, Boolean conversationResolved);
    ApiResponse<ResponseBaseModel<Message>> getMessages(String orderId, String locationId, int page);
    /**
     * Returns an ImageUrl, the type ImageRepository.uploadImage takes for its form upload.
     */
    ApiResponse<ImageUrl> uploadImage(String id, String value, String imageUrl);
    ApiResponse<BasePostResponse> reportOrderIssue(String orderId, List<RequestOrderIssue> requestOrderIssues);
    ApiResponse<Void> patchOrderDiscussion(String orderId, RequestPatchOrderDiscussion requestPatchOrderDiscussion);
    ApiResponse<Message> postOrderMessage(String orderId, RequestOrderMessage message);
    ApiResponse<Order> updateOrder(RequestPlaceOrder requestPlaceOrder, String id);
    ApiResponse<ResponseBaseModel<SupplierDiscussion>> getSupplierDiscussion(String locationId, int page);
    /**
     * search, supplierId and the boxed status and modified may each be null; page is a plain int.
     */
    ApiResponse<ResponseBaseModel<Order>> fetchOrders(String locationId, String search, Integer status, int page, String supplierId, Boolean modified);
    ApiResponse<Order> getOrder(String orderId);
    ApiResponse<Order> getLatestDraft(String locationId, String locationSupplierId);
    ApiResponse<Void> exportOrderCsv(String orderId);
    ApiResponse<Void> deleteOrder(String orderId);
    ApiResponse<Order> placeOrder(RequestPlaceOrder requestPlaceOrder);
}
