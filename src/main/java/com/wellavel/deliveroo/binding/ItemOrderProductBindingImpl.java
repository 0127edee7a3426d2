/*
 * Binds a product row whose texts and visibility depend on three values inherited from
 * ProductSelectItemBinding: name, description and selected. Each setter stores its value, sets its
 * own bit in mDirtyFlags, notifies property observers and requests a rebind. executeBindings then
 * snapshots and clears the flags under the lock and updates only the views whose bits are set. No
 * observable fields are registered, so onFieldChange always returns false.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.wellavel.deliveroo.util.ViewUtils;

public class ItemOrderProductBindingImpl extends ProductSelectItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit layout: 0x1 is description, 0x2 is name, 0x4 is selected and 0x8 is a full invalidation;
     * -1 marks everything dirty before the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_order_background, 5);
        sViewsWithIds.put(R.id.tvBtnDelete, 6);
        sViewsWithIds.put(R.id.item_supplier_foreground, 7);
        sViewsWithIds.put(R.id.constraint_layout_product_qty, 8);
        sViewsWithIds.put(R.id.linear_layout_set_products, 9);
        sViewsWithIds.put(R.id.image_view_plus_product, 10);
        sViewsWithIds.put(R.id.edit_text_product_qty, 11);
        sViewsWithIds.put(R.id.image_view_minus_product, 12);
        sViewsWithIds.put(R.id.image_view_add_product_circle, 13);
    }

    private final FrameLayout rootLayout;

    public ItemOrderProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Fourteen slots: 0 is the root FrameLayout, 1 to 4 are tagged views bound to values, and
        // 5 to 13 are found by ID.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private ItemOrderProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , bindings[8] != null ? (ConstraintLayout) bindings[8] : null
                , bindings[11] != null ? (TextInputEditText) bindings[11] : null
                , bindings[13] != null ? (AppCompatImageView) bindings[13] : null
                , bindings[12] != null ? (AppCompatImageView) bindings[12] : null
                , bindings[10] != null ? (AppCompatImageView) bindings[10] : null
                , bindings[5] != null ? (FrameLayout) bindings[5] : null
                , bindings[7] != null ? (ConstraintLayout) bindings[7] : null
                , bindings[9] != null ? (androidx.constraintlayout.widget.ConstraintLayout) bindings[9] : null
                , bindings[1] != null ? (View) bindings[1] : null
                , bindings[2] != null ? (AppCompatTextView) bindings[2] : null
                , bindings[4] != null ? (AppCompatTextView) bindings[4] : null
                , bindings[3] != null ? (androidx.appcompat.widget.AppCompatTextView) bindings[3] : null
                , bindings[6] != null ? (androidx.appcompat.widget.AppCompatTextView) bindings[6] : null
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The four views bound in executeBindings came from the tagged slots; clearing their tags
        // drops the markers the lookup used.
        this.divider.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        this.quantityText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The field is stored before the flag is set, so executeBindings, which reads the field after
     * taking the flags, sees the new value; bit 0x4 drives the visibility update.
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setName(String name) {
        this.name = name;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    /**
     * Worked case: after setName only, dirtyFlags is 0x2, and 0x2 & 0xA is nonzero, so priceText
     * is updated. Meanwhile 0x2 & 0x9 and 0x2 & 0xC are zero, so quantityText and the visibility
     * calls are skipped. After invalidateAll, the value 0x8 matches all three masks and every view
     * is refreshed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setter that runs after this point sets fresh
        // bits and triggers another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String description = this.description;
        String name = this.name;
        boolean selected = this.selected;

        // Each mask combines a value's own bit with 0x8, so a full invalidation refreshes every
        // view.
        long descriptionBit = (dirtyFlags & 0x9L);
        long nameBit = (dirtyFlags & 0xAL);


        // The same selected value goes to ViewUtils.setVisible for both divider and nameText.
        if ((dirtyFlags & 0xCL) != 0) {
            ViewUtils.setVisible(this.divider, selected);
            ViewUtils.setVisible(this.nameText, selected);
        }
        if (nameBit != 0) {
            // name is written into priceText, and further down description goes into quantityText;
            // a null value is passed to TextViewBindingAdapter.setText as is.
            TextViewBindingAdapter.setText(this.priceText, name);
        }
        if (descriptionBit != 0) {
            TextViewBindingAdapter.setText(this.quantityText, description);
        }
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
            // Assigning 0x8 instead of OR-ing it replaces any single-value bits, which is enough
            // because 0x8 is in every mask executeBindings checks.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
