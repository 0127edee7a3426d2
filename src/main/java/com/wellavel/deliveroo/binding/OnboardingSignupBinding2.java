/*
 * Connects the supplier signup form's four text inputs, their enabled state and the loading
 * indicator to a SupplierSignupViewModel, in both directions. Setting the handler marks bit 256
 * and schedules executeBindings. That pass reads each LiveData whose bit is set, registers it
 * under its local field id and writes its value to the views. LiveData changes come back through
 * onFieldChange as single dirty bits, while typed text travels the other way through the four
 * InverseBindingListeners into the same LiveData. Four included layouts are contained bindings:
 * invalidation, pending checks, lifecycle owner and execution are all forwarded to them.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar;
import com.deliveroo.sourcedapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.features.onboarding.signup.viewmodel.SupplierSignupViewModel;
import com.wellavel.deliveroo.util.ViewUtils;
import com.wellavel.deliveroo.view.loading.LoadingView;

/**
 * Binds the supplier signup form to a SupplierSignupViewModel held in signupHandler. Dirty bits: 1
 * accountNumber, 2 additionalEmail, 4 notLoading, 8 header binding, 16 email, 32 getLoading(), 64
 * search input binding, 128 supplierName, 256 a new handler, 512 full invalidation. Each observed
 * bit equals 1 shifted left by its local field id in onFieldChange, for example id 7 gives 128.
 */
