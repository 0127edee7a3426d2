/*
 * Supplies a UserRepository by resolving eight providers and passing the values to
 * DataModule.provideUserRepository. The factory has the widest dependency list in this group. Its
 * field names do not match the types they hold, so the type of each field, not its name, fixes its
 * position. get() reads the providers in field order, and provideInstance calls the module and
 * rejects a null result.
 */
package com.wellavel.deliveroo.api.ioc.modules.factories;

import com.wellavel.deliveroo.data.persistence.database.dao.CompanyDao;
import com.wellavel.deliveroo.data.persistence.database.dao.LocationDao;
import com.wellavel.deliveroo.data.persistence.database.dao.UserDao;
import com.wellavel.deliveroo.data.persistence.database.dao.UserLocationDao;
import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.UserRepository;
import com.wellavel.deliveroo.network.ApiService;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class OrderServiceFactory implements Factory<UserRepository> {

    private final DataModule module;
    /**
     * The Executor comes first, as in the other factories that take one.
     */
    private final Provider<Executor> executor;
    /**
     * Holds the AppPreferences provider, passed second. The order is AppPreferences before
     * ApiService here, which is the reverse of BasketServiceFactory.
     */
    private final Provider<AppPreferences> preferences;
    /**
     * Holds the ApiService provider, passed third.
     */
    private final Provider<ApiService> networkClient;
    /**
     * Holds the UserDao provider.
     */
    private final Provider<UserDao> orderDao;
    /**
     * Holds the CompanyDao provider.
     */
    private final Provider<CompanyDao> cartDao;
    /**
     * Holds the LocationDao provider.
     */
    private final Provider<LocationDao> addressDao;
    /**
     * Holds the UserLocationDao provider.
     */
    private final Provider<UserLocationDao> menuDao;
    /**
     * Holds the SelectedLocationPreferences provider, the last module argument.
     */
    private final Provider<SelectedLocationPreferences> session;


    /**
     * Only stores the nine references and calls no provider; nulls are not checked until get()
     * dereferences them.
     */
    public OrderServiceFactory(DataModule module,
                               Provider<Executor> executor,
                               Provider<AppPreferences> preferences,
                               Provider<ApiService> networkClient,
                               Provider<UserDao> orderDao,
                               Provider<CompanyDao> cartDao,
                               Provider<LocationDao> addressDao,
                               Provider<UserLocationDao> menuDao,
                               Provider<SelectedLocationPreferences> session) {
        this.module = module;
        this.executor = executor;
        this.preferences = preferences;
        this.networkClient = networkClient;
        this.orderDao = orderDao;
        this.cartDao = cartDao;
        this.addressDao = addressDao;
        this.menuDao = menuDao;
        this.session = session;

    }

    public static OrderServiceFactory create(DataModule module,
                                             Provider<Executor> executor,
                                             Provider<AppPreferences> preferences,
                                             Provider<ApiService> networkClient,
                                             Provider<UserDao> orderDao,
                                             Provider<CompanyDao> cartDao,
                                             Provider<LocationDao> addressDao,
                                             Provider<UserLocationDao> menuDao,
                                             Provider<SelectedLocationPreferences> session) {
        return new OrderServiceFactory(module, executor, preferences, networkClient, orderDao, cartDao, addressDao, menuDao, session);
    }

    /**
     * Argument order: Executor, AppPreferences, ApiService, UserDao, CompanyDao, LocationDao,
     * UserLocationDao, SelectedLocationPreferences. Adding a dependency means changing this
     * signature, create, the constructor, the fields and get() together.
     */
    public static UserRepository provideInstance(DataModule module,
                                                 Executor executor,
                                                 AppPreferences preferences,
                                                 ApiService networkClient,
                                                 UserDao orderDao,
                                                 CompanyDao cartDao,
                                                 LocationDao addressDao,
                                                 UserLocationDao menuDao,
                                                 SelectedLocationPreferences session) {
        UserRepository userRepository = module.provideUserRepository(executor, preferences, networkClient, orderDao, cartDao, addressDao, menuDao, session);
        // Throws NullPointerException if provideUserRepository returns null.
        Preconditions.checkNotNullFromProvides(userRepository);
        return userRepository;
    }

    /**
     * Resolves all eight providers left to right on every call, with no caching. An exception from
     * any provider stops the later ones and the module call.
     */
    @Override
    public UserRepository get() {
        return provideInstance(module,
                executor.get(),
                preferences.get(),
                networkClient.get(),
                orderDao.get(),
                cartDao.get(),
                addressDao.get(),
                menuDao.get(),
                session.get());
    }
}
