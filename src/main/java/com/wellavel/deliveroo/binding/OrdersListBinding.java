/*
 * Abstract binding for the orders list screen that exposes the loading view, empty-state view,
 * list, swipe-to-refresh container, toolbar and an included separator. A concrete subclass
 * receives an OrderDiscussionViewModel through setViewModel and binds the layout against it.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.wellavel.deliveroo.features.main.messaging.orders.OrderDiscussionViewModel;
import com.wellavel.deliveroo.view.loading.LoadingView;
import com.wellavel.deliveroo.view.nodataview.NoDataView;

public abstract class OrdersListBinding extends ViewDataBinding {
  public final LoadingView loadingView;

  public final NoDataView noDataView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final Toolbar toolbar;

  /**
   * The separator comes from an included layout, so it is held as its own binding object rather
   * than as a plain view.
   */
  public final DividerBinding separator;

  /**
   * Subclasses must pass views in this exact order; the chosen ones are stored in final fields and
   * never reassigned.
   */
  protected OrdersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, LoadingView loadingView, NoDataView noDataView,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar,
      AppCompatTextView titleText, DividerBinding separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.noDataView = noDataView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.separator = separator;
  }

  public abstract void setViewModel(OrderDiscussionViewModel viewModel);
}
