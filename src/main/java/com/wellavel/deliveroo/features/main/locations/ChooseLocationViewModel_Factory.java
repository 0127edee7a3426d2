/*
 * Builds ChooseLocationViewModel instances by pulling a location repository, a user repository and
 * app preferences from providers on each get call. create wraps the three providers in a factory,
 * newInstance builds a view model from ready instances, and get joins the two. Nothing is cached
 * here, so each get yields a new view model, and any sharing of dependencies is up to the
 * providers.
 */
package com.wellavel.deliveroo.features.main.locations;

import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.repository.LocationRepository;
import com.wellavel.deliveroo.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseLocationViewModel_Factory implements Factory<ChooseLocationViewModel> {

    private final Provider<LocationRepository> locationRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<AppPreferences> sessionStoreProvider;

    public ChooseLocationViewModel_Factory(
            Provider<LocationRepository> locationRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<AppPreferences> sessionStoreProvider) {
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    public static ChooseLocationViewModel_Factory create(
            Provider<LocationRepository> locationRepositoryProvider,
            Provider<UserRepository> locationRepositoryProvider2,
            Provider<AppPreferences> sessionStoreProvider) {
        // Providers are passed by position in constructor order: location repository, user
        // repository, preferences.
        return new ChooseLocationViewModel_Factory(
                locationRepositoryProvider, locationRepositoryProvider2, sessionStoreProvider);
    }

    public static ChooseLocationViewModel newInstance(
            LocationRepository locationRepository,
            UserRepository sessionStore,
            AppPreferences userRepository) {
        // Arguments are passed by position to the view model constructor, which takes the location
        // repository, then the user repository, then the preferences.
        return new ChooseLocationViewModel(locationRepository, sessionStore, userRepository);
    }

    @Override
    public ChooseLocationViewModel get() {
        // Each provider is queried on every call, in constructor order.
        return newInstance(
                locationRepositoryProvider.get(),
                userRepositoryProvider.get(),
                sessionStoreProvider.get());
    }
}
