/*
 * Binds an orders list layout that has no binding expressions: it maps the toolbar, search, chip
 * filter, list, empty-state and loading views by id and wraps one included separator. With nothing
 * observed, the single dirty bit only drives the separator's own bindings, and change callbacks
 * never request a rebind.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.wellavel.deliveroo.view.loading.LoadingView;
import com.wellavel.deliveroo.view.nodataview.NoDataView;

public class OrdersBinding extends ChipFilterBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1L;

    // views
    private final ConstraintLayout rootLayout;
    private final DividerBinding separatorBinding;

    static {
        // Slot 1 is the content container FrameLayout, which includes view_list_separator into
        // slot 2; slots 3 to 10 are the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1,
                new String[]{"view_list_separator"},
                new int[]{2},
                new int[]{R.layout.view_list_separator});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.searchView, 5);
        sViewsWithIds.put(R.id.chip_group, 6);
        sViewsWithIds.put(R.id.chip_status, 7);
        sViewsWithIds.put(R.id.recycler_view_orders, 8);
        sViewsWithIds.put(R.id.noResultView, 9);
        sViewsWithIds.put(R.id.loading_view, 10);
    }

    public OrdersBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }

    private OrdersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no LiveData is registered.
        super(bindingComponent, root, 0,
                (AppBarLayout) bindings[3],
                (ChipGroup) bindings[6],
                (Chip) bindings[7],
                (FrameLayout) bindings[1],
                (LoadingView) bindings[10],
                (NoDataView) bindings[9],
                (RecyclerView) bindings[8],
                (SearchView) bindings[5],
                (Toolbar) bindings[4]);
        this.contentContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.separatorBinding = (DividerBinding) bindings[2];
        setContainedBinding(this.separatorBinding);
        this.setRootTag(root);
        // Must run after separatorBinding is assigned, because invalidateAll also invalidates the
        // separator.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.separatorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only bit; it marks a pending pass whose sole work is the separator.
            this.dirtyFlags = 0x1L;
        }
        this.separatorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change maps to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared without checking which bit was set, since every pass does the same
            // work.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.separatorBinding);
    }

}
