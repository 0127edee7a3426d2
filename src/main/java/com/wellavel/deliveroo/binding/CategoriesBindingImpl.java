/*
 * Fills in CategoriesBinding by looking up its views in the inflated layout, and keeps the nested
 * separator binding in step with this one. The constructor maps the view tree into a ten-slot
 * array, hands the slots to the superclass, registers the separator as a contained binding and
 * marks everything dirty. mDirtyFlags is guarded by this object's lock: change callbacks set bits,
 * invalidateAll resets it to a single bit, and executeBindings clears it before running the
 * separator's pending bindings. This layout binds no expressions of its own.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.wellavel.deliveroo.view.loading.LoadingView;

public class CategoriesBindingImpl extends CategoriesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: 0 is the root, 1 holds the included separator layout, and 2 to 9 are the
        // views found by ID below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include belongs to the view in slot 0 and its binding goes to slot 1, which the
        // constructor casts to DividerBinding.
        sIncludes.setIncludes(0, new String[]{"view_list_separator"}, new int[]{1}, new int[]{R.layout.view_list_separator});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_holder_categories, 2);
        sViewsWithIds.put(R.id.btn_done, 3);
        sViewsWithIds.put(R.id.text_layout, 4);
        sViewsWithIds.put(R.id.text_select_categories, 5);
        sViewsWithIds.put(R.id.recycler_categories, 6);
        sViewsWithIds.put(R.id.loading_view, 7);
        sViewsWithIds.put(R.id.appBarLayout, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private CategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
                , bindings[8] != null ? (AppBarLayout) bindings[8] : null
                , bindings[3] != null ? (MaterialButton) bindings[3] : null
                , bindings[2] != null ? (FrameLayout) bindings[2] : null
                , bindings[7] != null ? (LoadingView) bindings[7] : null
                , bindings[6] != null ? (RecyclerView) bindings[6] : null
                , bindings[4] != null ? (FrameLayout) bindings[4] : null
                , bindings[5] != null ? (AppCompatTextView) bindings[5] : null
                , bindings[9] != null ? (Toolbar) bindings[9] : null
                , bindings[1] != null ? (DividerBinding) bindings[1] : null
        );
        // Slot 0 is cast without a null check, so the layout's root must be this ConstraintLayout;
        // its tag is then cleared because the lookup no longer needs it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the container of the separator, so the separator's rebind requests
        // are routed through this one.
        setContainedBinding(listSeparator);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only field id 0, the whole-object change, counts as dirtying; it sets bit 0x1 and returns
     * true so a rebind follows.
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
        // Runs the separator's pending bindings right away, so both bindings finish in the same
        // pass.
        ViewDataBinding.executeBindingsOn(listSeparator);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listSeparator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        listSeparator.invalidateAll();
        requestRebind();
    }
}
