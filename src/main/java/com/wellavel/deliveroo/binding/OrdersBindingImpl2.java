/*
 * Fills in OrdersBinding2 from a 17-slot lookup of the inflated layout and coordinates two nested
 * bindings: the location picker from the superclass and a list separator kept privately here. The
 * constructor clears view tags, registers both children as contained bindings and marks everything
 * dirty. This layout binds no expressions of its own. executeBindings therefore only clears
 * mDirtyFlags and runs the children's pending bindings, while hasPendingBindings and invalidateAll
 * check and reset this binding and both children together.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.wellavel.deliveroo.view.loading.LoadingView;
import com.wellavel.deliveroo.view.nodataview.NoDataView;

public class OrdersBindingImpl2 extends OrdersBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots: 0 is the root, 1 the header layout, 2 the add-order frame, 3 the location picker
        // include and 4 the separator include; 5 to 16 are views found by ID.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The location picker include lives inside the view in slot 1 and its binding goes to slot
        // 3; the separator include lives inside slot 2 and its binding goes to slot 4.
        sIncludes.setIncludes(1, new String[]{"view_location_picker"}, new int[]{3}, new int[]{R.layout.view_location_picker});
        sIncludes.setIncludes(2, new String[]{"view_list_separator"}, new int[]{4}, new int[]{R.layout.view_list_separator});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.frame_layout_add_order, 6);
        sViewsWithIds.put(R.id.image_add_order_plus, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.search_view, 9);
        sViewsWithIds.put(R.id.search_view_mask, 10);
        sViewsWithIds.put(R.id.chip_group, 11);
        sViewsWithIds.put(R.id.chip_status, 12);
        sViewsWithIds.put(R.id.srl_orders, 13);
        sViewsWithIds.put(R.id.recycler_view_orders, 14);
        sViewsWithIds.put(R.id.noResultView, 15);
        sViewsWithIds.put(R.id.loading_view, 16);
    }

    private final ConstraintLayout rootLayout;
    private final ConstraintLayout headerLayout;
    /**
     * Kept here rather than in the superclass, so only this class reaches the separator binding
     * from slot 4.
     */
    private final DividerBinding listSeparator;
    /**
     * Bit 0x1 records a reported location picker change and 0x2 a full invalidation; -1 leaves
     * everything dirty until the first pass.
     */
    private long mDirtyFlags = -1L;

    public OrdersBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private OrdersBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A localFieldCount of 1 reserves local field 0, which onFieldChange routes to the
        // location picker.
        super(bindingComponent, view, 1
                , bindings[5] != null ? (AppBarLayout) bindings[5] : null
                , bindings[11] != null ? (ChipGroup) bindings[11] : null
                , bindings[12] != null ? (Chip) bindings[12] : null
                , bindings[2] != null ? (FrameLayout) bindings[2] : null
                , bindings[6] != null ? (FrameLayout) bindings[6] : null
                , bindings[7] != null ? (AppCompatImageView) bindings[7] : null
                , bindings[16] != null ? (LoadingView) bindings[16] : null
                , bindings[3] != null ? (TextItemBinding) bindings[3] : null
                , bindings[15] != null ? (NoDataView) bindings[15] : null
                , bindings[14] != null ? (RecyclerView) bindings[14] : null
                , bindings[9] != null ? (SearchView) bindings[9] : null
                , bindings[10] != null ? (View) bindings[10] : null
                , bindings[13] != null ? (SwipeRefreshLayout) bindings[13] : null
                , bindings[8] != null ? (androidx.appcompat.widget.Toolbar) bindings[8] : null
        );
        // addOrderFrame came in from slot 2 through super; the header and root are not superclass
        // fields, so they are cast and untagged here after super returns.
        this.addOrderFrame.setTag(null);
        setContainedBinding(locationPicker);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (ConstraintLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.listSeparator = bindings[4] != null ? (DividerBinding) bindings[4] : null;
        setContainedBinding(listSeparator);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only field id 0, the whole-object change, sets bit 0x1 and returns true to request a rebind;
     * other ids are ignored.
     */
    private boolean onChangeLocationPicker(TextItemBinding locationPicker, int localFieldId) {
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
                return onChangeLocationPicker((TextItemBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The picker's bindings run before the separator's, and both run in this same pass after
        // the flags were cleared.
        ViewDataBinding.executeBindingsOn(locationPicker);
        ViewDataBinding.executeBindingsOn(listSeparator);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Each child is asked in turn, so one pending child is enough to report true.
        if (locationPicker.hasPendingBindings()) {
            return true;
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
        // Both children are invalidated before requestRebind, so the rebind that follows covers
        // them as well.
        locationPicker.invalidateAll();
        listSeparator.invalidateAll();
        requestRebind();
    }
}
