/*
 * Dagger factory for ItemCategorySelectionViewModel: get asks both providers for dependencies on
 * every call and passes them to newInstance, which invokes the injected constructor. create wraps
 * a pair of providers into a factory, and newInstance can also be called directly with ready
 * dependencies.
 */
package com.wellavel.deliveroo.features.main.orders.createorder.addsupplieritem;

import com.wellavel.deliveroo.repository.SupplierRepository;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ItemCategorySelectionViewModel_Factory implements Factory<ItemCategorySelectionViewModel> {
  private final Provider<Executor> executorProvider;

  private final Provider<SupplierRepository> repositoryProvider;

  public ItemCategorySelectionViewModel_Factory(Provider<Executor> executorProvider,
      Provider<SupplierRepository> repositoryProvider) {
    this.executorProvider = executorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ItemCategorySelectionViewModel get() {
    return newInstance(executorProvider.get(), repositoryProvider.get());
  }

  public static ItemCategorySelectionViewModel_Factory create(
      Provider<Executor> executorProvider, Provider<SupplierRepository> repositoryProvider) {
    return new ItemCategorySelectionViewModel_Factory(executorProvider, repositoryProvider);
  }

  public static ItemCategorySelectionViewModel newInstance(Executor executor,
      SupplierRepository repository) {
    return new ItemCategorySelectionViewModel(executor, repository);
  }
}
