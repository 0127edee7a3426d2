/*
 * Concrete binding for a search screen whose CoordinatorLayout root holds a toolbar, a SearchView
 * and a content frame. The constructor maps the inflated tree into four slots by view id and hands
 * slots 1 to 3 to SearchToolbarBinding. There are no bound variables or observed fields, so the
 * dirty flag only records whether a pass is due after invalidateAll.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;

public class SearchBinding extends SearchToolbarBinding {

    // This layout includes no other bindings
    @SuppressWarnings("unchecked")
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    static {
        // Slot 0 is taken by the root, so ids start at 1; the 4 passed to mapBindings covers slots
        // 0 to 3.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.searchView, 2);
        viewsWithIds.put(R.id.content_fragment, 3);
    }

    // Data bound views
    private final CoordinatorLayout coordinatorRoot;

    /**
     * -1 makes the binding report pending work from construction until the first pass clears it.
     */
    private long dirtyFlags = -1L;

    public SearchBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange returns false
        // for every input.
        super(bindingComponent, view, 0
        , (FrameLayout) bindings[3], (SearchView) bindings[2], (Toolbar) bindings[1]);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, as there are no expressions to evaluate;
        // hasPendingBindings then reports false until invalidateAll runs again.
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 marks the single pending pass, and requestRebind schedules executeBindings to
                // clear it.
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
