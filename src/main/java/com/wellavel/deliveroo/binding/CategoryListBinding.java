/*
 * Base binding for a category list screen. The screen has an app bar, tabs, selected-category
 * chips, an action button, a recycler, and optional loading, empty-state, no-data and
 * swipe-refresh views. A subclass constructor passes in the views it found, and this class keeps
 * them in public final fields for the screen code to use.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.wellavel.deliveroo.view.LockableTabLayout;
import com.wellavel.deliveroo.view.SelectedCategoriesChips;
import com.wellavel.deliveroo.view.nodataview.NoDataView;

public abstract class CategoryListBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final MaterialButton categoryActionButton;
    @NonNull
    public final RecyclerView categoryRecycler;
    @NonNull
    public final SelectedCategoriesChips categoryChips;
    @NonNull
    public final LockableTabLayout tabs;
    /**
     * The five fields from here down are nullable, so code must check them before use; the five
     * fields above are annotated non-null.
     */
    @Nullable
    public final ConstraintLayout contentLayout;
    @Nullable
    public final TextItemBinding emptyStateInclude;
    @Nullable
    public final NoDataView noDataView;
    @Nullable
    public final com.wellavel.deliveroo.view.loading.LoadingView loadingView;
    @Nullable
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Some parameter names differ from the field names. actionButton is stored as
     * categoryActionButton, recycler as categoryRecycler and selectedCategoriesChips as
     * categoryChips. Of the eleven arguments, toolbarTitle is the only one not stored.
     */
    protected CategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , MaterialButton actionButton
        , com.wellavel.deliveroo.view.loading.LoadingView loadingView
        , TextItemBinding emptyStateInclude
        , NoDataView noDataView
        , RecyclerView recycler
        , ConstraintLayout contentLayout
        , SelectedCategoriesChips selectedCategoriesChips
        , SwipeRefreshLayout swipeRefreshLayout
        , LockableTabLayout tabs
        , androidx.appcompat.widget.AppCompatTextView toolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.categoryActionButton = actionButton;
        this.categoryRecycler = recycler;
        this.categoryChips = selectedCategoriesChips;
        this.tabs = tabs;
        this.contentLayout = contentLayout;
        this.emptyStateInclude = emptyStateInclude;
        this.noDataView = noDataView;
        this.loadingView = loadingView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

}
