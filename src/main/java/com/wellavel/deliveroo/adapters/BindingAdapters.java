package com.wellavel.deliveroo.adapters;

import android.view.View;

import com.wellavel.deliveroo.view.loading.LoadingView;

/**
 * Static setters that binding classes call for values bound in layouts.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /**
     * Shows the loading view only for TRUE; null hides it.
     */
    public static void setLoading(LoadingView view, Boolean loading) {
        view.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
    }
}
