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
 * Builds a SupplierRepository from five dependencies. The names follow other types: logger holds
 * the MailService, userDao holds SupplierCategoryDao, basketDao holds ItemCategoryDao and
 * preferences holds ApiService.
 */
public final class AddressServiceFactory implements Factory<SupplierRepository> {

    private final DataModule module;
    private final Provider<ApiService> preferences;
    private final Provider<MailService> logger;
    private final Provider<LocationDao> addressDao;
    private final Provider<ItemCategoryDao> basketDao;
    private final Provider<SupplierCategoryDao> userDao;

    public AddressServiceFactory(DataModule module,
                                 Provider<ApiService> preferences,
                                 Provider<MailService> logger,
                                 Provider<LocationDao> addressDao,
                                 Provider<ItemCategoryDao> basketDao,
                                 Provider<SupplierCategoryDao> userDao) {

        this.module = module;
        this.preferences = preferences;
        this.logger = logger;
        this.addressDao = addressDao;
        this.basketDao = basketDao;
        this.userDao = userDao;
    }

    public static AddressServiceFactory create(DataModule module,
                                               Provider<ApiService> preferences,
                                               Provider<MailService> logger,
                                               Provider<LocationDao> addressDao,
                                               Provider<ItemCategoryDao> basketDao,
                                               Provider<SupplierCategoryDao> userDao) {
        return new AddressServiceFactory(module, preferences, logger, addressDao, basketDao, userDao);
    }

    /**
     * The instance comes from the module's provideSupplierRepository method. The arguments go in
     * this order: ApiService, MailService, LocationDao, ItemCategoryDao, SupplierCategoryDao.
     */
    public static SupplierRepository provideInstance(DataModule module,
                                                     ApiService preferences,
                                                     MailService logger,
                                                     LocationDao addressDao,
                                                     ItemCategoryDao basketDao,
                                                     SupplierCategoryDao userDao) {
        SupplierRepository supplierRepository = module.provideSupplierRepository(preferences, logger, addressDao, basketDao, userDao);
        // The reference returned below is exactly the one the module produced.
        Preconditions.checkNotNullFromProvides(supplierRepository);
        return supplierRepository;
    }

    /**
     * Each call resolves all five providers in the written order and calls the module again. This
     * class never reuses an earlier repository.
     */
    @Override
    public SupplierRepository get() {
        return provideInstance(
                module,
                preferences.get(),
                logger.get(),
                addressDao.get(),
                basketDao.get(),
                userDao.get()
        );
    }
}
