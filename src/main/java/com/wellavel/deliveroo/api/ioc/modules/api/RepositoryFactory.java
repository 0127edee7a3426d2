/*
 * Supplies the DeviceRepository binding by passing an ApiService and an Executor to
 * ApiModule.provideDeliverooRepository. get() resolves both providers on each call and forwards
 * them to the static provideRepository, which null-checks the module's result.
 */
package com.wellavel.deliveroo.api.ioc.modules.api;

import com.wellavel.deliveroo.network.ApiService;
import com.wellavel.deliveroo.repository.DeviceRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<DeviceRepository> {
  private final ApiModule module;
  private final Provider<ApiService> apiService;
  private final Provider<Executor> executor;

  public RepositoryFactory(ApiModule module, Provider<ApiService> apiService, Provider<Executor> executor) {
    this.module = module;
    this.apiService = apiService;
    this.executor = executor;
  }

  public static RepositoryFactory create(ApiModule module, Provider<ApiService> apiService, Provider<Executor> executor) {
    return new RepositoryFactory(module, apiService, executor);
  }

  /**
   * Throws a NullPointerException through Dagger's precondition check if the module method returns
   * null; otherwise it returns the module's instance unchanged.
   */
  public static DeviceRepository provideRepository(ApiModule instance, ApiService apiService, Executor executor) {
    DeviceRepository provideDeliverooRepository = instance.provideDeliverooRepository(apiService, executor);
    Preconditions.checkNotNullFromProvides(provideDeliverooRepository);
    return provideDeliverooRepository;
  }

  @Override
  public DeviceRepository get() {
    // Both providers are asked on every call, and this class holds no cached repository.
    return provideRepository(this.module, this.apiService.get(), this.executor.get());
  }
}
