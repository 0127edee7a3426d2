/*
 * Binds a refreshable staff list screen whose only data-driven piece is an included header
 * binding, which gets the staff title label. invalidateAll marks 0x2 and invalidates the header.
 * executeBindings sets the header label only when 0x2 is present, and runs the header binding on
 * every pass. Slot 0 watches the header binding itself and marks 0x1 when it reports a change.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.wellavel.deliveroo.view.loading.LoadingView;
import com.wellavel.deliveroo.view.nodataview.NoDataView;

public class StaffListBinding extends RefreshListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has 11 view slots. The item_list_header include sits in the view at index 1
        // and receives binding index 2, while views found by id fill indices 3–10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        String[] includeLayouts = new String[]{"item_list_header"};
        int[] includeIndexes = new int[]{2};
        int[] includeLayoutIds = new int[]{R.layout.item_list_header};
        sIncludes.setIncludes(1, includeLayouts, includeIndexes, includeLayoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.swipe_to_refresh, 5);
        sViewsWithIds.put(R.id.staff_list_view, 6);
        sViewsWithIds.put(R.id.bottom_action_view, 7);
        sViewsWithIds.put(R.id.btn_add_staff, 8);
        sViewsWithIds.put(R.id.no_result_view, 9);
        sViewsWithIds.put(R.id.loading_view, 10);
    }

    private final ConstraintLayout rootLayout;
    private final LinearLayout contentLayout;
    private long dirtyFlags;

    public StaffListBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private StaffListBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // One observable slot, handled by onChangeHeaderItem; objects[2] is the included header
        // binding, held as emptyState.
        super(dataBindingComponent, view, 1, (AppBarLayout) objects[3], (ConstraintLayout) objects[7], (MaterialButton) objects[8], (LoadingView) objects[10], (NoDataView) objects[9], (RecyclerView) objects[6], (LabeledValueBinding) objects[2], (SwipeRefreshLayout) objects[5], (Toolbar) objects[4]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag((Object) null);
        this.contentLayout = (LinearLayout) objects[1];
        this.contentLayout.setTag((Object) null);
        // Registering the header as contained routes its rebind requests through this binding.
        this.setContainedBinding(this.emptyState);
        this.setRootTag(view);
        this.invalidateAll();
    }

    private boolean onChangeHeaderItem(LabeledValueBinding binding, int fieldId) {
        // Field id 0 means the whole header changed; any other id is ignored and returns false, so
        // no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeHeaderItem((LabeledValueBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The label is a fixed resource string, so it is set only after a full invalidate. A pass
        // triggered by 0x1 skips it and only runs the header binding below.
        if ((dirtyFlags & 2L) != 0) {
            this.emptyState.setLabel(this.getRoot().getResources().getString(R.string.title_staff));
        }

        ViewDataBinding.executeBindingsOn(this.emptyState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // A header with its own pending work makes this binding report pending as well.
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending 0x1; the full pass still runs the header binding, so
            // that change is not missed.
            this.dirtyFlags = 2L;
        }

        this.emptyState.invalidateAll();
        this.requestRebind();
    }
}
