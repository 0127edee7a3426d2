/*
 * A members injector for OrderPushHandler. injectMembers takes an order repository from its
 * provider and writes it into the handler's package-visible field. The static method sets that
 * field directly, which only works from the same package.
 */
package com.wellavel.deliveroo.features.main.pushnotifications;

import com.wellavel.deliveroo.repository.OrderRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPushHandlerInjector implements MembersInjector<OrderPushHandler> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public OrderPushHandlerInjector(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public void injectMembers(OrderPushHandler instance) {
    injectOrderRepository(instance, orderRepositoryProvider.get());
  }

  public static void injectOrderRepository(OrderPushHandler instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }
}
