/*
 * Abstract data-binding holder for a screen with a default filter chip, a search view and toolbar,
 * and a content frame that hosts a loading view, an empty-state view and a results list. A
 * concrete subclass builds it from the inflated views, and callers reach those views through the
 * public final fields.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.wellavel.deliveroo.view.loading.LoadingView;
import com.wellavel.deliveroo.view.nodataview.NoDataView;

public abstract class ChipFilterBinding extends ViewDataBinding {
    public final Chip defaultChip;
    public final FrameLayout contentContainer;
    public final LoadingView loadingView;
    public final NoDataView noDataView;
    public final RecyclerView resultsList;
    public final SearchView searchView;
    public final Toolbar toolbar;

    /**
     * Forwards the component, root view and count of observed local fields to ViewDataBinding,
     * then stores the views; the fields cannot change once construction ends.
     */
    protected ChipFilterBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, ChipGroup chipGroup, Chip defaultChip, FrameLayout contentContainer, LoadingView loadingView, NoDataView noDataView, RecyclerView resultsList, SearchView searchView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.defaultChip = defaultChip;
        this.contentContainer = contentContainer;
        this.loadingView = loadingView;
        this.noDataView = noDataView;
        this.resultsList = resultsList;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }
}
