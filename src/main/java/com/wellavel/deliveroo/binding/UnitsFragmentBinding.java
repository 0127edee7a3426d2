/*
 * Binds a units screen layout. A static table maps six view ids to slots 1 to 6, the mapping call
 * fills seven slots with the root in slot 0, and the private constructor casts each slot into the
 * base-class fields. No variables are bound, so the one-bit dirty flag only marks a pending
 * rebind, and executeBindings resets it.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.wellavel.deliveroo.view.loading.LoadingView;

public class UnitsFragmentBinding extends UnitsBaseBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot indexes here decide which view each base field receives.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
        sViewsWithIds.put(R.id.recycler_units, 4);
        sViewsWithIds.put(R.id.btn_holder_units, 5);
        sViewsWithIds.put(R.id.btn_done, 6);
    }

    public UnitsFragmentBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots, the root plus six ids. For example, R.id.recycler_units is slot 4 and
        // becomes unitsList, and R.id.btn_done is slot 6 and becomes doneButton.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private UnitsFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are picked out of order to fit the base constructor's parameter list, so the casts
        // must match this table.
        super(bindingComponent, view, 0, (AppBarLayout) bindings[1], (MaterialButton) bindings[6], (FrameLayout) bindings[5], (LoadingView) bindings[3], (RecyclerView) bindings[4], (Toolbar) bindings[2]);
        mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag links the view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Leaves a rebind pending, so hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Locked like invalidateAll, so a concurrent invalidate is not half-overwritten.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
