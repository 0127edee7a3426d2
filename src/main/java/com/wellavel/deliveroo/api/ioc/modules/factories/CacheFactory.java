/*
 * Lets Dagger build AppPreferences from a SharedPreferences instance by delegating to DataModule.
 * The static provideAppPreferences takes a SharedPreferences that is already resolved, and get()
 * resolves one from the provider first.
 */
package com.wellavel.deliveroo.api.ioc.modules.factories;

import android.content.SharedPreferences;

import com.wellavel.deliveroo.preferences.AppPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps DataModule.provideAppPreferences. Every get() wraps the SharedPreferences from the
 * provider in a new AppPreferences.
 */
public final class CacheFactory implements Factory<AppPreferences> {
  private final DataModule module;
  private final Provider<SharedPreferences> preferences;

  /**
   * The provider is stored, not resolved, so SharedPreferences is requested only when get() runs.
   */
  public CacheFactory(DataModule module, Provider<SharedPreferences> provider) {
    this.module = module;
    this.preferences = provider;
  }

  public static CacheFactory create(DataModule module, Provider<SharedPreferences> provider) {
    return new CacheFactory(module, provider);
  }

  /**
   * DataModule.provideAppPreferences returns a new object and so cannot return null, but the
   * precondition check would still throw a NullPointerException if it did.
   */
  public static AppPreferences provideAppPreferences(DataModule instance, SharedPreferences preferences) {
    AppPreferences provideAppPreferences = instance.provideAppPreferences(preferences);
    Preconditions.checkNotNullFromProvides(provideAppPreferences);
    return provideAppPreferences;
  }

  @Override
  public AppPreferences get() {
    return provideAppPreferences(this.module, this.preferences.get());
  }
}
