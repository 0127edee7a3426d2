package com.wellavel.deliveroo.features.main.settings;

import com.wellavel.deliveroo.network.AnalyticsService;
import com.wellavel.deliveroo.repository.AuthRepository;
import com.wellavel.deliveroo.repository.DeviceRepository;
import com.wellavel.deliveroo.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() asks every provider again, so each call builds a new
 * SettingsViewModel.
 */
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
    private final Provider<AuthRepository> sessionRepositoryProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * Provider names follow the view model's field names: this one supplies the DeviceRepository,
     * and fileStorageProvider supplies the AnalyticsService.
     */
    private final Provider<DeviceRepository> backgroundExecutorProvider;

    private final Provider<AnalyticsService> fileStorageProvider;

    public SettingsViewModel_Factory(Provider<AuthRepository> sessionRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<DeviceRepository> backgroundExecutorProvider, Provider<AnalyticsService> fileStorageProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.fileStorageProvider = fileStorageProvider;
    }

    @Override
    public SettingsViewModel get() {
        return newInstance(sessionRepositoryProvider.get(), userRepositoryProvider.get(), backgroundExecutorProvider.get(), fileStorageProvider.get());
    }

    public static SettingsViewModel_Factory create(Provider<AuthRepository> sessionRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<DeviceRepository> backgroundExecutorProvider, Provider<AnalyticsService> fileStorageProvider) {
        return new SettingsViewModel_Factory(sessionRepositoryProvider, userRepositoryProvider, backgroundExecutorProvider, fileStorageProvider);
    }

    /**
     * Arguments go to the constructor in its order: auth, user, device, analytics. Reordering the
     * constructor must be mirrored here.
     */
    public static SettingsViewModel newInstance(AuthRepository sessionRepository, UserRepository userRepository, DeviceRepository backgroundExecutor, AnalyticsService fileStorage) {
        return new SettingsViewModel(sessionRepository, userRepository, backgroundExecutor, fileStorage);
    }
}
