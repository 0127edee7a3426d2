/*
 * Concrete ContentBinding that maps the layout into a two-slot array, with slot 0 as the root and
 * slot 1 as the frame with the content_fragment ID, and then marks itself dirty. It binds no
 * expressions and observes nothing. executeBindings therefore only clears mDirtyFlags, and
 * hasPendingBindings reports whether that has happened since the last invalidateAll.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;

public class ContentBindingImpl extends ContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.content_fragment, 1);
    }

    public ContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , bindings[1] != null ? (FrameLayout) bindings[1] : null
                , bindings[0] != null ? (ConstraintLayout) bindings[0] : null
        );
        // rootLayout comes from slot 0 through the superclass; clearing its tag removes the marker
        // the layout lookup used.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 0x1 is the only flag this binding uses; any nonzero value means a rebind is pending.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
