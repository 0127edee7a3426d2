/*
 * Binds a layout whose only view is a RecyclerView and has no bound variables. The constructor
 * maps one slot, hands it to the base class and schedules a first rebind, and that rebind only
 * clears the pending flag.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecyclerListBinding extends RecyclerBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id lookups are needed, because the constructor treats slot 0, the root, as the
     * RecyclerView itself.
     */
    private static final SparseIntArray viewIdMap = null;
    

    /**
     * The value -1 marks everything as pending until invalidateAll narrows it to 1, and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;

    public RecyclerListBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, includes, viewIdMap));
    }

    private RecyclerListBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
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
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
   
}
