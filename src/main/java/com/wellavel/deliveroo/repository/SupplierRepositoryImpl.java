/*
 * Serves supplier screens from two sources: cached item and supplier categories and a live
 * Location come from local DAOs, while every other method is a call to the ApiService or, for
 * mail, the MailService, each wrapped in an ApiResponse. The cached reads reflect only what has
 * been stored in those tables. The paged list calls fix the page size at 20 here instead of taking
 * it from callers.
 */
package com.wellavel.deliveroo.repository;

import androidx.lifecycle.LiveData;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.network.ApiService;
import com.wellavel.deliveroo.network.MailService;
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
import com.wellavel.deliveroo.data.persistence.database.dao.ItemCategoryDao;
import com.wellavel.deliveroo.data.persistence.database.dao.LocationDao;
import com.wellavel.deliveroo.data.persistence.database.dao.SupplierCategoryDao;

import java.util.List;

public class SupplierRepositoryImpl implements SupplierRepository {
    private final ApiService api;
    private final MailService mailService;
    private final ItemCategoryDao itemCategoryDao;
    private final LocationDao locationDao;
    private final SupplierCategoryDao supplierCategoryDao;

    public SupplierRepositoryImpl(ApiService apiService, MailService mailService, ItemCategoryDao categoryDao, LocationDao locationDao, SupplierCategoryDao supplierCategoryDao) {
        this.api = apiService;
        this.mailService = mailService;
        this.itemCategoryDao = categoryDao;
        this.locationDao = locationDao;
        this.supplierCategoryDao = supplierCategoryDao;
    }

    @Override
    public List<ItemCategory> getCachedItemCategories() {
        // Returns the DAO's list directly, with no network fallback when the table is empty.
        return itemCategoryDao.getAll();
    }

    @Override
    public List<SupplierCategory> getCachedSupplierCategories() {
        return supplierCategoryDao.getAll();
    }

    @Override
    public LiveData<Location> getLocation(String id) {
        return locationDao.findLive(id);
    }

    @Override
    public ApiResponse<Void> sendMail(RequestSendMail requestSendMail) {
        // Mail goes through MailService instead of ApiService; the request is passed on unchanged.
        return new ApiResponse<>(mailService.sendMail(requestSendMail));
    }

    @Override
    public ApiResponse<ResponseBaseModel<Supplier>> getSuppliers(int page, String location, String category, String supplier) {
        // The page size is fixed at 20 and the last argument is always false, so callers choose
        // only the page and the three filters.
        return new ApiResponse<>(
                api.getSuppliers(page, 20, location, category, supplier, false)
        );
    }

    @Override
    public ApiResponse<BasePostResponse> linkSupplier(String locationId, RequestLinkSupplier supplier) {
        return new ApiResponse<>(api.linkSupplier(locationId, supplier));
    }

    @Override
    public ApiResponse<Void> addItemToMyItems(String locationId, String supplierId, RequestAddItemToMyItems items) {
        // Adds items for a location and supplier pair; with a Void result only the response status
        // tells whether it worked.
        return new ApiResponse<>(api.addItemToMyItems(locationId, supplierId, items));
    }

    @Override
    public ApiResponse<SupplierItem> updateSupplierItem(String locationId, String itemId, SupplierItem supplierItem) {
        return new ApiResponse<>(api.updateSupplierItem(locationId, itemId, supplierItem));
    }

    @Override
    public ApiResponse<ResponseBaseModel<LocationSupplier>> getLocationSuppliers(String locationId, int page, String location, String supplier) {
        // Same fixed page size of 20; locationId and location are sent as separate arguments.
        return new ApiResponse<>(
                api.getLocationSuppliers(locationId, page, 20, location, supplier)
        );
    }

    @Override
    public ApiResponse<SendGridDetails> getSendGridDetails() {
        // Fetches SendGrid settings from the ApiService; nothing here stores them.
        return new ApiResponse<>(api.getSendGridDetails());
    }

    @Override
    public ApiResponse<BasePostResponse> updateLocationSupplier(String locationId, LocationSupplier locationSupplier) {
        return new ApiResponse<>(
                api.updateLocationSupplier(locationId, locationSupplier)
        );
    }

    @Override
    public ApiResponse<SupplierItem> createSupplierItem(String locationId, RequestSupplierItem supplierItem) {
        return new ApiResponse<>(
                api.createSupplierItem(locationId, supplierItem)
        );
    }

    @Override
    public ApiResponse<ResponseSupplierItemModel<SupplierItem>> getSupplierItems(String locationId, String category, int page, String keyword, Boolean status) {
        // Page size 20 again; keyword and the boxed status filter, which may be null, go through
        // unchanged.
        return new ApiResponse<>(
                api.getSupplierItems(locationId, category, page, 20, keyword, status)
        );
    }

    @Override
    public ApiResponse<Void> deleteSupplierItem(String locationId, String id, String itemId) {
        return new ApiResponse<>(api.deleteSupplierItem(locationId, id, itemId));
    }

    @Override
    public ApiResponse<List<LocationSupplier>> getLinkedSuppliers(String locationId) {
        // Returns all linked suppliers of a location as a plain list, without paging, unlike
        // getLocationSuppliers.
        return new ApiResponse<>(api.getSupplierLocationSuppliers(locationId));
    }

    @Override
    public ApiResponse<Void> deleteLocationSupplier(String supplierId, String locationId) {
        // The order here is supplierId then locationId, the reverse of most methods in this class.
        return new ApiResponse<>(api.deleteLocationSupplier(supplierId, locationId));
    }

    @Override
    public ApiResponse<ResponseBaseModel<SupplierContact>> getSupplierContact(String supplierId) {
        // The second argument is always true; callers pass only the supplier id.
        return new ApiResponse<>(api.getSupplierContacts(supplierId, true));
    }

    @Override
    public ApiResponse<Void> updateInvoicePending(String locationId, RequestInvoicePending invoicePending) {
        // Sets the invoice-pending state through markInvoicePending for the given location.
        return new ApiResponse<>(
                api.markInvoicePending(locationId, invoicePending)
        );
    }

    @Override
    public ApiResponse<LocationSupplier> createLocationSupplier(LocationSupplier locationSupplier) {
        // Unlike updateLocationSupplier, no locationId argument is passed; only the
        // LocationSupplier body is sent.
        return new ApiResponse<>(
                api.createLocationSupplier(locationSupplier)
        );
    }
}
