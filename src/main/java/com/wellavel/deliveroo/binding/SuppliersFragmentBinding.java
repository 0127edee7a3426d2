/*
 * Binds the suppliers list screen. The root in slot 0 and five views found by id (app bar,
 * toolbar, list, no-data view and loading view) are handed to the base class, and no variable or
 * observable is bound. invalidateAll sets the single flag bit 1 and requests a rebind, and
 * executeBindings only clears it, so hasPendingBindings turns false after the first pass.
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
import com.wellavel.deliveroo.view.loading.LoadingView;
import com.wellavel.deliveroo.view.nodataview.NoDataView;

public class SuppliersFragmentBinding extends ListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // These ids fill slots 1 to 5, matching the casts in the private constructor and the slot
        // count of 6 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.rv_suppliers, 3);
        sViewsWithIds.put(R.id.no_result_view, 4);
        sViewsWithIds.put(R.id.loading_view, 5);
    }

    public SuppliersFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SuppliersFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (LoadingView) bindings[5], (NoDataView) bindings[4], (RecyclerView) bindings[3], (Toolbar) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's binding tag is cleared once mapped, and setRootTag then links the root view
        // to this binding.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observables are registered, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
