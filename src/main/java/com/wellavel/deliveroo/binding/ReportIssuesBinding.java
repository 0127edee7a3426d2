/*
 * Concrete binding for the issue-reporting layout, with no variables or observed fields. The
 * public constructor maps seven views into an array by the ids in sViewsWithIds and hands the
 * typed ones to ReportIssuesBaseBinding. It keeps the root ConstraintLayout privately, then marks
 * itself dirty so a first rebind is scheduled. Each later pass only clears dirtyFlags, because
 * there are no expressions to evaluate.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.wellavel.deliveroo.view.loading.LoadingView;

public class ReportIssuesBinding extends ReportIssuesBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 6 come from these ids; slot 0 is the root layout, which is located without an id
    // entry.
    sViewsWithIds.put(R.id.app_bar_layout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.rv_report_issues, 3);
    sViewsWithIds.put(R.id.bottom_action_view, 4);
    sViewsWithIds.put(R.id.btn_report_order, 5);
    sViewsWithIds.put(R.id.loading_view, 6);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * -1 sets every bit, so the binding reports pending work until its first pass.
   */
  private long dirtyFlags = -1;

  public ReportIssuesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at index 0 plus the six id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ReportIssuesBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the base constructor's order; the bottom action container is taken from
    // slot 4 and the button from slot 5.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (ConstraintLayout) bindings[4]
        , (MaterialButton) bindings[5]
        , (LoadingView) bindings[6]
        , (RecyclerView) bindings[3]
        , (Toolbar) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root layout's binding tag once the view has been mapped.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only a nonzero check ever reads this value, so any set bit simply marks the binding as
      // pending.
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
    // Zero observed fields means no change can ever request a rebind from here.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resetting to zero is the whole pass, so hasPendingBindings turns false until the next
    // invalidateAll.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
