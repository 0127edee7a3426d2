/*
 * Builds ManageSupplierItemViewModel for Dagger. The constructor and create only store the four
 * providers. Each get() asks every provider for a value and passes them to the view model
 * constructor through newInstance.
 */
package com.wellavel.deliveroo.features.main.suppliers.items.details;

import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.network.AnalyticsService;
import com.wellavel.deliveroo.data.model.SupplierItem;
import com.wellavel.deliveroo.repository.SupplierRepository;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ManageSupplierItemViewModel_Factory implements Factory<ManageSupplierItemViewModel> {
  private final Provider<Executor> executorProvider;

  private final Provider<SupplierRepository> repositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<ResourceFactory<SupplierItem>> resourceFactoryProvider;

  /**
   * No provider is called here, so dependencies are resolved lazily, once per get().
   */
  public ManageSupplierItemViewModel_Factory(Provider<Executor> executorProvider,
      Provider<SupplierRepository> repositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ResourceFactory<SupplierItem>> resourceFactoryProvider) {
    this.executorProvider = executorProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.resourceFactoryProvider = resourceFactoryProvider;
  }

  /**
   * Static entry that wraps the same four providers in a new factory.
   */
  public static ManageSupplierItemViewModel_Factory create(Provider<Executor> executorProvider,
      Provider<SupplierRepository> repositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ResourceFactory<SupplierItem>> resourceFactoryProvider) {
    return new ManageSupplierItemViewModel_Factory(executorProvider, repositoryProvider, analyticsServiceProvider, resourceFactoryProvider);
  }

  /**
   * Arguments must stay in the constructor's order.
   */
  public static ManageSupplierItemViewModel newInstance(Executor executor,
      SupplierRepository repository, AnalyticsService analyticsService,
      ResourceFactory<SupplierItem> resourceFactory) {
    return new ManageSupplierItemViewModel(executor, repository, analyticsService, resourceFactory);
  }

  @Override
  public ManageSupplierItemViewModel get() {
    // Each call builds a new view model; whether the dependencies are new or shared depends on
    // what the providers return.
    return newInstance(executorProvider.get(), repositoryProvider.get(), analyticsServiceProvider.get(), resourceFactoryProvider.get());
  }
}
