/*
 * Supplies a CompanyRepository from four dependencies through DataModule.provideCompanyRepository.
 * get() resolves the stored providers in argument order, and the static provideInstance calls the
 * module and rejects a null result.
 */
package com.wellavel.deliveroo.api.ioc.modules.factories;

import com.wellavel.deliveroo.data.persistence.database.dao.CompanyDao;
import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.repository.CompanyRepository;
import com.wellavel.deliveroo.network.ApiService;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CartServiceFactory implements Factory<CompanyRepository> {

    private final DataModule module;
    private final Provider<Executor> executor;
    /**
     * Holds the ApiService provider, passed second after the Executor.
     */
    private final Provider<ApiService> preferences;
    /**
     * Holds the CompanyDao provider, passed third.
     */
    private final Provider<CompanyDao> cartDao;
    /**
     * Holds the AppPreferences provider, passed last.
     */
    private final Provider<AppPreferences> networkClient;

    public CartServiceFactory(DataModule module,
                              Provider<Executor> executor,
                              Provider<ApiService> preferences,
                              Provider<CompanyDao> cartDao,
                              Provider<AppPreferences> networkClient) {
        this.module = module;
        this.executor = executor;
        this.preferences = preferences;
        this.cartDao = cartDao;
        this.networkClient = networkClient;
    }

    public static CartServiceFactory create(DataModule module,
                                            Provider<Executor> executor,
                                            Provider<ApiService> preferences,
                                            Provider<CompanyDao> cartDao,
                                            Provider<AppPreferences> networkClient) {
        return new CartServiceFactory(module, executor, preferences, cartDao, networkClient);
    }

    /**
     * Argument order must match provideCompanyRepository: Executor, ApiService, CompanyDao,
     * AppPreferences.
     */
    public static CompanyRepository provideInstance(DataModule module,
                                                    Executor executor,
                                                    ApiService preferences,
                                                    CompanyDao cartDao,
                                                    AppPreferences networkClient) {
        CompanyRepository companyRepository = module.provideCompanyRepository(executor, preferences, cartDao, networkClient);
        // Throws NullPointerException when the module yields null.
        Preconditions.checkNotNullFromProvides(companyRepository);
        return companyRepository;
    }

    /**
     * Calls each provider once per invocation, in argument order, then delegates; nothing is
     * cached between calls.
     */
    @Override
    public CompanyRepository get() {
        return provideInstance(module, executor.get(), preferences.get(), cartDao.get(), networkClient.get());
    }
}
