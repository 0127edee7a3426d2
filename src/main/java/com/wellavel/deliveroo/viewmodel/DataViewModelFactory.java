/*
 * Dagger Factory that builds a new DataViewModel on each get call. It keeps one Provider per
 * constructor argument; get asks each provider for a value and passes the values in constructor
 * order to newInstance, which can also be called directly with ready-made dependencies. create is
 * a static shortcut for the constructor.
 */
package com.wellavel.deliveroo.viewmodel;

import com.wellavel.deliveroo.threading.AppExecutor;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.AuthRepository;
import com.wellavel.deliveroo.repository.CategoryRepository;
import com.wellavel.deliveroo.repository.DeviceRepository;
import com.wellavel.deliveroo.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataViewModelFactory implements Factory<DataViewModel> {

    /**
     * Providers rather than instances are stored, so each get fetches values according to how each
     * binding is scoped.
     */
    private final Provider<CategoryRepository> categoryRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<AppExecutor> appExecutorProvider;
    private final Provider<SelectedLocationPreferences> selectedLocationPreferencesProvider;
    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<DeviceRepository> deviceRepositoryProvider;

    public DataViewModelFactory(Provider<CategoryRepository> categoryRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<AppExecutor> appExecutorProvider,
            Provider<SelectedLocationPreferences> selectedLocationPreferencesProvider,
            Provider<AuthRepository> authRepositoryProvider,
            Provider<DeviceRepository> deviceRepositoryProvider) {
        this.categoryRepositoryProvider = categoryRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.appExecutorProvider = appExecutorProvider;
        this.selectedLocationPreferencesProvider = selectedLocationPreferencesProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
    }

    /**
     * Takes the same six providers in the same order as the constructor.
     */
    public static DataViewModelFactory create(Provider<CategoryRepository> categoryRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<AppExecutor> appExecutorProvider,
            Provider<SelectedLocationPreferences> selectedLocationPreferencesProvider,
            Provider<AuthRepository> authRepositoryProvider,
            Provider<DeviceRepository> deviceRepositoryProvider) {
        return new DataViewModelFactory(categoryRepositoryProvider, userRepositoryProvider,
                appExecutorProvider,
                selectedLocationPreferencesProvider, authRepositoryProvider, deviceRepositoryProvider);
    }

    /**
     * Parameters mirror DataViewModel's constructor one for one, including
     * SelectedLocationPreferences, and are forwarded unchanged.
     */
    public static DataViewModel newInstance(CategoryRepository categoryRepository,
            UserRepository userRepository, AppExecutor appExecutor,
            SelectedLocationPreferences selectedLocationPreferences, AuthRepository authRepository,
            DeviceRepository deviceRepository) {
        return new DataViewModel(categoryRepository, userRepository, appExecutor,
                selectedLocationPreferences, authRepository, deviceRepository);
    }

    @Override
    public DataViewModel get() {
        // Each provider is queried once per call, in argument order: category, user, executor,
        // selected location, auth, then device.
        return newInstance(categoryRepositoryProvider.get(), userRepositoryProvider.get(),
                appExecutorProvider.get(), selectedLocationPreferencesProvider.get(),
                authRepositoryProvider.get(), deviceRepositoryProvider.get());
    }
}
