/*
 * Abstract binding base for a category search screen. It exposes the search view, the toolbar, the
 * selected-category chips, the recycler view with its loading and no-data views, and an included
 * separator binding, and it has no bindable variables. The constructor stores these views after
 * handing the component, root and field count to ViewDataBinding.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.wellavel.deliveroo.view.SelectedCategoriesChips;
import com.wellavel.deliveroo.view.loading.LoadingView;
import com.wellavel.deliveroo.view.nodataview.NoDataView;

public abstract class SearchCategoriesBinding extends ViewDataBinding {
  public final SelectedCategoriesChips selectedCategoriesChips;

  public final LoadingView loadingView;

  public final NoDataView noDataView;

  public final RecyclerView recyclerView;

  public final SearchView searchView;

  public final Toolbar toolbar;

  /**
   * Binding of the included separator layout, not a view itself.
   */
  public final DividerBinding includedSeparator;

  protected SearchCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, SelectedCategoriesChips selectedCategoriesChips,
      LoadingView loadingView, NoDataView noDataView, RecyclerView recyclerView,
      SearchView searchView, Toolbar toolbar, DividerBinding includedSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedCategoriesChips = selectedCategoriesChips;
    this.loadingView = loadingView;
    this.noDataView = noDataView;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.includedSeparator = includedSeparator;
  }
}
