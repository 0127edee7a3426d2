/*
 * Base binding for a list row. The row has title, subtitle and status texts, an image view, a
 * divider view, a nested recycler and an included footer divider binding. The class only stores
 * the views a subclass constructor passes in.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView expandStateImageView;
    @NonNull
    public final View listItemDivider;
    @NonNull
    public final RecyclerView listItemRecycler;
    @NonNull
    public final DividerBinding listItemFooterDivider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView listItemStatusText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView listItemSubTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView listItemTitle;

    /**
     * All seven arguments are kept, but under new names. imageView becomes expandStateImageView,
     * imgDivider becomes listItemDivider, recyclerPackages becomes listItemRecycler, and divider
     * becomes listItemFooterDivider, which is a child binding. The three texts arrive as title,
     * subtitle, status, so a subclass must pass them in that order.
     */
    protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageView
        , View imgDivider
        , RecyclerView recyclerPackages
        , DividerBinding divider
        , androidx.appcompat.widget.AppCompatTextView txtTitle
        , androidx.appcompat.widget.AppCompatTextView txtSubTitle
        , androidx.appcompat.widget.AppCompatTextView txtStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandStateImageView = imageView;
        this.listItemDivider = imgDivider;
        this.listItemRecycler = recyclerPackages;
        this.listItemFooterDivider = divider;
        this.listItemTitle = txtTitle;
        this.listItemSubTitle = txtSubTitle;
        this.listItemStatusText = txtStatus;
    }

}
