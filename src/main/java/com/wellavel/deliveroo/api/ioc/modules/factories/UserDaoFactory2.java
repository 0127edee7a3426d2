/*
 * Obtains a SupplierCategoryDao by passing the resolved DeliverooDatabase to
 * DataModule.provideSupplierCategoryDao, rejecting a null result.
 */
package com.wellavel.deliveroo.api.ioc.modules.factories;

import com.wellavel.deliveroo.data.persistence.database.DeliverooDatabase;
import com.wellavel.deliveroo.data.persistence.database.dao.SupplierCategoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class UserDaoFactory2 implements Factory<SupplierCategoryDao> {

    private final DataModule module;
    /**
     * The database provider is resolved on each get() call, not at construction.
     */
    private final Provider<DeliverooDatabase> database;

    public UserDaoFactory2(DataModule module, Provider<DeliverooDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static UserDaoFactory2 create(DataModule module, Provider<DeliverooDatabase> database) {
        return new UserDaoFactory2(module, database);
    }

    public static SupplierCategoryDao provideInstance(DataModule module, DeliverooDatabase database) {
        SupplierCategoryDao supplierCategoryDao = module.provideSupplierCategoryDao(database);
        // Throws NullPointerException if the module returns null.
        Preconditions.checkNotNullFromProvides(supplierCategoryDao);
        return supplierCategoryDao;
    }

    /**
     * Resolves the database and calls the module again on every invocation, without caching.
     */
    @Override
    public SupplierCategoryDao get() {
        return provideInstance(module, database.get());
    }
}
