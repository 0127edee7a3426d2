/*
 * Binds the supplier edit form. It maps a 22-slot view tree, links four included bindings, and
 * moves text both ways between two input fields and the view model's LiveData. setViewModel stores
 * the model and sets bit 8. executeBindings then snapshots and clears the dirty word, re-registers
 * only the LiveData whose bits or the view-model bit are set, and pushes their values to the
 * inputs, the confirm button and the loading view. The two InverseBindingListener fields are
 * attached on a full rebind and write user edits back to the model. LiveData callbacks arrive
 * through onFieldChange, which sets the matching bit so the next pass refreshes just those views.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.features.main.suppliers.edit.EditLocationSupplierViewModel;
import com.wellavel.deliveroo.util.ViewUtils;
import com.wellavel.deliveroo.view.loading.LoadingView;

public class SupplierEditBindingImpl extends SupplierEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 the secondary layout. Slots 2 to 5 are views bound here, 6
        // to 9 the includes, and 10 to 21 views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The includes sit under slot 1, the secondary layout: three separators in slots 6 to 8
        // and the icon-name row in slot 9.
        sIncludes.setIncludes(
            1,
            new String[] {"view_list_separator", "view_list_separator", "view_list_separator", "item_icon_name_switch"},
            new int[] {6, 7, 8, 9},
            new int[] {R.layout.view_list_separator, R.layout.view_list_separator, R.layout.view_list_separator, R.layout.item_icon_name_switch});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.scrollview, 12);
        sViewsWithIds.put(R.id.contact_email_input_layout, 13);
        sViewsWithIds.put(R.id.additional_emails_layout, 14);
        sViewsWithIds.put(R.id.additional_emails_text, 15);
        sViewsWithIds.put(R.id.rvAdditionalEmailAddress, 16);
        sViewsWithIds.put(R.id.additional_email_input_layout, 17);
        sViewsWithIds.put(R.id.btn_add_email, 18);
        sViewsWithIds.put(R.id.tv_header_locations, 19);
        sViewsWithIds.put(R.id.location_list_view, 20);
        sViewsWithIds.put(R.id.bottom_action_view, 21);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull

    private final ConstraintLayout secondaryLayout;
    // listeners
    private InverseBindingListener contactEmailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.supplierPhone
            String supplierPhoneJavaLangStringVar = TextViewBindingAdapter.getTextString(editText);
            // viewModel
            EditLocationSupplierViewModel viewModel = SupplierEditBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // Without a view model, or without its LiveData, the edit stays only in the view and
            // nothing is written.
            if (viewModelJavaLangObjectNull) {
                // viewModel.supplierPhone
                androidx.lifecycle.MutableLiveData<String> supplierRefSupplierPhone = viewModel.supplierPhone;
                // viewModel.supplierPhone != null
                boolean supplierRefSupplierPhoneJavaLangObjectNull = (supplierRefSupplierPhone) != (null);
                if (supplierRefSupplierPhoneJavaLangObjectNull) {
                    // Setting the value fires the observer registered as local field 4, so
                    // onChangeContactEmail sets 0x10 and the next pass writes
                    // viewModel.supplierPhone back into editText.
                    supplierRefSupplierPhone.setValue(supplierPhoneJavaLangStringVar);
                }
            }
        }
    };
    private InverseBindingListener additionalEmailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.supplierEmail
            String supplierEmailJavaLangStringVar = TextViewBindingAdapter.getTextString(secondEditText);
            // viewModel
            EditLocationSupplierViewModel viewModel = SupplierEditBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // The same null rule as the other listener applies; nothing is written without a model
            // and its LiveData.
            if (viewModelJavaLangObjectNull) {
                // viewModel.supplierEmail
                androidx.lifecycle.MutableLiveData<String> supplierRefSupplierEmail = viewModel.supplierEmail;
                // viewModel.supplierEmail != null
                boolean supplierRefSupplierEmailJavaLangObjectNull = (supplierRefSupplierEmail) != (null);
                if (supplierRefSupplierEmailJavaLangObjectNull) {
                    // This fires the observer on local field 0, setting 0x1, so the next pass
                    // rewrites secondEditText from viewModel.supplierEmail.
                    supplierRefSupplierEmail.setValue(supplierEmailJavaLangStringVar);
                }
            }
        }
    };

    public SupplierEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 matches the slot count of the static include table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private SupplierEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observed fields, ids 0 to 7, which are the cases
        // onFieldChange handles.
        super(bindingComponent, root, 8
            , (TextInputLayout) bindings[17]
            , (LinearLayoutCompat) bindings[14]
            , (AppCompatTextView) bindings[15]
            , (EditFormBinding) bindings[9]
            , (AppBarLayout) bindings[10]
            , (ConstraintLayout) bindings[21]
            , (AppCompatImageButton) bindings[18]
            , (MaterialButton) bindings[4]
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[13]
            , (TextInputEditText) bindings[3]
            , (DividerBinding) bindings[6]
            , (DividerBinding) bindings[7]
            , (DividerBinding) bindings[8]
            , (LoadingView) bindings[5]
            , (RecyclerView) bindings[20]
            , (RecyclerView) bindings[16]
            , (ScrollView) bindings[12]
            , (Toolbar) bindings[11]
            , (AppCompatTextView) bindings[19]
        );
        // Each include is linked as contained so its rebinds and lifecycle run through this
        // binding.
        setContainedBinding(iconNameSwitch);
        // Tags are cleared on the views this binding sets directly: confirmButton, both edit
        // texts, loadingView, and the two layouts.
        this.confirmButton.setTag(null);
        this.editText.setTag(null);
        this.secondEditText.setTag(null);
        setContainedBinding(separatorFirst);
        setContainedBinding(separatorSecond);
        setContainedBinding(separatorThird);
        this.loadingView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryLayout = (ConstraintLayout) bindings[1];
        this.secondaryLayout.setTag(null);
        setRootTag(root);
        // The initial full rebind sets bit 9, which is what attaches both text watchers.
        invalidateAll();
    }

    // dirty flag
    private  long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any included binding with pending work makes the whole form pending, even when this
        // binding's own flags are zero.
        if (separatorFirst.hasPendingBindings()) {
            return true;
        }
        if (separatorSecond.hasPendingBindings()) {
            return true;
        }
        if (separatorThird.hasPendingBindings()) {
            return true;
        }
        if (iconNameSwitch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 512 is 0x200, bit 9. Every mask tested in executeBindings (0x3b1, 0x301, 0x310,
                // 0x320, 0x380) contains it, so one full pass refreshes every view and re-attaches
                // the listeners.
                mDirtyFlags = 512;
        }
        separatorFirst.invalidateAll();
        separatorSecond.invalidateAll();
        separatorThird.invalidateAll();
        iconNameSwitch.invalidateAll();
        requestRebind();
    }

    /**
     * Local field 0 is registered in executeBindings with viewModel.supplierEmail. fieldId 0 means
     * the LiveData value changed; bit 0x1 then refreshes secondEditText, and other ids return
     * false.
     */
    private boolean onChangeAdditionalEmail(androidx.lifecycle.MutableLiveData<String> AdditionalEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2, like the separator bits 0x4, 0x8 and 0x40, is in none of the masks executeBindings
     * tests. It only makes hasPendingBindings true, and the pass then just re-runs the included
     * bindings.
     */
    private boolean onChangeIconNameSwitch(EditFormBinding IconNameSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeparatorMiddle(DividerBinding SeparatorMiddle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeparatorTop(DividerBinding SeparatorTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4 is registered with viewModel.supplierPhone, and bit 0x10 refreshes editText.
     */
    private boolean onChangeContactEmail(androidx.lifecycle.MutableLiveData<String> ContactEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 5 is registered with viewModel.loading, and bit 0x20 refreshes loadingView's
     * visibility.
     */
    private boolean onChangeEnabledFlag(androidx.lifecycle.MutableLiveData<Boolean> EnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeparatorBottom(DividerBinding SeparatorBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 7 is registered with viewModel.notLoading, and bit 0x80 refreshes
     * confirmButton's enabled state.
     */
    private boolean onChangeIsLoading(androidx.lifecycle.LiveData<Boolean> IsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0, 4, 5 and 7 match the ids passed to updateLiveDataRegistration in
        // executeBindings. An unknown id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeAdditionalEmail((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeIconNameSwitch((EditFormBinding) object, fieldId);
            case 2 :
                return onChangeSeparatorMiddle((DividerBinding) object, fieldId);
            case 3 :
                return onChangeSeparatorTop((DividerBinding) object, fieldId);
            case 4 :
                return onChangeContactEmail((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeEnabledFlag((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeSeparatorBottom((DividerBinding) object, fieldId);
            case 7 :
                return onChangeIsLoading((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so each include observes LiveData with the same owner as this binding.
        separatorFirst.setLifecycleOwner(lifecycleOwner);
        separatorSecond.setLifecycleOwner(lifecycleOwner);
        separatorThird.setLifecycleOwner(lifecycleOwner);
        iconNameSwitch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel( @Nullable EditLocationSupplierViewModel ViewModel) {
        // Bit 0x100 is in all four LiveData masks, so the next pass re-reads and re-registers
        // every LiveData from the new model; a null model leaves all four unobserved.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot, then clear, under the lock: changes arriving during the pass set bits for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.supplierEmail
        androidx.lifecycle.LiveData<java.lang.String> viewModelSupplierEmail = null;
        // viewModel.supplierPhone
        androidx.lifecycle.LiveData<java.lang.String> viewModelSupplierPhone = null;
        // viewModel.supplierPhone.getValue()
        java.lang.String viewModelSupplierPhoneD = null;
        // viewModel.loading.getValue()
        java.lang.Boolean viewModelLoadingD = null;
        // viewModel
        com.wellavel.deliveroo.features.main.suppliers.edit.EditLocationSupplierViewModel viewModel = this.viewModel;
        // viewModel.notLoading.getValue()
        java.lang.Boolean viewModelNotLoadingD = null;
        // viewModel.notLoading
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNotLoading = null;
        // viewModel.supplierEmail.getValue()
        java.lang.String viewModelSupplierEmailD = null;
        // viewModel.loading
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        // safeUnbox(viewModel.notLoading.getValue())
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNotLoadingDJavaLangBoolean = false;
        java.lang.String iconNameSwitchGetResourcesGetStringR_string_text_all_locations = null;
        // 0x3b1 is the union of the four LiveData masks. Example: a supplierPhone change sets only
        // 0x10, so only the 0x310 test matches, the other locals stay null, and the later setters
        // skip their views because they use the same masks.
        if ((dirtyFlags & 0x3b1L) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    viewModelSupplierEmail = viewModel.supplierEmail;
                }
                // Re-registering on each pass moves the observer for id 0 onto whichever LiveData
                // the current model exposes.
                updateLiveDataRegistration(0, viewModelSupplierEmail);
                if (viewModelSupplierEmail != null) {
                    viewModelSupplierEmailD = viewModelSupplierEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    viewModelSupplierPhone = viewModel.supplierPhone;
                }
                updateLiveDataRegistration(4, viewModelSupplierPhone);
                if (viewModelSupplierPhone != null) {
                    viewModelSupplierPhoneD = viewModelSupplierPhone.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                }
                updateLiveDataRegistration(5, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingD = viewModelLoading.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    viewModelNotLoading = viewModel.notLoading;
                }
                updateLiveDataRegistration(7, viewModelNotLoading);
                if (viewModelNotLoading != null) {
                    viewModelNotLoadingD = viewModelNotLoading.getValue();
                }
                // safeUnbox turns a null value into false, so confirmButton is disabled while
                // notLoading has no value.
                androidxDatabindingViewDataBindingSafeUnboxViewModelNotLoadingDJavaLangBoolean = ViewDataBinding.safeUnbox(viewModelNotLoadingD);
            }
        }
        // Only a full rebind reaches this block: the icon-name row settings and the resource
        // string are applied, and the text watchers are attached. A partial rebind never
        // re-attaches them.
        if ((dirtyFlags & 0x200L) != 0) {
            this.iconNameSwitch.setInputType(8);
            this.iconNameSwitch.setMinLength(8);
            this.iconNameSwitch.setMaxLength(8);
            this.iconNameSwitch.setPaddingStart(8);
            iconNameSwitchGetResourcesGetStringR_string_text_all_locations = getRoot().getResources().getString(R.string.text_all_locations);
            this.iconNameSwitch.setHintText(iconNameSwitchGetResourcesGetStringR_string_text_all_locations);
            this.iconNameSwitch.setPaddingEnd(8);
            // The last argument is the inverse listener; the watcher calls its onChange after each
            // text change, which writes the text back to the model.
            TextViewBindingAdapter.setTextWatcher(editText
                    , (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , contactEmailListener);
            TextViewBindingAdapter.setTextWatcher(secondEditText
                    , (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , additionalEmailListener);
        }
        // Uses the same mask as the notLoading fetch, so the flag read in this pass is what is
        // applied.
        if ((dirtyFlags & 0x380L) != 0) {
            this.confirmButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelNotLoadingDJavaLangBoolean);
        }
        // editText shows viewModel.supplierPhone, the field contactEmailListener writes back to,
        // so text round-trips through the same LiveData.
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.editText, viewModelSupplierPhoneD);
        }
        // secondEditText shows viewModel.supplierEmail, the field additionalEmailListener writes
        // back to.
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.secondEditText, viewModelSupplierEmailD);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // Receives the boxed Boolean as read, which is null when there is no model or no
            // loading LiveData.
            ViewUtils.setVisible(this.loadingView, viewModelLoadingD);
        }
        // The includes run on every pass, whichever bits were set, and after this binding's own
        // views.
        ViewDataBinding.executeBindingsOn(this.separatorFirst);
        ViewDataBinding.executeBindingsOn(this.separatorSecond);
        ViewDataBinding.executeBindingsOn(this.separatorThird);
        ViewDataBinding.executeBindingsOn(this.iconNameSwitch);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.supplierEmail
        flag 1 (0x2L): iconNameSwitch
        flag 2 (0x4L): a separator
        flag 3 (0x8L): a separator
        flag 4 (0x10L): viewModel.supplierPhone
        flag 5 (0x20L): viewModel.loading
        flag 6 (0x40L): a separator
        flag 7 (0x80L): viewModel.notLoading
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): rebind all
    flag mapping end*/
}
