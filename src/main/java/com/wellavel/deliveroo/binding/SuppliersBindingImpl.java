/*
 * Binds the suppliers screen. The root ConstraintLayout holds an app bar with a toolbar and search
 * view, a search mask, a chip group, a refresh layout around the suppliers list, empty and loading
 * views, and two includes: a list separator and a list header. The only value this class sets is
 * the header's label, read from the text_my_suppliers string on each full invalidate. Both
 * includes are watched as local fields, so their changes mark this binding dirty, and each rebind
 * forwards to them through executeBindingsOn.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;

public class SuppliersBindingImpl extends AbstractSuppliersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        // Twelve slots. The root in slot 0 holds view_list_separator in slot 1 and
        // item_list_header in slot 2.
        includedLayouts.setIncludes(0
                , new String[] {"view_list_separator", "item_list_header"}
                , new int[] {1, 2}
                , new int[] {R.layout.view_list_separator, R.layout.item_list_header});
    }
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Ids fill slots 3 to 11. Slots 1 and 2 come from the includes, and slot 0, the root, is
        // found by its tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appBarLayout, 3);
        viewsWithIds.put(R.id.toolbar, 4);
        viewsWithIds.put(R.id.search_view, 5);
        viewsWithIds.put(R.id.search_view_mask, 6);
        viewsWithIds.put(R.id.fl_chip_group, 7);
        viewsWithIds.put(R.id.srl_suppliers, 8);
        viewsWithIds.put(R.id.recycler_place_order_my_suppliers, 9);
        viewsWithIds.put(R.id.no_result_view, 10);
        viewsWithIds.put(R.id.loading_view, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Dirty bits are 0x1 for a separator change, 0x2 for a list header change and 0x4 for
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SuppliersBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }
    private SuppliersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields back the include listeners that onFieldChange dispatches. The casts
        // follow AbstractSuppliersBinding's parameter order, so slot 6, search_view_mask, lands in
        // placeholderView and slot 7, fl_chip_group, lands in selectedCategoriesChips.
        super(bindingComponent, root, 2
                , (com.google.android.material.appbar.AppBarLayout) bindings[3]
                , (com.wellavel.deliveroo.view.SelectedCategoriesChips) bindings[7]
                , (com.wellavel.deliveroo.view.loading.LoadingView) bindings[11]
                , (com.wellavel.deliveroo.view.nodataview.NoDataView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.appcompat.widget.SearchView) bindings[5]
                , (android.view.View) bindings[6]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
                , (com.wellavel.deliveroo.binding.LabeledValueBinding) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
                , (com.wellavel.deliveroo.binding.DividerBinding) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.listHeaderBinding);
        setContainedBinding(this.separatorBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include keeps this binding pending.
        if (separatorBinding.hasPendingBindings()) {
            return true;
        }
        if (listHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0X4L;
        }
        // Invalidating both includes makes the executeBindingsOn calls in executeBindings rebuild
        // them fully.
        separatorBinding.invalidateAll();
        listHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field 0 is the separator include, field 1 the list header include
        switch(localFieldId) {
            case 1 :
                return onChangeListHeader((com.wellavel.deliveroo.binding.LabeledValueBinding) object, fieldId);
            case 0 :
                return onChangeSeparator((com.wellavel.deliveroo.binding.DividerBinding) object, fieldId);
            default:
                return false;
        }
    }
    private boolean onChangeListHeader(com.wellavel.deliveroo.binding.LabeledValueBinding ListHeader, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the header bit. Any other id returns false, and no rebind is
            // requested.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0X2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSeparator(com.wellavel.deliveroo.binding.DividerBinding Separator, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0X1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only the invalidate bit resets the label. A header change leaves 0x2, and 0x2 & 0x4 is
        // 0, so the label is skipped while the include still rebinds below.
        if ((dirtyFlags & 0x4L) != 0) {
            {
                this.listHeaderBinding.setLabel(getRoot().getResources().getString(R.string.text_my_suppliers));
            }
        }
        executeBindingsOn(separatorBinding);
        executeBindingsOn(listHeaderBinding);
    }
}
