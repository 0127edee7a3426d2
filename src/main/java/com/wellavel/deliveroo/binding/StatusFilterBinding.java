/*
 * Binds a status filter screen. The layout has an app bar with a toolbar, a recycler list, and a
 * button holder with reset and done buttons, all under a root ConstraintLayout. There are no
 * variables or observed fields, so the only dirty state is one bit that invalidateAll sets and
 * executeBindings clears.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;

public class StatusFilterBinding extends SelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Ids map to slots 1 to 6 of a seven-slot array. Slot 0 is the root, found by its tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btn_holder_status_filter, 1);
        viewsWithIds.put(R.id.btn_reset, 2);
        viewsWithIds.put(R.id.btn_done, 3);
        viewsWithIds.put(R.id.recycler_status_filter, 4);
        viewsWithIds.put(R.id.appBarLayout, 5);
        viewsWithIds.put(R.id.toolbar, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public StatusFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    private StatusFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order. Slot 5,
        // the app bar, comes first, then btn_done in slot 3, the holder in slot 1, btn_reset in
        // slot 2, the recycler in slot 4 and the toolbar in slot 6.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[5]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[6]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so the first rebind runs. After that, hasPendingBindings
        // returns false.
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
            mDirtyFlags = 0X1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        //noinspection SwitchStatementWithTooFewBranches
        switch(localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
