/*
 * Static helpers on an activity's window: one resolves a colour resource and paints the status bar
 * with it, the others switch only the light-status-bar flag, so colour and icon style are set
 * separately.
 */
package com.wellavel.deliveroo.util;

import android.app.Activity;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Status bar colour and icon style of an activity's window.
 */
public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    public static void setStatusBarColor(Activity activity, @ColorRes int colorRes) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * Dark icons for a light status bar.
     */
    public static void setLightStatusBar(Activity activity) {
        setLightStatusBar(activity, true);
    }

    public static void setLightStatusBar(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Read-modify-write keeps every other system UI bit already set; only the light-status-bar
        // bit is added or cleared.
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Back to light icons.
     */
    public static void resetStatusBar(Activity activity) {
        setLightStatusBar(activity, false);
    }
}
