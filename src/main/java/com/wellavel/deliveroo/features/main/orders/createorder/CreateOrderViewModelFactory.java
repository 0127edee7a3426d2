/*
 * Builds CreateOrderViewModel instances for Dagger from seven Providers, one per constructor
 * argument. get asks each provider for a value and passes the values in constructor order, so
 * every call returns a new view model built from whatever the providers supply at that moment.
 * create wraps a set of providers in a new factory, and newCreateOrderViewModel builds a view
 * model straight from ready values.
 */
package com.wellavel.deliveroo.features.main.orders.createorder;

import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.data.model.SupplierItem;
import com.wellavel.deliveroo.data.model.responses.ResponseSupplierItemModel;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.OrderRepository;
import com.wellavel.deliveroo.repository.SupplierRepository;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class CreateOrderViewModelFactory implements Factory<CreateOrderViewModel> {
  /**
   * Providers are kept rather than their values, so each get call fetches fresh values from them.
   */
  private final Provider<SupplierRepository> supplierRepositoryProvider;

  private final Provider<SelectedLocationPreferences> sessionProvider;

  private final Provider<ResourceFactory<ResponseSupplierItemModel<SupplierItem>>> supplierItemsResourceProvider;

  private final Provider<ResourceFactory<SupplierItem>> itemResourceProvider;

  private final Provider<ResourceFactory<Order>> orderResourceProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<Executor> executorProvider;

  public CreateOrderViewModelFactory(
      Provider<SupplierRepository> supplierRepositoryProvider,
      Provider<SelectedLocationPreferences> sessionProvider,
      Provider<ResourceFactory<ResponseSupplierItemModel<SupplierItem>>> supplierItemsResourceProvider,
      Provider<ResourceFactory<SupplierItem>> itemResourceProvider,
      Provider<ResourceFactory<Order>> orderResourceProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<Executor> executorProvider) {
    this.supplierRepositoryProvider = supplierRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.supplierItemsResourceProvider = supplierItemsResourceProvider;
    this.itemResourceProvider = itemResourceProvider;
    this.orderResourceProvider = orderResourceProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public CreateOrderViewModel get() {
    // Values are read in the view model constructor's parameter order; any change to that
    // constructor's signature must be mirrored here and in newCreateOrderViewModel.
    return newCreateOrderViewModel(
        supplierRepositoryProvider.get(),
        sessionProvider.get(),
        supplierItemsResourceProvider.get(),
        itemResourceProvider.get(),
        orderResourceProvider.get(),
        orderRepositoryProvider.get(),
        executorProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; factories created this way share no state.
   */
  public static CreateOrderViewModelFactory create(
      Provider<SupplierRepository> supplierRepositoryProvider,
      Provider<SelectedLocationPreferences> sessionProvider,
      Provider<ResourceFactory<ResponseSupplierItemModel<SupplierItem>>> supplierItemsResourceProvider,
      Provider<ResourceFactory<SupplierItem>> itemResourceProvider,
      Provider<ResourceFactory<Order>> orderResourceProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<Executor> executorProvider) {
    return new CreateOrderViewModelFactory(
        supplierRepositoryProvider,
        sessionProvider,
        supplierItemsResourceProvider,
        itemResourceProvider,
        orderResourceProvider,
        orderRepositoryProvider,
        executorProvider);
  }

  /**
   * Direct construction path used by get; the view model's constructor also builds its mapped
   * supplier LiveData, so the instance is ready to observe on return.
   */
  public static CreateOrderViewModel newCreateOrderViewModel(
      SupplierRepository supplierRepository,
      SelectedLocationPreferences session,
      ResourceFactory<ResponseSupplierItemModel<SupplierItem>> supplierItemsResource,
      ResourceFactory<SupplierItem> itemResource,
      ResourceFactory<Order> orderResource,
      OrderRepository orderRepository,
      Executor executor) {
    return new CreateOrderViewModel(
        supplierRepository,
        session,
        supplierItemsResource,
        itemResource,
        orderResource,
        orderRepository,
        executor);
  }
}
