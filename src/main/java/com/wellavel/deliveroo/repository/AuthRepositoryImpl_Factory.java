/*
 * Dagger factory for AuthRepositoryImpl. Each get call asks the provider for an AuthService and
 * constructs a new repository around it.
 */
package com.wellavel.deliveroo.repository;

import com.wellavel.deliveroo.network.AuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<AuthService> cognitoProvider;

  public AuthRepositoryImpl_Factory(Provider<AuthService> cognitoProvider) {
    this.cognitoProvider = cognitoProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    return newInstance(cognitoProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(Provider<AuthService> cognitoProvider) {
    return new AuthRepositoryImpl_Factory(cognitoProvider);
  }

  /**
   * Static construction path that takes the service directly and bypasses the provider.
   */
  public static AuthRepositoryImpl newInstance(AuthService cognito) {
    return new AuthRepositoryImpl(cognito);
  }
}
