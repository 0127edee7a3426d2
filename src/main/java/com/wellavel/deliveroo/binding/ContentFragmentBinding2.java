/*
 * Binds a layout that wraps one frame container inside a root constraint layout. The id table puts
 * the container in slot 1, the constructor passes it to the base class, and a one-bit dirty flag
 * tracks a pending rebind. executeBindings only resets that flag.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;

public class ContentFragmentBinding2 extends FrameBaseBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.content_fragment, 1);
    }

    public ContentFragmentBinding2(DataBindingComponent bindingComponent, View view) {
        // Two slots: the root at index 0 and R.id.content_fragment at index 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ContentFragmentBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (FrameLayout) bindings[1]);
        mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag ties the view to this binding object.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks everything dirty and requests a rebind, so the first frame sees a pending binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
