/*
 * Concrete binding for the main navigation screen: it maps a root ConstraintLayout, a fragment
 * container and a bottom navigation view into slots and hands them to the parent binding. The
 * layout has no bound expressions, so the dirty flag only records whether a pass is pending, and
 * executeBindings just clears it.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainNavigationBinding2 extends MainNavigationBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray views$;static {
    views$ = new SparseIntArray();
  }

  static {
    // This block runs after the one above in source order, so views$ already exists when the ids
    // are put.
    views$.put(R.id.navHostFragment, 1);
    views$.put(R.id.bottom_navigation_view, 2);
  };
  private long mDirtyFlags = -1;

  public MainNavigationBinding2(DataBindingComponent component, View view) {
    // mapBindings fills 3 slots: the root at 0 and the two ids from views$ at 1 and 2, matching
    // the casts in the next constructor.
    this(component, view, ViewDataBinding.mapBindings(component, view, 3, includes, views$));
  }

  private MainNavigationBinding2(DataBindingComponent component, View view,
      Object[] b)
   {
    super(component, view, 0
        , (BottomNavigationView) b[2]
        , (ConstraintLayout) b[0]
        , (FragmentContainerView) b[1]
        );
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
