/*
 * Maps the locations layout into LocationsBinding and relays rebinds to the included loading-item
 * binding. mapBindings builds a four-slot array: slot 0 is the root, slot 1 is the item_loading
 * include, and slots 2 and 3 come from the id map. This binding has no expressions, so its flags
 * only mark loading-item changes or full invalidation. Each bind pass runs the loading item's
 * bindings.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;

public class LocationsBindingImpl extends LocationsBinding  {

    /**
     * The root at slot 0 itself holds the item_loading include, so that include's binding goes
     * into slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
        static {
            includedLayouts = new ViewDataBinding.IncludedLayouts(4);
            includedLayouts.setIncludes(0, new String[] {"item_loading"}, new int[] {1}, new int[] {R.layout.item_loading});
        }
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.text_view_your_location, 2);
        viewIdMap.put(R.id.rv_locations, 3);
    }
    /**
     * Kept so the root's binding tag can be cleared in the constructor.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0 marks a change in the loading item and bit 1 a full invalidation; -1 keeps bindings
     * pending until they first run.
     */
    private long dirtyFlags = -1;
    public LocationsBindingImpl(DataBindingComponent bindingComponent,
                                View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 4, includedLayouts, viewIdMap));
    }

    private LocationsBindingImpl(DataBindingComponent bindingComponent,
                                 View root,
                                 Object[] bindings) {
        // A local field count of 1 means the loading item is the only observed field, at index 0.
        super(bindingComponent, root, 1
                , (AbstractProgressBinding) bindings[1]
                , (RecyclerView) bindings[3]
                , (AppCompatTextView) bindings[2]);
        // Makes the loading item route its rebind requests through this binding.
        this.setContainedBinding(this.loadingItem);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Pending work in the loading item also counts, so the screen reports pending bindings
        // until both bindings have run.
        if (loadingItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 2;
        }
        // Invalidates the loading item as well, so both are rebound in the next pass.
        loadingItem.invalidateAll();
        requestRebind();
    }

    private boolean onLoadingChanged(AbstractProgressBinding Loading, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
                // Sets bit 0 and returns true so the framework schedules a rebind.
                dirtyFlags |= 0b1L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((AbstractProgressBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the loading item's bindings right after this binding's own flags are cleared.
        ViewDataBinding.executeBindingsOn(loadingItem);
    }
}
