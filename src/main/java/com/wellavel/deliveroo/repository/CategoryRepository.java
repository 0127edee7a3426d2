/*
 * Contract for item categories, supplier categories and units: each has a getter returning an
 * ApiResponse with a list and a save method taking the same list type.
 */
package com.wellavel.deliveroo.repository;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.model.ItemCategory;
import com.wellavel.deliveroo.data.model.SupplierCategory;
import com.wellavel.deliveroo.data.model.Unit;

import java.util.List;

public interface CategoryRepository {
    ApiResponse<List<ItemCategory>> getItemCategories();
    ApiResponse<List<SupplierCategory>> getSupplierCategories();
    void saveSupplierCategories(List<SupplierCategory> supplierCategories);
    void saveItemCategories(List<ItemCategory> itemCategories);
    void saveUnits(List<Unit> units);
    ApiResponse<List<Unit>> getUnits();
}
