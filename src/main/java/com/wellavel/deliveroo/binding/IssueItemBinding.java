/*
 * Binds an issue item row. The row holds an included separator, text views for the item name,
 * quantity, unit, issue, issue type and additional information, and a photo area. There are no
 * variables, so the work is only structural: the constructor maps thirteen slots, hands ten of
 * them to ItemSummaryBinding2, keeps the root, item layout and separator privately, and
 * invalidates everything. Each rebind clears the dirty flag and then runs the separator's pending
 * bindings. hasPendingBindings reports the row as pending while either the row or the separator
 * is.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;

public class IssueItemBinding extends ItemSummaryBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        // Thirteen slots. The root in slot 0 contains the view_list_separator include, which maps
        // to slot 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        includedLayouts.setIncludes(0
                , new String[] {"view_list_separator"}
                , new int[] {3}
                , new int[] {R.layout.view_list_separator});
    }
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Ids map to slots 2 and 4 to 12. Slots 0 and 1, the root and the inner ConstraintLayout,
        // are found by tag.
        viewsWithIds.put(R.id.margin_separator, 2);
        viewsWithIds.put(R.id.text_view_item_name, 4);
        viewsWithIds.put(R.id.text_view_item_qty, 5);
        viewsWithIds.put(R.id.text_view_item_unit, 6);
        viewsWithIds.put(R.id.text_view_item_issue, 7);
        viewsWithIds.put(R.id.text_view_item_issue_type, 8);
        viewsWithIds.put(R.id.fl_photo, 9);
        viewsWithIds.put(R.id.ll_add_photo, 10);
        viewsWithIds.put(R.id.iv_issue, 11);
        viewsWithIds.put(R.id.tv_additional_information, 12);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    private final com.wellavel.deliveroo.binding.DividerBinding separatorBinding;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout itemLayout;
    private long mDirtyFlags = -1L;

    public IssueItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }
    private IssueItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast's slot comes from viewsWithIds; for example, slot 9 is fl_photo and slot 12 is
        // tv_additional_information. The casts must stay in the superclass constructor's parameter
        // order. With zero local fields, the separator is tracked only through setContainedBinding
        // and executeBindingsOn, so onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
                , (android.view.View) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.separatorBinding = (com.wellavel.deliveroo.binding.DividerBinding) bindings[3];
        // Registering the separator as a contained binding ties its rebinding to this row.
        setContainedBinding(this.separatorBinding);
        this.itemLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (separatorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0X1L;
        }
        // Invalidating the include here makes executeBindingsOn redo all of its bindings at the
        // next rebind.
        separatorBinding.invalidateAll();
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
        executeBindingsOn(separatorBinding);
    }
}
