/*
 * Binds a layout holding a single text view with no variables or observed data, so it only keeps
 * the pending-binding state that the base class expects.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextViewBinding extends LabelBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long dirtyFlags;

    public TextViewBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private TextViewBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Zero observable slots; objects[0] is the root, which is also the text view held as
        // label.
        super(dataBindingComponent, view, 0, (AppCompatTextView) objects[0]);
        this.dirtyFlags = -1L;
        this.label.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind; a pass only clears the flag set by invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 only marks that a first pass is owed; hasPendingBindings reports true until
            // that pass runs.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
