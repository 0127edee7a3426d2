/*
 * A members injector for OrderStatusPushHandler. injectMembers takes an order repository from its
 * provider and writes it into the handler's package-visible field. The static method sets only
 * that field, and it depends on sharing the handler's package.
 */
package com.wellavel.deliveroo.features.main.pushnotifications;

import com.wellavel.deliveroo.repository.OrderRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderStatusPushHandlerInjector implements MembersInjector<OrderStatusPushHandler> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public OrderStatusPushHandlerInjector(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public void injectMembers(OrderStatusPushHandler instance) {
    injectOrderRepository(instance, orderRepositoryProvider.get());
  }

  public static void injectOrderRepository(OrderStatusPushHandler instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }
}
