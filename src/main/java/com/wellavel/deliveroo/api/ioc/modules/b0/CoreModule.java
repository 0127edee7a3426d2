/*
 * Binds the analytics service to a tracker created on each injection, and binds the sign-in
 * repository interface to an implementation that Dagger constructs itself.
 */
package com.wellavel.deliveroo.api.ioc.modules.b0;

import com.wellavel.deliveroo.network.AnalyticsService;
import com.wellavel.deliveroo.network.AnalyticsTracker;
import com.wellavel.deliveroo.repository.AuthRepository;
import com.wellavel.deliveroo.repository.AuthRepositoryImpl;

import dagger.Module;
import dagger.Provides;

/**
 * Analytics and the sign-in repository.
 */
@Module
public final class CoreModule {

    @Provides
    public AnalyticsService provideAnalyticsService() {
        return new AnalyticsTracker();
    }

    @Provides
    public AuthRepository provideAuthRepository(AuthRepositoryImpl repository) {
        // Dagger builds AuthRepositoryImpl through its injectable constructor; this method only
        // exposes it as the interface.
        return repository;
    }
}
