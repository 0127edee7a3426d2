/*
 * Runs the settings screen's actions: loading the user, flushing analytics and logging out. Logout
 * has two steps. The device token is unregistered first, and only inside that call's callback is
 * the session signed out and the stored user cleared.
 */
package com.wellavel.deliveroo.features.main.settings;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.network.AnalyticsService;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.repository.AuthRepository;
import com.wellavel.deliveroo.repository.DeviceRepository;
import com.wellavel.deliveroo.repository.UserRepository;

import javax.inject.Inject;

/**
 * Backs the settings screen.
 */
public class SettingsViewModel extends ViewModel {

    private final AuthRepository sessionRepository;
    private final UserRepository userRepository;
    private final DeviceRepository deviceRepository;
    private final AnalyticsService analyticsService;

    @Inject
    public SettingsViewModel(AuthRepository sessionRepository, UserRepository userRepository,
                             DeviceRepository deviceRepository, AnalyticsService analyticsService) {
        this.sessionRepository = sessionRepository;
        this.userRepository = userRepository;
        this.deviceRepository = deviceRepository;
        this.analyticsService = analyticsService;
    }

    /**
     * Returns at once holding false, and true arrives only after the unregister callback runs
     * performLogout. Observers therefore see false and then true. If the callback never runs, the
     * value stays false.
     */
    LiveData<Boolean> logout() {
        final MutableLiveData<Boolean> result = new MutableLiveData<>();
        result.setValue(false);
        deviceRepository.unregisterCurrentToken(() -> performLogout(result));
        return result;
    }

    private void performLogout(MutableLiveData<Boolean> result) {
        // postValue lets the callback run on any thread. Observers receive true later on the main
        // thread, not before signOut and clearUser are called here.
        result.postValue(true);
        sessionRepository.signOut();
        userRepository.clearUser();
    }

    public LiveData<Resource<User>> getUser() {
        // Passes true to the repository's getUser and hands the returned LiveData straight to the
        // caller.
        return userRepository.getUser(true);
    }

    public void flushAnalytics(Context applicationContext) {
        // The context is passed through unchanged to the analytics service.
        analyticsService.flush(applicationContext);
    }
}
