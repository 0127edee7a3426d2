/*
 * Binds the orders-list layout. It maps the inflated view tree into typed view references, links
 * one included separator binding, and keeps a dirty-flag word that decides when a rebind is
 * pending. The binding carries no data of its own: setViewModel ignores its argument, so
 * executeBindings only clears the flags and forwards the pass to the separator. invalidateAll and
 * the separator's change callback set bits. hasPendingBindings reports true while any bit is set
 * or the separator still has work.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.wellavel.deliveroo.features.main.messaging.orders.OrderDiscussionViewModel;
import com.wellavel.deliveroo.view.loading.LoadingView;
import com.wellavel.deliveroo.view.nodataview.NoDataView;

public class OrdersBindingImpl extends OrdersListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: index 0 is the root layout, index 1 the included separator, and indexes 2 to
        // 8 the views looked up by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The separator include is registered under slot 0, so it is found inside the root layout
        // and stored at index 1.
        sIncludes.setIncludes(
            0,
            new String[] {"view_list_separator"},
            new int[] {1},
            new int[] {R.layout.view_list_separator});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.srl_orders, 5);
        sViewsWithIds.put(R.id.rvOrders, 6);
        sViewsWithIds.put(R.id.no_result_view, 7);
        sViewsWithIds.put(R.id.loading_view, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public OrdersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a nine-element array at the indexes set
        // in the static block, and the private constructor casts each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private OrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observed fields; only the separator, local field 0, is
        // watched.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[2]
            , (LoadingView) bindings[8]
            , (NoDataView) bindings[7]
            , (RecyclerView) bindings[6]
            , (SwipeRefreshLayout) bindings[5]
            , (Toolbar) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (DividerBinding) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the separator's container, so the separator's rebinds are driven
        // through this one.
        setContainedBinding(separator);
        setRootTag(root);
        // Starting fully dirty makes the first executeBindings after construction run.
        invalidateAll();
    }

    // dirty flag
    private  long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock pairs with the writes in invalidateAll, onChangeSeparator and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (separator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 is bit 2, "rebind all". It is assigned rather than OR-ed, so the separator bit
                // is dropped here.
                mDirtyFlags = 4;
        }
        // The separator is invalidated as well because hasPendingBindings checks it on its own.
        separator.invalidateAll();
        requestRebind();
    }

    private boolean onChangeSeparator(DividerBinding Separator, int fieldId) {
        // fieldId 0 means the separator object itself changed. Any other property id returns
        // false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, matching the count of 1 given to super; other ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeSeparator((DividerBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included separator observes LiveData with the same owner as this
        // binding.
        separator.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The argument is dropped, so nothing is stored and no rebind is requested.
     */
    @Override
    public void setViewModel( @Nullable OrderDiscussionViewModel ViewModel) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the pass. A change that arrives during it sets a bit again
            // and leads to another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the separator's pending bindings, which clears the state that hasPendingBindings
        // checks.
        ViewDataBinding.executeBindingsOn(this.separator);
    }
    /* flag mapping
        flag 0 (0x1L): separator
        flag 2 (0x4L): rebind all
    flag mapping end*/
}
