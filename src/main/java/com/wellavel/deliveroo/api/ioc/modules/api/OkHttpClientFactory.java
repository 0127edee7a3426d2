/*
 * Supplies an OkHttpClient to Dagger by handing the Application, a general Interceptor and a
 * ConnectivityInterceptor to ApiModule.provideTwilioOkHttpClient. get() pulls each dependency from
 * its Provider and passes them to the static provideOkHttpClient, which other code can also call
 * directly with instances it already has. This class keeps no client, so each get() call runs the
 * module method again.
 */
package com.wellavel.deliveroo.api.ioc.modules.api;

import android.app.Application;

import com.wellavel.deliveroo.di.ConnectivityInterceptor;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;
  private final Provider<Application> application;
  private final Provider<Interceptor> interceptor;
  private final Provider<ConnectivityInterceptor> connectivityInterceptor;

  public OkHttpClientFactory(ApiModule module, Provider<Application> application, Provider<Interceptor> interceptor, Provider<ConnectivityInterceptor> connectivityInterceptor) {
    this.module = module;
    this.application = application;
    this.interceptor = interceptor;
    this.connectivityInterceptor = connectivityInterceptor;
  }

  public static OkHttpClientFactory create(ApiModule module, Provider<Application> application, Provider<Interceptor> interceptor, Provider<ConnectivityInterceptor> connectivityInterceptor) {
    return new OkHttpClientFactory(module, application, interceptor, connectivityInterceptor);
  }

  /**
   * Dagger's precondition check throws a NullPointerException if the module method returns null,
   * so a null client fails here rather than at the place it is injected.
   */
  public static OkHttpClient provideOkHttpClient(ApiModule instance, Application application, Interceptor interceptor, ConnectivityInterceptor connectivityInterceptor) {
    OkHttpClient provideTwilioOkHttpClient = instance.provideTwilioOkHttpClient(application, interceptor, connectivityInterceptor);
    Preconditions.checkNotNullFromProvides(provideTwilioOkHttpClient);
    return provideTwilioOkHttpClient;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(this.module, this.application.get(), this.interceptor.get(), this.connectivityInterceptor.get());
  }
}
