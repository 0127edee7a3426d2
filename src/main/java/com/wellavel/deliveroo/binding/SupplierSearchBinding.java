/*
 * Holds references to a search screen's views (app bar, toolbar, search view, results list,
 * no-result view and loading view) without binding any variables to them. mapBindings finds each
 * view by id into slots 1 to 6, with the root in slot 0, and the superclass constructor receives
 * them. The dirty-flag cycle still runs: invalidateAll sets bit 0x1 and requests a rebind, and
 * executeBindings only clears the flags, so hasPendingBindings turns false after the first pass.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.wellavel.deliveroo.view.loading.LoadingView;
import com.wellavel.deliveroo.view.nodataview.NoDataView;

public class SupplierSearchBinding extends SearchListBinding {

 @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // No includes exist, so all six non-root views are looked up by these ids, giving seven slots
    // with the root.
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.searchView, 3);
    sViewsWithIds.put(R.id.rv_supplier_items, 4);
    sViewsWithIds.put(R.id.no_result_view, 5);
    sViewsWithIds.put(R.id.loading_view, 6);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public SupplierSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
  }
  private SupplierSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view,
      @NonNull Object[] bindings) {
    // The 0 means no observed local fields. The cast order here has to match the superclass
    // constructor's parameters.
    super(bindingComponent, view, 0
      , (AppBarLayout) bindings[1]
      , (LoadingView) bindings[6]
      , (NoDataView) bindings[5]
      , (RecyclerView) bindings[4]
      , (SearchView) bindings[3]
      , (Toolbar) bindings[2]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's tag is cleared after it is captured, like the other bound views.
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Only this binding's own flags count, because there are no included bindings to check.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 0x1 is enough to make the binding pending, so that requestRebind leads to
      // executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, nothing can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // No views are written, and clearing the flags inside the lock is the whole pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /* Dirty bits marking which bindings must be re-evaluated */
  private  long mDirtyFlags = -1L;

}
