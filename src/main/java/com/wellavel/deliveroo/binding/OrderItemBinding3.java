/*
 * Binds one order row. setOrder stores an Order, and the next pass writes the supplier's company
 * name, reached through the order's location supplier, into the text view held as priceView. The
 * other views are found by id and given to the base type without bound values. Bit 1 comes from
 * setOrder and bit 2 from invalidateAll, and both lead to the same single text update.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.data.model.Supplier;

public class OrderItemBinding3 extends OrderItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts; ids map to slots 2 to 9, and slot 1 is found by the binding tag
        // mapBindings looks for.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_order_background, 2);
        sViewsWithIds.put(R.id.tvBtnDelete, 3);
        sViewsWithIds.put(R.id.item_order_foreground, 4);
        sViewsWithIds.put(R.id.order_status_indicator, 5);
        sViewsWithIds.put(R.id.view_order_item_separator, 6);
        sViewsWithIds.put(R.id.image_view_arrow, 7);
        sViewsWithIds.put(R.id.order_status_icon, 8);
        sViewsWithIds.put(R.id.text_order_status, 9);
    }

    // Bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootFrame;

    public OrderItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Clears the marker tags on the root and on priceView; the closing invalidateAll replaces the
     * initial -1 with 2.
     */
    private OrderItemBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[7], (FrameLayout) bindings[2], (ConstraintLayout) bindings[4], (AppCompatImageView) bindings[8], (View) bindings[5], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3], (View) bindings[6]);
        this.rootFrame = (FrameLayout) bindings[0];
        
        this.rootFrame.setTag(null);
        this.priceView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * The Order is not observed, so changes inside an Order show up only after setOrder or
     * invalidateAll is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Replaces the held order and sets bit 1; the text update waits for the scheduled pass.
     */
    @Override
    public void setOrder(@Nullable Order Order) {
        this.order = Order;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    /**
     * Example: for an order whose getLocationSupplier() returns null, the walk stops there, name
     * stays null, and null is what priceView receives.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Order order = this.order;
        String name = null;
        // Mask 3 covers bit 1 from setOrder and bit 2 from invalidateAll.
        long dirtyFlags2 = dirtyFlags & 3L;
        if (dirtyFlags2 != 0L) {
            LocationSupplier locationSupplier = null;
            Supplier supplier = null;
            // Each link of the chain is checked for null, so a missing order, location supplier or
            // supplier leaves name null instead of throwing.
            if (order != null) {
                locationSupplier = order.getLocationSupplier();
            }
            if (locationSupplier != null) {
                supplier = locationSupplier.getSupplier();
            }
            if (supplier != null) {
                name = supplier.getCompanyName();
            }
        }
        if (dirtyFlags2 != 0L) {
            TextViewBindingAdapter.setText(this.priceView, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            
            return false;
        }
    }

    /**
     * Assigns 2, which passes the mask 3 test on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
