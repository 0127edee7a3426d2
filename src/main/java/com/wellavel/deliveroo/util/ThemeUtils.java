/*
 * Looks up a drawable through a theme attribute, so the image follows the active theme.
 */
package com.wellavel.deliveroo.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.core.content.ContextCompat;

public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static Drawable resolveThemeDrawable(Context context,
                                                @AttrRes int resId) {
        TypedValue val = new TypedValue();
        // resolveRefs true follows attribute-to-attribute references until val.resourceId holds a
        // concrete drawable id.
        context.getTheme().resolveAttribute(resId, val, true);
        return ContextCompat.getDrawable(context, val.resourceId);
    }
}
