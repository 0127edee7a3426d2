/*
 * Binds an add-invoice item layout that has no variables. The public constructor maps three views
 * from the root, passes them to the superclass, then marks everything dirty so the first rebind
 * runs. With no expressions to evaluate, executeBindings only clears the dirty flags, and
 * hasPendingBindings reports true until that happens.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.deliveroo.sourcedapp.R;

public class AddInvoiceBinding extends ItemAddInvoiceBinding {

    /**
     * No include layouts are declared, so mapBindings finds only plain views.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Ids map views to binding array slots 1 and 2. Slot 0 is left for the root, which
        // mapBindings locates by its tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btn_add_invoice, 1);
        viewsWithIds.put(R.id.text_add_invoice, 2);
    }
    /**
     * Starts as -1, with all bits set, so the binding counts as pending before invalidateAll
     * narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public AddInvoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private AddInvoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.wellavel.deliveroo.view.InvoiceViewHolderLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Clears the tag that was used to find the root view during mapping.
        this.invoiceView.setTag(null);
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
