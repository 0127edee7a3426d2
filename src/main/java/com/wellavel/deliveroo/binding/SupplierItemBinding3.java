/*
 * Binds a supplier card item. It shows the subtitle from CardBinding in primaryText, and shows or
 * hides the divider and secondaryText according to the enabled flag. invalidateAll() sets bit 4
 * and requests a rebind. executeBindings() snapshots and clears the flags, then updates visibility
 * when bit 2 or 4 is set and the text when bit 1 or 4 is set. The remaining views are only located
 * and passed to CardBinding.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.util.ViewUtils;

public class SupplierItemBinding3 extends CardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootLayout;
    private long dirtyFlags;

    public SupplierItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots. Slot 0 is the root, slots 1 to 3 are the tagged divider and text views, and
        // slots 4 to 7 come from the ids in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SupplierItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[7], (FrameLayout) bindings[4], (ConstraintLayout) bindings[6], (View) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5]);
        // The -1 is overwritten by invalidateAll() before the constructor returns.
        this.dirtyFlags = -1;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so no observable is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and reset in one locked step, so a bit set during this pass is
            // kept for the next rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String sub = null;
        sub = this.subtitle;
        boolean enabled = this.enabled;
        // Example: after invalidateAll() the flags are 4, and both 4 & 5 and 4 & 6 are nonzero, so
        // visibility and text are both written. A flag of 2 alone updates only visibility.
        long subtitleFlags = 0x5L & dirtyFlags;
        if ((dirtyFlags & 0x6L) != 0) {
            ViewUtils.setVisible(divider, enabled);
            ViewUtils.setVisible(secondaryText, enabled);
        }
        if (subtitleFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, sub);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
               // Assigns 4 rather than OR-ing it. 4 is in both masks used by executeBindings().
               dirtyFlags = 4;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 are found by view id, and their order must match the casts in the
        // constructor.
        sViewsWithIds.put(R.id.item_order_background, 4);
        sViewsWithIds.put(R.id.tvBtnDelete, 5);
        sViewsWithIds.put(R.id.item_supplier_foreground, 6);
        sViewsWithIds.put(R.id.image_view_arrow, 7);
    }

}
