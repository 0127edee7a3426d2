package com.wellavel.deliveroo.viewmodel;

import com.wellavel.deliveroo.threading.AppExecutor;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.AuthRepository;
import com.wellavel.deliveroo.repository.CategoryRepository;
import com.wellavel.deliveroo.repository.DeviceRepository;
import com.wellavel.deliveroo.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates DataViewModel instances from six providers; every get() resolves all six and builds a
 * new view model.
 */
public final class DataViewModelFactory implements Factory<DataViewModel> {

    private final Provider<CategoryRepository> sourceRepositoryProvider;
    private final Provider<UserRepository> locationRepositoryProvider;
    private final Provider<AppExecutor> configRepositoryProvider;
    private final Provider<SelectedLocationPreferences> cacheProvider;
    private final Provider<AuthRepository> preferencesProvider;
    private final Provider<DeviceRepository> sessionProvider;

    /**
     * The providers come in the same order as the DataViewModel constructor parameters. All six
     * types differ, so a misordered argument fails to compile instead of mixing up dependencies.
     */
    public DataViewModelFactory(Provider<CategoryRepository> sourceRepositoryProvider,
            Provider<UserRepository> locationRepositoryProvider,
            Provider<AppExecutor> configRepositoryProvider,
            Provider<SelectedLocationPreferences> cacheProvider,
            Provider<AuthRepository> preferencesProvider,
            Provider<DeviceRepository> sessionProvider) {
        this.sourceRepositoryProvider = sourceRepositoryProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.cacheProvider = cacheProvider;
        this.preferencesProvider = preferencesProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Static creator taking its arguments in the same order as the constructor.
     */
    public static DataViewModelFactory create(Provider<CategoryRepository> sourceRepositoryProvider,
            Provider<UserRepository> locationRepositoryProvider,
            Provider<AppExecutor> configRepositoryProvider,
            Provider<SelectedLocationPreferences> cacheProvider,
            Provider<AuthRepository> preferencesProvider,
            Provider<DeviceRepository> sessionProvider) {
        return new DataViewModelFactory(sourceRepositoryProvider, locationRepositoryProvider,
                configRepositoryProvider,
                cacheProvider, preferencesProvider, sessionProvider);
    }

    /**
     * Despite their names, preferencesProvider and sessionProvider here are plain AuthRepository
     * and DeviceRepository instances, not providers.
     */
    public static DataViewModel newInstance(CategoryRepository sourceRepository,
            UserRepository locationRepository, AppExecutor configRepository,
            SelectedLocationPreferences cache, AuthRepository preferencesProvider,
            DeviceRepository sessionProvider) {
        return new DataViewModel(sourceRepository, locationRepository, configRepository,
                cache, preferencesProvider, sessionProvider);
    }

    @Override
    public DataViewModel get() {
        // Each call resolves every provider once, in constructor parameter order.
        return newInstance(sourceRepositoryProvider.get(), locationRepositoryProvider.get(),
                configRepositoryProvider.get(), cacheProvider.get(),
                preferencesProvider.get(), sessionProvider.get());
    }
}
