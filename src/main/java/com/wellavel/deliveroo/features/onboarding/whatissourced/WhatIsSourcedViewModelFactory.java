package com.wellavel.deliveroo.features.onboarding.whatissourced;

import com.wellavel.deliveroo.network.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates WhatIsSourcedViewModel instances; every get() builds a new view model from a fresh
 * provider lookup.
 */
public final class WhatIsSourcedViewModelFactory implements Factory<WhatIsSourcedViewModel> {

    private final Provider<AnalyticsService> repositoryProvider;

    public WhatIsSourcedViewModelFactory(Provider<AnalyticsService> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static WhatIsSourcedViewModelFactory create(Provider<AnalyticsService> repositoryProvider) {
        return new WhatIsSourcedViewModelFactory(repositoryProvider);
    }

    /**
     * Builds the view model directly, without going through a provider.
     */
    public static WhatIsSourcedViewModel newInstance(AnalyticsService repository){
        return new WhatIsSourcedViewModel(repository);
    }

    @Override
    public WhatIsSourcedViewModel get() {
        return newInstance(repositoryProvider.get());
    }
}
