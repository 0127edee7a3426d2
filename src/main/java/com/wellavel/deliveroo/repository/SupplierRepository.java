/*
 * Contract for suppliers and their links to locations: supplier search, linking and unlinking,
 * location-supplier records, supplier items and contacts, invoice-pending state, sending mail and
 * mail service details. The two cached-category getters return plain lists, getLocation returns
 * LiveData, and every other method returns an ApiResponse.
 */
package com.wellavel.deliveroo.repository;

import androidx.lifecycle.LiveData;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.model.ItemCategory;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.RequestSupplierItem;
import com.wellavel.deliveroo.data.model.Supplier;
import com.wellavel.deliveroo.data.model.SupplierCategory;
import com.wellavel.deliveroo.data.model.SupplierContact;
import com.wellavel.deliveroo.data.model.SupplierItem;
import com.wellavel.deliveroo.data.model.requests.RequestAddItemToMyItems;
import com.wellavel.deliveroo.data.model.requests.RequestInvoicePending;
import com.wellavel.deliveroo.data.model.requests.RequestLinkSupplier;
import com.wellavel.deliveroo.data.model.requests.RequestSendMail;
import com.wellavel.deliveroo.data.model.responses.BasePostResponse;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.data.model.responses.ResponseSupplierItemModel;
import com.wellavel.deliveroo.data.model.responses.SendGridDetails;

import java.util.List;

public interface SupplierRepository {
    /**
     * Returned directly rather than wrapped in ApiResponse.
     */
    List<ItemCategory> getCachedItemCategories();
    List<SupplierCategory> getCachedSupplierCategories();
    LiveData<Location> getLocation(String id);
    ApiResponse<Void> sendMail(RequestSendMail requestSendMail);
    ApiResponse<ResponseBaseModel<Supplier>> getSuppliers(int page, String location, String category, String supplier);
    ApiResponse<BasePostResponse> linkSupplier(String locationId, RequestLinkSupplier supplier);
    ApiResponse<Void> addItemToMyItems(String locationId, String supplierId, RequestAddItemToMyItems items);
    ApiResponse<SupplierItem> updateSupplierItem(String locationId, String itemId, SupplierItem supplierItem);
    ApiResponse<ResponseBaseModel<LocationSupplier>> getLocationSuppliers(String locationId, int page, String location, String supplier);
    ApiResponse<SendGridDetails> getSendGridDetails();
    ApiResponse<BasePostResponse> updateLocationSupplier(String locationId, LocationSupplier locationSupplier);
    ApiResponse<SupplierItem> createSupplierItem(String locationId, RequestSupplierItem supplierItem);
    /**
     * Returns the paged type SupplierDetailsFragment reads current and next from; keyword,
     * category and the boxed status may be null.
     */
    ApiResponse<ResponseSupplierItemModel<SupplierItem>> getSupplierItems(String locationId, String category, int page, String keyword, Boolean status);
    /**
     * Takes the location id, an id and an item id, in that order.
     */
    ApiResponse<Void> deleteSupplierItem(String locationId, String id, String itemId);
    ApiResponse<List<LocationSupplier>> getLinkedSuppliers(String locationId);
    /**
     * Takes the supplier id first and the location id second, unlike the methods here that start
     * with the location id.
     */
    ApiResponse<Void> deleteLocationSupplier(String supplierId, String locationId);
    ApiResponse<ResponseBaseModel<SupplierContact>> getSupplierContact(String supplierId);
    ApiResponse<Void> updateInvoicePending(String locationId, RequestInvoicePending invoicePending);
    ApiResponse<LocationSupplier> createLocationSupplier(LocationSupplier locationSupplier);
}
