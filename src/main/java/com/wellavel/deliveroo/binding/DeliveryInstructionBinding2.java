/*
 * Binds a delivery instruction screen with a toolbar, an edit text, a button container and an
 * add-instruction button inside a CoordinatorLayout root. The public constructor fills a five-slot
 * array from the inflated views. The private one casts the entries in the order the
 * EditFieldBinding constructor expects, then marks the binding dirty and requests a rebind.
 * Nothing is observed and no expressions are bound, so the remaining overrides only track and
 * clear the single dirty bit.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;

public class DeliveryInstructionBinding2 extends EditFieldBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids take slots 1 to 4 in order: toolbar 1, edit text 2, button layout 3, add button
        // 4; slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.edit_text_delivery_instruction, 2);
        sViewsWithIds.put(R.id.linear_layout_button, 3);
        sViewsWithIds.put(R.id.button_add_instruction, 4);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public DeliveryInstructionBinding2(DataBindingComponent bindingComponent, View root) {
        // 5 is the total slot count: the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DeliveryInstructionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is not the slot order: the button from slot 4 comes first, then the
        // edit text from slot 2, the frame layout from slot 3 and the toolbar from slot 1.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The invalidateAll call comes after setRootTag, so the binding is attached to its root
        // before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // pending change bits; all set until the first invalidateAll()
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
