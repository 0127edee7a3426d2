/*
 * Wires the onboarding intro layout to ScrollTextBinding without any variables. The public
 * constructor has mapBindings fill a 14-slot array: the root goes in slot 0 and 13 views are found
 * by id. The private constructor casts each slot in the parent's parameter order, clears the
 * root's binding tag, stores this binding on the root and schedules a first pass. That pass only
 * clears the dirty flag, because the layout has no binding expressions.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.button.MaterialButton;

public class OnboardingIntroBinding extends ScrollTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id fixes the slot where mapBindings puts that view, and the constructor reads the
        // views back by these same numbers. Renumbering an entry here therefore needs the matching
        // cast below changed too.
        sViewsWithIds.put(R.id.iv_background, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_subtitle, 5);
        sViewsWithIds.put(R.id.tv_body_1, 6);
        sViewsWithIds.put(R.id.tv_body_2, 7);
        sViewsWithIds.put(R.id.tv_body_3, 8);
        sViewsWithIds.put(R.id.tv_body_4, 9);
        sViewsWithIds.put(R.id.tv_body_5, 10);
        sViewsWithIds.put(R.id.tv_body_6, 11);
        sViewsWithIds.put(R.id.tv_body_7, 12);
        sViewsWithIds.put(R.id.btn_sign_up, 13);
    }

    public OnboardingIntroBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private OnboardingIntroBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: the sign-up button
        // (slot 13) comes first, body texts 6 to 12 run in sequence, and subtitle 5 then title 4
        // come last. If the layout gives a view another type, construction fails at its cast with
        // ClassCastException.
        super(
                bindingComponent,
                root,
                0,
                (MaterialButton) bindings[13],
                (AppCompatImageView) bindings[1],
                (ScrollView) bindings[3],
                (Toolbar) bindings[2],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[4]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // This is the last step, so the root tag is already set when the pass is scheduled.
        // hasPendingBindings stays true until that pass clears flag 1.
        invalidateAll();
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are declared (0 in the super call), so change notifications never mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
