/*
 * Dagger Factory for WhatIsSourcedViewModel: create wraps a Provider, and each get call pulls an
 * AnalyticsService from it and builds a new view model through newInstance, which can also be
 * called directly with a ready service.
 */
package com.wellavel.deliveroo.features.onboarding.whatissourced;

import com.wellavel.deliveroo.network.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhatIsSourcedViewModelFactory implements Factory<WhatIsSourcedViewModel> {

    private final Provider<AnalyticsService> analyticsServiceProvider;

    public WhatIsSourcedViewModelFactory(Provider<AnalyticsService> analyticsServiceProvider) {
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    public static WhatIsSourcedViewModelFactory create(Provider<AnalyticsService> analyticsServiceProvider) {
        return new WhatIsSourcedViewModelFactory(analyticsServiceProvider);
    }

    public static WhatIsSourcedViewModel newInstance(AnalyticsService analyticsService){
        return new WhatIsSourcedViewModel(analyticsService);
    }

    @Override
    public WhatIsSourcedViewModel get() {
        // The provider is queried on every call, so whether the service instance is shared depends
        // on how its binding is scoped.
        return newInstance(analyticsServiceProvider.get());
    }
}
