/*
 * Dagger factory for ResetPasswordViewModel. get asks the provider for an AuthRepository on every
 * call and builds a new view model with it, and create and newInstance offer the same construction
 * as static methods.
 */
package com.wellavel.deliveroo.features.onboarding.resetpassword;

import com.wellavel.deliveroo.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  private final Provider<AuthRepository> repository;

  public ResetPasswordViewModel_Factory(Provider<AuthRepository> repository) {
    this.repository = repository;
  }

  @Override
  public ResetPasswordViewModel get() {
    return newInstance(repository.get());
  }

  public static ResetPasswordViewModel_Factory create(Provider<AuthRepository> repository) {
    return new ResetPasswordViewModel_Factory(repository);
  }

  public static ResetPasswordViewModel newInstance(AuthRepository repository) {
    return new ResetPasswordViewModel(repository);
  }
}
