/*
 * Connects a business settings form to its view model. Five text views are filled from
 * MutableLiveData fields and written back to them when edited. One boolean LiveData enables the
 * form controls and the save button, and another drives the visibility of the included header. A
 * long of dirty bits records what changed: the view model setter, LiveData callbacks routed
 * through onFieldChange, and invalidateAll all set bits. executeBindings then takes and clears
 * those bits under the object lock and rereads only the sources whose mask matches. The two
 * included layouts are invalidated, given the lifecycle owner and executed together with this
 * binding.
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

/**
 * Extends the layout's base binding, which receives the view fields and holds mViewModel. This
 * class adds the two container views, the dirty-bit bookkeeping and the text write-back listeners.
 */
public class BusinessSettingsBinding2 extends BusinessSettingsBinding  {

    /**
     * Static final, so one table serves all instances. It is built once in the static block and
     * handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps ids of views that carry no binding expression to fixed slots 14 to 17 of the bindings
     * array, so mapBindings can still hand them to the base constructor.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * Pending-update bits, one per source, as listed in the flag mapping at the end of the class.
     * It is read and written only inside synchronized(this). The all-ones start value is replaced
     * with 0x400 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;
    /**
     * Container taken from bindings slot 1, under which the include table places both included
     * layouts. No binding expression writes to it.
     */
    private final ConstraintLayout phoneLayout;

