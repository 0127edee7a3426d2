/*
 * Keeps the session's user and company ids, a dialing code id, a SendGrid key and a
 * supplier-connect flag in the SharedPreferences it is given, each under its own key. Setters use
 * apply, so a change shows at once in memory and reaches disk later. clearUserSession removes only
 * the user and company ids.
 */
package com.wellavel.deliveroo.preferences;

import android.content.SharedPreferences;

import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;

/**
 * The signed-in session's ids and a few app settings, kept in the app's SharedPreferences.
 */
public class AppPreferences {

    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_COMPANY_ID = "company_id";
    private static final String KEY_DIALING_CODE_ID = "dialing_code_id";
    private static final String KEY_SENDGRID_API_KEY = "sendgrid_api_key";
    private static final String KEY_SUPPLIER_CONNECT_ENABLED = "supplier_connect_enabled";

    private final SharedPreferences preferences;

    public AppPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getUserId() {
        // Null when no session has been stored or after clearUserSession.
        return preferences.getString(KEY_USER_ID, null);
    }

    public void setUserId(String userId) {
        preferences.edit().putString(KEY_USER_ID, userId).apply();
    }

    public String getCompanyId() {
        return preferences.getString(KEY_COMPANY_ID, null);
    }

    public void setCompanyId(String companyId) {
        preferences.edit().putString(KEY_COMPANY_ID, companyId).apply();
    }

    public String getDialingCodeId() {
        return preferences.getString(KEY_DIALING_CODE_ID, null);
    }

    public void setDialingCodeId(String dialingCodeId) {
        preferences.edit().putString(KEY_DIALING_CODE_ID, dialingCodeId).apply();
    }

    public void setSendgridApiKey(String apiKey) {
        preferences.edit().putString(KEY_SENDGRID_API_KEY, apiKey).apply();
    }

    public String getSendgridApiKey() {
        return preferences.getString(KEY_SENDGRID_API_KEY, null);
    }

    public boolean isSupplierConnectEnabled() {
        // False unless the key was written; this class has no setter for it.
        return preferences.getBoolean(KEY_SUPPLIER_CONNECT_ENABLED, false);
    }

    public void clearSelectedLocation() {
        // Removes the key owned by SelectedLocationPreferences, which works only when both classes
        // are given the same SharedPreferences.
        preferences.edit().remove(SelectedLocationPreferences.KEY_SELECTED_LOCATION_ID).apply();
    }

    public void clearUserSession() {
        // The dialing code, SendGrid key and selected location survive this; the selected location
        // needs its own clearSelectedLocation call.
        preferences.edit().remove(KEY_USER_ID).remove(KEY_COMPANY_ID).apply();
    }
}
