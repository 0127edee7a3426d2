/*
 * Fetches item categories, supplier categories and units from the ApiService, each wrapped in an
 * ApiResponse, and stores lists of the same three types through their DAOs. The get and save
 * methods never call one another, so a caller that wants fetched lists kept locally must hand the
 * response body to the matching save method itself.
 */
package com.wellavel.deliveroo.repository;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.network.ApiService;
import com.wellavel.deliveroo.data.model.ItemCategory;
import com.wellavel.deliveroo.data.model.SupplierCategory;
import com.wellavel.deliveroo.data.model.Unit;
import com.wellavel.deliveroo.data.persistence.database.dao.ItemCategoryDao;
import com.wellavel.deliveroo.data.persistence.database.dao.SupplierCategoryDao;
import com.wellavel.deliveroo.data.persistence.database.dao.UnitDao;

import java.util.List;

public class CategoryRepositoryImpl implements CategoryRepository {

    private ApiService api;
    private final ItemCategoryDao itemCategoryDao;
    private final SupplierCategoryDao supplierCategoryDao;
    private final UnitDao unitDao;

    public CategoryRepositoryImpl(ItemCategoryDao itemCategoryDao, SupplierCategoryDao supplierCategoryDao, UnitDao unitDao, ApiService api) {
        this.api = api;
        this.itemCategoryDao = itemCategoryDao;
        this.supplierCategoryDao = supplierCategoryDao;
        this.unitDao = unitDao;
    }

    @Override
    public ApiResponse<List<ItemCategory>> getItemCategories() {
        return new ApiResponse<>(api.getItemCategories());
    }

    @Override
    public ApiResponse<List<SupplierCategory>> getSupplierCategories() {
        return new ApiResponse<>(api.getSupplierCategories());
    }

    @Override
    public void saveSupplierCategories(List<SupplierCategory> supplierCategories) {
        // The whole list goes to the DAO in one insertAll call; how duplicate keys are handled is
        // up to the DAO.
        this.supplierCategoryDao.insertAll(supplierCategories);
    }

    @Override
    public void saveItemCategories(List<ItemCategory> itemCategories) {
        this.itemCategoryDao.insertAll(itemCategories);
    }

    @Override
    public void saveUnits(List<Unit> units) {
        this.unitDao.insertAll(units);
    }

    @Override
    public ApiResponse<List<Unit>> getUnits() {
        // Units come from the order-units endpoint.
        return new ApiResponse<>(api.getOrderUnits());
    }
}
