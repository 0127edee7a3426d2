/*
 * Builds OrderDiscussionViewModel instances for Dagger from five providers, one per constructor
 * parameter. get asks every provider for a value on each call and passes the values through
 * newInstance, so the view model receives whatever each provider's scope yields at that moment.
 * create builds the factory through a static call. newInstance is the only place that calls the
 * view model constructor, so its argument order must follow that constructor. A change to that
 * constructor needs the same change in the fields, the factory constructor, create, get and
 * newInstance.
 */
package com.wellavel.deliveroo.features.main.messaging.orders;

import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.OrderRepository;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class OrderDiscussionViewModel_Factory implements Factory<OrderDiscussionViewModel> {
  private final Provider<Executor> executorProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SelectedLocationPreferences> sessionProvider;

  private final Provider<ResourceFactory<ResponseBaseModel<Order>>> ordersResourcesProvider;

  private final Provider<ResourceFactory<Order>> orderResourcesProvider;

  public OrderDiscussionViewModel_Factory(Provider<Executor> executorProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SelectedLocationPreferences> sessionProvider,
      Provider<ResourceFactory<ResponseBaseModel<Order>>> ordersResourcesProvider,
      Provider<ResourceFactory<Order>> orderResourcesProvider) {
    this.executorProvider = executorProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.ordersResourcesProvider = ordersResourcesProvider;
    this.orderResourcesProvider = orderResourcesProvider;
  }

  @Override
  public OrderDiscussionViewModel get() {
    // Each provider is asked once per get, in constructor order.
    return newInstance(executorProvider.get(), orderRepositoryProvider.get(), sessionProvider.get(), ordersResourcesProvider.get(), orderResourcesProvider.get());
  }

  public static OrderDiscussionViewModel_Factory create(Provider<Executor> executorProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SelectedLocationPreferences> sessionProvider,
      Provider<ResourceFactory<ResponseBaseModel<Order>>> ordersResourcesProvider,
      Provider<ResourceFactory<Order>> orderResourcesProvider) {
    return new OrderDiscussionViewModel_Factory(executorProvider, orderRepositoryProvider, sessionProvider, ordersResourcesProvider, orderResourcesProvider);
  }

  public static OrderDiscussionViewModel newInstance(Executor executor,
      OrderRepository orderRepository, SelectedLocationPreferences session,
      ResourceFactory<ResponseBaseModel<Order>> ordersResources,
      ResourceFactory<Order> orderResources) {
    // Takes resolved values directly, so no providers are needed to build the view model.
    return new OrderDiscussionViewModel(executor, orderRepository, session, ordersResources, orderResources);
  }
}
