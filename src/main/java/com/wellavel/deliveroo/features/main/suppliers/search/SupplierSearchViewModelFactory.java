/*
 * Builds SupplierSearchViewModel instances for dependency injection by taking an Executor, a
 * SupplierRepository and SelectedLocationPreferences from their providers each time one is
 * requested.
 */
package com.wellavel.deliveroo.features.main.suppliers.search;

import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.SupplierRepository;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SupplierSearchViewModelFactory implements Factory<SupplierSearchViewModel> {
    /**
     * Providers rather than resolved values are kept, so dependencies are looked up only when
     * get() runs, not when the factory is made.
     */
    private final Provider<Executor> executorProvider;
    private final Provider<SupplierRepository> repositoryProvider;
    private final Provider<SelectedLocationPreferences> locationProvider;

    public SupplierSearchViewModelFactory(final Provider<Executor> executorProvider, final Provider<SupplierRepository> repositoryProvider, final Provider<SelectedLocationPreferences> locationProvider) {
        this.executorProvider = executorProvider;
        this.repositoryProvider = repositoryProvider;
        this.locationProvider = locationProvider;
    }

    public static SupplierSearchViewModelFactory create(final Provider<Executor> executorProvider, final Provider<SupplierRepository> repositoryProvider, final Provider<SelectedLocationPreferences> locationProvider) {
        return new SupplierSearchViewModelFactory(executorProvider, repositoryProvider, locationProvider);
    }

    /**
     * Builds a view model directly from already-resolved dependencies; get() delegates here so
     * both paths share one construction step.
     */
    public static SupplierSearchViewModel newInstance(final Executor executor, final SupplierRepository repository, final SelectedLocationPreferences locationProvider) {
        return new SupplierSearchViewModel(executor, repository, locationProvider);
    }

    @Override
    public SupplierSearchViewModel get() {
        // Each call asks every provider again and builds a new view model.
        return newInstance(executorProvider.get(), repositoryProvider.get(), locationProvider.get());
    }
}
