/*
 * Declares a screen's views as public final fields: a SearchView, a toolbar, a RecyclerView, a
 * loading view and a no-data view. It has no bindable variables.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchListBinding extends ViewDataBinding {
    // views
    public final com.wellavel.deliveroo.view.loading.LoadingView loadingView;
    public final com.wellavel.deliveroo.view.nodataview.NoDataView noDataView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.SearchView searchView;
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * The subclass must pass the views in this order; each one is assigned once to its final
     * field.
     */
    protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.wellavel.deliveroo.view.loading.LoadingView loadingView
        , com.wellavel.deliveroo.view.nodataview.NoDataView noDataView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.SearchView searchView
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.noDataView = noDataView;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }
}
