package com.wellavel.deliveroo.features.main.pushnotifications;

import com.wellavel.deliveroo.repository.OrderRepository;

import dagger.MembersInjector;

/**
 * Writes orderRepository directly, so the field must stay non-private in this package.
 */
public final class OrderStatusPushHandlerInjector implements MembersInjector<OrderStatusPushHandler> {
  public static void injectOrderRepository(OrderStatusPushHandler instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }
}
