/*
 * Fills the injected fields of a SettingsNotificationsFragment. injectMembers first sets the
 * view-model factory through the base fragment's injector, then sets the user settings
 * preferences, taking a value from each provider on every call. The static
 * injectNotificationsSettings writes the preferences field on its own.
 */
package com.wellavel.deliveroo.features.main.settings;

import com.wellavel.deliveroo.application.BaseFragment_MembersInjector;
import com.wellavel.deliveroo.di.viewmodel.ViewModelFactory;
import com.wellavel.deliveroo.preferences.store.UserSettingsPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsNotificationsFragment_MembersInjector implements MembersInjector<SettingsNotificationsFragment> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;
    private final Provider<UserSettingsPreferences> notificationsSettingsProvider;

    public SettingsNotificationsFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
            Provider<UserSettingsPreferences> notificationsSettingsProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.notificationsSettingsProvider = notificationsSettingsProvider;
    }

    @Override
    public void injectMembers(SettingsNotificationsFragment instance) {
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectNotificationsSettings(instance, notificationsSettingsProvider.get());
    }
    /**
     * Assigns straight to the fragment's preferences field, so that field must be reachable from
     * this package.
     */
    public static void injectNotificationsSettings(SettingsNotificationsFragment instance, UserSettingsPreferences notificationsSettings) {
        instance.preferences = notificationsSettings;
    }
}
