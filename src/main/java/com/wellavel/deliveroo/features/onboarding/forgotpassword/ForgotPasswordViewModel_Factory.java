/*
 * Builds ForgotPasswordViewModel for Dagger from two providers. It asks each provider for a
 * dependency on every get() call and passes them to the injected constructor: auth repository
 * first, then dialing code repository.
 */
package com.wellavel.deliveroo.features.onboarding.forgotpassword;

import com.wellavel.deliveroo.repository.AuthRepository;
import com.wellavel.deliveroo.repository.DialingCodeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<DialingCodeRepository> dialingCodeRepositoryProvider;

  public ForgotPasswordViewModel_Factory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<DialingCodeRepository> dialingCodeRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.dialingCodeRepositoryProvider = dialingCodeRepositoryProvider;
  }

  /**
   * Each call builds a new view model; whether the repositories are shared depends on how the
   * providers are scoped.
   */
  @Override
  public ForgotPasswordViewModel get() {
    return newInstance(authRepositoryProvider.get(), dialingCodeRepositoryProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static ForgotPasswordViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<DialingCodeRepository> dialingCodeRepositoryProvider) {
    return new ForgotPasswordViewModel_Factory(
        authRepositoryProvider, dialingCodeRepositoryProvider);
  }

  /**
   * Constructs directly from ready instances, skipping the providers.
   */
  public static ForgotPasswordViewModel newInstance(AuthRepository userService,
      DialingCodeRepository dialingCodeRepository) {
    return new ForgotPasswordViewModel(userService, dialingCodeRepository);
  }
}
