/*
 * Supplies CreateLocationSupplierViewModel instances for Dagger. It keeps one Provider per
 * constructor dependency, and on each get() it asks every provider for a value and passes the
 * results to the constructor in parameter order. create builds the factory from the providers, and
 * newInstance is the plain constructor call that get() delegates to. Since every get() returns a
 * new view model, reuse across configuration changes is up to the caller.
 */
package com.wellavel.deliveroo.features.main.suppliers.create;

import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.network.AnalyticsService;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.LocationRepository;
import com.wellavel.deliveroo.repository.SupplierRepository;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class CreateLocationSupplierViewModel_Factory implements Factory<CreateLocationSupplierViewModel> {
    /**
     * Providers are stored unresolved; no dependency is fetched until get() is called.
     */
    private final Provider<Executor> executorProvider;

    private final Provider<SupplierRepository> supplierRepositoryProvider;

    private final Provider<LocationRepository> locationRepositoryProvider;

    private final Provider<AnalyticsService> analyticsServiceProvider;

    private final Provider<SelectedLocationPreferences> preferencesProvider;

    private final Provider<AppPreferences> appPreferencesProvider;

    private final Provider<ResourceFactory<LocationSupplier>> supplierMapperProvider;

    public CreateLocationSupplierViewModel_Factory(Provider<Executor> executorProvider,
            Provider<SupplierRepository> supplierRepositoryProvider, Provider<LocationRepository> locationRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<SelectedLocationPreferences> preferencesProvider, Provider<AppPreferences> appPreferencesProvider, Provider<ResourceFactory<LocationSupplier>> supplierMapperProvider) {
        this.executorProvider = executorProvider;
        this.supplierRepositoryProvider = supplierRepositoryProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.preferencesProvider = preferencesProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.supplierMapperProvider = supplierMapperProvider;
    }

    /**
     * Each call resolves all seven providers again and returns a new view model. The argument
     * order must match newInstance's parameters.
     */
    @Override
    public CreateLocationSupplierViewModel get() {
        return newInstance(executorProvider.get(), supplierRepositoryProvider.get(), locationRepositoryProvider.get(), analyticsServiceProvider.get(), preferencesProvider.get(), appPreferencesProvider.get(), supplierMapperProvider.get());
    }

    /**
     * Static entry point that wraps the providers in a new factory; nothing is cached between
     * calls.
     */
    public static CreateLocationSupplierViewModel_Factory create(
            Provider<Executor> executorProvider,
            Provider<SupplierRepository> supplierRepositoryProvider,
            Provider<LocationRepository> locationRepositoryProvider,
            Provider<AnalyticsService> analyticsServiceProvider,
            Provider<SelectedLocationPreferences> preferencesProvider,
            Provider<AppPreferences> appPreferencesProvider,
            Provider<ResourceFactory<LocationSupplier>> supplierMapperProvider) {
        return new CreateLocationSupplierViewModel_Factory(executorProvider, supplierRepositoryProvider, locationRepositoryProvider, analyticsServiceProvider, preferencesProvider, appPreferencesProvider, supplierMapperProvider);
    }

    /**
     * Direct construction for callers that already hold each dependency, with no providers
     * involved.
     */
    public static CreateLocationSupplierViewModel newInstance(Executor executor, SupplierRepository supplierRepository, LocationRepository locationRepository, AnalyticsService analyticsService, SelectedLocationPreferences preferences, AppPreferences appPreferences, ResourceFactory<LocationSupplier> supplierMapper) {
        return new CreateLocationSupplierViewModel(executor, supplierRepository, locationRepository, analyticsService, preferences, appPreferences, supplierMapper);
    }
}