public class OnboardingSignupBinding2 extends OnboardingSignupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    private final LinearLayout mLayoutTop;
    private final LinearLayout mLayoutBottom;
    /**
     * Bindings of the two view_list_separator includes, slots 14 and 16. Only this class holds
     * them, so it must forward invalidation, pending checks, lifecycle owner and execution to them
     * itself.
     */
    private final DividerBinding mSeparatorTop;
    private final DividerBinding mSeparatorBottom;
    /**
     * Inverse side of the two-way binding on firstInput: it copies the typed text into
     * accountNumber. While no handler is set, or the LiveData is null, the typed text is not stored
     * anywhere.
     */
    private androidx.databinding.InverseBindingListener mAccountNumberWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String accountNumberReceived = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);
            SupplierSignupViewModel viewModel = signupHandler;

            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> accountNumberTextLiveData = viewModel.accountNumber;

                if (accountNumberTextLiveData != null) {
                    accountNumberTextLiveData.setValue(accountNumberReceived);
                }
            }
        }
    };
    /**
     * Copies secondInput's text into supplierName, which executeBindings writes back into
     * secondInput under bit 128. With no handler or a null LiveData the typed text is dropped.
     */
    private androidx.databinding.InverseBindingListener mNameWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String nameReceived = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
            SupplierSignupViewModel viewModel = signupHandler;

            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> nameTextLiveData = viewModel.supplierName;

                if (nameTextLiveData != null) {
                    nameTextLiveData.setValue(nameReceived);
                }
            }
        }
    };
    /**
     * Writes thirdInput's text into email, which is read back into thirdInput under bit 16.
     */
    private androidx.databinding.InverseBindingListener mEmailWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String emailReceived = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(thirdInput);
            SupplierSignupViewModel viewModel = signupHandler;

            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> emailTextLiveData = viewModel.email;

                if (emailTextLiveData != null) {
                    emailTextLiveData.setValue(emailReceived);
                }
            }
        }
    };
    /**
     * Writes fourthInput's text into additionalEmail, which is read back into fourthInput under bit 2.
     */
    private androidx.databinding.InverseBindingListener mAdditionalEmailWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String additionalEmailReceived = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fourthInput);
            SupplierSignupViewModel viewModel = signupHandler;

            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> additionalEmailTextLiveData = viewModel.additionalEmail;

                if (additionalEmailTextLiveData != null) {
                    additionalEmailTextLiveData.setValue(additionalEmailReceived);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 512 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Thirty slots: 0 is the root, 1 to 12 are views the layout marks for binding, 13 to 16
        // are the included layouts' bindings, and 17 to 29 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // The top LinearLayout in slot 1 holds one item_list_header include, whose binding lands
        // in slot 13.
        sIncludes
                .setIncludes(
                        1,
                        new String[] {"item_list_header"},
                        new int[] {13},
                        new int[] {R.layout.item_list_header});
        // The three arrays are parallel. Slot 2's first include (a separator) goes to slot 14 and
        // its second (view_et_deliveroo) to slot 15, so names, slot numbers and layout ids must
        // stay in the same order.
        sIncludes
                .setIncludes(
                        2,
                        new String[] {"view_list_separator", "view_et_deliveroo"},
                        new int[] {14, 15},
                        new int[] {R.layout.view_list_separator, R.layout.view_et_deliveroo});
        // The second separator sits inside the view in slot 6, and its binding takes slot 16.
        sIncludes
                .setIncludes(
                        6,
                        new String[] {"view_list_separator"},
                        new int[] {16},
                        new int[] {R.layout.view_list_separator});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.segmented_progressbar_layout, 19);
        sViewsWithIds.put(R.id.segmented_progressbar, 20);
        sViewsWithIds.put(R.id.name_category_card, 21);
        sViewsWithIds.put(R.id.email_card, 22);
        sViewsWithIds.put(R.id.additional_emails_text, 23);
        sViewsWithIds.put(R.id.rvAdditionalEmailAddress, 24);
        sViewsWithIds.put(R.id.additional_email_input_layout, 25);
        sViewsWithIds.put(R.id.btn_add_email, 26);
        sViewsWithIds.put(R.id.account_number_card, 27);
        sViewsWithIds.put(R.id.btn_skip, 28);
        sViewsWithIds.put(R.id.bottom_action_view, 29);
    }

    public OnboardingSignupBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private OnboardingSignupBinding2(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 8 declares local field ids 0 to 7, the range used by onFieldChange and
        // updateLiveDataRegistration. The remaining arguments follow the parent's parameter order,
        // so a layout change that alters a view's type fails at its cast here.
        super(
                bindingComponent,
                root,
                8,
                (CardView) bindings[27],
                (TextInputEditText) bindings[10],
                (TextInputLayout) bindings[9],
                (TextInputLayout) bindings[25],
                (AppCompatTextView) bindings[23],
                (AppBarLayout) bindings[17],
                (FrameLayout) bindings[29],
                (AppCompatImageButton) bindings[26],
                (MaterialButton) bindings[11],
                (MaterialButton) bindings[28],
                (TextInputEditText) bindings[4],
                (TextInputLayout) bindings[3],
                (CardView) bindings[22],
                (TextInputEditText) bindings[7],
                (TextInputLayout) bindings[6],
                (TextInputEditText) bindings[8],
                (LoadingView) bindings[12],
                (CardView) bindings[21],
                (RecyclerView) bindings[24],
                (RecyclerView) bindings[5],
                (SegmentedProgressBar) bindings[20],
                (FrameLayout) bindings[19],
                (SearchInputBinding) bindings[15],
                (LabeledValueBinding) bindings[13],
                (Toolbar) bindings[18]);
        // mapBindings found these views through their binding tags. Clearing the tags afterwards
        // leaves setTag on each view free for other use.
        this.firstInput.setTag(null);
        this.firstInputLayout.setTag(null);
        this.nextButton.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInputLayout.setTag(null);
        this.thirdInput.setTag(null);
        this.fourthInputLayout.setTag(null);
        this.fourthInput.setTag(null);
        this.loadingView.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mLayoutTop = (LinearLayout) bindings[1];
        this.mLayoutTop.setTag(null);
        this.mLayoutBottom = (LinearLayout) bindings[2];
        this.mLayoutBottom.setTag(null);
        this.mSeparatorTop = (DividerBinding) bindings[14];
        // Each include is registered as a contained binding, so rebind requests it makes are
        // routed through this binding and it runs inside this binding's pass.
        setContainedBinding(this.mSeparatorTop);
        this.mSeparatorBottom = (DividerBinding) bindings[16];
        setContainedBinding(this.mSeparatorBottom);
        this.resultsList.setTag(null);
        setContainedBinding(this.headerLayout);
        setContainedBinding(this.footerLayout);
        setRootTag(root);
        // Runs last so every field, including all four includes, exists before they are all marked
        // dirty and a pass is scheduled.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are executed only from this binding's executeBindings, so a change pending
        // in any of them counts as pending here.
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        if (mSeparatorTop.hasPendingBindings()) {
            return true;
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (mSeparatorBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 512 replaces the other bits rather than adding to them. Every block in
            // executeBindings also tests 0x200, so a full invalidation rereads and rewrites
            // everything.
            mDirtyFlags = 512;
        }
        footerLayout.invalidateAll();
        mSeparatorTop.invalidateAll();
        headerLayout.invalidateAll();
        mSeparatorBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public void setSignupHandler(SupplierSignupViewModel Supplier) {
        // Bit 256 is part of every read mask. The next pass therefore rereads all six LiveData
        // values and moves each observer from the old handler's objects to the new ones. Until
        // that pass runs, the views keep the old handler's values.
        this.signupHandler = Supplier;
        synchronized (this) {
            mDirtyFlags |= 256;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData bound here is observed only while a lifecycle owner is set. Passing the same
        // owner to each include keeps their observers on this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        footerLayout.setLifecycleOwner(lifecycleOwner);
        mSeparatorTop.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        mSeparatorBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0, 1, 2, 4, 5 and 7 receive the LiveData that executeBindings registered under
        // that id: accountNumber, additionalEmail, notLoading, email, getLoading() and
        // supplierName, in that order. The object is cast without a check, and unknown ids return
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeEmailText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNameText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeIsEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeHeaderItem((LabeledValueBinding) object, fieldId);
            case 4 :
                return onChangeCategoryText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeSeparatorItem((SearchInputBinding) object, fieldId);
            case 7 :
                return onChangeAdditionalEmailText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmailText(androidx.lifecycle.MutableLiveData<java.lang.String> EmailText, int fieldId) {
        // Field id 0 stands for a change of the whole object, which is how a LiveData update
        // arrives. Any other id leaves the flags alone and returns false, so no pass is scheduled;
        // the handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameText(androidx.lifecycle.MutableLiveData<java.lang.String> NameText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeparatorItem(SearchInputBinding SeparatorItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEnabled(LiveData<Boolean> isEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderItem(LabeledValueBinding headerItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdditionalEmailText(androidx.lifecycle.MutableLiveData<java.lang.String> AdditionalEmailText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCategoryText(androidx.lifecycle.MutableLiveData<java.lang.String> CategoryText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(LiveData<Boolean> isLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // written then sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String accountNumberTextVar = null;
        java.lang.String additionalEmailTextVar = null;
        LiveData<java.lang.Boolean> isEnabledVar = null;
        boolean isEnabledValue = false;
        java.lang.String emailTextVar = null;
        java.lang.Boolean isLoadingVar = null;
        java.lang.String nameTextVar = null;
        // The handler is read once into a local, so one pass never mixes values from two handlers.
        // With a null handler every LiveData below is null, its registration is dropped, and each
        // value ends up null or false.
        SupplierSignupViewModel signupHandler = this.signupHandler;

        // 0x3b7 is 1|2|4|16|32|128|256|512, the union of the masks tested inside. The lookups are
        // skipped when only bits 8 or 64 are set.
        if ((dirtyFlags & 0x3b7L) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> signupHandlerAccountNumberText = null;
                    if (signupHandler != null) {
                        signupHandlerAccountNumberText = signupHandler.accountNumber;
                    }
                    // Registering under id 0 replaces any LiveData held earlier for that id, for
                    // example the previous handler's, and registering null only removes the
                    // observer.
                    updateLiveDataRegistration(0, signupHandlerAccountNumberText);
                    accountNumberTextVar = signupHandlerAccountNumberText != null ? signupHandlerAccountNumberText.getValue() : null;
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> signupHandlerAdditionalEmailText = null;
                    if (signupHandler != null) {
                        signupHandlerAdditionalEmailText = signupHandler.additionalEmail;
                    }
                    updateLiveDataRegistration(1, signupHandlerAdditionalEmailText);
                    additionalEmailTextVar = signupHandlerAdditionalEmailText != null ? signupHandlerAdditionalEmailText.getValue() : null;
            }
            // isEnabledVar holds notLoading here and is reused for getLoading() further down.
            // isEnabledValue is taken before that reuse, so the enabled state never reads the
            // loading value.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (signupHandler != null) {
                        isEnabledVar = signupHandler.notLoading;
                    }
                    updateLiveDataRegistration(2, isEnabledVar);


                    // safeUnbox turns a missing handler or a null value into false. The inputs,
                    // next button and list stay disabled and the header collapsed until notLoading
                    // holds true.
                    isEnabledValue = ViewDataBinding.safeUnbox(isEnabledVar != null ? isEnabledVar.getValue() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> signupHandlerEmailText = null;
                    if (signupHandler != null) {
                        signupHandlerEmailText = signupHandler.email;
                    }
                    updateLiveDataRegistration(4, signupHandlerEmailText);
                    emailTextVar = signupHandlerEmailText != null ? signupHandlerEmailText.getValue() : null;
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (signupHandler != null) {
                        isEnabledVar = signupHandler.getLoading();
                    }
                    updateLiveDataRegistration(5, isEnabledVar);


                    // The value stays boxed and may be null; it is passed to ViewUtils.setVisible
                    // without safeUnbox.
                    isLoadingVar = isEnabledVar != null ? isEnabledVar.getValue() : null;
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> signupHandlerNameText = null;
                    if (signupHandler != null) {
                        signupHandlerNameText = signupHandler.supplierName;
                    }
                    updateLiveDataRegistration(7, signupHandlerNameText);
                    nameTextVar = signupHandlerNameText != null ? signupHandlerNameText.getValue() : null;
            }
        }
        // A field's text is written only when its own bit, 256 or 512 is set, so unrelated changes
        // do not rewrite it. Text typed here comes back through mAccountNumberWatcher, accountNumber and
        // bit 1. The adapter's setText leaves the view alone when the text is unchanged, which
        // ends that round trip.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, accountNumberTextVar);
        }
        // Bit 0x200 is only set by invalidateAll(): one-time setup of watchers and static texts
        if ((dirtyFlags & 0x200L) != 0) {

            // Only the inverse listener is attached; the null arguments leave out the before, on
            // and after change callbacks. The adapter replaces a watcher installed by an earlier
            // pass, so repeated full invalidations do not stack them.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, mAccountNumberWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, mNameWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, mEmailWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, null, null, mAdditionalEmailWatcher);
            this.headerLayout.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_keyboard_arrow_right_accent_24dp));
            this.headerLayout.setErrorText(getRoot().getResources().getString(R.string.hint_categories));
            this.headerLayout.setHelperText(getRoot().getResources().getString(R.string.text_choose_category));
            this.footerLayout.setLabel(getRoot().getResources().getString(R.string.label_add_your_first_supplier));
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // All six views take the same notLoading value, so they switch together on each change
            // of bit 4.
            this.firstInputLayout.setEnabled(isEnabledValue);
            this.nextButton.setEnabled(isEnabledValue);
            this.thirdInputLayout.setEnabled(isEnabledValue);
            this.fourthInputLayout.setEnabled(isEnabledValue);
            this.resultsList.setEnabled(isEnabledValue);
            this.headerLayout.setExpanded(isEnabledValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, nameTextVar);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdInput, emailTextVar);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthInput, additionalEmailTextVar);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Runs only for bit 32, 256 or 512; with no handler or no loading value, null is what
            // reaches setVisible.
            ViewUtils.setVisible(this.loadingView, isLoadingVar);
        }
        // The includes run after this binding's own writes, so the header and footer values set
        // above reach their views in the same pass.
        ViewDataBinding.executeBindingsOn(this.footerLayout);
        ViewDataBinding.executeBindingsOn(this.mSeparatorTop);
        ViewDataBinding.executeBindingsOn(this.headerLayout);
        ViewDataBinding.executeBindingsOn(this.mSeparatorBottom);
    }
}
