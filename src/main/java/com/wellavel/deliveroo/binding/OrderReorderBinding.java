/*
 * Concrete binding for an order screen built on OrderPlacementBinding. The screen has an app bar,
 * a toolbar, an order item list, a reorder row with three buttons and a loading view. The
 * constructor maps nine views into an array, passes the typed views to the superclass and keeps
 * the root ConstraintLayout privately. No fields are observed and no expressions are evaluated, so
 * invalidateAll only marks the binding dirty and executeBindings only clears the flags.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.features.main.orders.completeorder.CompleteOrderViewModel;
import com.wellavel.deliveroo.view.loading.LoadingView;

public class OrderReorderBinding extends OrderPlacementBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots 1 to 8; slot 0, the root layout, is located without an id entry.
    sViewsWithIds.put(R.id.app_bar_layout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.recycler_view_order_items, 3);
    sViewsWithIds.put(R.id.linear_layout_reorder, 4);
    sViewsWithIds.put(R.id.button_message, 5);
    sViewsWithIds.put(R.id.button_reorder, 6);
    sViewsWithIds.put(R.id.button_message_supplier, 7);
    sViewsWithIds.put(R.id.loading_view, 8);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * -1 sets every bit, so hasPendingBindings returns true until the first pass zeroes it.
   */
  private long dirtyFlags = -1;

  public OrderReorderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 9 covers slot 0 for the root plus the eight id-mapped slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private OrderReorderBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass receives the views in its own parameter order, so the slot indices here do
    // not run in sequence: message button 5, supplier button 7, reorder button 6.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (MaterialButton) bindings[5]
        , (MaterialButton) bindings[7]
        , (MaterialButton) bindings[6]
        , (LinearLayoutCompat) bindings[4]
        , (LoadingView) bindings[8]
        , (RecyclerView) bindings[3]
        , (Toolbar) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the binding tag on the root layout after it has been mapped.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only whether dirtyFlags is nonzero is ever checked, so this value just marks work as
      // pending until executeBindings runs.
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observed fields there is never a change to handle, so no rebind is requested from
    // here.
    return false;
  }

  @Override
  public void setViewModel(@Nullable CompleteOrderViewModel viewModel) {}

  @Override
  public void setOrder(@Nullable Order order) {}

  @Override
  protected void executeBindings() {
    // Nothing is bound, so a pass only resets the flags; after it, hasPendingBindings returns
    // false.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
