/*
 * Abstract binding for a swipe-to-refresh list screen. It exposes the app bar, the toolbar title
 * text, a loading view, an empty-state NoDataView, the list and its SwipeRefreshLayout as final
 * public fields. It also holds two nested bindings, one for a header and one for a footer. Every
 * field is assigned once by the generated subclass's constructor.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.wellavel.deliveroo.view.loading.LoadingView;
import com.wellavel.deliveroo.view.nodataview.NoDataView;

public abstract class RefreshListBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Child binding typed as TextItemBinding; the header's own views are reached through it, not
   * through this class.
   */
  @NonNull
  public final TextItemBinding headerBinding;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView toolbarText;

  /**
   * Child binding typed as DividerBinding, held alongside headerBinding as the second nested
   * layout.
   */
  @NonNull
  public final DividerBinding footerBinding;

  protected RefreshListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LoadingView loadingView, TextItemBinding headerBinding,
      NoDataView noDataView, RecyclerView list, SwipeRefreshLayout refreshLayout,
      AppCompatTextView toolbarText, DividerBinding footerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.loadingView = loadingView;
    this.headerBinding = headerBinding;
    this.noDataView = noDataView;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.toolbarText = toolbarText;
    this.footerBinding = footerBinding;
  }
}
