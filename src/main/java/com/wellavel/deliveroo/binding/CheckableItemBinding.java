/*
 * Binds a checkable list row whose checked text shows an OptionItem's label, with an included
 * separator binding inside the row. Changes arrive through setListItem, through the separator's
 * change notifications, or through invalidateAll. Each sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings copies and clears the flags under the lock, updates the label only when
 * the item bit or the invalidate bit is set, and always runs the separator's pending bindings.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.view.model.OptionListAdapter.OptionItem;

public class CheckableItemBinding extends ItemCheckedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        // Three binding slots. Slot 0, the root, contains the view_list_separator include, which
        // mapBindings places in slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0
                , new String[] {"view_list_separator"}
                , new int[] {2}
                , new int[] {R.layout.view_list_separator});
    }
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // With no id lookups, the root and the checked text are found only through their tags.
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Dirty bits are 0x1 for a separator change, 0x2 for a new list item and 0x4 for
     * invalidateAll. The initial -1 marks everything pending.
     */
    private long mDirtyFlags = -1L;

    public CheckableItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private CheckableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing the separator include.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[1]
                , (com.wellavel.deliveroo.binding.DividerBinding) bindings[2]
        );
        this.checkedText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.listSeparator);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, so anyone waiting on this row also waits for
        // the separator.
        if (listSeparator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0X4L;
        }
        // Invalidating the include as well makes the later executeBindingsOn(listSeparator)
        // rebuild it fully.
        listSeparator.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        //noinspection SwitchStatementWithTooFewBranches
        switch(localFieldId) {
            // Field 0 is the separator. Returning true makes ViewDataBinding request a rebind; any
            // other id returns false.
            case 0 :
                return onChangeSeparator((com.wellavel.deliveroo.binding.DividerBinding) object, fieldId);
            default:
                return false;
        }
    }
    private boolean onChangeSeparator(com.wellavel.deliveroo.binding.DividerBinding Separator, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0X1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OptionItem listItem = this.listItem;
        // The 0x6 mask covers the list item and invalidate bits. A separator-only change leaves
        // 0x1, and 0x1 & 0x6 is 0, so the label is not touched. A null item clears the text.
        if ((dirtyFlags & 0x6L) != 0) {
            {
                TextViewBindingAdapter.setText(this.checkedText, null != listItem ? listItem.getLabel() : null);
            }
        }
        executeBindingsOn(listSeparator);
    }

    @Override
    public void setListItem(@Nullable OptionItem ListItem) {
        this.listItem = ListItem;
        synchronized(this) {
            mDirtyFlags |= 0X2L;
        }
        // Notifies observers of this binding's property id, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
}
