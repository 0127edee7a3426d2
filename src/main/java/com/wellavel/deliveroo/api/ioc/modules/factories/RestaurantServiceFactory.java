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
    private final Provider<ApiService> preferences;
    private final Provider<LocationDao> addressDao;
    private final Provider<UserLocationDao> menuDao;
    private final Provider<AppPreferences> networkClient;

    /**
     * The ApiService provider is stored as preferences and the AppPreferences provider as
     * networkClient.
     */
    public RestaurantServiceFactory(DataModule module, Provider<ApiService> preferences, Provider<LocationDao> addressDao, Provider<UserLocationDao> menuDao, Provider<AppPreferences> networkClient) {
        this.module = module;
        this.preferences = preferences;
        this.addressDao = addressDao;
        this.menuDao = menuDao;
        this.networkClient = networkClient;
    }

    public static RestaurantServiceFactory create(DataModule module, Provider<ApiService> preferences, Provider<LocationDao> addressDao, Provider<UserLocationDao> menuDao, Provider<AppPreferences> networkClient) {
        return new RestaurantServiceFactory(module, preferences, addressDao, menuDao, networkClient);
    }

    /**
     * Module arguments in order: ApiService, LocationDao, UserLocationDao, AppPreferences. No
     * Executor is involved.
     */
    public static OrderRepository provideInstance(DataModule module, ApiService preferences, LocationDao addressDao, UserLocationDao menuDao, AppPreferences networkClient) {
        OrderRepository orderRepository = module.provideOrderRepository(preferences, addressDao, menuDao, networkClient);
        Preconditions.checkNotNullFromProvides(orderRepository);
        return orderRepository;
    }

    /**
     * The providers are called anew on every request, and no repository is held here.
     */
    @Override
    public OrderRepository get() {
        return provideInstance(module, preferences.get(), addressDao.get(), menuDao.get(), networkClient.get());
    }
}
