/*
 * Dagger members injector that fills MainActivity's cache and userRepository fields. injectMembers
 * takes one value from each provider and passes it to the matching static setter, and callers that
 * already hold the values can call those setters directly. The assignments compile only because
 * both activity fields are reachable from this package.
 */
package com.wellavel.deliveroo.features.main;

import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AppPreferences> cacheProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public MainActivityMembersInjector(Provider<AppPreferences> cacheProvider, Provider<UserRepository> userRepositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectCache(instance, cacheProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectCache(MainActivity instance, AppPreferences cache) {
    instance.cache = cache;
  }

  public static void injectUserRepository(MainActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
