/*
 * Holds the views of an order details screen: a toolbar in an app bar and a column of order id,
 * delivery date, address and notes texts. It has no bound variables and no binding expressions.
 * Views are found by id into ten slots, with slot 0 as the root, and handed to the base type. A
 * binding pass only clears the dirty bits, so this class writes no text into the views.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.appbar.AppBarLayout;

public class OrderDetailsBinding extends TextSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 9; sIncludes is null, so there are no included layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.linear_layout_order_details, 3);
        sViewsWithIds.put(R.id.text_view_order_id, 4);
        sViewsWithIds.put(R.id.delivery_date, 5);
        sViewsWithIds.put(R.id.text_view_address_header, 6);
        sViewsWithIds.put(R.id.text_view_address, 7);
        sViewsWithIds.put(R.id.text_view_notes_header, 8);
        sViewsWithIds.put(R.id.text_view_notes, 9);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    // Bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public OrderDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    /**
     * localFieldCount is 0 because nothing is observed; the closing invalidateAll sets bit 1 and
     * schedules a pass.
     */
    private OrderDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppBarLayout) bindings[1], (AppCompatTextView) bindings[5], (LinearLayoutCompat) bindings[3], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[4], (Toolbar) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * No observed fields exist, so no change is ever reported as needing a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the bits is the whole pass, and it makes hasPendingBindings false again.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
     * Bit 1 is the only bit used; it stays set from here until the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
