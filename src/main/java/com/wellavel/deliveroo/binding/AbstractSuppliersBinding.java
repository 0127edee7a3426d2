/*
 * Base binding for the suppliers list screen. It holds the category chips, the loading and empty
 * views, the suppliers list, a placeholder view, the refresh layout, the toolbar, and two include
 * bindings for the list header and the separator. SuppliersBindingImpl fills these from its mapped
 * view array and watches both includes for changes.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.wellavel.deliveroo.view.SelectedCategoriesChips;
import com.wellavel.deliveroo.view.loading.LoadingView;
import com.wellavel.deliveroo.view.nodataview.NoDataView;

public abstract class AbstractSuppliersBinding extends ViewDataBinding {
    // views
    public final SelectedCategoriesChips selectedCategoriesChips;
    public final LoadingView loadingView;
    public final NoDataView noResultView;
    public final RecyclerView suppliersRecycler;
    /**
     * SuppliersBindingImpl fills this with the view whose id is search_view_mask.
     */
    public final View placeholderView;
    public final SwipeRefreshLayout refreshLayout;
    public final LabeledValueBinding listHeaderBinding;
    public final Toolbar toolbar;
    public final DividerBinding separatorBinding;

    /**
     * Arguments are stored in field order, except that appBarLayout and searchView are received
     * but not kept.
     */
    protected AbstractSuppliersBinding(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBarLayout
            , SelectedCategoriesChips selectedCategoriesChips
            , LoadingView loadingView
            , NoDataView noResultView
            , RecyclerView suppliersRecycler
            , androidx.appcompat.widget.SearchView searchView
            , View placeholderView
            , SwipeRefreshLayout refreshLayout
            , LabeledValueBinding listHeaderBinding
            , Toolbar toolbar
            , DividerBinding separatorBinding) {
        super(bindingComponent, root, localFieldCount);
        this.selectedCategoriesChips = selectedCategoriesChips;
        this.loadingView = loadingView;
        this.noResultView = noResultView;
        this.suppliersRecycler = suppliersRecycler;
        this.placeholderView = placeholderView;
        this.refreshLayout = refreshLayout;
        this.listHeaderBinding = listHeaderBinding;
        this.toolbar = toolbar;
        this.separatorBinding = separatorBinding;
    }
}
