/*
 * Static helpers that show or hide the soft keyboard through the system InputMethodManager.
 * showKeyboard and hideKeyboard return quietly on a null argument and log any exception at debug
 * level through Timber; hideKeyboardFromActivity has neither guard, so its activity must be
 * non-null. The private constructor blocks instantiation.
 */
package com.wellavel.deliveroo.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import timber.log.Timber;

public final class KeyboardUtils {

    private KeyboardUtils() {
        // intentional implementation to prevent instantiation
    }

    public static void showKeyboard(Context context) {

        if (context == null) {
            return;
        }

        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard's state, showing it when hidden; SHOW_FORCED
            // keeps it up until it is closed explicitly.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY);
        } catch (Exception e) {
            Timber.d(e, "Unable to show keyboard");
        }
    }

    public static void hideKeyboard(View view) {

        if (view == null) {
            return;
        }

        try {
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the given view's window token, so the view should belong to the window that
            // shows the keyboard.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            Timber.d(e, "Unable to hide keyboard");
        }
    }

    public static void hideKeyboardFromActivity(Activity activity) {

        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // only when some view has focus
        if (inputManager.isActive() && activity.getCurrentFocus() != null) {
            // The focused view's token is used, so nothing is hidden when the input manager is
            // inactive or no view in the activity has focus.
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), 0);
        }
    }
}
