/*
 * Stores the chosen location id under a public key, so AppPreferences can remove it from the same
 * SharedPreferences.
 */
package com.wellavel.deliveroo.preferences.store;

import android.content.SharedPreferences;

import javax.inject.Inject;

/**
 * The id of the location the user works in, kept in the app's SharedPreferences.
 */
public class SelectedLocationPreferences {

    /**
     * Public because AppPreferences.clearSelectedLocation removes it by this name.
     */
    public static final String KEY_SELECTED_LOCATION_ID = "selected_location_id";

    private final SharedPreferences preferences;

    @Inject
    public SelectedLocationPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getSelectedLocationId() {
        // Null until a location is set, and again after it is cleared.
        return preferences.getString(KEY_SELECTED_LOCATION_ID, null);
    }

    public void setSelectedLocationId(String locationId) {
        preferences.edit().putString(KEY_SELECTED_LOCATION_ID, locationId).apply();
    }
}
