/*
 * Concrete SearchResultsBinding for a layout with a toolbar holding a search view, a results list,
 * and an empty-state icon, title and message. Views found by id go into an eight-slot array whose
 * indices come from the static table, and the private constructor casts each slot into the
 * superclass's parameter order. No variables are bound, so the dirty flag only records whether a
 * scheduled rebind has run.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.appbar.AppBarLayout;

public class NoResultBinding extends SearchResultsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        // Indices must match the casts below: tvTitleNoResult is slot 2 and becomes noResultTitle,
        // while tvNoResult is slot 3 and becomes noResultMessage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivNoResult, 1);
        sViewsWithIds.put(R.id.tvTitleNoResult, 2);
        sViewsWithIds.put(R.id.tvNoResult, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.search_view, 7);
    }

    public NoResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NoResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order, so a wrong slot here either
        // throws ClassCastException or wires a view to the wrong field.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[5], (AppCompatImageView) bindings[1], (RecyclerView) bindings[4], (SearchView) bindings[7], (Toolbar) bindings[6], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
