/*
 * Binds an order card laid out in a MaterialCardView with an image, a title, a subtitle and a
 * go-to-orders button. The public constructor maps the inflated views into five slots, and the
 * private one passes them to the base in its parameter order. It then clears the card's tag,
 * attaches the binding to the root and schedules the first rebind. No values are bound, so the
 * dirty-bit overrides only track whether that rebind has run.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;

public class OrderCardBinding extends OrderCardBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The slot order is image 1, title 2, sub_title 3 and btn_go_to_orders 4, with the card in
        // slot 0.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.sub_title, 3);
        sViewsWithIds.put(R.id.btn_go_to_orders, 4);
    }
    // views
    private final com.google.android.material.card.MaterialCardView cardView;

    public OrderCardBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the card root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OrderCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base expects the button, image, subtitle and title in that order, so the slots are
        // passed as 4, 1, 3, 2.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the tag that mapBindings used to find the card root.
        this.cardView.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 in place of the all-ones start value, so the first rebind is pending.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
