package com.wellavel.deliveroo.view;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * List divider in the theme's divider drawable; orientation as DividerItemDecoration
 * (1 = vertical).
 */
public class DividerDecoration extends DividerItemDecoration {

    public DividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
