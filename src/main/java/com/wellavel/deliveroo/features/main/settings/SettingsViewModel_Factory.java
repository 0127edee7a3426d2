/*
 * Creates SettingsViewModel instances from four providers. get() pulls one value from each
 * provider and passes them in constructor order to newInstance. create builds the factory itself,
 * and newInstance builds a view model from dependencies already in hand. Nothing is cached, so
 * each get() returns a new view model.
 */
package com.wellavel.deliveroo.features.main.settings;

import com.wellavel.deliveroo.network.AnalyticsService;
import com.wellavel.deliveroo.repository.AuthRepository;
import com.wellavel.deliveroo.repository.DeviceRepository;
import com.wellavel.deliveroo.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
    /**
     * Providers are kept instead of their values, so dependencies are resolved at each get() call
     * rather than when the factory is built.
     */
    private final Provider<AuthRepository> sessionRepositoryProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<DeviceRepository> deviceRepositoryProvider;

    private final Provider<AnalyticsService> analyticsServiceProvider;

    public SettingsViewModel_Factory(Provider<AuthRepository> sessionRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<DeviceRepository> deviceRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    @Override
    public SettingsViewModel get() {
        // The order matches the SettingsViewModel constructor: auth repository, user repository,
        // device repository, then analytics service.
        return newInstance(sessionRepositoryProvider.get(), userRepositoryProvider.get(), deviceRepositoryProvider.get(), analyticsServiceProvider.get());
    }

    public static SettingsViewModel_Factory create(Provider<AuthRepository> sessionRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<DeviceRepository> deviceRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider) {
        return new SettingsViewModel_Factory(sessionRepositoryProvider, userRepositoryProvider, deviceRepositoryProvider, analyticsServiceProvider);
    }

    /**
     * Used by get(), and also callable directly with dependencies the caller already holds.
     */
    public static SettingsViewModel newInstance(AuthRepository sessionRepository, UserRepository userRepository, DeviceRepository deviceRepository, AnalyticsService analyticsService) {
        return new SettingsViewModel(sessionRepository, userRepository, deviceRepository, analyticsService);
    }
}
