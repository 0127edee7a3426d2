/*
 * Builds MyDetailsViewModel instances for Dagger from four providers. create wraps the providers
 * in a factory, and get takes one value from each provider on every call and passes them to
 * newInstance. newInstance calls the injected constructor directly, so each get returns a new view
 * model.
 */
package com.wellavel.deliveroo.features.main.settings.my;

import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.repository.DialingCodeRepository;
import com.wellavel.deliveroo.repository.LocationRepository;
import com.wellavel.deliveroo.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDetailsViewModelFactory implements Factory<MyDetailsViewModel> {
    /**
     * The providers are kept instead of their values, so each get asks them again.
     */
    private final Provider<LocationRepository> locationRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<DialingCodeRepository> dialingCodeRepositoryProvider;
    private final Provider<AppPreferences> sessionProvider;

    public MyDetailsViewModelFactory(
            Provider<LocationRepository> locationRepositoryProvider, Provider<UserRepository> userRepositoryProvider,
            Provider<DialingCodeRepository> dialingCodeRepositoryProvider, Provider<AppPreferences> sessionProvider) {
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.dialingCodeRepositoryProvider = dialingCodeRepositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public MyDetailsViewModel get() {
        return newInstance(
                locationRepositoryProvider.get(),
                userRepositoryProvider.get(),
                dialingCodeRepositoryProvider.get(),
                sessionProvider.get()
        );
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static MyDetailsViewModelFactory create(
            Provider<LocationRepository> locationRepositoryProvider, Provider<UserRepository> userRepositoryProvider,
            Provider<DialingCodeRepository> dialingCodeRepositoryProvider,
            Provider<AppPreferences> sessionProvider) {

        return new MyDetailsViewModelFactory(
                locationRepositoryProvider, userRepositoryProvider, dialingCodeRepositoryProvider, sessionProvider
        );

    }

    /**
     * Arguments follow the view model constructor's order: locations, user, dialing codes,
     * session.
     */
    public static MyDetailsViewModel newInstance(
            LocationRepository locationRepository, UserRepository userRepository,
            DialingCodeRepository dialingCodeRepository, AppPreferences session) {

        return new MyDetailsViewModel(locationRepository, userRepository, dialingCodeRepository, session);
    }
}
