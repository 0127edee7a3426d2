/*
 * Abstract binding base for a list layout with no-data, loading and recycler views; it declares no
 * fields or variables and passes only the component, root and field count upward.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wellavel.deliveroo.view.loading.LoadingView;
import com.wellavel.deliveroo.view.nodataview.NoDataView;

public abstract class ListLoadingBinding extends ViewDataBinding {
  protected ListLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoDataView noDataView, LoadingView loadingView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
