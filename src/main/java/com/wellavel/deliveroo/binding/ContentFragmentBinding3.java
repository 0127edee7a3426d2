/*
 * Binds a layout that has a content FrameLayout, an app bar and a toolbar, but no variables or
 * observed fields, so a binding pass only clears the pending state. The public constructor maps
 * the inflated tree into a four-slot array using the ids in sViewsWithIds. It then hands the typed
 * views to ToolbarLayoutBinding2 and marks the binding dirty so that a first rebind is scheduled.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.appbar.AppBarLayout;

public class ContentFragmentBinding3 extends ToolbarLayoutBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 has no id entry because it holds the root ConstraintLayout, which the constructor
    // casts from bindings[0].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_fragment, 1);
    sViewsWithIds.put(R.id.appBarLayout, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
  }

  /**
   * Starts at -1, with every bit set, so the binding reports pending work until the first
   * executeBindings zeroes it.
   */
  private long dirtyFlags = -1;

  public ContentFragmentBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ContentFragmentBinding3(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields are observed, which matches onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[2]
        , (FrameLayout) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (Toolbar) bindings[3]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
