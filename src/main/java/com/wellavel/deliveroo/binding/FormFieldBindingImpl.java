/*
 * Concrete binding for a form field layout made of a container LinearLayout, a hint text and an
 * edit text. Each setter stores its value, sets one dirty bit, notifies listeners of that property
 * and requests a rebind. executeBindings later takes a snapshot of the bits, clears them under the
 * lock, and pushes only the changed values to the views. invalidateAll sets bit 0x20, which every
 * update test in executeBindings includes, so a full rebind writes all five values.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public class FormFieldBindingImpl extends SearchInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FormFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FormFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes are fixed: slot 2 is the edit text, slot 0 is the root container and
        // slot 1 is the hint text. These indexes must agree with the array size of 3 passed to
        // mapBindings.
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[2]
            , (LinearLayout) bindings[0]
            , (AppCompatTextView) bindings[1]
            );
        // After each view is captured into a field, its tag is reset to null.
        this.inputEditText.setTag(null);
        this.inputContainer.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the rebind-all flag. It marks every view update for the next pass,
                // whatever the individual property bits say.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setIconDrawable(@Nullable android.graphics.drawable.Drawable IconDrawable) {
        this.mIconDrawable = IconDrawable;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Each setter passes its own property number here, so listeners can tell which property
        // changed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        // Through flag 0x10, this value decides whether the edit text is enabled.
        this.mExpanded = Expanded;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setErrorText(@Nullable java.lang.String ErrorText) {
        this.mErrorText = ErrorText;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setHelperText(@Nullable java.lang.String HelperText) {
        this.mHelperText = HelperText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one synchronized block. A setter that runs during
        // binding therefore sets a fresh bit and requests another pass, and its change is not
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read into locals once, so every view update in this pass uses the same
        // values.
        java.lang.String helperText = this.mHelperText;
        android.graphics.drawable.Drawable iconDrawable = this.mIconDrawable;
        java.lang.String errorText = this.mErrorText;
        java.lang.String placeholder = this.mPlaceholder;
        boolean expanded = this.mExpanded;

        // The mask 0x30 combines expanded (0x10) with rebind-all (0x20). If only setExpanded was
        // called, dirtyFlags is 0x10 and only setEnabled runs. After invalidateAll it is 0x20, and
        // all five blocks run.
        if ((dirtyFlags & 0x30L) != 0) {
            this.inputEditText.setEnabled(expanded);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.inputEditText, iconDrawable);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The helper text becomes the edit text's hint, while further down the error text is
            // written into the hintText view.
            this.inputEditText.setHint(helperText);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEditText, placeholder);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, errorText);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): helperText
        flag 1 (0x2L): iconDrawable
        flag 2 (0x4L): errorText
        flag 3 (0x8L): placeholder
        flag 4 (0x10L): expanded
        flag 5 (0x20L): rebind all
    flag mapping end*/
}
