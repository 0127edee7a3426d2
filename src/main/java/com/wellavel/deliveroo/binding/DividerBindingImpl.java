/*
 * Binds the one-view separator layout: mapBindings fills a one-slot array with the root view,
 * which becomes the inherited divider field. There is no include table, no id map and no observed
 * field. The dirty flag therefore only records whether a rebind was requested, and executeBindings
 * clears it without touching the view.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DividerBindingImpl extends DividerBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
        static {
            includedLayouts = null;
        }
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = null;
    }
    /**
     * All bits are set until the first bind; invalidateAll narrows this to bit 0, and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;
    public DividerBindingImpl(DataBindingComponent bindingComponent,
                              View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 1, includedLayouts, viewIdMap));
    }

    private DividerBindingImpl(DataBindingComponent bindingComponent,
                               View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[0]);
        // Removes the binding tag that mapBindings used to find the view.
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed as the local field count means nothing is observed, so no field change can
        // make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
