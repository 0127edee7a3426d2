/*
 * Dagger factory that builds a new SetPasswordViewModel on each get call, asking its provider for
 * an AuthRepository every time. create and newInstance expose the same construction as static
 * methods.
 */
package com.wellavel.deliveroo.features.onboarding.setpassword;

import com.wellavel.deliveroo.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPasswordViewModel_Factory implements Factory<SetPasswordViewModel> {
  private final Provider<AuthRepository> repository;

  public SetPasswordViewModel_Factory(Provider<AuthRepository> repository) {
    this.repository = repository;
  }

  @Override
  public SetPasswordViewModel get() {
    return newInstance(repository.get());
  }

  public static SetPasswordViewModel_Factory create(Provider<AuthRepository> repository) {
    return new SetPasswordViewModel_Factory(repository);
  }

  public static SetPasswordViewModel newInstance(AuthRepository repository) {
    return new SetPasswordViewModel(repository);
  }
}
