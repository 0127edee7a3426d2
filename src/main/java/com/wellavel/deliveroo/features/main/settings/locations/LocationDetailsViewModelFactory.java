/*
 * Dagger factory for LocationDetailsViewModel. It keeps one Provider per constructor dependency,
 * and each get() call resolves all four providers and builds a new view model through newInstance.
 * create is a static form of the constructor, and newInstance builds directly from instances
 * already at hand.
 */
package com.wellavel.deliveroo.features.main.settings.locations;

import com.wellavel.deliveroo.network.AnalyticsService;
import com.wellavel.deliveroo.repository.DialingCodeRepository;
import com.wellavel.deliveroo.repository.LocationRepository;
import com.wellavel.deliveroo.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationDetailsViewModelFactory implements Factory<LocationDetailsViewModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DialingCodeRepository> dialingCodeRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public LocationDetailsViewModelFactory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DialingCodeRepository> dialingCodeRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dialingCodeRepositoryProvider = dialingCodeRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static LocationDetailsViewModelFactory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DialingCodeRepository> dialingCodeRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new LocationDetailsViewModelFactory(locationRepositoryProvider, userRepositoryProvider, dialingCodeRepositoryProvider, analyticsServiceProvider);
  }

  /**
   * Bypasses the providers, for callers that already hold each dependency.
   */
  public static LocationDetailsViewModel newInstance(LocationRepository locationRepository,
      UserRepository userRepository, DialingCodeRepository dialingCodeRepository,
      AnalyticsService analyticsService) {
    return new LocationDetailsViewModel(locationRepository, userRepository, dialingCodeRepository, analyticsService);
  }

  @Override
  public LocationDetailsViewModel get() {
    // Providers are resolved in constructor-parameter order on every call. Whether a dependency is
    // shared or new depends on how its provider is bound.
    return newInstance(locationRepositoryProvider.get(), userRepositoryProvider.get(), dialingCodeRepositoryProvider.get(), analyticsServiceProvider.get());
  }
}
