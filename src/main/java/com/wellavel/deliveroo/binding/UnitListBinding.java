/*
 * Binds a unit list block made of a title text, a separator view, a RecyclerView and an add button
 * inside a LinearLayoutCompat root, through the ActionListBinding base. The views are mapped into
 * five slots and passed to the base. The root's tag is then cleared, the binding is attached to
 * the root and the first rebind is scheduled. Nothing is observed or bound, so the dirty bit only
 * records whether that rebind is still pending.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;

public class UnitListBinding extends ActionListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // text_view_unit takes slot 1, view_separator 2, recycler_view_unit 3 and button_add 4;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.text_view_unit, 1);
        sViewsWithIds.put(R.id.view_separator, 2);
        sViewsWithIds.put(R.id.recycler_view_unit, 3);
        sViewsWithIds.put(R.id.button_add, 4);
    }
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public UnitListBinding(DataBindingComponent bindingComponent, View root) {
        // 5 counts the root and the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UnitListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base wants the button, list, text and separator in that order, so the slots are
        // passed as 4, 3, 1, 2.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with bit 0x1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // pending change bits; all set until the first invalidateAll()
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
