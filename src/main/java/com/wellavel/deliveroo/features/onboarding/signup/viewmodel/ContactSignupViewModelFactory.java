package com.wellavel.deliveroo.features.onboarding.signup.viewmodel;

import com.wellavel.deliveroo.network.AnalyticsService;
import com.wellavel.deliveroo.repository.AuthRepository;
import com.wellavel.deliveroo.repository.DialingCodeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ContactSignupViewModel. Every get() draws the auth repository, dialing code repository
 * and analytics service anew and returns a new view model.
 */
public final class ContactSignupViewModelFactory implements Factory<ContactSignupViewModel> {
  private final Provider<AuthRepository> signupRepositoryProvider;

  private final Provider<DialingCodeRepository> dialingCodeRepositoryProvider;

  private final Provider<AnalyticsService> sessionManagerProvider;

  public ContactSignupViewModelFactory(Provider<AuthRepository> signupRepositoryProvider,
      Provider<DialingCodeRepository> dialingCodeRepositoryProvider,
      Provider<AnalyticsService> sessionManagerProvider) {
    this.signupRepositoryProvider = signupRepositoryProvider;
    this.dialingCodeRepositoryProvider = dialingCodeRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static ContactSignupViewModelFactory create(
      Provider<AuthRepository> signupRepositoryProvider,
      Provider<DialingCodeRepository> dialingCodeRepositoryProvider,
      Provider<AnalyticsService> sessionManagerProvider) {
    return new ContactSignupViewModelFactory(signupRepositoryProvider, dialingCodeRepositoryProvider, sessionManagerProvider);
  }

  public static ContactSignupViewModel newInstance(AuthRepository signupRepository,
      DialingCodeRepository dialingCodeRepository, AnalyticsService sessionManager) {
    // Argument order matches the constructor: auth repository, dialing code repository, analytics
    // service.
    return new ContactSignupViewModel(signupRepository, dialingCodeRepository, sessionManager);
  }

  @Override
  public ContactSignupViewModel get() {
    return newInstance(signupRepositoryProvider.get(), dialingCodeRepositoryProvider.get(), sessionManagerProvider.get());
  }
}
