/*
 * Binds a categories layout whose six view slots are filled in one mapping pass. The static id
 * table gives each named view a slot index, and the private constructor casts those slots into the
 * base-class fields. One dirty flag records whether a rebind is pending. No variables are bound,
 * so a rebind only clears that flag.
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

public class CategoriesFragmentBinding extends CategoriesBaseBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout, which is
     * reached without an id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.item_categories_list, 3);
        sViewsWithIds.put(R.id.bottom_action_view, 4);
        sViewsWithIds.put(R.id.btn_done, 5);
    }

    public CategoriesFragmentBinding(DataBindingComponent bindingComponent, View view) {
        // The 6 is the slot count: the root plus five ids. For example, R.id.btn_done lands in
        // slot 5, which the private constructor passes on as the done button.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private CategoriesFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slot order differs from the argument order, so each cast picks its slot by index
        // rather than by position.
        super(bindingComponent, view, 0, (FrameLayout) bindings[4], (MaterialButton) bindings[5], (RecyclerView) bindings[3], (Toolbar) bindings[2], (AppBarLayout) bindings[1]);
        mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag links the inflated view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Schedules the first bind. Until executeBindings runs, hasPendingBindings returns true.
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
        // The lock pairs with the one in invalidateAll, so a flag set on another thread is not
        // lost mid-write.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
