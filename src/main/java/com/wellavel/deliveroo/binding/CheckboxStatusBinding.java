/*
 * Binds a layout that holds one checked text view, labelled checkbox_status, inside a
 * ConstraintLayout root. The public constructor maps the inflated views into an array by tag and
 * id. The private one casts the array entries into the base fields, marks the binding as needing a
 * rebind and requests one. There are no variables or observed fields, so executeBindings only
 * clears the dirty bits and touches no view.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;

public class CheckboxStatusBinding extends CheckedItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Puts the checkbox_status view in slot 1 of the bindings array; slot 0 is taken by the
        // root layout.
        sViewsWithIds.put(R.id.checkbox_status, 1);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CheckboxStatusBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 2 covers slot 0 for the root and slot 1 for the checked text. sIncludes is
        // null because this layout pulls in no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CheckboxStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means nothing is observed here, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, so the view's tag is left free.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, replacing the all-ones start value, and schedules executeBindings through
        // requestRebind instead of running it at once.
        invalidateAll();
    }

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
        return false;
    }

    // pending change bits; all set until the first invalidateAll()
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * No expressions are bound, so a rebind only resets mDirtyFlags to 0, and hasPendingBindings
     * then reports false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
