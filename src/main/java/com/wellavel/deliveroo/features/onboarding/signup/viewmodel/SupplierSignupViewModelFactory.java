/*
 * Supplies SupplierSignupViewModel instances from eight providers, one per constructor parameter.
 * The constructor and create only keep the providers. get() resolves each provider at call time
 * and passes the results to newInstance. newInstance builds a new view model with the arguments in
 * constructor order: executor, supplier repository, location repository, user repository,
 * analytics service, selected location preferences, app preferences and supplier resource factory.
 * That constructor order is what must be matched, not the view model's field layout, where the
 * user repository is declared before the location repository.
 */
package com.wellavel.deliveroo.features.onboarding.signup.viewmodel;

import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.network.AnalyticsService;
import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.LocationRepository;
import com.wellavel.deliveroo.repository.SupplierRepository;
import com.wellavel.deliveroo.repository.UserRepository;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SupplierSignupViewModelFactory implements Factory<SupplierSignupViewModel> {
  private final Provider<Executor> executorProvider;

  private final Provider<SupplierRepository> supplierRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<SelectedLocationPreferences> selectedLocationPreferencesProvider;

  private final Provider<AppPreferences> preferencesProvider;

  /**
   * Provides the mapper that turns loading states and repository responses into the Resource
   * values the view model publishes.
   */
  private final Provider<ResourceFactory<LocationSupplier>> supplierMapperProvider;

  public SupplierSignupViewModelFactory(Provider<Executor> executorProvider,
      Provider<SupplierRepository> supplierRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SelectedLocationPreferences> selectedLocationPreferencesProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<ResourceFactory<LocationSupplier>> supplierMapperProvider) {
    this.executorProvider = executorProvider;
    this.supplierRepositoryProvider = supplierRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.selectedLocationPreferencesProvider = selectedLocationPreferencesProvider;
    this.preferencesProvider = preferencesProvider;
    this.supplierMapperProvider = supplierMapperProvider;
  }

  /**
   * Static wrapper over the constructor; nothing is resolved until get().
   */
  public static SupplierSignupViewModelFactory create(Provider<Executor> executorProvider,
      Provider<SupplierRepository> supplierRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SelectedLocationPreferences> selectedLocationPreferencesProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<ResourceFactory<LocationSupplier>> supplierMapperProvider) {
    return new SupplierSignupViewModelFactory(executorProvider, supplierRepositoryProvider, locationRepositoryProvider, userRepositoryProvider, analyticsServiceProvider, selectedLocationPreferencesProvider, preferencesProvider, supplierMapperProvider);
  }

  /**
   * Builds the view model directly for callers that already hold all eight dependencies. Every
   * parameter type differs, so a wrong argument order fails to compile.
   */
  public static SupplierSignupViewModel newInstance(Executor executor,
      SupplierRepository supplierRepository, LocationRepository locationRepository,
      UserRepository userRepository, AnalyticsService analyticsService,
      SelectedLocationPreferences selectedLocationPreferences, AppPreferences preferences,
      ResourceFactory<LocationSupplier> supplierMapper) {
    return new SupplierSignupViewModel(executor, supplierRepository, locationRepository, userRepository, analyticsService, selectedLocationPreferences, preferences, supplierMapper);
  }

  @Override
  public SupplierSignupViewModel get() {
    return newInstance(executorProvider.get(), supplierRepositoryProvider.get(), locationRepositoryProvider.get(), userRepositoryProvider.get(), analyticsServiceProvider.get(), selectedLocationPreferencesProvider.get(), preferencesProvider.get(), supplierMapperProvider.get());
  }
}
