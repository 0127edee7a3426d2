/*
 * Declares the Retrofit endpoints of the backend REST API for orders, locations, suppliers,
 * supplier items, companies, users and push registration. Each method returns a Call, which the
 * caller must enqueue or execute; one Call object runs only once. Paths that begin with "/" are
 * resolved from the host root and drop any path on the base URL, while paths without it are
 * appended to the base URL. Retrofit leaves out query parameters whose boxed or String value is
 * null, but primitive ones are always sent.
 */
package com.wellavel.deliveroo.network;

import com.wellavel.deliveroo.data.model.Company;
import com.wellavel.deliveroo.data.model.ImageUrl;
import com.wellavel.deliveroo.data.model.ItemCategory;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.Message;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.data.model.RequestSupplierItem;
import com.wellavel.deliveroo.data.model.Supplier;
import com.wellavel.deliveroo.data.model.SupplierCategory;
import com.wellavel.deliveroo.data.model.SupplierContact;
import com.wellavel.deliveroo.data.model.SupplierDiscussion;
import com.wellavel.deliveroo.data.model.SupplierItem;
import com.wellavel.deliveroo.data.model.Unit;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.data.model.requests.RequestAddItemToMyItems;
import com.wellavel.deliveroo.data.model.requests.RequestFirebaseToken;
import com.wellavel.deliveroo.data.model.requests.RequestImageUrl;
import com.wellavel.deliveroo.data.model.requests.RequestInvoicePending;
import com.wellavel.deliveroo.data.model.requests.RequestLinkSupplier;
import com.wellavel.deliveroo.data.model.requests.RequestMarkOrderDelivered;
import com.wellavel.deliveroo.data.model.requests.RequestOrderIssue;
import com.wellavel.deliveroo.data.model.requests.RequestOrderMessage;
import com.wellavel.deliveroo.data.model.requests.RequestPatchOrderDiscussion;
import com.wellavel.deliveroo.data.model.requests.RequestPlaceOrder;
import com.wellavel.deliveroo.data.model.requests.RequestUpdateUser;
import com.wellavel.deliveroo.data.model.responses.BasePostResponse;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.data.model.responses.ResponseSupplierItemModel;
import com.wellavel.deliveroo.data.model.responses.SendGridDetails;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.ArrayList;
import java.util.List;

public interface ApiService {

  /**
   * The order id fills the {id} path segment.
   */
  @GET("orders/{id}")
  Call<Order> getOrder(@Path("id") String orderId);

  @DELETE("orders/{id}")
  Call<Void> deleteOrder(@Path("id") String orderId);

  /**
   * Shares its method and path with patchOrder; only the body type differs.
   */
  @PUT("orders/{id}")
  Call<Order> markOrderDelivered(@Path("id") String orderId,
      @Body RequestMarkOrderDelivered requestMarkOrderDelivered);

  /**
   * The whole list of issues is sent as one JSON array in a single request.
   */
  @POST("orders/{id}/issues/")
  Call<BasePostResponse> createOrderIssues(@Path("id") String orderId,
      @Body ArrayList<RequestOrderIssue> requestOrderIssues);

  @POST("orders/{id}/messages")
  Call<Message> createOrderMessage(@Path("id") String orderId,
      @Body RequestOrderMessage requestOrderMessage);

  /**
   * The {id} segment of this supplier path is filled with the value passed as locationId.
   */
  @POST("suppliers/{id}/connect")
  Call<BasePostResponse> linkSupplier(@Path("id") String locationId,
      @Body RequestLinkSupplier requestLinkSupplier);

  @POST("suppliers")
  Call<LocationSupplier> createLocationSupplier(@Body LocationSupplier locationSupplier);

  /**
   * Keep the trailing slash: the server may treat "…/id" and "…/id/" as different routes.
   */
  @PATCH("suppliers/{supplier_contact_id}/")
  Call<BasePostResponse> updateLocationSupplier(
      @Path("supplier_contact_id") String locationSupplierId,
      @Body LocationSupplier locationSupplier);

  /**
   * Both ids are needed, because the link is removed under the given location.
   */
  @DELETE("locations/{idLocation}/suppliers/{idLocationSupplier}")
  Call<Void> deleteLocationSupplier(@Path("idLocation") String locationId,
      @Path("idLocationSupplier") String locationSupplierId);

