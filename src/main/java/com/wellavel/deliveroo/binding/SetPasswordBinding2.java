/*
 * Binds a set-password screen to its view model. The password LiveData fills the password field
 * and is written back after each edit. notLoading enables the continue button and password layout,
 * and loading is passed to the loading view's visibility helper. Bits 0x1 to 0x8 mark the three
 * sources and the view model, and 0x10 marks the one-time setup. executeBindings takes and clears
 * the bits under the lock and reruns only the matching blocks, then executes two separator
 * includes that also share invalidation and the lifecycle owner.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.deliveroo.sourcedapp.R;

public class SetPasswordBinding2 extends SetPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * Pending-update bits, as listed in the flag mapping at the end. The all-ones start value is
     * replaced with 0x10 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;
    /**
     * Child bindings for the two separators in slots 5 and 6. They are held by this class and fed
     * to hasPendingBindings, invalidateAll, setLifecycleOwner and executeBindings.
     */
    private final DividerBinding separatorBinding;
    private final DividerBinding secondSeparatorBinding;


    static {
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(9);
        // Both separator includes sit under slot 0, the root, and their bindings land in slots 5
        // and 6 of the 9-slot array.
        includedLayouts.setIncludes(0, new String[] { "view_list_separator", "view_list_separator"},
                new int[]{5, 6}, new int[]{ R.layout.view_list_separator, R.layout.view_list_separator });
        // The app bar and toolbar are found by id into slots 7 and 8 and receive no data.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.app_bar_layout, 7);
        viewIdMap.put(R.id.toolbar, 8);
    }
    public SetPasswordBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                               @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
                includedLayouts, viewIdMap));
    }
    private SetPasswordBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // 3 local ids, 0 to 2, match the three LiveData registrations in executeBindings.
        super(bindingComponent, root, 3
                , (com.google.android.material.appbar.AppBarLayout) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (com.wellavel.deliveroo.view.loading.LoadingView) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[8]
        );
        this.continueButton.setTag(null);
        this.loadingView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.separatorBinding = (DividerBinding) bindings[5];
        setContainedBinding(this.separatorBinding);
        this.secondSeparatorBinding = (DividerBinding) bindings[6];
        setContainedBinding(this.secondSeparatorBinding);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (separatorBinding.hasPendingBindings()) {
            return true;
        }
        if (secondSeparatorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone triggers a full pass, because each mask in executeBindings (0x1f,
                // 0x19, 0x1a, 0x1c and 0x10) contains it.
                dirtyFlags = 0x10L;
        }
        separatorBinding.invalidateAll();
        secondSeparatorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.separatorBinding.setLifecycleOwner(lifecycleOwner);
        this.secondSeparatorBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Reached for local id 1, registered to viewModel.notLoading. Bit 0x2 reruns the block that
     * enables the continue button and password layout.
     */
    private boolean onChangeEnabledFlag(LiveData<Boolean> enabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 0 is registered to viewModel.getLoading(). Bit 0x1 reruns the loading view's
     * visibility update.
     */
    private boolean onChangeValidFlag(LiveData<Boolean> validFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2 is registered to viewModel.password. Bit 0x4 reruns the text update, which also
     * happens after each write-back from passwordWatcher.
     */
    private boolean onChangePasswordText(androidx.lifecycle.MutableLiveData<java.lang.String> passwordText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Case numbers must match the ids passed to updateLiveDataRegistration. Other ids return false
     * and request nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeValidFlag((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeEnabledFlag((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangePasswordText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x8 is in all three read masks, so a new or null view model causes every source to be
     * re-registered and reread. Property id 47 is announced before the rebind request.
     */
    @Override
    public void setViewModel(@Nullable com.wellavel.deliveroo.features.onboarding.setpassword.SetPasswordViewModel viewModel) {
        this.mViewModel = viewModel;
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(47);
            super.requestRebind();
    }

    /**
     * Example: loading changes, so bit 0x1 is set. 0x1 & 0x19 is nonzero, so loading is reread and
     * the loading view updated. 0x1 & 0x1a and 0x1 & 0x1c are zero, so the button, layout and text
     * stay as they are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so bits set by a change during this pass trigger a
            // later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelNotLoadingValue = false;
        java.lang.Boolean loadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> loading = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNotLoading = null;
        java.lang.String passwordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        com.wellavel.deliveroo.features.onboarding.setpassword.SetPasswordViewModel viewModel = mViewModel;

        // 0x1f covers all five flags, so this outer test skips the reads only when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    loading = viewModel.getLoading();
                }


                    // Re-points observer slot 0 to the current loading LiveData, or drops it when
                    // there is no view model.
                    updateLiveDataRegistration(0, loading);


                if (loading != null) {
                    // read viewModel.loading.getValue()
                    loadingGetValue = loading.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.notLoading
                    viewModelNotLoading = viewModel.notLoading;
                }


                    updateLiveDataRegistration(1, viewModelNotLoading);


                // read viewModel.notLoading.getValue()
                viewModelNotLoadingValue = ViewDataBinding.safeUnbox(viewModelNotLoading != null ? viewModelNotLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }


                    updateLiveDataRegistration(2, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    passwordGetValue = viewModelPassword.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.continueButton.setEnabled(viewModelNotLoadingValue);
            this.passwordLayout.setEnabled(viewModelNotLoadingValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // loadingGetValue is passed as a Boolean and is null when there is no view model or no
            // value yet.
            com.wellavel.deliveroo.util.ViewUtils.setVisible(this.loadingView, loadingGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Text equal to what the field already shows is not written again, which keeps the
            // write-back from resetting the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, passwordGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is attached only on full invalidation, bit 0x10.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordWatcher);
        }
        executeBindingsOn(separatorBinding);
        executeBindingsOn(secondSeparatorBinding);
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener passwordWatcher = new androidx.databinding.InverseBindingListener() {
        // Copies the field's text into viewModel.password after each edit, skipping it when there
        // is no view model or password field. The resulting observer call sets bit 0x4, and the
        // rebind's setText sees equal text and leaves the field alone.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // viewModel
            com.wellavel.deliveroo.features.onboarding.setpassword.SetPasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                if (viewModelPassword != null) {
                    viewModelPassword.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.notLoading
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
