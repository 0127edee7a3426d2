/*
 * Binds a delivery date row made of a date text, a radio button and an included list separator,
 * all inside a ConstraintLayout root. The separator is its own DividerBinding, so invalidateAll,
 * hasPendingBindings and executeBindings each pass the call on to it as well. Bit 0x1 of
 * mDirtyFlags marks a separator change reported through onFieldChange, and bit 0x2 marks a full
 * invalidation. A rebind clears both bits and then runs the separator's bindings.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;

public class DeliveryDateBinding extends RadioOptionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size of 4 matches the four binding slots. setIncludes(0, ...) says that the root,
        // slot 0, contains the view_list_separator layout, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_list_separator"},
            new int[] {1},
            new int[] {R.layout.view_list_separator});
        sViewsWithIds = new SparseIntArray();
        // delivery_date maps to slot 2 and radio_button to slot 3; slots 0 and 1 are the root and
        // the included separator.
        sViewsWithIds.put(R.id.delivery_date, 2);
        sViewsWithIds.put(R.id.radio_button, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DeliveryDateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DeliveryDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves one observed field slot, and onFieldChange treats id 0
        // as the separator.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (com.wellavel.deliveroo.binding.DividerBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the separator as a child binding of this one, so the separator follows this
        // binding's lifecycle.
        setContainedBinding(this.separator);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, so a full invalidation is kept apart from the separator-change bit
                // 0x1.
                mDirtyFlags = 0x2L;
        }
        // The included layout has its own dirty state, so it is invalidated too; otherwise its
        // views would keep their old bindings.
        separator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the separator counts as pending here, even when this binding's own
        // bits are 0.
        if (separator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled; any other localFieldId returns false, meaning no rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSeparator(((com.wellavel.deliveroo.binding.DividerBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeSeparator(com.wellavel.deliveroo.binding.DividerBinding separator, int fieldId) {
        // field id 0 reports a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                // For example, after invalidateAll mDirtyFlags is 0x2, and a separator change
                // makes it 0x2 | 0x1 = 0x3.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // pending change bits; all set until the first invalidateAll()
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the separator's pending bindings after this binding's bits are cleared, so the
        // included layout is updated in the same pass.
        executeBindingsOn(separator);
    }
}
