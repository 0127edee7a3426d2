/*
 * Binds an additional-email row. mapBindings places the input layout, the edit text and the delete
 * button in slots 1 to 3 of a four-slot array, with the root in slot 0, and the private
 * constructor passes them to AbstractInputBinding. No fields are observed and executeBindings sets
 * no view values, so the dirty flag only tracks whether a rebind was requested since the last
 * pass.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class EmailInputBinding extends AbstractInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.additional_email_input_layout, 1);
        sViewsWithIds.put(R.id.et_additional_email, 2);
        sViewsWithIds.put(R.id.btn_delete, 3);
    }
    // views
    private final ConstraintLayout rootView;

    // variables
    private long mDirtyFlags = -1L;

    public EmailInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EmailInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange has no case to
        // dispatch and returns false.
        super(bindingComponent, root, 0, (TextInputLayout) bindings[1], (AppCompatImageButton) bindings[3], (TextInputEditText) bindings[2]);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        // Tagging the root lets the data binding library find this binding again from its view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 1 makes hasPendingBindings report true until executeBindings clears it
            // back to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
