/*
 * Supplies SignupDetailsViewModel instances from six providers. The constructor and create only
 * store the providers. Each get() asks every provider for an instance at that moment and forwards
 * them to newInstance, which builds a new view model. The six parameter types all differ, so an
 * ordering mistake between get(), newInstance and the constructor fails to compile.
 */
package com.wellavel.deliveroo.features.onboarding.signup.viewmodel;

import com.wellavel.deliveroo.network.AnalyticsService;
import com.wellavel.deliveroo.repository.AuthRepository;
import com.wellavel.deliveroo.repository.CompanyRepository;
import com.wellavel.deliveroo.repository.DialingCodeRepository;
import com.wellavel.deliveroo.repository.LocationRepository;
import com.wellavel.deliveroo.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignupDetailsViewModelFactory implements Factory<SignupDetailsViewModel> {
  private final Provider<CompanyRepository> companyRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Provides the AuthRepository that the view model stores as signupRepository; the differing name
   * does not change which object is injected.
   */
  private final Provider<AuthRepository> sessionManagerProvider;

  private final Provider<DialingCodeRepository> dialingCodeRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public SignupDetailsViewModelFactory(
      Provider<CompanyRepository> companyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AuthRepository> sessionManagerProvider,
      Provider<DialingCodeRepository> dialingCodeRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.companyRepositoryProvider = companyRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.dialingCodeRepositoryProvider = dialingCodeRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Static entry point that only wraps the providers; no dependency is resolved until get().
   */
  public static SignupDetailsViewModelFactory create(
      Provider<CompanyRepository> companyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AuthRepository> sessionManagerProvider,
      Provider<DialingCodeRepository> dialingCodeRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new SignupDetailsViewModelFactory(companyRepositoryProvider, userRepositoryProvider, locationRepositoryProvider, sessionManagerProvider, dialingCodeRepositoryProvider, analyticsServiceProvider);
  }

  public static SignupDetailsViewModel newInstance(CompanyRepository companyRepository,
      UserRepository userRepository, LocationRepository locationRepository,
      AuthRepository sessionManager, DialingCodeRepository dialingCodeRepository,
      AnalyticsService analyticsService) {
    // Arguments follow the view model's constructor order: company, user and location
    // repositories, then auth repository, dialing code repository and analytics service. The auth
    // repository arrives here as sessionManager.
    return new SignupDetailsViewModel(companyRepository, userRepository, locationRepository, sessionManager, dialingCodeRepository, analyticsService);
  }

  @Override
  public SignupDetailsViewModel get() {
    return newInstance(companyRepositoryProvider.get(), userRepositoryProvider.get(), locationRepositoryProvider.get(), sessionManagerProvider.get(), dialingCodeRepositoryProvider.get(), analyticsServiceProvider.get());
  }
}
