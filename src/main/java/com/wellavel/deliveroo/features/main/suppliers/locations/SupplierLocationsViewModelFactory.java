/*
 * Builds SupplierLocationsViewModel instances from three providers. get pulls a fresh executor,
 * repository and resource factory from the providers on every call and passes them to newInstance,
 * so each call creates a new view model. create is a static shortcut for constructing the factory
 * itself, and newInstance builds a view model directly from values the caller already holds.
 */
package com.wellavel.deliveroo.features.main.suppliers.locations;

import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.repository.LocationRepository;

import dagger.internal.Factory;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SupplierLocationsViewModelFactory implements Factory<SupplierLocationsViewModel> {
  private final Provider<Executor> executorProvider;

  private final Provider<LocationRepository> serviceProvider;

  private final Provider<ResourceFactory<List<Location>>> resourceFactoryProvider;

  public SupplierLocationsViewModelFactory(Provider<Executor> executorProvider,
      Provider<LocationRepository> serviceProvider,
      Provider<ResourceFactory<List<Location>>> resourceFactoryProvider) {
    this.executorProvider = executorProvider;
    this.serviceProvider = serviceProvider;
    this.resourceFactoryProvider = resourceFactoryProvider;
  }

  /**
   * Provider values are fetched here rather than in the constructor, so each call uses whatever
   * the providers return at that moment.
   */
  @Override
  public SupplierLocationsViewModel get() {
    return newInstance(executorProvider.get(), serviceProvider.get(), resourceFactoryProvider.get());
  }

  public static SupplierLocationsViewModelFactory create(Provider<Executor> executorProvider,
      Provider<LocationRepository> serviceProvider,
      Provider<ResourceFactory<List<Location>>> resourceFactoryProvider) {
    return new SupplierLocationsViewModelFactory(executorProvider, serviceProvider, resourceFactoryProvider);
  }

  public static SupplierLocationsViewModel newInstance(Executor executor,
      LocationRepository service, ResourceFactory<List<Location>> resourceFactory) {
    return new SupplierLocationsViewModel(executor, service, resourceFactory);
  }
}
