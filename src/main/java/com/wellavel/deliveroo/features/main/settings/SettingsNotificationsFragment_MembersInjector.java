package com.wellavel.deliveroo.features.main.settings;

import com.wellavel.deliveroo.preferences.store.UserSettingsPreferences;

import dagger.MembersInjector;

/**
 * Writes the preferences field directly, so that field must not be private.
 */
public final class SettingsNotificationsFragment_MembersInjector implements MembersInjector<SettingsNotificationsFragment> {
    public static void injectNotificationsSettings(SettingsNotificationsFragment instance, UserSettingsPreferences notificationsSettings) {
        instance.preferences = notificationsSettings;
    }
}
