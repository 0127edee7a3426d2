/*
 * Binding for an order history row whose layout has no binding expressions. mapBindings locates
 * the root and four id-tagged views, and the constructor hands those four to the base class. The
 * only dirty bit, 0x1, is set by invalidateAll and cleared by executeBindings, so it only reports
 * pending work between the two. No field is observed, since the local field count passed to super
 * is 0.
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

public class OrderHistoryItemBinding extends ItemSummaryBinding {

    // region BUNDLE_SETUP
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // No included layouts, so mapBindings is given null.
        NO_INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.cl_root, 1);
        VIEW_IDS.put(R.id.iv_order, 3);
        VIEW_IDS.put(R.id.tv_body, 4);
        VIEW_IDS.put(R.id.tv_date, 2);
    }
    // endregion

    // region CACHE_PLACEHOLDERS
    private final ConstraintLayout rootLayout;

    // endregion

    // region SYNCED_DIRTY_FLAGS
    private long dirtyFlags = -1L;
    // endregion

    // region CONSTRUCTORS
    public OrderHistoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are the root at index 0 followed by the four VIEW_IDS entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, NO_INCLUDES, VIEW_IDS));
    }

    private OrderHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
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
            // Marks the binding pending until the next executeBindings clears it.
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
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only clears the pending bit.
            this.dirtyFlags = 0L;
        }
    }
    // endregion
}
