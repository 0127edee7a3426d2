/*
 * Resolves four providers and passes the values to the module to obtain an OrderRepository. The
 * constructor and create only store the providers. get() calls them in order and delegates to the
 * static provideInstance, which invokes the module and rejects a null result.
 */
package com.wellavel.deliveroo.api.ioc.modules.factories;

import com.wellavel.deliveroo.data.persistence.database.dao.LocationDao;
import com.wellavel.deliveroo.data.persistence.database.dao.UserLocationDao;
import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.repository.OrderRepository;
import com.wellavel.deliveroo.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Produces an OrderRepository through the module's provideOrderRepository method.
 */
public final class RestaurantServiceFactory implements Factory<OrderRepository> {

    private final DataModule module;
    /**
     * Supplies the ApiService, the module's first argument.
     */
    private final Provider<ApiService> apiService;
    private final Provider<LocationDao> locationDao;
    /**
     * Supplies the UserLocationDao, passed after the LocationDao.
     */
    private final Provider<UserLocationDao> userLocationDao;
    /**
     * Supplies the AppPreferences, passed last.
     */
    private final Provider<AppPreferences> appPreferences;

    public RestaurantServiceFactory(DataModule module, Provider<ApiService> apiService, Provider<LocationDao> locationDao, Provider<UserLocationDao> userLocationDao, Provider<AppPreferences> appPreferences) {
        this.module = module;
        this.apiService = apiService;
        this.locationDao = locationDao;
        this.userLocationDao = userLocationDao;
        this.appPreferences = appPreferences;
    }

    public static RestaurantServiceFactory create(DataModule module, Provider<ApiService> apiService, Provider<LocationDao> locationDao, Provider<UserLocationDao> userLocationDao, Provider<AppPreferences> appPreferences) {
        return new RestaurantServiceFactory(module, apiService, locationDao, userLocationDao, appPreferences);
    }

    /**
     * Usable without an instance when the four values are already resolved; the order is
     * ApiService, LocationDao, UserLocationDao, AppPreferences.
     */
    public static OrderRepository provideInstance(DataModule module, ApiService apiService, LocationDao locationDao, UserLocationDao userLocationDao, AppPreferences appPreferences) {
        OrderRepository orderRepository = module.provideOrderRepository(apiService, locationDao, userLocationDao, appPreferences);
        // A null from the module becomes a NullPointerException here.
        Preconditions.checkNotNullFromProvides(orderRepository);
        return orderRepository;
    }

    /**
     * Resolves each provider on every call and caches nothing.
     */
    @Override
    public OrderRepository get() {
        return provideInstance(module, apiService.get(), locationDao.get(), userLocationDao.get(), appPreferences.get());
    }
}
