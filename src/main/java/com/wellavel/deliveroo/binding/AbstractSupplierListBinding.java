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
 * Of its many views, only the two include bindings are kept as fields. Nothing in this class
 * assigns viewModel, so it stays null until a subclass does.
 */
public abstract class AbstractSupplierListBinding extends ViewDataBinding {
    // variables
    protected SupplierViewModel viewModel;
    // views
    public final DividerBinding separatorBinding;
    public final SupplierBaseBinding2 searchBinding;

    /**
     * Argument order must match the subclass call. The views not kept are only accepted.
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
        this.separatorBinding = separatorBinding;
        this.searchBinding = searchBinding;
    }
}
