/*
 * Binds a fixed about screen by mapping the inflated view tree into slots, handing them to the
 * parent binding, and driving three included item layouts whose subtitles and flags are constant
 * strings and values. Construction maps the views through the two static tables and registers the
 * three items as contained bindings. It then calls invalidateAll, which sets the single
 * initial-bind bit 0x8 and asks for a rebind. executeBindings applies the static setup only when
 * that bit is set, but cascades into the three items on every pass. hasPendingBindings and
 * invalidateAll walk the same three children.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.appbar.AppBarLayout;

public class AboutBinding extends StatsHeaderBinding {

    /**
     * Describes the item layouts included under slot 1; it is sized 14 to match the slot count
     * passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 5 to 13, so mapBindings can place views that carry an id but no
     * binding expression.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final ConstraintLayout bottomLayout;
    // Bit set of the bindings that still have to be re-evaluated
    private long mDirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(14);

        sIncludes = includedLayouts;
        // Slots 2, 3 and 4 each get an instance of the same item layout, found inside the view
        // held in slot 1 (bottomLayout).
        includedLayouts.setIncludes(1, new String[]{"item_setting", "item_setting", "item_setting"}, new int[]{2, 3, 4}, new int[]{R.layout.item_setting, R.layout.item_setting, R.layout.item_setting});
        sViewsWithIds = new SparseIntArray();
        AboutBinding.sViewsWithIds.put(R.id.app_bar_layout, 5);
        AboutBinding.sViewsWithIds.put(R.id.toolbar, 6);
        AboutBinding.sViewsWithIds.put(R.id.app_logo_view, 7);
        AboutBinding.sViewsWithIds.put(R.id.version_view, 8);
        AboutBinding.sViewsWithIds.put(R.id.made_by_view, 9);
        AboutBinding.sViewsWithIds.put(R.id.copyright_view, 10);
        AboutBinding.sViewsWithIds.put(R.id.tc_view, 11);
        AboutBinding.sViewsWithIds.put(R.id.separator_dot_view, 12);
        AboutBinding.sViewsWithIds.put(R.id.pp_view, 13);
    }

    public AboutBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and returns 14 slots holding views and included
        // bindings at the indexes fixed by the static tables.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, AboutBinding.sIncludes, AboutBinding.sViewsWithIds));
    }

    private AboutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 3 is the number of local field ids this binding can observe, matching cases 0 to 2 in
        // onFieldChange. The included items in slots 2, 4 and 3 are passed to the parent in that
        // order.
        super(bindingComponent, view, 3, (AppBarLayout) bindings[5], (AppCompatImageView) bindings[7], (SupplierCategoryItemBinding) bindings[2], (SupplierCategoryItemBinding) bindings[4], (SupplierCategoryItemBinding) bindings[3], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[11], (Toolbar) bindings[6], (AppCompatTextView) bindings[8]);
        // Linking each item as contained lets this binding run and check its pending work.
        this.setContainedBinding(this.firstStatItem);
        this.setContainedBinding(this.secondStatItem);
        this.setContainedBinding(this.thirdStatItem);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag used for mapping now that the view is held in a field.
        this.mboundView0.setTag((Object) null);
        this.bottomLayout = (ConstraintLayout) bindings[1];
        this.bottomLayout.setTag((Object) null);
        // Stores this binding on the root view so it can be looked up from the view later.
        this.setRootTag(view);
        // Replaces the all-ones starting flags with 0x8, so the first pass applies the static
        // setup.
        this.invalidateAll();
    }

    /**
     * Handles local id 0: property id 0 marks bit 0x1 and reports the change as handled; any other
     * property id returns false.
     */
    private boolean onChangeContactUs(SupplierCategoryItemBinding binding, int i) {
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }

            return true;
        }
    }

    /**
     * Same pattern for local id 1, marking bit 0x2.
     */
    private boolean onChangeRateUs(SupplierCategoryItemBinding binding, int i) {
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }

            return true;
        }
    }

    /**
     * Same pattern for local id 2, marking bit 0x4.
     */
    private boolean onChangeFeedback(SupplierCategoryItemBinding binding, int i) {
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }

            return true;
        }
    }

    /**
     * Routes a change from observed local id i to its handler, with j as the property id; ids
     * outside 0 to 2 return false.
     */
    @Override
    protected boolean onFieldChange(int i, Object object, int j) {
        switch (i) {
            case 0:
                return this.onChangeContactUs((SupplierCategoryItemBinding) object, j);
            case 1:
                return this.onChangeRateUs((SupplierCategoryItemBinding) object, j);
            case 2:
                return this.onChangeFeedback((SupplierCategoryItemBinding) object, j);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Only bit 0x8 enters this block, so subtitles and divider flags are set on the first pass
        // or after invalidateAll; a pass with only 0x1, 0x2 or 0x4 skips it.
        if ((8L & dirtyFlags) != 0L) {
            this.firstStatItem.setSubtitle(this.getRoot().getResources().getString(R.string.btn_contact_us_about_an_order));
            this.firstStatItem.setEnabled(true);
            this.firstStatItem.setShowTopDivider(true);
            this.secondStatItem.setSubtitle(this.getRoot().getResources().getString(R.string.btn_rate_us_on_the_app_store));
            this.secondStatItem.setEnabled(true);
            this.secondStatItem.setShowBottomDivider(true);
            this.thirdStatItem.setSubtitle(this.getRoot().getResources().getString(R.string.btn_send_us_some_app_feedback));
            this.thirdStatItem.setEnabled(true);
        }

        // The items run on every pass regardless of these flags, so any work pending inside them
        // is flushed here.
        ViewDataBinding.executeBindingsOn(this.firstStatItem);
        ViewDataBinding.executeBindingsOn(this.thirdStatItem);
        ViewDataBinding.executeBindingsOn(this.secondStatItem);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first under the lock; otherwise the result is whether any of the
        // three items still has work.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.firstStatItem.hasPendingBindings()) {
            return true;
        } else if (this.thirdStatItem.hasPendingBindings()) {
            return true;
        } else {
            return this.secondStatItem.hasPendingBindings() ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced by the single initial-bind
            // bit.
            this.mDirtyFlags = 8L;
        }

        // Each item is invalidated too, and then requestRebind schedules executeBindings.
        this.firstStatItem.invalidateAll();
        this.thirdStatItem.invalidateAll();
        this.secondStatItem.invalidateAll();
        this.requestRebind();
    }
}
