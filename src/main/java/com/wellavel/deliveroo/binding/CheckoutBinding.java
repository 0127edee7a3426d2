/*
 * Binds a checkout screen whose root ConstraintLayout holds a toolbar, an order list, two buttons,
 * a loading view and an inner ConstraintLayout. That inner layout includes a top separator, an
 * add-item row and a bottom separator. The only value bound is the add-item row's text, taken from
 * a string resource. Changes reported by the three included bindings just mark this binding
 * pending. Pending checks, invalidation and binding passes are forwarded to all three included
 * bindings.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.wellavel.deliveroo.view.loading.LoadingView;

public class CheckoutBinding extends ListScreenBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots; the inner layout in slot 1 includes view_list_separator at slot 2,
        // view_add_item at slot 3 and another separator at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[]{"view_list_separator", "view_add_item", "view_list_separator"}, new int[]{2, 3, 4}, new int[]{R.layout.view_list_separator, R.layout.view_add_item, R.layout.view_list_separator});
        // Views without binding expressions are found by id and placed in slots 5 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.linear_layout_order, 7);
        sViewsWithIds.put(R.id.button_checkout, 8);
        sViewsWithIds.put(R.id.button_save_changes, 9);
        sViewsWithIds.put(R.id.your_order_text, 10);
        sViewsWithIds.put(R.id.recycler_view_order_items, 11);
        sViewsWithIds.put(R.id.loading_view, 12);
    }

    /**
     * Slot 1, the inner container that holds the included layouts, not the view passed to the
     * constructor.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    // Bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public CheckoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    /**
     * mDirtyFlags starts at -1 from its initializer and is replaced with 8 by the closing
     * invalidateAll, so the first pass sets the row text.
     */
    private CheckoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 3, (MaterialButton) bindings[8], (MaterialButton) bindings[9], (ConstraintLayout) bindings[0], (LinearLayoutCompat) bindings[7], (LoadingView) bindings[12], (RecyclerView) bindings[11], (DividerBinding) bindings[4], (HeaderTextBinding) bindings[3], (Toolbar) bindings[6], (AppBarLayout) bindings[5], (DividerBinding) bindings[2], (AppCompatTextView) bindings[10]);
        this.contentLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        
        this.rootLayout.setTag(null);
        setContainedBinding(this.footerSection);
        setContainedBinding(this.buttonRow);
        setContainedBinding(this.headerSection);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Returns true while this binding has any bit set or any of the three included bindings has
     * pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.footerSection.hasPendingBindings()) {
            return true;
        }
        if (this.buttonRow.hasPendingBindings()) {
            return true;
        }
        if (this.headerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 8 is the only bit executeBindings tests, so only invalidateAll, never a change in an
     * included binding, sets the add-item text again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.footerSection.invalidateAll();
        this.buttonRow.invalidateAll();
        this.headerSection.invalidateAll();
        requestRebind();
    }

    /**
     * Local field ids 0, 1 and 2 map to the top separator, the bottom separator and the add-item
     * row, which set bits 1, 2 and 4 on property id 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSeparatorTop((DividerBinding) object, fieldId);
            case 1:
                return onChangeSeparatorBottom((DividerBinding) object, fieldId);
            case 2:
                return onChangeAddItem((HeaderTextBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSeparatorTop(DividerBinding separatorTop, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeAddItem(HeaderTextBinding addItem, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeSeparatorBottom(DividerBinding separatorBottom, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Snapshots and clears the bits under the lock, applies the string when bit 8 is set, then
     * lets each included binding run its own pending work. Example: a change in the top separator
     * leaves 1 in the snapshot, so the text step is skipped and only the children run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 8L) != 0L) {
            // The string is looked up in the root view's resources each time bit 8 is seen.
            this.buttonRow.setText(getRoot().getResources().getString(R.string.text_add_another_item));
        }
        ViewDataBinding.executeBindingsOn(this.footerSection);
        ViewDataBinding.executeBindingsOn(this.buttonRow);
        ViewDataBinding.executeBindingsOn(this.headerSection);
    }
}
