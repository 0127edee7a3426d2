package com.wellavel.deliveroo.preferences.store;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.wellavel.deliveroo.data.model.UserSettings;

import javax.inject.Inject;

/**
 * The user's notification settings, kept as JSON in the app's SharedPreferences.
 */
public class UserSettingsPreferences {

    private static final String KEY_USER_SETTINGS = "user_settings";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    @Inject
    public UserSettingsPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Settings never saved come back as new UserSettings, with notifications on.
     */
    public UserSettings getSettings() {
        String json = preferences.getString(KEY_USER_SETTINGS, null);
        return json == null ? new UserSettings() : gson.fromJson(json, UserSettings.class);
    }

    public void saveSettings(UserSettings settings) {
        preferences.edit().putString(KEY_USER_SETTINGS, gson.toJson(settings)).apply();
    }
}
