/*
 * Builds SupplierItemsSearchViewModel for Dagger. The constructor and create only keep the
 * providers for the executor, repository and resource factory. Each get() resolves all three
 * providers and constructs a new view model through newInstance, in the constructor's parameter
 * order.
 */
package com.wellavel.deliveroo.features.main.suppliers.items.search;

import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.data.model.SupplierItem;
import com.wellavel.deliveroo.data.model.responses.ResponseSupplierItemModel;
import com.wellavel.deliveroo.repository.SupplierRepository;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SupplierItemsSearchViewModel_Factory implements Factory<SupplierItemsSearchViewModel> {
  private final Provider<Executor> executorProvider;

  private final Provider<SupplierRepository> repositoryProvider;

  private final Provider<ResourceFactory<ResponseSupplierItemModel<SupplierItem>>> searchSourceProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public SupplierItemsSearchViewModel_Factory(Provider<Executor> executorProvider,
      Provider<SupplierRepository> repositoryProvider,
      Provider<ResourceFactory<ResponseSupplierItemModel<SupplierItem>>> searchSourceProvider) {
    this.executorProvider = executorProvider;
    this.repositoryProvider = repositoryProvider;
    this.searchSourceProvider = searchSourceProvider;
  }

  public static SupplierItemsSearchViewModel_Factory create(Provider<Executor> executorProvider,
      Provider<SupplierRepository> repositoryProvider,
      Provider<ResourceFactory<ResponseSupplierItemModel<SupplierItem>>> searchSourceProvider) {
    return new SupplierItemsSearchViewModel_Factory(executorProvider, repositoryProvider, searchSourceProvider);
  }

  /**
   * Arguments follow the view model constructor's order: executor, repository, then resource
   * factory.
   */
  public static SupplierItemsSearchViewModel newInstance(Executor executor,
      SupplierRepository repository,
      ResourceFactory<ResponseSupplierItemModel<SupplierItem>> searchSource) {
    return new SupplierItemsSearchViewModel(executor, repository, searchSource);
  }

  @Override
  public SupplierItemsSearchViewModel get() {
    // Each call asks every provider again and returns a new view model instance.
    return newInstance(executorProvider.get(), repositoryProvider.get(), searchSourceProvider.get());
  }
}
