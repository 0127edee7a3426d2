/*
 * Exposes ApiModule's AppExecutor to Dagger through a Factory whose get() and static
 * provideAppExecutor both end in a null check on the module's result.
 */
package com.wellavel.deliveroo.api.ioc.modules.api;

import com.wellavel.deliveroo.threading.AppExecutor;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Binds AppExecutor from ApiModule.provideAppExecutor. It takes no other dependencies, so
 * get() needs only the module.
 */
public final class ServiceFactory implements Factory<AppExecutor> {
  private final ApiModule module;

  public ServiceFactory(ApiModule module) {
    this.module = module;
  }

  public static ServiceFactory create(ApiModule module) {
    return new ServiceFactory(module);
  }

  public static AppExecutor provideAppExecutor(ApiModule instance) {
    AppExecutor provideAppExecutor = instance.provideAppExecutor();
    Preconditions.checkNotNullFromProvides(provideAppExecutor);
    return provideAppExecutor;
  }

  @Override
  public AppExecutor get() {
    // Each call runs the module method again, so whether the same executor comes back depends on
    // ApiModule, not on this class.
    return provideAppExecutor(this.module);
  }
}
