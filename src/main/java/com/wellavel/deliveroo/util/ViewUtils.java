/*
 * Null-tolerant helpers for image and visibility state on views; the private constructor blocks
 * instantiation.
 */
package com.wellavel.deliveroo.util;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class ViewUtils {

    private ViewUtils() {
        // intentional implementation to prevent instantiation
    }

    public static void setImageResourceOrClear(AppCompatImageView imageView, Integer resId) {

        // Both null and View.NO_ID (-1) clear the image instead of loading a resource.
        if (resId != null && resId != View.NO_ID) {
            imageView.setImageResource(resId);
        } else {
            imageView.setImageDrawable(null);
        }
    }

    public static void setVisible(View view, Boolean visible) {

        if (view == null) {
            return;
        }

        // A null or false flag means GONE rather than INVISIBLE, so the hidden view also gives up
        // its layout space.
        int newVisibility = visible != null && visible ? View.VISIBLE : View.GONE;

        view.setVisibility(newVisibility);
    }
}