    /**
     * Root view of the layout, taken from bindings slot 0.
     */
    private final ConstraintLayout rootLayout;
    static {
        // 18 must equal the slot count passed to mapBindings in the public constructor, and it
        // must cover the highest slot index used, 17.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(18);
        // Registers both includes under slot 1, so mapBindings puts their child bindings into
        // slots 12 and 13. The base constructor receives those as its DividerBinding and
        // HeaderTextBinding arguments.
        includedLayouts.setIncludes(1, new String[] { "view_list_separator", "view_add_item"},
                new int[]{12, 13}, new int[]{ R.layout.view_list_separator, R.layout.view_add_item });
        // Views reached through this map, such as the toolbar and the app bar, are only passed to
        // the base class. They are never updated from data here.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.appBarLayout, 14);
        viewIdMap.put(R.id.toolbar, 15);
        viewIdMap.put(R.id.linear_phone, 16);
        viewIdMap.put(R.id.bottom_action_view, 17);
    }
    /**
     * mapBindings walks the root view once and fills an 18-slot array with the tagged views, the
     * id-mapped views and the include bindings. The private constructor then unpacks that array.
     */
    public BusinessSettingsBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18,
                includedLayouts, viewIdMap));
    }
    private BusinessSettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent,
                                     View root, Object[] bindings) {
        // The 9 is the number of local observable ids, 0 to 8, shared by onFieldChange and
        // updateLiveDataRegistration. The casts fix which array slot feeds each base-class field,
        // so reordering the layout's slots means changing these indexes as well.
        super(bindingComponent, root, 9
                , (com.google.android.material.textfield.TextInputEditText) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[9]
                , (com.wellavel.deliveroo.binding.DividerBinding) bindings[12]
                , (com.google.android.material.appbar.AppBarLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (com.google.android.material.button.MaterialButton) bindings[11]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (com.wellavel.deliveroo.binding.HeaderTextBinding) bindings[13]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.Toolbar) bindings[15]
        );
        // Each bound view has the tag that mapBindings matched it by reset to null, so the view's
        // tag no longer holds that marker.
        this.nameInput.setTag(null);
        this.nameLayout.setTag(null);
        // Links the divider include so its rebind requests go through this binding.
        // hasPendingBindings, invalidateAll and executeBindings also drive it directly.
        setContainedBinding(this.dividerView);
        this.saveButton.setTag(null);
        this.sortCodeInput.setTag(null);
        this.sortCodeLayout.setTag(null);
        this.accountInput.setTag(null);
        this.accountLayout.setTag(null);
        // The same link for the header include, whose icon, text and visibility executeBindings
        // sets.
        setContainedBinding(this.headerInclude);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneLayout = (ConstraintLayout) bindings[1];
        this.phoneLayout.setTag(null);
        this.vatInput.setTag(null);
        this.vatLayout.setTag(null);
        this.helpText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets the setup bit and schedules the first pass. Without this call no text, listener or
        // header value would be applied until some source changed.
        invalidateAll();
    }

    /**
     * Returns true while this binding has dirty bits or either include still has work. The lock
     * guards only the read of dirtyFlags; the include checks run outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (dividerView.hasPendingBindings()) {
            return true;
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1024 is 0x400, the setup bit. It replaces any pending bits instead of being ORed
                // in, which loses nothing because every mask in executeBindings contains 0x400.
                dirtyFlags = 1024;
        }
        // The includes are invalidated too, so their own content rebinds when executeBindings runs
        // them at the end of the pass.
        dividerView.invalidateAll();
        headerInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Hands the same owner to both includes so their LiveData observation follows this binding's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.dividerView.setLifecycleOwner(lifecycleOwner);
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each handler below reacts only to fieldId 0, the whole-object change notice. It ORs in one
     * bit and returns true so a rebind is scheduled; other ids return false. Bit 0x2 appears in no
     * mask of executeBindings, so the pass it triggers changes none of this binding's own views.
     */
    private boolean onChangeSeparatorBinding(com.wellavel.deliveroo.binding.DividerBinding SeparatorBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for local id 3, which executeBindings registers to viewModel.valid. Bit 0x8 reruns
     * the 0x608 block that sets the enabled states.
     */
    private boolean onChangeDeliveryFlag(LiveData<Boolean> deliveryFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4 is registered to viewModel.getLoading(). Bit 0x10 reruns the 0x610 block that
     * calls setVisible on the header include.
     */
    private boolean onChangeAddressFlag(LiveData<Boolean> addressFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6 is registered to viewModel.addressLine. Bit 0x40 refreshes the text of nameInput.
     */
    private boolean onChangeCountryText(androidx.lifecycle.MutableLiveData<java.lang.String> countryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7 is registered to viewModel.name. Bit 0x80 refreshes the text of sortCodeInput.
     */
    private boolean onChangeCityText(androidx.lifecycle.MutableLiveData<java.lang.String> cityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8 is registered to viewModel.email. Bit 0x100 refreshes the text of accountInput.
     */
    private boolean onChangePostcodeText(androidx.lifecycle.MutableLiveData<java.lang.String> postcodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 0 is registered to viewModel.taxId. Bit 0x1 refreshes the text of vatInput.
     */
    private boolean onChangeLine1Text(androidx.lifecycle.MutableLiveData<java.lang.String> line1Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2 is registered to viewModel.phoneNumber. Bit 0x4 refreshes the text of helpText.
     */
    private boolean onChangeLine2Text(androidx.lifecycle.MutableLiveData<java.lang.String> line2Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5 belongs to the header include. Like 0x2, bit 0x20 lies outside every mask in
     * executeBindings.
     */
    private boolean onChangeAddItemBinding(com.wellavel.deliveroo.binding.HeaderTextBinding addItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes by local id, the same number given to updateLiveDataRegistration for that source, so
     * case numbers and registration ids must stay paired. For example, a taxId change arrives as
     * id 0 and sets bit 0x1. Ids outside 0 to 8 return false and schedule nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLine1Text((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSeparatorBinding((com.wellavel.deliveroo.binding.DividerBinding) object, fieldId);
            case 2 :
                return onChangeLine2Text((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDeliveryFlag((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeAddressFlag((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeAddItemBinding((com.wellavel.deliveroo.binding.HeaderTextBinding) object, fieldId);
            case 6 :
                return onChangeCountryText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeCityText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangePostcodeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x200 is part of every read mask, so a new view model makes the next pass re-register
     * and reread all seven LiveData sources. A null view model is accepted: that pass drops all
     * observers, sets the bound texts to null and disables the form controls.
     */
    @Override
    public void setViewModel(@Nullable com.wellavel.deliveroo.features.main.settings.business.BusinessSettingsViewModel viewModel) {
        this.mViewModel = viewModel;
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(35);
            super.requestRebind();
    }

    /**
     * Example: valid changes, so bit 0x8 is set. 0x8 & 0x7dd is nonzero, and 0x8 & 0x608 is
     * nonzero, so valid is reread and the enabled states are applied. 0x8 & 0x601 is zero, so
     * taxId is neither read nor written to vatInput.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A change that arrives mid-pass
        // therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.wellavel.deliveroo.features.main.settings.business.BusinessSettingsViewModel viewModel = mViewModel;
        java.lang.String viewModelPostcodeTextGetValue = null;
        java.lang.String viewModelCountryTextGetValue = null;
        boolean viewModelAddressFlagGetValue = false;
        boolean viewModelLoadingGetValue = false;
        java.lang.String viewModelLine1TextGetValue = null;
        java.lang.String viewModelLine2TextGetValue = null;
        java.lang.String viewModelCityTextGetValue = null;

        // 0x7dd is every bit except the include bits 0x2 and 0x20. An include-only change skips
        // all reads and just runs the includes at the end.
        if ((dirtyFlags & 0x7ddL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPostcodeText = null;
                if (viewModel != null) {
                    // read viewModel.taxId
                    viewModelPostcodeText = viewModel.taxId;
                }
                // Re-points observer slot 0 to the current taxId LiveData before reading it. A
                // replaced or null view model thus moves or drops the observer.
                updateLiveDataRegistration(0, viewModelPostcodeText);
                if (viewModelPostcodeText != null) {
                    // read viewModel.taxId.getValue()
                    viewModelPostcodeTextGetValue = viewModelPostcodeText.getValue();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCountryText = null;
                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelCountryText = viewModel.phoneNumber;
                }
                updateLiveDataRegistration(2, viewModelCountryText);
                if (viewModelCountryText != null) {
                    // read viewModel.phoneNumber.getValue()
                    viewModelCountryTextGetValue = viewModelCountryText.getValue();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAddressFlag = null;
                if (viewModel != null) {
                    // read viewModel.valid
                    viewModelAddressFlag = viewModel.valid;
                }
                updateLiveDataRegistration(3, viewModelAddressFlag);
                // safeUnbox turns a null value, or a missing LiveData, into false, so the form is
                // disabled until valid holds true.
                viewModelAddressFlagGetValue = ViewDataBinding.safeUnbox(viewModelAddressFlag != null ? viewModelAddressFlag.getValue() : null);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(4, viewModelLoading);
                // Same unboxing for loading: a null value or a missing view model gives false for
                // the header's setVisible.
                viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLine1Text = null;
                if (viewModel != null) {
                    // read viewModel.addressLine
                    viewModelLine1Text = viewModel.addressLine;
                }
                updateLiveDataRegistration(6, viewModelLine1Text);
                if (viewModelLine1Text != null) {
                    // read viewModel.addressLine.getValue()
                    viewModelLine1TextGetValue = viewModelLine1Text.getValue();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLine2Text = null;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelLine2Text = viewModel.name;
                }
                updateLiveDataRegistration(7, viewModelLine2Text);
                if (viewModelLine2Text != null) {
                    // read viewModel.name.getValue()
                    viewModelLine2TextGetValue = viewModelLine2Text.getValue();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCityText = null;
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelCityText = viewModel.email;
                }
                updateLiveDataRegistration(8, viewModelCityText);
                if (viewModelCityText != null) {
                    // read viewModel.email.getValue()
                    viewModelCityTextGetValue = viewModelCityText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // Each read and its matching view update share one mask, so a source that was not
            // reread never writes its default null or false over a view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelLine1TextGetValue);
        }
        // Bit 0x400 is set only by invalidateAll. The listeners and the header's fixed values are
        // applied once per full invalidation, not on every data change.
        if ((dirtyFlags & 0x400L) != 0) {
            // Attaches the after-change listener that copies nameInput's text into
            // viewModel.addressLine. The calls below do the same for the other four text views.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressLine1Watcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sortCodeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressLine2Watcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cityWatcher);
            // Gives the header include fixed resource values: a color resolved from
            // R.color.transparent, the ic_edit_item drawable and the manually_edit_address string.
            this.headerInclude.setIconRes(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), R.color.transparent));
            this.headerInclude.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_edit_item));
            this.headerInclude.setText(getRoot().getResources().getString(R.string.manually_edit_address));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vatInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, postcodeWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.helpText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, countryWatcher);
        }
        // The single valid flag drives four input layouts, helpText and the save button together.
        if ((dirtyFlags & 0x608L) != 0) {
            this.nameLayout.setEnabled(viewModelAddressFlagGetValue);
            this.saveButton.setEnabled(viewModelAddressFlagGetValue);
            this.sortCodeLayout.setEnabled(viewModelAddressFlagGetValue);
            this.accountLayout.setEnabled(viewModelAddressFlagGetValue);
            this.vatLayout.setEnabled(viewModelAddressFlagGetValue);
            this.helpText.setEnabled(viewModelAddressFlagGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            // Text that came from the user's own typing therefore does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortCodeInput, viewModelLine2TextGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountInput, viewModelCityTextGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.headerInclude.setVisible(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vatInput, viewModelPostcodeTextGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helpText, viewModelCountryTextGetValue);
        }
        // The includes are executed after this binding's own updates, on every pass, even when no
        // local bit was set.
        executeBindingsOn(dividerView);
        executeBindingsOn(headerInclude);
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener addressLine1Watcher = new androidx.databinding.InverseBindingListener() {
        // Runs after nameInput's text changes and copies it into viewModel.addressLine. The text
        // is dropped when there is no view model or the field is null. setValue fires this
        // binding's observer, which sets bit 0x40 and rebinds; setText then finds equal text and
        // skips the write.
        @Override
        public void onChange() {
            // Inverse of viewModel.addressLine.getValue()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // viewModel
            com.wellavel.deliveroo.features.main.settings.business.BusinessSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.addressLine
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLine1Text = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLine1Text = viewModel.addressLine;

                if (viewModelLine1Text != null) {
                    viewModelLine1Text.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back, from sortCodeInput into viewModel.name.
     */
    private androidx.databinding.InverseBindingListener addressLine2Watcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.getValue()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sortCodeInput);
            // viewModel
            com.wellavel.deliveroo.features.main.settings.business.BusinessSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLine2Text = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLine2Text = viewModel.name;

                if (viewModelLine2Text != null) {
                    // The write-back raises local id 7, and bit 0x80's pass refreshes
                    // sortCodeInput with the same text.
                    viewModelLine2Text.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back, from accountInput into viewModel.email.
     */
    private androidx.databinding.InverseBindingListener cityWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.getValue()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accountInput);
            // viewModel
            com.wellavel.deliveroo.features.main.settings.business.BusinessSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCityText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCityText = viewModel.email;

                if (viewModelCityText != null) {
                    // The write-back raises local id 8, so bit 0x100 reruns the accountInput text
                    // update.
                    viewModelCityText.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back, from vatInput into viewModel.taxId.
     */
    private androidx.databinding.InverseBindingListener postcodeWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.taxId.getValue()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vatInput);
            // viewModel
            com.wellavel.deliveroo.features.main.settings.business.BusinessSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.taxId
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPostcodeText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPostcodeText = viewModel.taxId;

                if (viewModelPostcodeText != null) {
                    // The write-back raises local id 0, so bit 0x1 reruns the vatInput text
                    // update.
                    viewModelPostcodeText.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back, from helpText into viewModel.phoneNumber.
     */
    private androidx.databinding.InverseBindingListener countryWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber.getValue()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(helpText);
            // viewModel
            com.wellavel.deliveroo.features.main.settings.business.BusinessSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCountryText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCountryText = viewModel.phoneNumber;

                if (viewModelCountryText != null) {
                    // The write-back raises local id 2, so bit 0x4 reruns the helpText text
                    // update.
                    viewModelCountryText.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.taxId
        flag 1 (0x2L): dividerView
        flag 2 (0x4L): viewModel.phoneNumber
        flag 3 (0x8L): viewModel.valid
        flag 4 (0x10L): viewModel.loading
        flag 5 (0x20L): headerInclude
        flag 6 (0x40L): viewModel.addressLine
        flag 7 (0x80L): viewModel.name
        flag 8 (0x100L): viewModel.email
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
