/*
 * Binds an order list item by writing "#" plus the order reference into messageText. setOrder()
 * stores the order, sets dirty bit 1 and requests a rebind, and invalidateAll() replaces all flags
 * with bit 2. executeBindings() takes and clears the flags under the lock, and only when bit 1 or
 * 2 is set does it read the reference and set the text. The other views are only located and
 * passed to OrderDiscussionBinding.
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
import com.wellavel.deliveroo.data.model.Order;

public class OrderItemBinding4 extends OrderDiscussionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootLayout4;
    private long dirtyFlags;

    public OrderItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots. Slot 0 is the root FrameLayout, slots 2 to 7 come from the ids in the
        // static block, and slot 1 is the remaining tagged view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OrderItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (ConstraintLayout) bindings[4], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1]);
        // Every bit is set here, but invalidateAll() at the end of the constructor overwrites it
        // with 2.
        this.dirtyFlags = -1;
        this.rootLayout4 = (FrameLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so no observable is registered and there is
        // nothing to handle.
        return false;
    }

    @Override
    public void setOrder(Order order) {
        // The order is assigned before the bit is set, so the next executeBindings() reads the new order.
        this.order = order;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies observers of this binding that its bindable property with id 51… no: with id 39
        // has changed. The views themselves change only in the rebind requested next.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing in one synchronized step means a setOrder() arriving during this
        // pass sets a fresh bit for the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Order order = this.order;
        String number = null;
        // 3 = bit 1 (setOrder) | bit 2 (invalidateAll), so either one rewrites the text.
        long orderFlags = dirtyFlags & 3L;
        if (orderFlags != 0L) {
            // Example: reference A12 gives "#A12". With a null order, number stays null and Java
            // string concatenation renders it as "#null".
            if (order != null) {
                number = order.getOrderReference();
            }
            number = "#" + number;
        }
        if (orderFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, number);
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
               // This assigns rather than ORs, so a pending bit 1 is dropped. Bit 2 alone still
               // passes the mask of 3, so the text is rewritten anyway.
               dirtyFlags = 2;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 are found by view id, and their order must match the casts in the
        // constructor.
        sViewsWithIds.put(R.id.item_order_background, 2);
        sViewsWithIds.put(R.id.tvBtnDelete, 3);
        sViewsWithIds.put(R.id.item_order_foreground, 4);
        sViewsWithIds.put(R.id.tvMessagesStatus, 5);
        sViewsWithIds.put(R.id.ivArrow, 6);
        sViewsWithIds.put(R.id.ivMessageStatus, 7);
    }

}
