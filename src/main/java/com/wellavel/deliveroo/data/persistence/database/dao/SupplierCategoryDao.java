/*
 * Abstract contract over BaseDao<SupplierCategory> that redeclares insertAll and adds a getAll
 * list query, both implemented by SupplierCategoryDaoImpl.
 */
package com.wellavel.deliveroo.data.persistence.database.dao;

import com.wellavel.deliveroo.data.model.SupplierCategory;

import java.util.List;

public abstract class SupplierCategoryDao implements BaseDao<SupplierCategory> {

    @Override
    public abstract Long[] insertAll(List<? extends SupplierCategory> categories);

    public abstract List<SupplierCategory> getAll();
}
