/*
 * Supplies a SupplierRepository to a Dagger graph by passing five injected dependencies to
 * DataModule.provideSupplierRepository. An instance keeps the module and one Provider per
 * dependency. Its get() resolves each provider and hands the values to the static provideInstance,
 * which calls the module and rejects a null result. The static create and provideInstance let
 * generated code build the factory, or the repository itself, without an instance.
 */
package com.wellavel.deliveroo.api.ioc.modules.factories;

import com.wellavel.deliveroo.data.persistence.database.dao.ItemCategoryDao;
import com.wellavel.deliveroo.data.persistence.database.dao.LocationDao;
import com.wellavel.deliveroo.data.persistence.database.dao.SupplierCategoryDao;
import com.wellavel.deliveroo.repository.SupplierRepository;
import com.wellavel.deliveroo.network.ApiService;
import com.wellavel.deliveroo.network.MailService;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Builds a SupplierRepository from five dependencies.
 */
public final class AddressServiceFactory implements Factory<SupplierRepository> {

    /**
     * Module whose provide method builds the repository; it is used on every get() call.
     */
    private final DataModule module;
    /**
     * None of these providers is called until get() runs, so each dependency is resolved when a
     * repository is requested, not when the factory is built.
     */
    private final Provider<ApiService> apiService;
    private final Provider<MailService> mailService;
    private final Provider<LocationDao> locationDao;
    private final Provider<ItemCategoryDao> itemCategoryDao;
    private final Provider<SupplierCategoryDao> supplierCategoryDao;

    /**
     * Only stores its arguments and checks none of them; a null provider shows up as a
     * NullPointerException on the first get().
     */
    public AddressServiceFactory(DataModule module,
                                 Provider<ApiService> apiService,
                                 Provider<MailService> mailService,
                                 Provider<LocationDao> locationDao,
                                 Provider<ItemCategoryDao> itemCategoryDao,
                                 Provider<SupplierCategoryDao> supplierCategoryDao) {

        this.module = module;
        this.apiService = apiService;
        this.mailService = mailService;
        this.locationDao = locationDao;
        this.itemCategoryDao = itemCategoryDao;
        this.supplierCategoryDao = supplierCategoryDao;
    }

    /**
     * Static equivalent of the constructor that returns a new factory on each call.
     */
    public static AddressServiceFactory create(DataModule module,
                                               Provider<ApiService> apiService,
                                               Provider<MailService> mailService,
                                               Provider<LocationDao> locationDao,
                                               Provider<ItemCategoryDao> itemCategoryDao,
                                               Provider<SupplierCategoryDao> supplierCategoryDao) {
        return new AddressServiceFactory(module, apiService, mailService, locationDao, itemCategoryDao, supplierCategoryDao);
    }

    /**
     * The instance comes from the module's provideSupplierRepository method. The arguments go in
     * this order: ApiService, MailService, LocationDao, ItemCategoryDao, SupplierCategoryDao.
     */
    public static SupplierRepository provideInstance(DataModule module,
                                                     ApiService apiService,
                                                     MailService mailService,
                                                     LocationDao locationDao,
                                                     ItemCategoryDao itemCategoryDao,
                                                     SupplierCategoryDao supplierCategoryDao) {
        SupplierRepository supplierRepository = module.provideSupplierRepository(apiService, mailService, locationDao, itemCategoryDao, supplierCategoryDao);
        // Throws NullPointerException if the module returned null, so callers never receive a null
        // repository.
        Preconditions.checkNotNullFromProvides(supplierRepository);
        return supplierRepository;
    }

    /**
     * Providers are called left to right in the module's argument order; if one throws, the later
     * providers and the module are skipped. No result is cached, so every call repeats the module
     * call.
     */
    @Override
    public SupplierRepository get() {
        return provideInstance(
                module,
                apiService.get(),
                mailService.get(),
                locationDao.get(),
                itemCategoryDao.get(),
                supplierCategoryDao.get()
        );
    }
}
