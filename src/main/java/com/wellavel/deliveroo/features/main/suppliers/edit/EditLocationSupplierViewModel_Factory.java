/*
 * Builds EditLocationSupplierViewModel for Dagger from six providers, one for each constructor
 * parameter. get() takes a fresh value from every provider on each call and passes them in
 * constructor order, so each call yields a new view model. create builds the factory itself from
 * the providers. newInstance builds a view model straight from ready values without any providers.
 */
package com.wellavel.deliveroo.features.main.suppliers.edit;

import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.repository.DialingCodeRepository;
import com.wellavel.deliveroo.repository.LocationRepository;
import com.wellavel.deliveroo.repository.SupplierRepository;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EditLocationSupplierViewModel_Factory implements Factory<EditLocationSupplierViewModel> {
  /**
   * Each field holds a provider rather than its value, so the dependencies are only resolved when
   * get() runs.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<SupplierRepository> supplierRepositoryProvider;

  private final Provider<DialingCodeRepository> dialingCodeRepositoryProvider;

  private final Provider<ResourceFactory<LocationSupplier>> resourceFactoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  /**
   * Only stores the providers. None of them is called until get().
   */
  public EditLocationSupplierViewModel_Factory(Provider<Executor> executorProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SupplierRepository> supplierRepositoryProvider,
      Provider<DialingCodeRepository> dialingCodeRepositoryProvider,
      Provider<ResourceFactory<LocationSupplier>> resourceFactoryProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.executorProvider = executorProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.supplierRepositoryProvider = supplierRepositoryProvider;
    this.dialingCodeRepositoryProvider = dialingCodeRepositoryProvider;
    this.resourceFactoryProvider = resourceFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public EditLocationSupplierViewModel get() {
    // The arguments follow the view-model constructor's order: executor, location repository,
    // supplier repository, dialing code repository, resource factory, then preferences.
    return newInstance(executorProvider.get(), locationRepositoryProvider.get(), supplierRepositoryProvider.get(), dialingCodeRepositoryProvider.get(), resourceFactoryProvider.get(), preferencesProvider.get());
  }

  /**
   * A static creator that does the same as the constructor, for callers that build the factory
   * from providers.
   */
  public static EditLocationSupplierViewModel_Factory create(Provider<Executor> executorProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SupplierRepository> supplierRepositoryProvider,
      Provider<DialingCodeRepository> dialingCodeRepositoryProvider,
      Provider<ResourceFactory<LocationSupplier>> resourceFactoryProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new EditLocationSupplierViewModel_Factory(executorProvider, locationRepositoryProvider, supplierRepositoryProvider, dialingCodeRepositoryProvider, resourceFactoryProvider, preferencesProvider);
  }

  /**
   * Builds a view model from values already in hand, passing them straight to the constructor in
   * the same order.
   */
  public static EditLocationSupplierViewModel newInstance(Executor executor,
      LocationRepository locationRepository, SupplierRepository supplierRepository,
      DialingCodeRepository dialingCodeRepository,
      ResourceFactory<LocationSupplier> resourceFactory, AppPreferences preferences) {
    return new EditLocationSupplierViewModel(executor, locationRepository, supplierRepository, dialingCodeRepository, resourceFactory, preferences);
  }
}
