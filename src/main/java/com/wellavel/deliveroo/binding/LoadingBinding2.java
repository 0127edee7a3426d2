/*
 * Binds a layout whose root is a ConstraintLayout holding a single LoadingView, with no variables
 * and no observed fields. The public constructor has mapBindings fill a two-slot array. The
 * private constructor passes slot 1 to LoadingBinding, clears the root's binding tag, stores this
 * binding on the root and schedules one pass. That pass has no expressions to apply, so it only
 * clears the dirty flag.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.view.loading.LoadingView;

public class LoadingBinding2 extends LoadingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 always holds the root, so the one view found by id takes slot 1, which is why
        // mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.loading_view, 1);
    }

    public LoadingBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LoadingBinding2(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (LoadingView) bindings[1]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 1 and schedules executeBindings, so hasPendingBindings returns true until that
        // first pass has run.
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
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call declares 0 local fields, so nothing is ever observed and no notification
        // can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
