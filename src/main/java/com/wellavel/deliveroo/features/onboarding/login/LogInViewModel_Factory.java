/*
 * Creates LogInViewModel for Dagger from a dialing code repository provider and an analytics
 * service provider. It resolves both on every get(), so each call returns a new view model.
 */
package com.wellavel.deliveroo.features.onboarding.login;

import com.wellavel.deliveroo.network.AnalyticsService;
import com.wellavel.deliveroo.repository.DialingCodeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogInViewModel_Factory implements Factory<LogInViewModel> {
  private final Provider<DialingCodeRepository> dialingCodeRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public LogInViewModel_Factory(
      Provider<DialingCodeRepository> dialingCodeRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.dialingCodeRepositoryProvider = dialingCodeRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public LogInViewModel get() {
    return newInstance(dialingCodeRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is resolved until get() is called.
   */
  public static LogInViewModel_Factory create(
      Provider<DialingCodeRepository> dialingCodeRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new LogInViewModel_Factory(dialingCodeRepositoryProvider, analyticsServiceProvider);
  }

  /**
   * Builds from ready instances with no providers involved; the argument order matches the view
   * model constructor.
   */
  public static LogInViewModel newInstance(
      DialingCodeRepository dialingCodeRepository,
      AnalyticsService analyticsService) {
    return new LogInViewModel(dialingCodeRepository, analyticsService);
  }
}
