/*
 * Creates IntroViewModel for Dagger: get() pulls an analytics service from the provider and builds
 * a new view model on every call, while create wraps a provider and newInstance takes a ready
 * service.
 */
package com.wellavel.deliveroo.features.onboarding.intro;

import com.wellavel.deliveroo.network.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroViewModel_Factory implements Factory<IntroViewModel> {
  private final Provider<AnalyticsService> provider;

  public IntroViewModel_Factory(Provider<AnalyticsService> provider) {
    this.provider = provider;
  }

  @Override
  public IntroViewModel get() {
    return newInstance(provider.get());
  }

  public static IntroViewModel_Factory create(Provider<AnalyticsService> provider) {
    return new IntroViewModel_Factory(provider);
  }

  public static IntroViewModel newInstance(AnalyticsService analyticsService) {
    return new IntroViewModel(analyticsService);
  }
}
