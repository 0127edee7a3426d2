/*
 * Concrete binding for the order review layout. At construction it walks the inflated view tree
 * once, fills 21 slots from an include table and an id table, and casts the slots into the typed
 * fields of OrderReviewBinding. The seven separator sub-bindings are registered as contained
 * bindings, so invalidation, pending-binding checks and execution all fan out to each of them. A
 * long of dirty bits tracks pending work. invalidateAll sets it and requests a rebind, each
 * onChange handler ORs in the bit for the separator that changed, and executeBindings clears it
 * before running every child.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.wellavel.deliveroo.view.loading.LoadingView;

public class OrderReviewBindingImpl extends OrderReviewBinding {

    // Data bound views
    private final ConstraintLayout rootLayout;

    // Seven list separators are included into the view at index 1
    @SuppressWarnings("unchecked")
    private static final ViewDataBinding.IncludedLayouts includes;

    static {
        // 21 is the total slot count, also passed to mapBindings: slot 0 is the root, 1 the
        // summary container, 2 to 8 the included separators, and 9 to 20 the views with ids.
        includes = new ViewDataBinding.IncludedLayouts(21);
        // All seven includes use the same separator layout; the int array gives the slot each
        // included binding lands in, in the order the includes appear inside slot 1.
        includes.setIncludes(1, new String[] {"view_list_separator", "view_list_separator", "view_list_separator", "view_list_separator", "view_list_separator", "view_list_separator", "view_list_separator"},
                new int[] {2, 3, 4, 5, 6, 7, 8},
                new int[] {R.layout.view_list_separator, R.layout.view_list_separator, R.layout.view_list_separator, R.layout.view_list_separator, R.layout.view_list_separator, R.layout.view_list_separator, R.layout.view_list_separator});
    }

    @SuppressWarnings("unchecked")
    private static final SparseIntArray viewsWithIds;
    static {
        // Places each id'd view in slots 9 to 20, and the constructor reads them back by these
        // same indices, so the two must change together.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_layout, 9);
        viewsWithIds.put(R.id.toolbar, 10);
        viewsWithIds.put(R.id.nestedScrollView, 11);
        viewsWithIds.put(R.id.title_delivery_instruction, 12);
        viewsWithIds.put(R.id.text_view_address, 13);
        viewsWithIds.put(R.id.text_view_delivery_date, 14);
        viewsWithIds.put(R.id.text_view_delivery_instruction, 15);
        viewsWithIds.put(R.id.title_review_order, 16);
        viewsWithIds.put(R.id.recycler_view_order_items, 17);
        viewsWithIds.put(R.id.linear_layout_order, 18);
        viewsWithIds.put(R.id.button_place_order, 19);
        viewsWithIds.put(R.id.loading_view, 20);
    }



    /**
     * Starts at -1, with every bit set, so the object counts as dirty before invalidateAll ever
     * runs. Bits 0x1 to 0x20 belong to six separators, and 0x40 is what invalidateAll sets.
     */
    private long dirtyFlags = -1L;

    /**
     * The seventh separator has no field in the base class, so it is held here to be invalidated,
     * checked and executed with the others.
     */
    private final DividerBinding separatorSeventh;

    /**
     * Its tag is cleared in the constructor like the root's.
     */
    private final ConstraintLayout summaryLayout;

    public OrderReviewBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Allocates 21 slots, matching the size given to IncludedLayouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, includes, viewsWithIds));
    }

    private OrderReviewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 6 is the local field count, one for each separator that onFieldChange handles (ids 0 to
        // 5). Slots are picked by index, not by name: separatorFirst is slot 3 and separatorFourth
        // is slot 2, so editing the include table means updating these indices too.
        super(bindingComponent, view, 6
        , (MaterialButton) bindings[19], (LinearLayoutCompat) bindings[18], (LoadingView) bindings[20], (NestedScrollView) bindings[11], (RecyclerView) bindings[17], (DividerBinding) bindings[3], (DividerBinding) bindings[5], (DividerBinding) bindings[8], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[16], (Toolbar) bindings[10], (AppBarLayout) bindings[9], (DividerBinding) bindings[2], (DividerBinding) bindings[4], (DividerBinding) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the tag mapBindings used to locate this view, once the view is in its slot.
        this.rootLayout.setTag(null);
        this.summaryLayout = (ConstraintLayout) bindings[1];
        this.summaryLayout.setTag(null);
        this.separatorSeventh = (DividerBinding) bindings[7];
        // Marks each separator as a child binding of this one.
        setContainedBinding(separatorSeventh);
setContainedBinding(separatorFirst);
setContainedBinding(separatorSecond);
setContainedBinding(separatorThird);
setContainedBinding(separatorFourth);
setContainedBinding(separatorFifth);
setContainedBinding(separatorSixth);
        // setRootTag stores this binding on the root view so it can be found from the view later;
        // invalidateAll then schedules the first binding pass.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 replaces any pending separator bits, since a full pass executes
                // every child anyway.
                dirtyFlags = 0x40L;
        }
// Each child is invalidated as well, so the next pass rebinds all seven separators and not only
// this object.
separatorFourth.invalidateAll();
separatorFirst.invalidateAll();
separatorFifth.invalidateAll();
separatorSecond.invalidateAll();
separatorSixth.invalidateAll();
        separatorSeventh.invalidateAll();
separatorThird.invalidateAll();
        // Until the scheduled pass runs, the bits set above are what hasPendingBindings reports.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first under the lock; the children are asked only when these
            // bits are zero, and the first child with pending work ends the check.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (separatorFourth.hasPendingBindings()) {
            return true;
        }
        if (separatorFirst.hasPendingBindings()) {
            return true;
        }
        if (separatorFifth.hasPendingBindings()) {
            return true;
        }
        if (separatorSecond.hasPendingBindings()) {
            return true;
        }
        if (separatorSixth.hasPendingBindings()) {
            return true;
        }
        if (separatorSeventh.hasPendingBindings()) {
            return true;
        }
        if (separatorThird.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 to 5 stand for the separators First to Sixth in that order; any other id
        // returns false and leaves the dirty bits unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeSeparatorFirst((DividerBinding) object, fieldId);
            case 1 :
                return onChangeSeparatorSecond((DividerBinding) object, fieldId);
            case 2 :
                return onChangeSeparatorThird((DividerBinding) object, fieldId);
            case 3 :
                return onChangeSeparatorFourth((DividerBinding) object, fieldId);
            case 4 :
                return onChangeSeparatorFifth((DividerBinding) object, fieldId);
            case 5 :
                return onChangeSeparatorSixth((DividerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeparatorFirst(DividerBinding SeparatorFirst, int fieldId) {
        // Only field id 0 sets the bit. For example, a change reported with id 0 turns dirtyFlags
        // from 0x0 into 0x1 and returns true, while any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeparatorSecond(DividerBinding SeparatorSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeparatorThird(DividerBinding SeparatorThird, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeparatorFourth(DividerBinding SeparatorFourth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeparatorFifth(DividerBinding SeparatorFifth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeparatorSixth(DividerBinding SeparatorSixth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before any child runs. A change that arrives while
            // the children rebind then sets a fresh bit for the next pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        // No view expressions of this layout are evaluated; the pass only forwards to each
        // separator, in the same order invalidateAll uses.
        ViewDataBinding.executeBindingsOn(this.separatorFourth);
        ViewDataBinding.executeBindingsOn(this.separatorFirst);
        ViewDataBinding.executeBindingsOn(this.separatorFifth);
        ViewDataBinding.executeBindingsOn(this.separatorSecond);
        ViewDataBinding.executeBindingsOn(this.separatorSixth);
        ViewDataBinding.executeBindingsOn(this.separatorSeventh);
        ViewDataBinding.executeBindingsOn(this.separatorThird);
    }
}
