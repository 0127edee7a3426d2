/*
 * Binds a settings row with a label, a switch and three included separators to four nullable
 * setter values. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings then rewrites only the views whose mask shares a set bit, and 0x80 from
 * invalidateAll is in all of those masks. The switch is two-way: switchListener sends the checked
 * state back through setEnabled, which sets bit 0x8 so the next pass applies the same state to the
 * switch. All three separators are contained bindings, so invalidation, pending checks and
 * execution reach each of them.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.deliveroo.sourcedapp.R;

public class SettingsRowBinding extends SettingsSwitchBinding {

    // region BUNDLE_SETUP
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // 8 slots in total. The root (slot 0) includes three separators, stored at indices 3, 4
        // and 5.
        INCLUDES = new ViewDataBinding.IncludedLayouts(
                8);
        INCLUDES.setIncludes(
                0,
                new String[]{"view_list_separator", "view_list_separator", "view_list_separator"},
                new int[]{3, 4, 5},
                new int[]{R.layout.view_list_separator, R.layout.view_list_separator, R.layout.view_list_separator});
        // Views without expressions get fixed slots here, and these must match the casts passed to
        // super.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ll_row, 6);
        VIEW_IDS.put(R.id.iv_left, 7);
    }
    // endregion

    // region CACHE_PLACEHOLDERS
    private final ConstraintLayout rootLayout;

    /**
     * Runs when the switch changes. The new state goes through setEnabled, so mEnabled follows the
     * user's toggle.
     */
    private InverseBindingListener switchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
        // writes the switch state back through the binding's setter
        boolean bChecked = toggleSwitch.isChecked();
        SettingsRowBinding binding = SettingsRowBinding.this;
        Boolean setting = binding.mEnabled;

        if ((binding != null)) {
            binding.setEnabled(bChecked);
        }
        }
    };
    // endregion

    // region SYNCED_DIRTY_FLAGS
    private long dirtyFlags = -1L;
    // endregion

    // region CONSTRUCTORS
    public SettingsRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private SettingsRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, matching the three separator cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (DividerBinding) bindings[4]
            , (DividerBinding) bindings[5]
            , (DividerBinding) bindings[3]
            );
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        labelText.setTag(null);
        toggleSwitch.setTag(null);
        // All three separators become children of this binding, so they are rebound along with it.
        setContainedBinding(separatorOne);
        setContainedBinding(separatorTwo);
        setContainedBinding(separatorThree);
        setRootTag(root);
        invalidateAll();
    }
    // endregion

    // region INVALIDATE_AND_BINDINGS
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is in every view mask in executeBindings, so the first pass sets the label, the
            // switch state, the listener and every separator's visibility.
            dirtyFlags = 0x80L;
        }
        // Each child keeps its own dirty state, so each one is invalidated separately.
        separatorThree.invalidateAll();
        separatorOne.invalidateAll();
        separatorTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Any separator with pending work makes the whole row pending.
        if (separatorThree.hasPendingBindings()) {
            return true;
        }
        if (separatorOne.hasPendingBindings()) {
            return true;
        }
        if (separatorTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 map to the three separators and mark bits 0x1, 0x2 and 0x4. Any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleSeparator((DividerBinding) object, fieldId);
            case 1 :
                return onChangeBottomSeparator((DividerBinding) object, fieldId);
            case 2 :
                return onChangeTopSeparator((DividerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleSeparator(DividerBinding TitleSeparator, int fieldId) {
        // Only fieldId 0 marks the bit, and true asks the base class for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomSeparator(DividerBinding BottomSeparator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopSeparator(DividerBinding TopSeparator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // endregion

    // region SETTERS
    @Override
    public void setChecked(@Nullable Boolean Checked) {
        // Stores into mChecked. Bit 0x20 drives only separatorThree's visibility.
        this.mChecked = Checked;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable Boolean Visible) {
        // Stores into mVisible. Bit 0x40 drives separatorOne and separatorTwo together.
        this.mVisible = Visible;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        // Stores into mEnabled. Bit 0x8 drives only the switch's checked state.
        this.mEnabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable String Label) {
        // Stores into mLabel. Bit 0x10 drives only the label text.
        this.mLabel = Label;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    // endregion

    // region EXECUTE_BINDINGS
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so setter calls made during this
            // pass set fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // switch state
        java.lang.Boolean enabled = mEnabled;
        // label text
        java.lang.String label = mLabel;
        // top separator shown
        java.lang.Boolean checked = mChecked;
        // bottom separator shown
        java.lang.Boolean visible = mVisible;
        // Example: 0x88 = 0x80 | 0x8. A null mEnabled unboxes to false, so the switch is shown
        // unchecked.
        boolean enabledJavaLangBooleanUnboxed = ((dirtyFlags & 0x88L) != 0) ? ViewDataBinding.safeUnbox(enabled) : false;
        int separatorThreeVisibility;
        // Example: if mChecked is null or false, safeUnbox gives false and separatorThree becomes
        // GONE; if it is TRUE, separatorThree becomes VISIBLE.
        if ((dirtyFlags & 0xa0L) != 0) {
            boolean showTop = ViewDataBinding.safeUnbox(checked);
            dirtyFlags |= showTop ? 0x2000L : 0x1000L;
            separatorThreeVisibility = showTop ? View.VISIBLE : View.GONE;
        } else {
            // This value is applied only under the 0xa0 mask, which this branch excludes, so it
            // never reaches a view.
            separatorThreeVisibility = 0;
        }
        int separatorOneVisibility;
        int separatorTwoVisibility;
        // One Boolean drives two separators in opposite ways. True shows separatorOne and hides
        // separatorTwo, while false or null does the reverse.
        if ((dirtyFlags & 0xc0L) != 0) {
            boolean showBottom = ViewDataBinding.safeUnbox(visible);
            if (showBottom) {
                dirtyFlags |= 0x200L | 0x800L;
            } else {
                dirtyFlags |= 0x100L | 0x400L;
            }
            separatorOneVisibility = showBottom ? View.VISIBLE : View.GONE;
            separatorTwoVisibility = showBottom ? View.GONE : View.VISIBLE;
        } else {
            separatorOneVisibility = 0;
            separatorTwoVisibility = 0;
        }

        if ((dirtyFlags & 0x90L) != 0) {

            // A null label is passed through to setText unchanged.
            TextViewBindingAdapter.setText(this.labelText, label);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // Example: with bit 0x8 set and mEnabled TRUE, the switch is checked.
            // CompoundButtonBindingAdapter.setChecked skips the call when the state already
            // matches, so the round trip from switchListener stops here.
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, enabledJavaLangBooleanUnboxed);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The listener is attached only on a full refresh. The null first argument means there
            // is no checked-change callback other than the inverse listener.
            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, null, switchListener);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.separatorOne.getRoot().setVisibility(separatorOneVisibility);
            this.separatorTwo.getRoot().setVisibility(separatorTwoVisibility);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.separatorThree.getRoot().setVisibility(separatorThreeVisibility);
        }
        // The child separators run their own pending bindings after this row's views are set.
        ViewDataBinding.executeBindingsOn(separatorThree);
        ViewDataBinding.executeBindingsOn(separatorOne);
        ViewDataBinding.executeBindingsOn(separatorTwo);
    }
    // endregion
}
