package com.wellavel.deliveroo.features.main;

import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes injected values directly into MainActivity fields, so those fields must not be private.
 */
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AppPreferences> cacheProvider;
  private final Provider<UserRepository> orderRepositoryProvider;

  public MainActivityMembersInjector(Provider<AppPreferences> cacheProvider, Provider<UserRepository> orderRepositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectCache(instance, cacheProvider.get());
    injectOrderRepository(instance, orderRepositoryProvider.get());
  }

  public static void injectCache(MainActivity instance, AppPreferences cache) {
    instance.cache = cache;
  }

  public static void injectOrderRepository(MainActivity instance, UserRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }
}
