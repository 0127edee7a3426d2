package com.wellavel.deliveroo.features.main;

import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.repository.UserRepository;

import dagger.MembersInjector;

/**
 * Writes injected values directly into MainActivity fields, so those fields must not be private.
 */
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  public static void injectCache(MainActivity instance, AppPreferences cache) {
    instance.cache = cache;
  }

  public static void injectOrderRepository(MainActivity instance, UserRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }
}
