/*
 * Data-binding class for a FrameLayout that holds a label text view and an anchor view, with two
 * variables: label sets the label's text, and index is passed straight to the anchor's
 * setVisibility. Each setter ORs its own bit into dirtyFlags and requests a rebind.
 * executeBindings snapshots and clears the bits and updates only the matching view, while
 * invalidateAll sets bit 4, which both masks include.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextBadgeBinding extends LabeledValueBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootFrame;
    private final AppCompatTextView labelView;
    private long dirtyFlags;

    static {
        // With no include or id tables, all three views come from tagged slots: the root at 0, the
        // label at 1 and the anchor at 2.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TextBadgeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TextBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[2]);
        this.dirtyFlags = -1;
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.labelView = (AppCompatTextView) bindings[1];
        this.labelView.setTag(null);
        this.anchorView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setter called during the pass
        // leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String label = this.label;
        int index = this.index;
        // Example: setIndex(8) leaves the flags at 2. Since 2 & 6 is nonzero and 2 & 5 is zero,
        // only the anchor updates, and 8 is View.GONE.
        long indexDirty = dirtyFlags & 6L;
        if((5L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, label);
        }

        if(indexDirty != 0L) {
            this.anchorView.setVisibility(index);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 is in both masks, so a full pass sets the label text and the anchor visibility
            // together.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }
}
