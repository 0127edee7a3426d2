/*
 * Binds a list screen built from two included layouts plus views found by id. mapBindings fills
 * nine slots: the root, the app bar, the location-picker include in slot 2, the separator include
 * in slot 3, and five id views in slots 4 to 8, which the private constructor hands to
 * RefreshListBaseBinding. invalidateAll and hasPendingBindings also act on both included bindings,
 * and each rebind clears this binding's flags before running both includes' own bindings.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;

public class SupplierDiscussionsBindingImpl extends RefreshListBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Capacity 9 must match the size passed to mapBindings in the constructor, since slots run from 0 to
        // 8; change both together when a view is added.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Includes under the root (index 0) put the separator in slot 3; includes under index 1,
        // the app bar, put the location picker in slot 2.
        sIncludes.setIncludes(
            0, new String[] { "view_list_separator" },
            new int[] { 3 },
            new int[] { R.layout.view_list_separator});
        sIncludes.setIncludes(
            1, new String[] { "view_location_picker" },
            new int[] { 2 },
            new int[] { R.layout.view_location_picker});
        sViewsWithIds = new SparseIntArray();
        // The id views take slots 4 to 8, after the root, the app bar and the two includes.
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.srl_supplier_discussions, 5);
        sViewsWithIds.put(R.id.rvSupplierDiscussions, 6);
        sViewsWithIds.put(R.id.no_result_view, 7);
        sViewsWithIds.put(R.id.loading_view, 8);
    }
    // views
    private final ConstraintLayout mboundView0;

    public SupplierDiscussionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SupplierDiscussionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count; onFieldChange dispatches exactly ids 0 and 1, so the two must stay
        // in step.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.wellavel.deliveroo.view.loading.LoadingView) bindings[8]
            , (com.wellavel.deliveroo.binding.TextItemBinding) bindings[2]
            , (com.wellavel.deliveroo.view.nodataview.NoDataView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.wellavel.deliveroo.binding.DividerBinding) bindings[3]
            );
        // The tags on the app bar and the root are cleared, and each include is registered with
        // setContainedBinding so that it is tied to this binding as its parent.
        this.appBar.setTag(null);
        setContainedBinding(headerBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(footerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh flag; bits 0x1 and 0x2 are left for changes reported
                // by the two includes.
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated too, so a full refresh also rebinds their views.
        headerBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, even when this binding's own
        // flags are clear.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the location picker and 1 is the separator; any other id returns false,
        // so no rebind is triggered.
        switch (localFieldId) {
            case 0 :
                return onChangeLocationPicker((com.wellavel.deliveroo.binding.TextItemBinding) object, fieldId);
            case 1 :
                return onChangeListSeparator((com.wellavel.deliveroo.binding.DividerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocationPicker(com.wellavel.deliveroo.binding.TextItemBinding LocationPicker, int fieldId) {
        // Only field id 0 of the include marks this binding dirty; for any other id the change is
        // ignored and false is returned.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListSeparator(com.wellavel.deliveroo.binding.DividerBinding ListSeparator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * No expression here reads the flags, so they are only cleared; executeBindingsOn() still runs for both
     * includes on every pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
        executeBindingsOn(footerBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): locationPicker
        flag 1 (0x2L): listSeparator
        flag 2 (0x4L): null
    flag mapping end*/
}
