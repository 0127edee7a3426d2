/*
 * Abstract data-binding holder for an order status list screen. It exposes the toolbar, a nested
 * EditTextBaseBinding header, the results RecyclerView, an OrderStatus view, a no-data view, a
 * retry button and a loading overlay, all supplied by a concrete subclass.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.wellavel.deliveroo.view.loading.LoadingView;
import com.wellavel.deliveroo.view.nodataview.NoDataView;
import com.wellavel.deliveroo.view.orderstatus.OrderStatus;

public abstract class OrderStatusListBinding extends ViewDataBinding {

    @NonNull
    public final EditTextBaseBinding headerLayout;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final MaterialButton retryButton;

    @NonNull
    public final NoDataView noDataView;

    @NonNull
    public final OrderStatus orderStatus;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    protected OrderStatusListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, EditTextBaseBinding headerLayout, LoadingView loadingView,
        FrameLayout resultsContainer, MaterialButton retry, NoDataView noDataView,
        OrderStatus orderStatus, RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.loadingView = loadingView;
        // The button arrives as the parameter retry but is exposed as retryButton.
        this.retryButton = retry;
        this.noDataView = noDataView;
        this.orderStatus = orderStatus;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

}
