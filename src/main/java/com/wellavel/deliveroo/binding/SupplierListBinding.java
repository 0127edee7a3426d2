/*
 * Binding for a supplier search screen whose only bound content is an included view_list_separator
 * at the root. The app bar, search view, toolbar, chips, list, loading and no-result views are
 * found by id and passed to the base class without expressions. Change reports for local field 0
 * arrive as the separator binding and set bit 0x1, while invalidateAll uses bit 0x2.
 * invalidateAll, hasPendingBindings and executeBindings each forward to the separator, so the
 * child is refreshed, reported and executed together with this binding.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;

public class SupplierListBinding extends SearchCategoriesBinding {

    // region BUNDLE_SETUP
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // 9 slots in total. The root (slot 0) includes the separator, whose binding is stored at
        // index 1.
        INCLUDES = new ViewDataBinding.IncludedLayouts(
                9);
        INCLUDES.setIncludes(
                0,
                new String[]{"view_list_separator"},
                new int[]{1},
                new int[]{R.layout.view_list_separator});
        // These indices must line up with the casts passed to super in the private constructor.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.appBarLayout, 2);
        VIEW_IDS.put(R.id.searchView, 4);
        VIEW_IDS.put(R.id.toolbar, 3);
        VIEW_IDS.put(R.id.rv_suppliers, 6);
        VIEW_IDS.put(R.id.no_result_view, 7);
        VIEW_IDS.put(R.id.loading_view, 8);
        VIEW_IDS.put(R.id.fl_chip_group, 5);
    }
    // endregion

    // region CACHE_PLACEHOLDERS
    private final ConstraintLayout rootLayout;

    // endregion

    // region SYNCED_DIRTY_FLAGS
    private long dirtyFlags = -1L;
    // endregion

    // region CONSTRUCTORS
    public SupplierListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 9 slots, with the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private SupplierListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, matching the single separator case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.wellavel.deliveroo.view.SelectedCategoriesChips) bindings[5]
            , (com.wellavel.deliveroo.view.loading.LoadingView) bindings[8]
            , (com.wellavel.deliveroo.view.nodataview.NoDataView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.SearchView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (DividerBinding) bindings[1]
            );
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Makes the separator a child of this binding so it is rebound along with it.
        setContainedBinding(includedSeparator);
        setRootTag(root);
        invalidateAll();
    }
    // endregion

    // region INVALIDATE_AND_BINDINGS
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit, which leaves 0x1 for separator change reports.
            dirtyFlags = 0x2L;
        }
        includedSeparator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the separator also counts as pending here.
        if (includedSeparator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSeparatorBinding((DividerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSeparatorBinding(DividerBinding SeparatorBinding, int fieldId) {
        // Only fieldId 0 marks the change. Returning true asks the base class for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // endregion

    // region EXECUTE_BINDINGS
    @Override
    protected void executeBindings() {
        // No expressions to evaluate, so the bits are only cleared.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
        // Runs the separator's own pending bindings.
        ViewDataBinding.executeBindingsOn(includedSeparator);
    }
    // endregion
}
