/*
 * Abstract binding for a swipe-to-refresh list screen. It exposes the toolbar, the swipe-refresh
 * container, the list, the loading view, the no-data view, the retry button and a nested
 * empty-state binding as public final fields. Subclasses pass nine views in a fixed order.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RefreshListBinding extends ViewDataBinding {


    public final com.google.android.material.button.MaterialButton retryButton;
    public final com.wellavel.deliveroo.view.loading.LoadingView loadingView;
    public final com.wellavel.deliveroo.view.nodataview.NoDataView noDataView;
    public final androidx.recyclerview.widget.RecyclerView listView;
    /**
     * This is a binding object, not a plain view, so the views of the empty state are reached
     * through its own fields.
     */
    public final com.wellavel.deliveroo.binding.LabeledValueBinding emptyState;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final androidx.appcompat.widget.Toolbar toolbar;


    /**
     * The parameter order is what every subclass must pass, so reordering it silently swaps which
     * view lands in which field.
     */
    protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , androidx.constraintlayout.widget.ConstraintLayout content
        , com.google.android.material.button.MaterialButton retryButton
        , com.wellavel.deliveroo.view.loading.LoadingView loadingView
        , com.wellavel.deliveroo.view.nodataview.NoDataView noDataView
        , androidx.recyclerview.widget.RecyclerView listView
        , com.wellavel.deliveroo.binding.LabeledValueBinding emptyState
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
        this.loadingView = loadingView;
        this.noDataView = noDataView;
        this.listView = listView;
        this.emptyState = emptyState;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }
}
