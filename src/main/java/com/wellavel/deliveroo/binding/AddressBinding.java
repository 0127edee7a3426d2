/*
 * Binds a ConstraintLayout row holding an address text view and an included separator layout, and
 * hands both to AbstractTextBinding. The public constructor has mapBindings walk the inflated tree
 * into a three-slot array. The private constructor casts each slot, registers the separator as a
 * contained binding and calls invalidateAll. After that, executeBindings, hasPendingBindings and
 * invalidateAll each act on the separator as well as on this binding's own dirty flags.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;

public class AddressBinding extends AbstractTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The separator layout is included under the root in slot 0, and its binding lands in slot
        // 1; tv_address is found by id and goes to slot 2.
        sIncludes.setIncludes(0, new String[]{"view_list_separator"}, new int[]{1}, new int[]{R.layout.view_list_separator});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_address, 2);
    }

    // views
    private final ConstraintLayout rootView;

    // variables
    private long mDirtyFlags = -1L;

    public AddressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, and onFieldChange treats field 0 as the separator binding,
        // setting bit 1 when it changes.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[2], (DividerBinding) bindings[1]);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setContainedBinding(this.separatorBinding);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeViewListSeparator(DividerBinding viewListSeparator, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewListSeparator((DividerBinding) object, i);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(separatorBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (separatorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any earlier bits, including the initial -1, and the separator
            // is invalidated as well, so both rebind on the next pass.
            mDirtyFlags = 2;
        }
        separatorBinding.invalidateAll();
        requestRebind();
    }

}
