/*
 * Binds an invoice list item whose layout has no data expressions, so it only locates the root
 * layout, the image and the delete button and passes them to ImageInvoiceBinding. The constructor
 * maps the views, clears the root tag and calls invalidateAll(), which sets a flag and requests a
 * rebind. executeBindings() only clears that flag, so hasPendingBindings() is true just between
 * those two calls.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.view.InvoiceViewHolderLayout;

public class InvoiceItemBinding extends ImageInvoiceBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    public InvoiceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots. Slot 0 is the root layout, and slots 1 and 2 come from
        // the ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private InvoiceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of local fields, so nothing is observed. Each slot index must match
        // its cast, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[2], (InvoiceViewHolderLayout) bindings[0], (AppCompatImageView) bindings[1]);
        // The -1 is replaced by invalidateAll() before the constructor returns.
        this.dirtyFlags = -1;
        this.invoiceLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
               dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
               if (dirtyFlags != 0) {
                 return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Setting 1 makes hasPendingBindings() report pending work until the next executeBindings() clears it.
        synchronized (this) {
               dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        // Registers the image and the delete button by view id, in slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_invoice_iv, 1);
        sViewsWithIds.put(R.id.btn_delete, 2);
    }

}
