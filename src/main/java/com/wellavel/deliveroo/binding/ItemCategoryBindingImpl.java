/*
 * Binds a list row laid out in a ConstraintLayout with an arrow image, two texts and an included
 * separator, and feeds them to ItemHeaderBinding in its constructor order. A five-slot lookup puts
 * the root in slot 0, the included separator in slot 1 and the views found by ID in slots 2 to 4.
 * The inherited includedHeader binding is registered as a contained binding and is invalidated,
 * checked and executed together with this one. mDirtyFlags, guarded by this object's lock, tracks
 * this binding's own pending state.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;

public class ItemCategoryBindingImpl extends ItemHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits inside the root view in slot 0, and its binding lands in slot 1, which
        // is passed as the last superclass argument.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"view_list_separator"}, new int[]{1}, new int[]{R.layout.view_list_separator});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_arrow, 2);
        sViewsWithIds.put(R.id.text_view_item_category_name, 3);
        sViewsWithIds.put(R.id.text_view_item_name, 4);
    }

    private final ConstraintLayout rootLayout;
    /**
     * All bits are set at construction, so the row counts as pending until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ItemCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ItemCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
                , bindings[2] != null ? (AppCompatImageView) bindings[2] : null
                , bindings[3] != null ? (androidx.appcompat.widget.AppCompatTextView) bindings[3] : null
                , bindings[4] != null ? (AppCompatTextView) bindings[4] : null
                , bindings[1] != null ? (DividerBinding) bindings[1] : null
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(includedHeader);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets bit 0x1 only for field id 0, the whole-object change, and returns true so the change
     * leads to a rebind; other ids return false.
     */
    private boolean onChangeListSeparator(DividerBinding listSeparator, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeListSeparator((DividerBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation, and the nested binding is invalidated too before
            // the rebind request.
            mDirtyFlags = 0x2L;
        }
        includedHeader.invalidateAll();
        requestRebind();
    }
}