  /**
   * Absolute path, so it is resolved from the host root and not relative to the base URL.
   */
  @POST("/locations/")
  Call<Location> createLocation(@Body Location location);

  @PATCH("/locations/{id}")
  Call<Location> updateLocation(@Path("id") String locationId, @Body Location location);

  /**
   * Paged by page_number; the result is wrapped in ResponseBaseModel.
   */
  @GET("locations/{id}/suppliers_with_messages")
  Call<ResponseBaseModel<SupplierDiscussion>> getSuppliersWithMessages(
      @Path("id") String locationId, @Query("page_number") int pageNumber);

  /**
   * Asks the server for an upload target for an order image; the file itself is sent separately,
   * for example through S3Service.
   */
  @POST("orders/{id}/image/")
  Call<ImageUrl> requestOrderImageUrl(@Path("id") String orderId, @Body RequestImageUrl requestImageUrl);

  @GET("locations/{locationId}/orders/{orderId}/messages")
  Call<ResponseBaseModel<Message>> getOrderMessages(@Path("locationId") String locationId,
      @Path("orderId") String orderId, @Query("page_number") int pageNumber);

  /**
   * The {id} segment under supplieritems takes a location id here, as it does in the other
   * supplier item endpoints.
   */
  @POST("/supplieritems/{id}")
  Call<SupplierItem> createSupplierItem(@Path("id") String locationId,
      @Body RequestSupplierItem requestSupplierItem);

  @POST("/supplieritems/{id}/items/{itemId}/")
  Call<Void> addItemToMyItems(@Path("id") String locationId,
      @Path("itemId") String supplierItemId,
      @Body RequestAddItemToMyItems requestAddItemToMyItems);

  @PATCH("/supplieritems/{id}/items/{itemId}/")
  Call<SupplierItem> updateSupplierItem(@Path("id") String locationId,
      @Path("itemId") String supplierItemId,
      @Body SupplierItem supplierItem);

  /**
   * The location id appears twice: in the path, and again as the location_id query value.
   */
  @DELETE("/supplieritems/{id}/items/{itemId}")
  Call<Void> deleteSupplierItem(@Path("id") String locationId,
      @Path("itemId") String supplierItemId, @Query("location_id") String selectedLocationId);

  /**
   * The search, location_id and my_items values are dropped from the URL when they are null, so
   * passing null means the filter is not applied; page_number and page_size are always sent.
   */
  @GET("/supplieritems/{id}")
  Call<ResponseSupplierItemModel<SupplierItem>> getSupplierItems(@Path("id") String locationId,
      @Query("search") String search,
      @Query("page_number") int pageNumber,
      @Query("page_size") int pageSize,
      @Query("location_id") String locationIds,
      @Query("my_items") Boolean myItems);

  /**
   * A null search or category is left out, which returns suppliers without that filter.
   */
  @GET("/locations/{id}/suppliers/")
  Call<ResponseBaseModel<LocationSupplier>> getLocationSuppliers(
      @Path("id") String locationId,
      @Query("page_number") int pageNumber,
      @Query("page_size") int pageSize,
      @Query("search") String search, @Query("category") String category);

  /**
   * The primitive default_details value is always sent, as either true or false.
   */
  @GET("/suppliers/{id}/contacts")
  Call<ResponseBaseModel<SupplierContact>> getSupplierContacts(
      @Path("id") String supplierId,
      @Query("default_details") boolean defaultDetails);

  /**
   * Returns the most recent draft order for one supplier at one location.
   */
  @GET("locations/{locationId}/suppliers/{locationSupplierId}/drafts/latest")
  Call<Order> getLatestDraft(
      @Path("locationId") String locationId,
      @Path("locationSupplierId") String locationSupplierId);

  /**
   * Because connected is a primitive, the request always filters by it; there is no way to ask for
   * both connected and unconnected suppliers at once.
   */
  @GET("suppliers")
  Call<ResponseBaseModel<Supplier>> getSuppliers(@Query("page_number") int pageNumber,
      @Query("page_size") int pageSize, @Query("search") String search,
      @Query("category") String category, @Query("location_id") String location_id,
      @Query("connected") boolean connected);

