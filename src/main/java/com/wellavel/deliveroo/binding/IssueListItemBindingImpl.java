/*
 * Maps a list row's views into the ListItemBinding fields and keeps its included footer separator
 * in step with the row. The public constructor asks mapBindings for a nine-slot array, using the
 * id map for plain views and the include table for the separator. The private constructor casts
 * the slots into the superclass, clears tags and registers the separator. The row binds no values
 * of its own, so its flags only record separator changes and full invalidation. Every bind pass
 * simply runs the separator's bindings.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;

public class IssueListItemBindingImpl extends ListItemBinding  {

    /**
     * Slot 1, the constraint layout, includes view_list_separator once, and that include's binding
     * goes into slot 3 of the nine.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
        static {
            includedLayouts = new ViewDataBinding.IncludedLayouts(9);
            includedLayouts.setIncludes(1, new String[] {"view_list_separator"}, new int[] {3}, new int[] {R.layout.view_list_separator});
        }
    /**
     * Views found by id rather than by binding tag fill slots 2 and 4 to 8; slot 3 comes from the
     * include, and slots 0 and 1 are found by tag.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.margin_separator, 2);
        viewIdMap.put(R.id.text_view_item_name, 4);
        viewIdMap.put(R.id.text_view_item_qty, 5);
        viewIdMap.put(R.id.text_view_item_unit, 6);
        viewIdMap.put(R.id.image_view_arrow, 7);
        viewIdMap.put(R.id.rv_issues, 8);
    }
    private final LinearLayoutCompat linearLayout;
    private final ConstraintLayout constraintLayout;
    /**
     * Bit 0 is set when the separator reports a change and bit 1 by invalidateAll; the initial -1
     * keeps hasPendingBindings true until the first bind.
     */
    private long dirtyFlags = -1;
    public IssueListItemBindingImpl(DataBindingComponent bindingComponent,
                                    View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 9, includedLayouts, viewIdMap));
    }

    private IssueListItemBindingImpl(DataBindingComponent bindingComponent,
                                     View root,
                                     Object[] bindings) {
        // One observed local field, index 0, which onFieldChange maps to the footer separator.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[7]
                , (View) bindings[2]
                , (RecyclerView) bindings[8]
                , (DividerBinding) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]);
        this.linearLayout = (LinearLayoutCompat) bindings[0];
        this.linearLayout.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        // Ties the separator binding to this one, so its rebind requests are handled through this
        // binding.
        this.setContainedBinding(this.listItemFooterDivider);
        setRootTag(root);
        // Schedules the first bind pass, with both this binding and the separator starting fully
        // dirty.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included separator counts as pending for the whole row.
        if (listItemFooterDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 1 alone stands for a full rebind; the separator is reset as well so it binds
                // in the same pass.
                dirtyFlags = 2;
        }
        listItemFooterDivider.invalidateAll();
        requestRebind();
    }

    private boolean onSeparatorChanged(DividerBinding Separator, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
                // Records the change; returning true tells the data binding framework to schedule
                // a rebind.
                dirtyFlags |= 0b1L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the only observed field; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onSeparatorChanged((DividerBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, since no expression depends on them, and
            // then the separator's pending bindings run.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(listItemFooterDivider);
    }
}
