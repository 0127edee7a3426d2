/*
 * Supplies a DialingCodeRepository by passing three resolved dependencies to
 * DataModule.provideDialingCodeRepository. Unlike several sibling factories, it takes no Executor.
 * The flow is unchanged: providers are stored, get() resolves them, and provideInstance calls the
 * module and checks for null.
 */
package com.wellavel.deliveroo.api.ioc.modules.factories;

import com.wellavel.deliveroo.data.persistence.database.dao.DialingCodeDao;
import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.repository.DialingCodeRepository;
import com.wellavel.deliveroo.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CheckoutServiceFactory implements Factory<DialingCodeRepository> {

    private final DataModule module;
    /**
     * Holds the ApiService provider; it is the module's first argument.
     */
    private final Provider<ApiService> preferences;
    private final Provider<DialingCodeDao> dialingCodeDao;
    /**
     * Holds the AppPreferences provider; it is the module's last argument.
     */
    private final Provider<AppPreferences> networkClient;

    public CheckoutServiceFactory(DataModule module,
                                  Provider<ApiService> preferences,
                                  Provider<DialingCodeDao> addressDao,
                                  Provider<AppPreferences> networkClient) {
        this.module = module;
        this.preferences = preferences;
        // The constructor parameter addressDao is the DialingCodeDao provider and is stored as
        // dialingCodeDao.
        this.dialingCodeDao = addressDao;
        this.networkClient = networkClient;
    }

    public static CheckoutServiceFactory create(DataModule module,
                                                Provider<ApiService> preferences,
                                                Provider<DialingCodeDao> addressDao,
                                                Provider<AppPreferences> networkClient) {
        return new CheckoutServiceFactory(module, preferences, addressDao, networkClient);
    }

    public static DialingCodeRepository provideInstance(DataModule module,
                                                        ApiService preferences,
                                                        DialingCodeDao addressDao,
                                                        AppPreferences networkClient) {
        DialingCodeRepository dialingCodeRepository = module.provideDialingCodeRepository(preferences, addressDao, networkClient);
        // Throws NullPointerException if the module returns null.
        Preconditions.checkNotNullFromProvides(dialingCodeRepository);
        return dialingCodeRepository;
    }

    /**
     * Resolves the providers in the order ApiService, DialingCodeDao, AppPreferences on every
     * call, without caching.
     */
    @Override
    public DialingCodeRepository get() {
        return provideInstance(module, preferences.get(), dialingCodeDao.get(), networkClient.get());
    }
}
