/*
 * Binds the welcome screen: a logo, a bottom cut image, and a bottom action row with sign-up,
 * login and a third button. mapBindings places these six views in slots 1 to 6 of a seven-slot
 * array, with the root in slot 0, and the private constructor hands them to
 * AbstractThreeButtonBinding. Nothing is observed or bound, so the dirty flag only records that a
 * rebind was requested.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.button.MaterialButton;

public class WelcomeActionsBinding extends AbstractThreeButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.iv_bottom_cut, 2);
        sViewsWithIds.put(R.id.bottom_action_view, 3);
        sViewsWithIds.put(R.id.btn_sign_up, 4);
        sViewsWithIds.put(R.id.btn_login, 5);
        sViewsWithIds.put(R.id.btn_what_sourced, 6);
    }

    private final ConstraintLayout rootView;

    private long mDirtyFlags = -1L;

    public WelcomeActionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private WelcomeActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are taken out of slot order: the action row from slot 3, then login 5,
        // sign-up 4, btn_what_sourced 6, the bottom cut image 2 and the logo 1.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (MaterialButton) bindings[5], (MaterialButton) bindings[4], (MaterialButton) bindings[6], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1]);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial -1 flags with 1 and schedules the first, empty pass.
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
            // Bit 1 keeps hasPendingBindings true until executeBindings resets the flag to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
