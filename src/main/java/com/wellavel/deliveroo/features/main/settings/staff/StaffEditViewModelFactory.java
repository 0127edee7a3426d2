/*
 * Dagger factory that builds a new StaffEditViewModel on each get call. It holds one Provider per
 * constructor dependency and resolves each at get time, so any scoping is decided by those
 * providers rather than here. create wraps the providers in a factory. newInstance is the direct
 * constructor call that get delegates to, and other code can call it with ready values.
 */
package com.wellavel.deliveroo.features.main.settings.staff;

import com.wellavel.deliveroo.network.AnalyticsService;
import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.repository.DialingCodeRepository;
import com.wellavel.deliveroo.repository.LocationRepository;
import com.wellavel.deliveroo.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StaffEditViewModelFactory implements Factory<StaffEditViewModel> {
    private final Provider<LocationRepository> locationRepository;
    private final Provider<UserRepository> userRepository;
    private final Provider<DialingCodeRepository> dialingCodeRepository;
    private final Provider<AnalyticsService> analyticsService;
    private final Provider<AppPreferences> appPreferences;

    public StaffEditViewModelFactory(Provider<LocationRepository> locationRepository,
                                     Provider<UserRepository> userRepository,
                                     Provider<DialingCodeRepository> dialingCodeRepository,
                                     Provider<AnalyticsService> analyticsService,
                                     Provider<AppPreferences> appPreferences) {
        this.locationRepository = locationRepository;
        this.userRepository = userRepository;
        this.dialingCodeRepository = dialingCodeRepository;
        this.analyticsService = analyticsService;
        this.appPreferences = appPreferences;
    }

    /**
     * A static entry point equivalent to the constructor, returning a new factory on each call.
     */
    public static StaffEditViewModelFactory create(Provider<LocationRepository> locationRepository,
                                                   Provider<UserRepository> userRepository,
                                                   Provider<DialingCodeRepository> dialingCodeRepository,
                                                   Provider<AnalyticsService> analyticsService,
                                                   Provider<AppPreferences> appPreferences) {
        return new StaffEditViewModelFactory(locationRepository, userRepository, dialingCodeRepository, analyticsService,
                appPreferences);
    }

    public static StaffEditViewModel newInstance(LocationRepository locationRepository, UserRepository userRepository,
                                                 DialingCodeRepository dialingCodeRepository,
                                                 AnalyticsService analyticsService,
                                                 AppPreferences appPreferences) {
        return new StaffEditViewModel(locationRepository, userRepository, dialingCodeRepository, analyticsService,
                appPreferences);
    }

    @Override
    public StaffEditViewModel get() {
        // Each call asks every provider again and builds a distinct view model, so any caching
        // must happen in whatever calls get.
        return newInstance(locationRepository.get(), userRepository.get(), dialingCodeRepository.get(), analyticsService.get(), appPreferences.get());
    }
}
