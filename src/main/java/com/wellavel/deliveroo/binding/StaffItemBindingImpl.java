/*
 * Fills an item-detail row from three values held by ItemDetailBinding: a count that sets two
 * views' visibility, and two strings shown as text. Each setter stores its value, sets its own
 * dirty bit and requests a rebind. executeBindings then snapshots the flags and updates only the
 * views whose bit, or the full-invalidation bit 3, is set. Seven slots are mapped, two of them
 * icon views found by id.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;

public class StaffItemBindingImpl extends ItemDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
        static {
            includedLayouts = null;
        }
    /**
     * Only the two icons are found by id; the other slots carry binding tags because they have
     * bound values or are the root.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.staff_icon, 5);
        viewIdMap.put(R.id.navigation_arrow_icon, 6);
    }
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0 belongs to mTitle, bit 1 to mCount, bit 2 to mSubtitle and bit 3 to invalidateAll; -1
     * forces the first full bind.
     */
    private long dirtyFlags = -1;
    public StaffItemBindingImpl(DataBindingComponent bindingComponent,
                                View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 7, includedLayouts, viewIdMap));
    }

    private StaffItemBindingImpl(DataBindingComponent bindingComponent,
                                 View root,
                                 Object[] bindings) {
        // Zero observed fields: the values come from plain setters, not observables, so only
        // setter calls and invalidateAll make the row dirty.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[5]
                , (AppCompatTextView) bindings[3]);
        // These four views have bound values, so their lookup tags are cleared after mapping; the
        // icons are left as they are.
        this.detailDivider.setTag(null);
        this.itemDetailLabel.setTag(null);
        this.itemDetailValue.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemDetailAction.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized (this) {
                // Bit 3 alone means every value is dirty, and each mask in executeBindings
                // includes it.
                dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and reset together under the lock, so a setter called during the bind
        // leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemDetailTitle = this.mTitle;
        java.lang.Integer itemDetailCount = this.mCount;
        int itemDetailCountUnboxed = 0;
        java.lang.String itemDetailSubtitle = this.mSubtitle;

        // 0xa is bit 1 (count) plus bit 3, and safeUnbox turns a null count into 0. For example,
        // after only setCount the flags are 0x2: 0x2 & 0xa is nonzero, so visibility updates,
        // while 0x2 & 0xc and 0x2 & 0x9 are zero, so both texts stay as they were.
        if ((dirtyFlags & 0xaL) != 0) {
                // the count is used directly as the visibility value
                itemDetailCountUnboxed = ViewDataBinding.safeUnbox(itemDetailCount);
        }
        // Uses the same mask as the unboxing, so the unboxed value is applied only when it was
        // actually computed.
        if ((dirtyFlags & 0xaL) != 0) {
                this.detailDivider.setVisibility(itemDetailCountUnboxed);
            this.itemDetailLabel.setVisibility(itemDetailCountUnboxed);
        }
        // 0xc is bit 2, set when mSubtitle changes, plus bit 3.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDetailValue, itemDetailSubtitle);
        }
        // 0x9 is bit 0, set when mTitle changes, plus bit 3.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDetailAction, itemDetailTitle);
        }
    }
    @Override
    public void setCount(java.lang.Integer count) {
        // The value is stored first, then flagged; the property notification goes out before the
        // scheduled rebind runs.
        this.mCount = count;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String title) {
        // Writes mSubtitle and sets bit 2, which drives itemDetailValue.
        this.mSubtitle = title;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(java.lang.String subtitle) {
        // Writes mTitle and sets bit 0, which drives itemDetailAction.
        this.mTitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
}
