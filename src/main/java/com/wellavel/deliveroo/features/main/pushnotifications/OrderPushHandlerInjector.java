package com.wellavel.deliveroo.features.main.pushnotifications;

import com.wellavel.deliveroo.repository.OrderRepository;

import dagger.MembersInjector;

/**
 * Writes the field directly, so orderRepository must stay non-private.
 */
public final class OrderPushHandlerInjector implements MembersInjector<OrderPushHandler> {
  public static void injectOrderRepository(OrderPushHandler instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }
}
