/*
 * Concrete ImageCardBinding for an order row whose root FrameLayout contains the views in the id
 * table: an order background with a delete view, an order foreground, item name, quantity and unit
 * texts, and an arrow image. mapBindings fills eight slots, slot 0 being the root, and the
 * constructor passes them on in the superclass's order. With no variables or watched fields,
 * binding work is only dirty-flag bookkeeping.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;

public class OrderItemBinding5 extends ImageCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    private final FrameLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_order_background, 1);
        sViewsWithIds.put(R.id.tvBtnDelete, 2);
        sViewsWithIds.put(R.id.item_order_foreground, 3);
        sViewsWithIds.put(R.id.text_view_item_name, 4);
        sViewsWithIds.put(R.id.text_view_item_qty, 5);
        sViewsWithIds.put(R.id.text_view_item_unit, 6);
        sViewsWithIds.put(R.id.image_view_arrow, 7);
    }

    public OrderItemBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OrderItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arrow image in slot 7 is passed first and the delete view in slot 2 last;
        // ImageCardBinding's constructor sets this order, not the slot numbers.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[7], (FrameLayout) bindings[1], (ConstraintLayout) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 is the only flag this class uses. The field's initial -1 is replaced here during
            // construction, so hasPendingBindings stays true until executeBindings clears it.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
