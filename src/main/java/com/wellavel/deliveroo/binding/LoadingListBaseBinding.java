/*
 * Abstract binding that gives callers typed, non-null access to a loading indicator and an item
 * list. Both fields are set once by the subclass constructor after the component, root and
 * observed-field count go to ViewDataBinding.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.wellavel.deliveroo.view.loading.LoadingView;

public abstract class LoadingListBaseBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView itemList;

  protected LoadingListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LoadingView loadingView, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.itemList = itemList;
  }
}
