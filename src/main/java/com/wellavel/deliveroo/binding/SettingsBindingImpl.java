/*
 * Binds a list layout that has no variables. mapBindings fills a four-slot array with the root
 * ConstraintLayout, the app bar, the RecyclerView and the loading view, and the private
 * constructor passes the last three to LoadingListBaseBinding. The only state is the dirty-flag
 * word: invalidateAll sets it, executeBindings clears it, hasPendingBindings reads it, and each
 * does so under synchronized(this).
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;

public class SettingsBindingImpl extends LoadingListBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids map to slots 1 to 3 and the root takes slot 0, which is why mapBindings is
        // called with a size of 4.
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.setting_list_view, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.wellavel.deliveroo.view.loading.LoadingView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The root is kept privately as mboundView0, and its tag is cleared before setRootTag
        // attaches this binding to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Constructing the binding therefore leaves one pending flag until the first
        // executeBindings pass.
        invalidateAll();
    }

    /**
     * Sets the single bit 0x1; nothing in executeBindings() reads it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, which matches the local field count of 0 passed to
        // the superclass.
        return false;
    }

    /**
     * There are no expressions to evaluate, so the pass only clears the flags and hasPendingBindings() then reports
     * nothing pending.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
