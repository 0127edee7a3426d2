package com.wellavel.deliveroo;

/**
 * Build settings. The base URLs point at the back end on this machine (stubs/backend).
 */
public final class BuildConfig {
    public static final boolean ENABLE_AC_CRASH_REPORTS = false;
    public static final boolean ENABLE_AC_UPDATES = false;
    public static final String API_BASE_URL = "http://127.0.0.1:8089/";
    public static final String MAIL_BASE_URL = "http://127.0.0.1:8089/";
}
