/*
 * Builds ContactSignupViewModel instances from three providers. create only wraps the providers.
 * Each get() asks every provider for its current instance and hands them to newInstance, which
 * calls the view model constructor in the same order: auth repository, dialing code repository,
 * analytics service.
 */
package com.wellavel.deliveroo.features.onboarding.signup.viewmodel;

import com.wellavel.deliveroo.network.AnalyticsService;
import com.wellavel.deliveroo.repository.AuthRepository;
import com.wellavel.deliveroo.repository.DialingCodeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactSignupViewModelFactory implements Factory<ContactSignupViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<DialingCodeRepository> dialingCodeRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ContactSignupViewModelFactory(Provider<AuthRepository> authRepositoryProvider,
      Provider<DialingCodeRepository> dialingCodeRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.dialingCodeRepositoryProvider = dialingCodeRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static ContactSignupViewModelFactory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<DialingCodeRepository> dialingCodeRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ContactSignupViewModelFactory(authRepositoryProvider, dialingCodeRepositoryProvider, analyticsServiceProvider);
  }

  /**
   * Lets callers construct the view model directly from dependencies they already hold, without
   * going through the providers.
   */
  public static ContactSignupViewModel newInstance(AuthRepository authRepository,
      DialingCodeRepository dialingCodeRepository, AnalyticsService analyticsService) {
    return new ContactSignupViewModel(authRepository, dialingCodeRepository, analyticsService);
  }

  @Override
  public ContactSignupViewModel get() {
    return newInstance(authRepositoryProvider.get(), dialingCodeRepositoryProvider.get(), analyticsServiceProvider.get());
  }
}
