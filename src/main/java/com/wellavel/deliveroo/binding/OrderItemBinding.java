/*
 * Binding for an order line layout whose only bound content is an included view_list_separator.
 * The other views are found by id and passed to the base class without any expressions. Changes
 * reported for local field 0 arrive as the separator binding and set bit 0x1, while invalidateAll
 * uses bit 0x2. invalidateAll, hasPendingBindings and executeBindings each forward to the
 * separator, so it refreshes, reports and executes together with this binding.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;

public class OrderItemBinding extends ProductListBinding {

    // region BUNDLE_SETUP
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // 12 slots in total. Slot 1 (contentLayout) includes the separator, whose binding is
        // stored at index 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(
                12);
        INCLUDES.setIncludes(
                1,
                new String[]{"view_list_separator"},
                new int[]{3},
                new int[]{R.layout.view_list_separator});
        // These indices must line up with the casts passed to super in the private constructor.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.margin_separator, 2);
        VIEW_IDS.put(R.id.order_status_indicator, 4);
        VIEW_IDS.put(R.id.text_view_old_item_name, 5);
        VIEW_IDS.put(R.id.ll_item_unit_history, 6);
        VIEW_IDS.put(R.id.text_view_old_units, 7);
        VIEW_IDS.put(R.id.image_view_unit_separator, 8);
        VIEW_IDS.put(R.id.text_view_units, 9);
        VIEW_IDS.put(R.id.image_view_arrow, 10);
        VIEW_IDS.put(R.id.rv_issues, 11);
    }
    // endregion

    // region CACHE_PLACEHOLDERS
    private final LinearLayoutCompat rootLayout;

    // endregion

    // region SYNCED_DIRTY_FLAGS
    private long dirtyFlags = -1L;
    // endregion

    // region CONSTRUCTORS
    public OrderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 12 slots, with the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    private OrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, matching the single separator case in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (View) bindings[2]
            , (View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (DividerBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        contentLayout.setTag(null);
        rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        rootLayout.setTag(null);
        // Makes the separator a child of this binding so it is rebound along with it.
        setContainedBinding(includedSeparator);
        setRootTag(root);
        invalidateAll();
    }
    // endregion

    // region INVALIDATE_AND_BINDINGS
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit, which leaves 0x1 for separator change reports.
            dirtyFlags = 0x2L;
        }
        includedSeparator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the separator also counts as pending here.
        if (includedSeparator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSeparatorBinding((DividerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSeparatorBinding(DividerBinding SeparatorBinding, int fieldId) {
        // Only fieldId 0 marks the change. Returning true asks the base class for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // endregion

    // region EXECUTE_BINDINGS
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so the bits are only cleared.
            this.dirtyFlags = 0L;
        }
        // Runs the separator's own pending bindings.
        ViewDataBinding.executeBindingsOn(includedSeparator);
    }
    // endregion
}
