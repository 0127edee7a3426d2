/*
 * Holds the toolbar and six text views of a summary screen as public final fields, so screen code
 * can fill each line of text directly.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class TextSummaryBinding extends ViewDataBinding {

    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView priceView;
    public final AppCompatTextView totalView;
    public final AppCompatTextView statusView;
    public final AppCompatTextView dateView;
    public final Toolbar toolbar;

    /**
     * The summary layout and app bar arguments sit between the text views in the list. Subclasses
     * must match this order, because all six text arguments share a type and a swap would still
     * compile.
     */
    protected TextSummaryBinding(Object obj, View view, int i, AppBarLayout
            appBarLayout, AppCompatTextView titleView, LinearLayoutCompat summaryLayout,
                                 AppCompatTextView subtitleView, AppCompatTextView priceView, AppCompatTextView
                                 totalView, AppCompatTextView
                                         statusView, AppCompatTextView dateView, Toolbar toolbar) {
        super(obj, view, i);
        // Each field takes the argument of the same name.
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.totalView = totalView;
        this.statusView = statusView;
        this.dateView = dateView;
        this.toolbar = toolbar;
    }
}
