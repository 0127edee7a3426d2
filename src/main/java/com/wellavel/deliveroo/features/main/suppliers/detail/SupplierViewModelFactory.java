/*
 * Builds SupplierViewModel instances for dependency injection from providers of an executor, a
 * supplier repository and an item resource factory. The constructor and create only store the
 * providers. get resolves all three on every call and passes them to newInstance, which calls the
 * view model constructor in the same argument order, so each view model gets whatever the bindings
 * supply at the moment it is created.
 */
package com.wellavel.deliveroo.features.main.suppliers.detail;

import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.data.model.SupplierItem;
import com.wellavel.deliveroo.data.model.responses.ResponseSupplierItemModel;
import com.wellavel.deliveroo.repository.SupplierRepository;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SupplierViewModelFactory implements Factory<SupplierViewModel> {
  private final Provider<Executor> executorProvider;

  private final Provider<SupplierRepository> supplierRepositoryProvider;

  private final Provider<ResourceFactory<ResponseSupplierItemModel<SupplierItem>>> supplierItemRepositoryProvider;

  public SupplierViewModelFactory(Provider<Executor> executorProvider,
      Provider<SupplierRepository> supplierRepositoryProvider,
      Provider<ResourceFactory<ResponseSupplierItemModel<SupplierItem>>> supplierItemRepositoryProvider) {
    this.executorProvider = executorProvider;
    this.supplierRepositoryProvider = supplierRepositoryProvider;
    this.supplierItemRepositoryProvider = supplierItemRepositoryProvider;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static SupplierViewModelFactory create(Provider<Executor> executorProvider,
      Provider<SupplierRepository> supplierRepositoryProvider,
      Provider<ResourceFactory<ResponseSupplierItemModel<SupplierItem>>> supplierItemRepositoryProvider) {
    return new SupplierViewModelFactory(executorProvider, supplierRepositoryProvider, supplierItemRepositoryProvider);
  }

  /**
   * Usable directly when the dependencies are already resolved, bypassing the providers.
   */
  public static SupplierViewModel newInstance(Executor executor,
      SupplierRepository supplierRepository,
      ResourceFactory<ResponseSupplierItemModel<SupplierItem>> supplierItemRepository) {
    return new SupplierViewModel(executor, supplierRepository, supplierItemRepository);
  }

  @Override
  public SupplierViewModel get() {
    return newInstance(executorProvider.get(), supplierRepositoryProvider.get(), supplierItemRepositoryProvider.get());
  }
}
