/*
 * Concrete LoadingLayoutBinding for a layout whose root ConstraintLayout holds a view with id
 * loading_view. It maps the inflated views into a two-slot array, hands the loading view to the
 * base class and tracks pending work with one dirty flag. Because it has no variables or observed
 * fields, a rebind only clears that flag.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.view.loading.LoadingView;

public class LoadingViewBinding extends LoadingLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the loading view takes slot 1; the size 2 passed to mapBindings
        // must cover the highest slot.
        sViewsWithIds.put(R.id.loading_view, 1);
    }

    public LoadingViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LoadingViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LoadingView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clearing the root's tag and then registering this binding on the root lets
        // DataBindingUtil find the binding from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
