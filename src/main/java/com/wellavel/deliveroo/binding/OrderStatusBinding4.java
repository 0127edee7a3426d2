/*
 * Binds a layout holding one included labeled-value header and an OrderStatus view. The only bound
 * value is a fixed header label read from string resources. invalidateAll sets bit 0x2 and
 * invalidates the header, and executeBindings applies the label only under that bit before
 * flushing the header's own bindings. A change notice for the whole header object sets bit 0x1
 * through onFieldChange.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.view.orderstatus.OrderStatus;

public class OrderStatusBinding4 extends OrderStatusBinding3 {

 @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The item_list_header layout is included inside the root at slot 1.
    sIncludes.setIncludes(0, new String[] {"item_list_header"}, new int[] {1}, new int[] {R.layout.item_list_header});
    sViewsWithIds = new SparseIntArray();
    // The OrderStatus view is found by id at slot 2, giving three slots in total with the root at
    // slot 0.
    sViewsWithIds.put(R.id.order_status, 2);
  }
  // views
  @NonNull
  private final LinearLayoutCompat rootLayout;

  public OrderStatusBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
  }
  private OrderStatusBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View view,
      @NonNull Object[] bindings) {
    // One observed local field, id 0, which is the included header.
    super(bindingComponent, view, 1
      , (com.wellavel.deliveroo.binding.LabeledValueBinding) bindings[1]
      , (OrderStatus) bindings[2]
      );
    // Registering the header lets pending checks, invalidation and execution cascade into it.
    setContainedBinding(this.itemListHeader);
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The binding is pending if its own flags are set or the header still has unapplied changes.
    if (itemListHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    itemListHeader.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((com.wellavel.deliveroo.binding.LabeledValueBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeader(com.wellavel.deliveroo.binding.LabeledValueBinding object, int fieldId) {
    // Only fieldId 0, a change of the whole header object, sets bit 0x1. Other field ids are
    // ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
    if ((dirtyFlags & 0x2L) != 0) {

        // Bit 0x2 comes only from invalidateAll, so the label is set on the first pass and after
        // an explicit invalidation, and is resolved through the root view's resources each time.
        this.itemListHeader.setLabel(getRoot().getResources().getString(R.string.text_modifications));
    }
    // The header is flushed after its label is set, so the new label reaches its views in this
    // same pass.
    ViewDataBinding.executeBindingsOn(this.itemListHeader);
  }

  /* Dirty bits marking which bindings must be re-evaluated */
  private  long mDirtyFlags = -1L;

}
