/*
 * Binds an account-number form layout whose root ConstraintLayout holds four included separator
 * layouts, an icon, a counter text, a switch and a text input. Eight nullable setters each store a
 * value into an inherited field, set one bit in mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits and pushes only the affected values onto views. The four
 * included bindings share this binding's lifecycle owner, pending state and invalidation, and
 * their own bindings run at the end of each pass. Every read and write of mDirtyFlags happens
 * while holding the lock on this binding.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.util.ViewUtils;

public class AccountNumberBinding extends EditFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten binding slots in all; at slot 0, the root, four view_list_separator layouts are
        // included and land in slots 4 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"view_list_separator", "view_list_separator", "view_list_separator", "view_list_separator"}, new int[]{4, 5, 6, 7}, new int[]{R.layout.view_list_separator, R.layout.view_list_separator, R.layout.view_list_separator, R.layout.view_list_separator});
        // Views without binding expressions are found by id: the switch goes to slot 8 and the
        // account number input to slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_view, 8);
        sViewsWithIds.put(R.id.account_number_input, 9);
    }

    // Bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;
    /**
     * Slot 0 of the mapped array, the ConstraintLayout at the top of the layout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * mapBindings walks the inflated view tree once and returns the ten-slot array that the
     * private constructor casts into typed fields.
     */
    public AccountNumberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    /**
     * This body runs after the super constructor has stored the views and after the field
     * initializer has set mDirtyFlags to -1; the closing invalidateAll replaces that with 4096.
     */
    private AccountNumberBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 4, (TextInputEditText) bindings[9], (TextInputLayout) bindings[3], (DividerBinding) bindings[6], (DividerBinding) bindings[7], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (DividerBinding) bindings[5], (SwitchCompat) bindings[8], (DividerBinding) bindings[4]);
        // Clearing the tag removes the marker mapBindings used to locate this view, which leaves
        // the view's tag free for other use.
        this.inputLayout.setTag(null);
        // Registering each included binding ties it to this parent, so its changes and rebinds are
        // coordinated through this binding.
        setContainedBinding(this.titleSection);
        setContainedBinding(this.subtitleSection);
        this.iconView.setTag(null);
        this.counterView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        
        this.rootLayout.setTag(null);
        setContainedBinding(this.errorSection);
        setContainedBinding(this.footerSection);
        setRootTag(view);
        // Bit 4096 is part of every mask tested in executeBindings, so the first pass applies all
        // eight values.
        invalidateAll();
    }

    /**
     * Forwards the owner to each included binding so that any observed data in them follows the
     * same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footerSection.setLifecycleOwner(lifecycleOwner);
        this.errorSection.setLifecycleOwner(lifecycleOwner);
        this.titleSection.setLifecycleOwner(lifecycleOwner);
        this.subtitleSection.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called with the local field id of an observed object that reported a change; ids 0 to 3 go
     * to the four separator handlers, and any other id is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSeparatorOne((DividerBinding) object, fieldId);
            case 1:
                return onChangeSeparatorTwo((DividerBinding) object, fieldId);
            case 2:
                return onChangeSeparatorThree((DividerBinding) object, fieldId);
            case 3:
                return onChangeSeparatorFour((DividerBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Property id 0 sets bit 1, and returning true tells the caller a rebind is needed; the other
     * three handlers do the same with bits 2, 4 and 8. No mask in executeBindings tests these four
     * bits, so they only make hasPendingBindings report true until the next pass clears them.
     */
    private boolean onChangeSeparatorOne(DividerBinding separatorOne, int fieldId) {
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

    private boolean onChangeSeparatorTwo(DividerBinding separatorTwo, int fieldId) {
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

    private boolean onChangeSeparatorThree(DividerBinding separatorThree, int fieldId) {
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

    private boolean onChangeSeparatorFour(DividerBinding separatorFour, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns true if this binding has any dirty bit or if any of the four included bindings still
     * has work; the lock is released before the children are asked.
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
        if (this.errorSection.hasPendingBindings()) {
            return true;
        }
        if (this.titleSection.hasPendingBindings()) {
            return true;
        }
        if (this.subtitleSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs, so any separator bits are dropped and only 4096 remains; the
     * included bindings are invalidated too before a single rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4096L;
        }
        this.footerSection.invalidateAll();
        this.errorSection.invalidateAll();
        this.titleSection.invalidateAll();
        this.subtitleSection.invalidateAll();
        requestRebind();
    }

    /**
     * Each setter below follows one pattern: store into an inherited field, set one bit, notify
     * observers of a property id, request a rebind. Here the value goes to paddingEnd with bit 64,
     * which executeBindings applies as the title section's root visibility.
     */
    @Override
    public void setInputType(@Nullable Integer inputType) {
        this.paddingEnd = inputType;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Stores into paddingStart with bit 512; executeBindings uses it as the input layout's
     * visibility.
     */
    @Override
    public void setMinLength(@Nullable Integer minLength) {
        this.paddingStart = minLength;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Stores into gravity with bit 128, later applied as the subtitle section's root visibility.
     */
    @Override
    public void setMaxLength(@Nullable Integer maxLength) {
        this.gravity = maxLength;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Stores into minLength with bit 256; the pass hands it to ViewUtils.setImageResourceOrClear
     * for the icon view.
     */
    @Override
    public void setErrorIcon(@Nullable Integer errorIcon) {
        this.minLength = errorIcon;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Stores into inputType with bit 16, which the pass applies as the icon view's visibility.
     */
    @Override
    public void setPaddingStart(@Nullable Integer paddingStart) {
        this.inputType = paddingStart;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Stores into hintText with bit 1024; the pass writes it as the counter view's text.
     */
    @Override
    public void setHintText(@Nullable String hint) {
        this.hintText = hint;
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Stores into errorIcon with bit 2048, applied as the error section's root visibility.
     */
    @Override
    public void setPaddingEnd(@Nullable Integer paddingEnd) {
        this.errorIcon = paddingEnd;
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Stores into maxLength with bit 32, applied as the footer section's root visibility.
     */
    @Override
    public void setGravity(@Nullable Integer gravity) {
        this.maxLength = gravity;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Each value is tested against a mask made of its own bit plus 4096, so one setter call
     * updates one view and invalidateAll updates all of them. Example: after only
     * setHintText("12") the snapshot is 1024, only the 5120 test passes, and just the counter
     * view's text changes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a setter that runs during this pass
        // sets its bit afresh for the next pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Integer inputType = this.inputType;
        Integer maxLength = this.maxLength;
        Integer errorIcon = this.paddingEnd;
        Integer gravity = this.gravity;
        Integer icon = this.minLength;
        Integer minLength = this.paddingStart;
        String hintText = this.hintText;
        Integer errorVisible = this.errorIcon;
        // The Integer variables carry View visibility values; null unboxes to 0
        int errorVisiblityVal = 0;
        int iconVisibilityVal = 0;
        if ((dirtyFlags & 4112L) != 0L) {
            iconVisibilityVal = ViewDataBinding.safeUnbox(inputType);
        }
        int footerVisibilityVal = 0;
        if ((dirtyFlags & 4128L) != 0L) {
            footerVisibilityVal = ViewDataBinding.safeUnbox(maxLength);
        }
        int titleVisibilityVal = 0;
        if ((dirtyFlags & 4160L) != 0L) {
            titleVisibilityVal = ViewDataBinding.safeUnbox(errorIcon);
        }
        int subtitleVisiblityVal = 0;
        if ((dirtyFlags & 4224L) != 0L) {
            subtitleVisiblityVal = ViewDataBinding.safeUnbox(gravity);
        }
        int inputVisibilityVal = 0;
        if ((dirtyFlags & 4608L) != 0L) {
            inputVisibilityVal = ViewDataBinding.safeUnbox(minLength);
        }
        if ((dirtyFlags & 6144L) != 0L) {
            errorVisiblityVal = ViewDataBinding.safeUnbox(errorVisible);
        }
        // Values are computed first and applied afterwards; each apply step repeats the mask of
        // its compute step, so a view is touched only when its value was recomputed, and a
        // visibility of 0 is View.VISIBLE.
        if ((4608 & dirtyFlags) != 0L) {
            this.inputLayout.setVisibility(inputVisibilityVal);
        }
        if ((4160 & dirtyFlags) != 0L) {
            this.titleSection.getRoot().setVisibility(titleVisibilityVal);
        }
        if ((4224 & dirtyFlags) != 0L) {
            this.subtitleSection.getRoot().setVisibility(subtitleVisiblityVal);
        }
        if ((4112 & dirtyFlags) != 0L) {
            this.iconView.setVisibility(iconVisibilityVal);
        }
        if ((4352 & dirtyFlags) != 0L) {
            // The raw Integer is passed without unboxing, so a null reaches the helper as null.
            ViewUtils.setImageResourceOrClear(this.iconView, icon);
        }
        if ((5120 & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.counterView, hintText);
        }
        if ((6144 & dirtyFlags) != 0L) {
            this.errorSection.getRoot().setVisibility(errorVisiblityVal);
        }
        if ((4128 & dirtyFlags) != 0L) {
            this.footerSection.getRoot().setVisibility(footerVisibilityVal);
        }
        // The included layouts run their own pending bindings only after this binding has set
        // their root visibilities.
        ViewDataBinding.executeBindingsOn(this.footerSection);
        ViewDataBinding.executeBindingsOn(this.errorSection);
        ViewDataBinding.executeBindingsOn(this.titleSection);
        ViewDataBinding.executeBindingsOn(this.subtitleSection);
    }
}
