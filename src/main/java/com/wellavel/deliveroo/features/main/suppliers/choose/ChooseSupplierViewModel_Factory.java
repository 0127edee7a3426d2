/*
 * Builds ChooseSupplierViewModel objects for dependency injection through the Dagger Factory
 * interface. It keeps one Provider for each constructor argument. Each get call asks every
 * Provider for a value and passes the values, in constructor order, to newInstance, which calls
 * the constructor. create is a static shortcut to this class's constructor, and newInstance can be
 * called directly when the dependencies are already at hand.
 */
package com.wellavel.deliveroo.features.main.suppliers.choose;

import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.SupplierRepository;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ChooseSupplierViewModel_Factory implements Factory<ChooseSupplierViewModel> {
  private final Provider<ResourceFactory<ResponseBaseModel<LocationSupplier>>>
      resourceFactoryProvider;

  private final Provider<SupplierRepository> supplierRepositoryProvider;

  private final Provider<SelectedLocationPreferences> preferencesProvider;

  private final Provider<Executor> executorProvider;

  public ChooseSupplierViewModel_Factory(
      Provider<ResourceFactory<ResponseBaseModel<LocationSupplier>>> resourceFactoryProvider,
      Provider<SupplierRepository> supplierRepositoryProvider,
      Provider<SelectedLocationPreferences> preferencesProvider,
      Provider<Executor> executorProvider) {
    this.resourceFactoryProvider = resourceFactoryProvider;
    this.supplierRepositoryProvider = supplierRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public ChooseSupplierViewModel get() {
    // The providers are queried on every call, so each call builds a new view model from whatever
    // the providers return at that moment.
    return newInstance(
        resourceFactoryProvider.get(),
        supplierRepositoryProvider.get(),
        preferencesProvider.get(),
        executorProvider.get());
  }

  public static ChooseSupplierViewModel_Factory create(
      Provider<ResourceFactory<ResponseBaseModel<LocationSupplier>>> resourceFactoryProvider,
      Provider<SupplierRepository> supplierRepositoryProvider,
      Provider<SelectedLocationPreferences> preferencesProvider,
      Provider<Executor> executorProvider) {
    // Only wraps the providers; nothing is resolved until get is called.
    return new ChooseSupplierViewModel_Factory(resourceFactoryProvider, supplierRepositoryProvider, preferencesProvider, executorProvider);
  }

  public static ChooseSupplierViewModel newInstance(
      ResourceFactory<ResponseBaseModel<LocationSupplier>> resourceFactory,
      SupplierRepository supplierRepository,
      SelectedLocationPreferences preferences,
      Executor executor) {
    // Arguments follow the view model's constructor order: resource factory, repository,
    // preferences, executor.
    return new ChooseSupplierViewModel(resourceFactory, supplierRepository, preferences, executor);
  }
}
