/*
 * Binds the contact sign-up form to ContactSignupViewModel in both directions. LiveData changes
 * arrive through onFieldChange, which turns each local field id into a dirty bit. setViewModel()
 * adds bit 512 and invalidateAll() resets the flags to 1024, and both end in requestRebind().
 * executeBindings() takes and clears the flags under the lock, re-registers and reads only the
 * LiveData whose mask is hit, writes the matching views, then runs the included divider and header
 * bindings. Edits in the five text fields flow back to the view model through the
 * InverseBindingListener watchers, which are attached on the full-rebind pass.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.features.onboarding.signup.viewmodel.ContactSignupViewModel;
import com.wellavel.deliveroo.util.ViewUtils;
import com.wellavel.deliveroo.view.loading.LoadingView;

/**
 * Binding for the sign-up form. Dirty bits: 1 dialing code text, 2 last name, 4 loading, 8 dialingCodeText, 16
 * header, 32 first name, 64 separator, 128 form enabled, 256 password number, 512 view model, 1024 full
 * rebind.
 */
public class SignUpBinding2 extends SignupBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root, list and input containers from slots 0 to 2. The constructor clears their tags,
     * and these three slots are also the parents named in the include table of the static block.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Three more dividers, included inside inputLayout2 in slots 16 to 18. They are held here
     * rather than in the superclass, and each one is forwarded in setLifecycleOwner,
     * executeBindings, hasPendingBindings and invalidateAll.
     */
    private final DividerBinding separatorOne;
    private final DividerBinding separatorThree;
    private final DividerBinding separatorTwo;
    private final LinearLayout listLayout;
    private final ConstraintLayout inputLayout2;
    /**
     * Runs when the user edits editText and passes the text to viewModel.firstName. The view
     * model is read at each call, so swapping view models needs no new watcher. If the view model
     * or its field is null, the typed text is dropped.
     */
    private androidx.databinding.InverseBindingListener firstNameWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String in
                    = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(SignUpBinding2.this.editText);
            ContactSignupViewModel m = SignUpBinding2.this.viewModel;
            if ((m != null)) {
                androidx.lifecycle.MutableLiveData<String> field = m.firstName;
                if ((field != null)) {
                    field.setValue(in);
                }
            }
        }
    };
    /**
     * Same as firstNameWatcher, but from secondEditText to viewModel.lastName.
     */
    private androidx.databinding.InverseBindingListener lastNameWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String in
                    = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(SignUpBinding2.this.secondEditText);
            ContactSignupViewModel m = SignUpBinding2.this.viewModel;
            if ((m != null)) {
                androidx.lifecycle.MutableLiveData<String> field = m.lastName;
                if ((field != null)) {
                    field.setValue(in);
                }
            }
        }
    };
    /**
     * Same as firstNameWatcher, but from thirdEditText to viewModel.password.
     */
    private androidx.databinding.InverseBindingListener passwordWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String in
                    = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(SignUpBinding2.this.thirdEditText);
            ContactSignupViewModel m = SignUpBinding2.this.viewModel;
            if ((m != null)) {
                androidx.lifecycle.MutableLiveData<String> field = m.password;
                if ((field != null)) {
                    field.setValue(in);
                }
            }
        }
    };
    /**
     * Same as firstNameWatcher, but from fourthEditText to viewModel.phoneNumber.
     */
    private androidx.databinding.InverseBindingListener phoneNumberWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String in
                    = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(SignUpBinding2.this.fourthEditText);
            ContactSignupViewModel m = SignUpBinding2.this.viewModel;
            if ((m != null)) {
                androidx.lifecycle.MutableLiveData<String> field = m.phoneNumber;
                if ((field != null)) {
                    field.setValue(in);
                }
            }
        }
    };
    /**
     * Same as firstNameWatcher, but from footerText to viewModel.dialingCodeText.
     */
    private androidx.databinding.InverseBindingListener dialingCodeTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String in
                    = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(SignUpBinding2.this.footerText);
            ContactSignupViewModel m = SignUpBinding2.this.viewModel;
            if ((m != null)) {
                androidx.lifecycle.MutableLiveData<String> field = m.dialingCodeText;
                if ((field != null)) {
                    field.setValue(in);
                }
            }
        }
    };
    /**
     * Pending-change bits, guarded by synchronized (this) after construction. Bits 1 to 256 follow
     * local field ids 0 to 8, 512 marks the view model and 1024 a full rebind.
     */
    private long dirtyFlags;

    public SignUpBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 27 slots: 0 to 13 are tagged views, 14 to 18 are the included layouts listed in
        // sIncludes, and 19 to 26 are the ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27
                , sIncludes, sViewsWithIds));
    }

    private SignUpBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local field ids, 0 to 8, used by onFieldChange and
        // updateLiveDataRegistration. Each slot index must match its cast, or construction throws
        // ClassCastException.
        super(bindingComponent, root,
                9
                , (AppBarLayout) bindings[19]
                , (FrameLayout) bindings[26]
                , (MaterialButton) bindings[12]
                , (TextInputEditText) bindings[4]
                , (TextInputLayout) bindings[3]
                , (CardView) bindings[24]
                , (TextInputEditText) bindings[6]
                , (TextInputLayout) bindings[5]
                , (LoadingView) bindings[13]
                , (TextInputEditText) bindings[11]
                , (TextInputLayout) bindings[10]
                , (TextInputEditText) bindings[9]
                , (TextInputLayout) bindings[8]
                , (ScrollView) bindings[23]
                , (SegmentedProgressBar) bindings[22]
                , (FrameLayout) bindings[21]
                , (AppCompatTextView) bindings[25]
                , (LabeledValueBinding) bindings[15]
                , (AppCompatTextView) bindings[7]
                , (Toolbar) bindings[20]
                , (DividerBinding) bindings[14]
        );
        // Overwritten by invalidateAll() at the end of the constructor.
        this.dirtyFlags = -1;
        this.confirmButton.setTag(null);
        this.editText.setTag(null);
        this.inputLayout.setTag(null);
        this.secondEditText.setTag(null);
        this.secondInputLayout.setTag(null);
        this.loadingView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listLayout = (LinearLayout) bindings[1];
        this.listLayout.setTag(null);
        this.inputLayout2 = (ConstraintLayout) bindings[2];
        this.inputLayout2.setTag(null);
        this.separatorOne = (DividerBinding) bindings[16];
        // Makes this binding the container of the included one, so the child's rebind requests are
        // forwarded here and run through executeBindingsOn in executeBindings().
        setContainedBinding(this.separatorOne);
        this.separatorTwo = (DividerBinding) bindings[17];
        setContainedBinding(this.separatorTwo);
        this.separatorThree = (DividerBinding) bindings[18];
        setContainedBinding(this.separatorThree);
        this.thirdEditText.setTag(null);
        this.thirdInputLayout.setTag(null);
        this.fourthEditText.setTag(null);
        this.fourthInputLayout.setTag(null);
        setContainedBinding(this.header);
        this.footerText.setTag(null);
        setContainedBinding(this.separator);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * fieldId 0 is the whole-object change that LiveData and included bindings report, and any
     * other id returns false. A true result makes the caller request a rebind; here bit 128
     * selects the enabled-state branch (mask 0x680).
     */
    private boolean onChangeFormEnabled(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 selects the loadingView visibility branch (mask 0x604).
     */
    private boolean onChangeLoadingState(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 32 rewrites editText from viewModel.firstName (mask 0x620).
     */
    private boolean onChangeFirstNameText(androidx.lifecycle.MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 rewrites secondEditText from viewModel.lastName (mask 0x602).
     */
    private boolean onChangeLastNameText(androidx.lifecycle.MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 rewrites thirdEditText from viewModel.password (mask 0x608).
     */
    private boolean onChangePasswordText(androidx.lifecycle.MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 8 gives bit 256, which only the phone number mask 0x700 contains.
     */
    private boolean onChangePhoneNumberText(androidx.lifecycle.MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 0 gives bit 1, which the footerText mask 0x601 contains.
     */
    private boolean onChangeDialingCodeText(androidx.lifecycle.MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 16. No mask in executeBindings() contains it, so its only effect is a rebind pass
     * that ends with executeBindingsOn for the included bindings.
     */
    private boolean onChangeHeader(LabeledValueBinding viewBind, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works like onChangeHeader, but sets bit 64 for the separator binding.
     */
    private boolean onChangeSeparator(DividerBinding viewBind, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * A local field id n maps to dirty bit 1 << n; for example id 7 maps to 128. The id passed to
     * updateLiveDataRegistration in executeBindings() must match the case here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeDialingCodeText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            }
            case 1: {
                return onChangeLastNameText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            }
            case 2: {
                return onChangeLoadingState((LiveData<Boolean>) object, fieldId);
            }
            case 3: {
                return onChangePasswordText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            }
            case 4: {
                return onChangeHeader((LabeledValueBinding) object, fieldId);
            }
            case 5: {
                return onChangeFirstNameText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            }
            case 6: {
                return onChangeSeparator((DividerBinding) object, fieldId);
            }
            case 7: {
                return onChangeFormEnabled((LiveData<Boolean>) object, fieldId);
            }
            case 8: {
                return onChangePhoneNumberText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, because the LiveData they bind is observed
        // only once an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        this.separator.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.separatorOne.setLifecycleOwner(lifecycleOwner);
        this.separatorTwo.setLifecycleOwner(lifecycleOwner);
        this.separatorThree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(ContactSignupViewModel viewModel) {
        // The field is assigned before bit 512 is set, so the next executeBindings() reads the new view model.
        // Bit 512 is in every field mask, so every field is read again.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 512L;
        }
        // Notifies observers of this binding that its bindable property with id 51 has changed.
        // The views change in the rebind requested next.
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and reset in one locked step, so a bit set while this pass runs
            // survives for the next rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The view model is read once into a local, so every branch of this pass uses the same
        // view model.
        ContactSignupViewModel viewModel = this.viewModel;
        String dialingCodeTextValue;
        String lastNameValue;
        Boolean loadingValue;
        String passwordValue;
        String firstNameValue;
        boolean formEnabledValue;
        String phoneNumberValue;
        // 0x7af is every bit except 16 and 64, so a pass caused only by the header or separator
        // skips all LiveData reads.
        if ((dirtyFlags & 0x7afL) != 0L) {
            // Each field mask is its own bit plus 0x200 (view model) and 0x400 (full rebind).
            // Example: 0x601 = 1 + 512 + 1024 for the dialing code text.
            if ((dirtyFlags & 0x601L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> dialingCodeText;
                if (viewModel != null) {
                    dialingCodeText = viewModel.dialingCodeText;
                } else {
                    dialingCodeText = null;
                }
                // Points local id 0 at the current LiveData and drops the previous registration.
                // With a null view model it passes null, which only unregisters. The id must match
                // case 0 in onFieldChange.
                updateLiveDataRegistration(0, dialingCodeText);
                if (dialingCodeText != null) {
                    dialingCodeTextValue = dialingCodeText.getValue();
                } else {
                    dialingCodeTextValue = null;
                }
            } else {
                dialingCodeTextValue = null;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> lastName;
                if (viewModel != null) {
                    lastName = viewModel.lastName;
                } else {
                    lastName = null;
                }
                updateLiveDataRegistration(1, lastName);
                if (lastName != null) {
                    lastNameValue = lastName.getValue();
                } else {
                    lastNameValue = null;
                }
            } else {
                lastNameValue = null;
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                LiveData<Boolean> loading;
                if (viewModel != null) {
                    // Loading comes from a getter, unlike the other fields, and uses local id 2
                    // and bit 4.
                    loading = viewModel.getLoading();
                } else {
                    loading = null;
                }
                updateLiveDataRegistration(2, loading);
                if (loading != null) {
                    loadingValue = loading.getValue();
                } else {
                    loadingValue = null;
                }
            } else {
                loadingValue = null;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> password;
                if (viewModel != null) {
                    password = viewModel.password;
                } else {
                    password = null;
                }
                updateLiveDataRegistration(3, password);
                if (password != null) {
                    passwordValue = password.getValue();
                } else {
                    passwordValue = null;
                }
            } else {
                passwordValue = null;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> firstName;
                if (viewModel != null) {
                    firstName = viewModel.firstName;
                } else {
                    firstName = null;
                }
                updateLiveDataRegistration(5, firstName);
                if (firstName != null) {
                    firstNameValue = firstName.getValue();
                } else {
                    firstNameValue = null;
                }
            } else {
                firstNameValue = null;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                LiveData<Boolean> formEnabled;
                if (viewModel != null) {
                    formEnabled = viewModel.notLoading;
                } else {
                    formEnabled = null;
                }
                updateLiveDataRegistration(7, formEnabled);
                // safeUnbox turns a null into false.
                formEnabledValue = ViewDataBinding.safeUnbox(formEnabled != null ? formEnabled.getValue() : null);
            } else {
                formEnabledValue = false;
            }
            if ((dirtyFlags & 0x700L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> phoneNumber;
                if (viewModel != null) {
                    phoneNumber = viewModel.phoneNumber;
                } else {
                    phoneNumber = null;
                }
                updateLiveDataRegistration(8, phoneNumber);
                if (phoneNumber != null) {
                    phoneNumberValue = phoneNumber.getValue();
                } else {
                    phoneNumberValue = null;
                }
            } else {
                phoneNumberValue = null;
            }
        } else {
            // These defaults are never written to a view. Every view write below is guarded by a
            // mask inside 0x7af, so none of them runs when this branch is taken.
            phoneNumberValue = null;
            dialingCodeTextValue = null;
            lastNameValue = null;
            loadingValue = null;
            passwordValue = null;
            firstNameValue = null;
            formEnabledValue = false;
        }

        // Example: notLoading true enables the button, the four input layouts and footerText. A
        // null view model gives false and disables all six.
        if ((dirtyFlags & 0x680L) != 0L) {
            this.confirmButton.setEnabled(formEnabledValue);
            this.inputLayout.setEnabled(formEnabledValue);
            this.secondInputLayout.setEnabled(formEnabledValue);
            this.thirdInputLayout.setEnabled(formEnabledValue);
            this.fourthInputLayout.setEnabled(formEnabledValue);
            this.footerText.setEnabled(formEnabledValue);
        }
        // TextViewBindingAdapter.setText returns early when the new text equals the shown text, so
        // writing back a value a watcher has just stored does not start a loop.
        if ((dirtyFlags & 0x620L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, firstNameValue);
        }
        // 0x400 is only set by invalidateAll(): one-time setup of the text watchers and the header
        if ((dirtyFlags & 0x400L) != 0L) {
            // setTextWatcher replaces the watcher it added before, so another full rebind does not
            // stack listeners on the same field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, firstNameWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, null, null, lastNameWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdEditText, null, null, null, passwordWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fourthEditText, null, null, null, phoneNumberWatcher);
            header.setLabel(getRoot().getResources().getString(com.deliveroo.sourcedapp.R.string.title_sign_up));
            // The header is hidden, and its title is set only on the full-rebind pass.
            header.setIndex(View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.footerText, null, null, null, dialingCodeTextWatcher);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondEditText, lastNameValue);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            // loadingValue is null when the view model or its loading LiveData is null, and it is
            // passed on unchanged.
            ViewUtils.setVisible(this.loadingView, loadingValue);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdEditText, passwordValue);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthEditText, phoneNumberValue);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, dialingCodeTextValue);
        }
        // These calls run on every pass with no mask, so work pending inside any included binding
        // is applied here.
        ViewDataBinding.executeBindingsOn(this.separator);
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.separatorOne);
        ViewDataBinding.executeBindingsOn(this.separatorTwo);
        ViewDataBinding.executeBindingsOn(this.separatorThree);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings are checked too, so pending work in any of them keeps this binding
        // reporting true.
        if (this.separator.hasPendingBindings()) {
            return true;
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.separatorOne.hasPendingBindings()) {
            return true;
        }
        if (this.separatorTwo.hasPendingBindings()) {
            return true;
        }
        if (this.separatorThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 1024 alone hits every field mask, so every dropped bit
            // is redone anyway.
            this.dirtyFlags = 1024;
        }
        // Each included binding gets a full rebind as well, which runs in the executeBindingsOn
        // calls at the end of the next pass.
        this.separator.invalidateAll();
        this.header.invalidateAll();
        this.separatorOne.invalidateAll();
        this.separatorTwo.invalidateAll();
        this.separatorThree.invalidateAll();
        requestRebind();
    }

    static {
        // Each setIncludes call names a parent slot, then the include's layout name, the slot it
        // fills and its layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // Slot 0, the root, holds the separator include, which fills slot 14.
        sIncludes.setIncludes(0
                , new String[]{"view_list_separator"}
                , new int[]{14}
                , new int[]{com.deliveroo.sourcedapp.R.layout.view_list_separator});
        // Slot 1, listLayout, holds the header include, which fills slot 15.
        sIncludes.setIncludes(1
                , new String[]{"item_list_header"}
                , new int[]{15}
                , new int[]{com.deliveroo.sourcedapp.R.layout.item_list_header});
        // Slot 2, inputLayout2, holds the three divider includes, which fill slots 16 to 18.
        sIncludes.setIncludes(2
                , new String[]{"view_list_separator", "view_list_separator", "view_list_separator"}
                , new int[]{16, 17, 18}
                , new int[]{com.deliveroo.sourcedapp.R.layout.view_list_separator,
                com.deliveroo.sourcedapp.R.layout.view_list_separator,
                com.deliveroo.sourcedapp.R.layout.view_list_separator});
        // These views are found by id rather than by tag, fill slots 19 to 26, and are passed to
        // the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.deliveroo.sourcedapp.R.id.app_bar_layout, 19);
        sViewsWithIds.put(com.deliveroo.sourcedapp.R.id.toolbar, 20);
        sViewsWithIds.put(com.deliveroo.sourcedapp.R.id.segmented_progressbar_layout, 21);
        sViewsWithIds.put(com.deliveroo.sourcedapp.R.id.segmented_progressbar, 22);
        sViewsWithIds.put(com.deliveroo.sourcedapp.R.id.scroll_view, 23);
        sViewsWithIds.put(com.deliveroo.sourcedapp.R.id.input_card, 24);
        sViewsWithIds.put(com.deliveroo.sourcedapp.R.id.tc_label, 25);
        sViewsWithIds.put(com.deliveroo.sourcedapp.R.id.bottom_action_view, 26);
    }

}
