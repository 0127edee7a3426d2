/*
 * Supplies a CategoryRepository by passing three DAOs and the ApiService to
 * DataModule.provideCategoryRepository. get() resolves the four stored providers, and
 * provideInstance calls the module and rejects null. Here the ApiService is the last argument, not
 * an early one as in several sibling factories.
 */
package com.wellavel.deliveroo.api.ioc.modules.factories;

import com.wellavel.deliveroo.data.persistence.database.dao.ItemCategoryDao;
import com.wellavel.deliveroo.data.persistence.database.dao.SupplierCategoryDao;
import com.wellavel.deliveroo.data.persistence.database.dao.UnitDao;
import com.wellavel.deliveroo.repository.CategoryRepository;
import com.wellavel.deliveroo.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class MenuServiceFactory implements Factory<CategoryRepository> {

    private final DataModule module;
    /**
     * Holds the ItemCategoryDao provider, the module's first argument.
     */
    private final Provider<ItemCategoryDao> basketDao;
    private final Provider<SupplierCategoryDao> supplierCategoryDao;
    /**
     * Holds the UnitDao provider, passed third.
     */
    private final Provider<UnitDao> sessionDao;
    /**
     * Holds the ApiService provider, passed last.
     */
    private final Provider<ApiService> preferences;

    public MenuServiceFactory(DataModule module,
                              Provider<ItemCategoryDao> basketDao,
                              Provider<SupplierCategoryDao> supplierCategoryDao,
                              Provider<UnitDao> sessionDao,
                              Provider<ApiService> preferences) {
        this.module = module;
        this.basketDao = basketDao;
        this.supplierCategoryDao = supplierCategoryDao;
        this.sessionDao = sessionDao;
        this.preferences = preferences;
    }

    public static MenuServiceFactory create(DataModule module,
                                            Provider<ItemCategoryDao> basketDao,
                                            Provider<SupplierCategoryDao> supplierCategoryDao,
                                            Provider<UnitDao> sessionDao,
                                            Provider<ApiService> preferences) {
        return new MenuServiceFactory(module, basketDao, supplierCategoryDao, sessionDao, preferences);
    }

    /**
     * Argument order: ItemCategoryDao, SupplierCategoryDao, UnitDao, ApiService; reordering these
     * requires the same change to the module method.
     */
    public static CategoryRepository provideInstance(DataModule module,
                                                     ItemCategoryDao basketDao,
                                                     SupplierCategoryDao supplierCategoryDao,
                                                     UnitDao sessionDao,
                                                     ApiService preferences) {
        CategoryRepository categoryRepository = module.provideCategoryRepository(basketDao, supplierCategoryDao, sessionDao, preferences);
        // A null from the module raises NullPointerException here.
        Preconditions.checkNotNullFromProvides(categoryRepository);
        return categoryRepository;
    }

    /**
     * Each call resolves all four providers in argument order and calls the module again.
     */
    @Override
    public CategoryRepository get() {
        return provideInstance(module, basketDao.get(), supplierCategoryDao.get(), sessionDao.get(), preferences.get());
    }
}
