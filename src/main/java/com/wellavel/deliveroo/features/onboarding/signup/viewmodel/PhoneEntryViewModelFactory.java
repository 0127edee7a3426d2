/*
 * Creates PhoneEntryViewModel from a single AuthRepository provider; each get() resolves the
 * provider again and builds a new view model through newInstance.
 */
package com.wellavel.deliveroo.features.onboarding.signup.viewmodel;

import com.wellavel.deliveroo.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneEntryViewModelFactory implements Factory<PhoneEntryViewModel> {
  private final Provider<AuthRepository> repositoryProvider;

  public PhoneEntryViewModelFactory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static PhoneEntryViewModelFactory create(
      Provider<AuthRepository> repositoryProvider) {
    return new PhoneEntryViewModelFactory(repositoryProvider);
  }

  public static PhoneEntryViewModel newInstance(AuthRepository repository) {
    return new PhoneEntryViewModel(repository);
  }

  @Override
  public PhoneEntryViewModel get() {
    return newInstance(repositoryProvider.get());
  }
}
