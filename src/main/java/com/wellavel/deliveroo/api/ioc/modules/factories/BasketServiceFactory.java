/*
 * Supplies a LocationRepository by resolving five providers and passing the values to
 * DataModule.provideLocationRepository. It follows the same pattern: fields are set by the
 * constructor or create, get() resolves them, and provideInstance calls the module and checks for
 * null.
 */
package com.wellavel.deliveroo.api.ioc.modules.factories;

import com.wellavel.deliveroo.data.persistence.database.dao.LocationDao;
import com.wellavel.deliveroo.data.persistence.database.dao.UserLocationDao;
import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.repository.LocationRepository;
import com.wellavel.deliveroo.network.ApiService;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class BasketServiceFactory implements Factory<LocationRepository> {

    private final DataModule module;
    private final Provider<Executor> executor;
    /**
     * Despite its name, this holds the ApiService provider, which is the module's second argument.
     */
    private final Provider<ApiService> preferences;
    /**
     * Holds the AppPreferences provider, which is the module's third argument.
     */
    private final Provider<AppPreferences> networkClient;
    /**
     * Supplies the LocationDao; the UserLocationDao in menuDao follows it as the last argument.
     */
    private final Provider<LocationDao> addressDao;
    private final Provider<UserLocationDao> menuDao;

    public BasketServiceFactory(DataModule module,
                                Provider<Executor> executor,
                                Provider<ApiService> preferences,
                                Provider<AppPreferences> networkClient,
                                Provider<LocationDao> addressDao,
                                Provider<UserLocationDao> menuDao) {
        this.module = module;
        this.executor = executor;
        this.preferences = preferences;
        this.networkClient = networkClient;
        this.addressDao = addressDao;
        this.menuDao = menuDao;
    }

    public static BasketServiceFactory create(DataModule module,
                                              Provider<Executor> executor,
                                              Provider<ApiService> preferences,
                                              Provider<AppPreferences> networkClient,
                                              Provider<LocationDao> addressDao,
                                              Provider<UserLocationDao> menuDao) {
        return new BasketServiceFactory(module, executor, preferences, networkClient, addressDao, menuDao);
    }

    /**
     * Takes already resolved values, so callers can build a repository without providers. The
     * order is Executor, ApiService, AppPreferences, LocationDao, UserLocationDao.
     */
    public static LocationRepository provideInstance(DataModule module,
                                                     Executor executor,
                                                     ApiService preferences,
                                                     AppPreferences networkClient,
                                                     LocationDao addressDao,
                                                     UserLocationDao menuDao) {
        LocationRepository locationRepository = module.provideLocationRepository(executor, preferences, networkClient, addressDao, menuDao);
        // A null from the module becomes a NullPointerException here instead of a null repository.
        Preconditions.checkNotNullFromProvides(locationRepository);
        return locationRepository;
    }

    /**
     * Resolves all five providers on every call and caches nothing, so each call reaches the
     * module again.
     */
    @Override
    public LocationRepository get() {
        return provideInstance(module, executor.get(), preferences.get(), networkClient.get(), addressDao.get(), menuDao.get());
    }
}
