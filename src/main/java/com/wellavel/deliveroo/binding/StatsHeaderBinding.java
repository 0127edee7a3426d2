/*
 * Abstract binding for a header with a toolbar, title, subtitle, footer text and three included
 * SupplierCategoryItemBinding stat items. A subclass constructor passes in every mapped view. This
 * constructor keeps the three included bindings and four of the views as public final fields, so
 * callers fill each stat item through its own binding.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class StatsHeaderBinding extends ViewDataBinding {
    /**
     * Each stat item is a separate included binding, so its inner views are reached through it
     * rather than from this class.
     */
    public final SupplierCategoryItemBinding firstStatItem;

    public final SupplierCategoryItemBinding secondStatItem;

    public final SupplierCategoryItemBinding thirdStatItem;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final Toolbar toolbar;

    public final AppCompatTextView footerText;

    protected StatsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout headerView, AppCompatImageView headerIcon,
        SupplierCategoryItemBinding firstStatItem, SupplierCategoryItemBinding secondStatItem,
        SupplierCategoryItemBinding thirdStatItem, AppCompatTextView firstStatText,
        AppCompatTextView secondStatText, AppCompatTextView titleText,
        AppCompatTextView thirdStatText, AppCompatTextView subtitleText, Toolbar toolbar,
        AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstStatItem = firstStatItem;
        this.secondStatItem = secondStatItem;
        this.thirdStatItem = thirdStatItem;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.footerText = footerText;
    }
}
