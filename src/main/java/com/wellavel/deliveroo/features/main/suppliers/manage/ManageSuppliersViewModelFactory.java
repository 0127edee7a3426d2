/*
 * Creates ManageSuppliersViewModel instances from four providers: executor, supplier repository,
 * selected-location preferences and resource factory. get asks each provider for a value on every
 * call and passes the values to newInstance, so every call yields a new view model with freshly
 * provided dependencies. create builds the factory from the providers, and newInstance lets
 * callers construct a view model from values they already hold.
 */
package com.wellavel.deliveroo.features.main.suppliers.manage;

import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.SupplierRepository;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ManageSuppliersViewModelFactory implements Factory<ManageSuppliersViewModel> {
  private final Provider<Executor> executorProvider;

  private final Provider<SupplierRepository> supplierServiceProvider;

  private final Provider<SelectedLocationPreferences> sessionStoreProvider;

  private final Provider<ResourceFactory<ResponseBaseModel<LocationSupplier>>> resourceFactoryProvider;

  /**
   * Only stores the providers; nothing is requested from them until get runs.
   */
  public ManageSuppliersViewModelFactory(Provider<Executor> executorProvider,
      Provider<SupplierRepository> supplierServiceProvider,
      Provider<SelectedLocationPreferences> sessionStoreProvider,
      Provider<ResourceFactory<ResponseBaseModel<LocationSupplier>>> resourceFactoryProvider) {
    this.executorProvider = executorProvider;
    this.supplierServiceProvider = supplierServiceProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.resourceFactoryProvider = resourceFactoryProvider;
  }

  @Override
  public ManageSuppliersViewModel get() {
    // The values are passed in the constructor's parameter order: executor, repository,
    // preferences, resource factory.
    return newInstance(executorProvider.get(), supplierServiceProvider.get(), sessionStoreProvider.get(), resourceFactoryProvider.get());
  }

  public static ManageSuppliersViewModelFactory create(Provider<Executor> executorProvider,
      Provider<SupplierRepository> supplierServiceProvider,
      Provider<SelectedLocationPreferences> sessionStoreProvider,
      Provider<ResourceFactory<ResponseBaseModel<LocationSupplier>>> resourceFactoryProvider) {
    return new ManageSuppliersViewModelFactory(executorProvider, supplierServiceProvider, sessionStoreProvider, resourceFactoryProvider);
  }

  public static ManageSuppliersViewModel newInstance(Executor executor,
      SupplierRepository supplierService, SelectedLocationPreferences sessionStore,
      ResourceFactory<ResponseBaseModel<LocationSupplier>> resourceFactory) {
    return new ManageSuppliersViewModel(executor, supplierService, sessionStore, resourceFactory);
  }
}