  @GET("/suppliers/{id}/locations")
  Call<List<Location>> getSupplierLocations(@Path("id") String supplierId);

  @GET("/suppliers/{id}/locationsuppliers")
  Call<List<LocationSupplier>> getSupplierLocationSuppliers(@Path("id") String supplierId);

  @GET("/suppliers/categories")
  Call<List<SupplierCategory>> getSupplierCategories();

  @GET("/orders/items/categories")
  Call<List<ItemCategory>> getItemCategories();

  @GET("orders/items/units")
  Call<List<Unit>> getOrderUnits();

  /**
   * Creates a new order; patchOrder sends the same body type to update an existing one.
   */
  @POST("/orders")
  Call<Order> placeOrder(@Body RequestPlaceOrder request);

  /**
   * Retrofit maps parameters by their annotations, so the body coming before the path id has no
   * effect on the request.
   */
  @PUT("orders/{id}")
  Call<Order> patchOrder(@Body RequestPlaceOrder request, @Path("id") String orderId);

  /**
   * There is no response body; whatever the export produces is not returned to the app.
   */
  @POST("orders/{id}/export/csv/")
  Call<Void> exportOrderCsv(@Path("id") String orderId);

  @PATCH("/companies/{id}")
  Call<Company> updateCompany(@Path("id") String id, @Body Company company);

  @POST("/companies/")
  Call<Company> createCompany(@Body Company user);

  @GET("/users/{id}")
  Call<User> getUser(@Path("id") String userId);

  @DELETE("/users/{id}")
  Call<Void> deleteUser(@Path("id") String userId);

  /**
   * Takes no id, so the server decides which user is current.
   */
  @GET("/users/")
  Call<User> getCurrentUser();

  /**
   * Uses a partial request type, unlike updateUser, which sends a whole User under an explicit id.
   */
  @PATCH("/users/")
  Call<User> updateCurrentUser(@Body RequestUpdateUser user);

  @PATCH("/users/{id}")
  Call<User> updateUser(@Path("id") String id, @Body User user);

  @POST("/users/")
  Call<User> createUser(@Body User user);

  @GET("/companies/{id}/staff")
  Call<ResponseBaseModel<User>> getCompanyStaff(@Path("id") String companyId,
      @Query("page_number") int pageNumber);

  @POST("/users/invitations")
  Call<User> inviteUser(@Body User user);

  /**
   * A null status, supplier_id or modified is omitted, so only page_number always narrows the
   * list.
   */
  @GET("/locations/{id}/orders")
  Call<ResponseBaseModel<Order>> getLocationOrders(@Path("id") String locationId,
      @Query("search") String search, @Query("status") Integer status,
      @Query("page_number") int page, @Query("supplier_id") String supplierId,
      @Query("modified") Boolean modified);

  @GET("/suppliers/sendgrid_details")
  Call<SendGridDetails> getSendGridDetails();

  /**
   * The minimum_messages and conversation_resolved filters are nullable and are omitted when null.
   */
  @GET("locations/{locationId}/suppliers/{locationSupplierId}/orders/")
  Call<ResponseBaseModel<Order>> getSupplierOrders(
      @Path("locationId") String locationId,
      @Path("locationSupplierId") String locationSuppliersId,
      @Query("page_number") int pageNumber,
      @Query("minimum_messages") Integer minimumMessages,
      @Query("conversation_resolved") Boolean conversationResolved);

  @POST("/suppliers/{id}/invoice_pending")
  Call<Void> markInvoicePending(@Path("id") String locationId,
      @Body RequestInvoicePending requestInvoicePending);

  /**
   * Takes the same token body as unregisterNotifications, so the two calls pair up for one device
   * token.
   */
  @POST("/notifications/register/")
  Call<Void> registerNotifications(@Body RequestFirebaseToken requestFirebaseToken);

  @PATCH("orders/{id}/messages")
  Call<Void> updateOrderDiscussion(@Path("id") String id,
      @Body RequestPatchOrderDiscussion patchOrderDiscussion);

  @POST("/notifications/unregister/")
  Call<Void> unregisterNotifications(@Body RequestFirebaseToken requestFirebaseToken);
}
