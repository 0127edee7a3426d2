/*
 * Base binding for the supplier details screen. It stores a loading view, a scroll container, an
 * empty state view, the item list, a search mask, a refresh layout, a toolbar and two include
 * bindings as final fields. The constructor hands the binding component, root and field count to
 * ViewDataBinding first, then copies selected arguments into fields whose names differ from the
 * parameter names.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.wellavel.deliveroo.features.main.suppliers.detail.SupplierViewModel;
import com.wellavel.deliveroo.view.loading.LoadingView;
import com.wellavel.deliveroo.view.nodataview.NoDataView;

/**
 * Keeps the two include bindings and the views the supplier details screen uses. Nothing in this
 * class assigns viewModel, so it stays null until a subclass does.
 */
public abstract class AbstractSupplierListBinding extends ViewDataBinding {
    // variables
    protected SupplierViewModel viewModel;
    // views
    public final LoadingView loadingView;
    public final androidx.core.widget.NestedScrollView nestedScroll;
    public final NoDataView noResultView;
    public final RecyclerView rvSupplierItems;
    public final View searchViewMask;
    public final SwipeRefreshLayout swipeToRefresh;
    public final Toolbar toolbar;
    public final DividerBinding separatorBinding;
    public final SupplierBaseBinding2 searchBinding;

    /**
     * Arguments map to fields as follows: mScrollView becomes nestedScroll, noDataView becomes
     * noResultView, rvSmall becomes rvSupplierItems, separatorView becomes searchViewMask and
     * srSupplier becomes swipeToRefresh. appBarLayout, rvLarge and searchView are received but not
     * stored, so anyone reordering the arguments must keep this mapping.
     */
    protected AbstractSupplierListBinding(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBarLayout
            , LoadingView loadingView
            , androidx.core.widget.NestedScrollView mScrollView
            , NoDataView noDataView
            , RelativeLayout rvLarge
            , RecyclerView rvSmall
            , androidx.appcompat.widget.SearchView searchView
            , View separatorView
            , SwipeRefreshLayout srSupplier
            , Toolbar toolbar
            , DividerBinding separatorBinding
            , SupplierBaseBinding2 searchBinding) {
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
        this.nestedScroll = mScrollView;
        this.noResultView = noDataView;
        this.rvSupplierItems = rvSmall;
        this.searchViewMask = separatorView;
        this.swipeToRefresh = srSupplier;
        this.toolbar = toolbar;
        this.separatorBinding = separatorBinding;
        this.searchBinding = searchBinding;
    }
}
