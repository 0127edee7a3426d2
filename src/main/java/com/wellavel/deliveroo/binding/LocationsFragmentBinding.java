/*
 * Binds the locations list screen, which has only views and no variables or observed data. The
 * constructor maps six slots: the root in slot 0, and the app bar, toolbar, list, bottom area and
 * add button found by id in slots 1 to 5. It passes them to the base class and clears the root's
 * binding tag, and a binding pass only resets the dirty flag.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public class LocationsFragmentBinding extends ButtonListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Slot numbers here must match the indices cast in the private constructor and stay below
        // the count of 6 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.deliveroo.sourcedapp.R.id.app_bar_layout, 1);
        sViewsWithIds.put(com.deliveroo.sourcedapp.R.id.toolbar, 2);
        sViewsWithIds.put(com.deliveroo.sourcedapp.R.id.location_list_view, 3);
        sViewsWithIds.put(com.deliveroo.sourcedapp.R.id.bottom_action_view, 4);
        sViewsWithIds.put(com.deliveroo.sourcedapp.R.id.btn_add_location, 5);
    }

    public LocationsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LocationsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (ConstraintLayout) bindings[4], (MaterialButton) bindings[5], (RecyclerView) bindings[3], (Toolbar) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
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
            // Bit 0x1 is the only flag; a pass has nothing to write, so it just clears the bit,
            // and hasPendingBindings then returns false.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Nothing is observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
