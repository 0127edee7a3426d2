/*
 * Binds a constraint layout that hosts a frame layout used as the fragment container, and it has
 * no bound variables. The constructor maps two view slots, passes both to the base class and
 * schedules a first rebind. dirtyFlags only records whether that rebind is still pending, because
 * executeBindings does nothing except clear it.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;

public class ContentFragmentBinding extends ConstraintBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    
    static {
        // The content frame is found by id into slot 1, and the constructor casts slot 0 to the
        // root constraint layout.
        viewIdMap.put(R.id.content_fragment, 1);
    }

    private long dirtyFlags = -1;

    public ContentFragmentBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, includes, viewIdMap));
    }

    private ContentFragmentBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.contentLayout.setTag(null);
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
        // No values are bound, so a rebind only resets the flag, and after it hasPendingBindings
        // returns false.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
   
}
