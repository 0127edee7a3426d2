/*
 * Binding for a list screen layout with a RecyclerView, a loading view and a no-result view, none
 * of which have binding expressions. mapBindings finds the root and the three id-tagged views, and
 * the constructor passes those three to the base class. The single dirty bit, set by invalidateAll
 * and cleared by executeBindings, only reports pending work, and no field is observed.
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

public class OrderListBinding extends ListLoadingBinding {

    // region BUNDLE_SETUP
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // No included layouts, so mapBindings receives null.
        NO_INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.recycler_view_order_items, 1);
        VIEW_IDS.put(R.id.progressBarLoading, 2);
        VIEW_IDS.put(R.id.noResultView, 3);
    }
    // endregion

    // region CACHE_PLACEHOLDERS
    private final ConstraintLayout rootLayout;

    // endregion

    // region SYNCED_DIRTY_FLAGS
    private long dirtyFlags = -1L;
    // endregion

    // region CONSTRUCTORS
    public OrderListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are the root at index 0 followed by the three VIEW_IDS entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, NO_INCLUDES, VIEW_IDS));
    }

    private OrderListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields are observed, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.wellavel.deliveroo.view.nodataview.NoDataView) bindings[3]
            , (com.wellavel.deliveroo.view.loading.LoadingView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The root is kept here because the base constructor does not take it.
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // endregion

    // region INVALIDATE_AND_BINDINGS
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks the binding pending until the next executeBindings.
            dirtyFlags = 0x1;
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
        // With no observed fields, every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    // endregion

    // region EXECUTE_BINDINGS
    @Override
    protected void executeBindings() {
        // Nothing to evaluate, so the pass only clears the pending bit.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
    // endregion
}
