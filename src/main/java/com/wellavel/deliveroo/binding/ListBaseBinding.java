/*
 * Abstract binding base for a list screen with a loading view, an empty-state view, a RecyclerView
 * and a toolbar. The constructor forwards the ViewDataBinding arguments and keeps those four views
 * as public final fields, so callers can switch between the loading, empty and list states.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ListBaseBinding extends ViewDataBinding {
    // views
    public final com.wellavel.deliveroo.view.loading.LoadingView loadingView;
    public final com.wellavel.deliveroo.view.nodataview.NoDataView noDataView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * The appbar argument is accepted but not kept; only the four other views become fields.
     */
    protected ListBaseBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appbar
        , com.wellavel.deliveroo.view.loading.LoadingView loadingView
        , com.wellavel.deliveroo.view.nodataview.NoDataView noDataView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
        this.noDataView = noDataView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
