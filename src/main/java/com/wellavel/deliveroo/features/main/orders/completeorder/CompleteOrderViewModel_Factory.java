/*
 * Dagger factory that builds CompleteOrderViewModel from four injected providers. The constructor
 * stores the providers. get() pulls one value from each and passes them through newInstance to the
 * view model constructor, in the order executor, repository, location preferences, resource
 * factory. The static create and newInstance methods let callers build either the factory or a
 * view model directly.
 */
package com.wellavel.deliveroo.features.main.orders.completeorder;

import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.OrderRepository;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class CompleteOrderViewModel_Factory implements Factory<CompleteOrderViewModel> {
  private final Provider<Executor> executorProvider;

  private final Provider<OrderRepository> repositoryProvider;

  private final Provider<SelectedLocationPreferences> locationProviderProvider;

  private final Provider<ResourceFactory<Order>> dataSourceProvider;

  public CompleteOrderViewModel_Factory(Provider<Executor> executorProvider,
      Provider<OrderRepository> repositoryProvider,
      Provider<SelectedLocationPreferences> locationProviderProvider,
      Provider<ResourceFactory<Order>> dataSourceProvider) {
    this.executorProvider = executorProvider;
    this.repositoryProvider = repositoryProvider;
    this.locationProviderProvider = locationProviderProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CompleteOrderViewModel get() {
    // Builds a new view model on each call. Whether the dependencies are shared instances depends
    // on how their providers are bound.
    return newInstance(executorProvider.get(), repositoryProvider.get(), locationProviderProvider.get(), dataSourceProvider.get());
  }

  public static CompleteOrderViewModel_Factory create(Provider<Executor> executorProvider,
      Provider<OrderRepository> repositoryProvider,
      Provider<SelectedLocationPreferences> locationProviderProvider,
      Provider<ResourceFactory<Order>> dataSourceProvider) {
    return new CompleteOrderViewModel_Factory(executorProvider, repositoryProvider, locationProviderProvider, dataSourceProvider);
  }

  /**
   * Maps the arguments one-to-one onto the view model constructor's parameter order.
   */
  public static CompleteOrderViewModel newInstance(Executor executor,
      OrderRepository orderRepository, SelectedLocationPreferences locationProvider,
      ResourceFactory<Order> orderDataSource) {
    return new CompleteOrderViewModel(executor, orderRepository, locationProvider, orderDataSource);
  }
}
