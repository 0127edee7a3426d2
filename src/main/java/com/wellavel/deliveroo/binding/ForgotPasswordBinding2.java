/*
 * Binds a forgot-password layout to a ForgotPasswordViewModel: the constructor maps the inflated
 * views and two included separator layouts, then marks everything dirty. Each of four LiveData
 * fields, the view model itself and a full invalidation own one bit of dirtyFlags. Change
 * callbacks set bits under the instance lock, and executeBindings snapshots and clears them, reads
 * only the LiveData whose bits are set, re-registers their observers and pushes the values to the
 * views. Two inverse listeners, attached on full binds, copy text typed into emailInput and
 * titleText back into phoneNumber and dialingCodeText. Each pass ends by running the separators'
 * own bindings.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.features.onboarding.forgotpassword.ForgotPasswordViewModel;
import com.wellavel.deliveroo.util.ViewUtils;
import com.wellavel.deliveroo.view.loading.LoadingView;

public class ForgotPasswordBinding2 extends ForgotPasswordBinding {
    /**
     * Eleven slots, one per bound view: index 0 is the root, 1 to 5 are tagged views (titleText,
     * emailLayout, emailInput, submitButton, loadingView), 6 and 7 the included separators, and 8
     * to 10 the id-only views registered below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit map: 0x1 dialingCodeText, 0x2 notLoading, 0x4 phoneNumber, 0x8 isLoading, 0x10 view
     * model set, 0x20 full rebind. It starts at -1 so every bit is set, and the constructor's
     * invalidateAll then narrows it to 0x20, which every mask in executeBindings also contains.
     */
    private long dirtyFlags = -1L;

    // views
    private final ConstraintLayout rootLayout;
    private final DividerBinding separatorTop;
    private final DividerBinding separatorBottom;

    static {
        // The root layout (slot 0) includes view_list_separator twice, filling slots 6 and 7 with
        // DividerBinding instances.
        sIncludes.setIncludes(0,
                new String[]{"view_list_separator", "view_list_separator"},
                new int[]{6, 7},
                new int[]{R.layout.view_list_separator, R.layout.view_list_separator});
        // These views carry no binding expressions and are found only by id, and mapBindings
        // places each one at the slot given here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.linear_phone, 10);
    }

    public ForgotPasswordBinding2(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }

    private ForgotPasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching registration slots 0 to 3 used
        // in executeBindings.
        super(bindingComponent, root, 4,
                (AppBarLayout) bindings[8],
                (MaterialButton) bindings[4],
                (ConstraintLayout) bindings[10],
                (LoadingView) bindings[5],
                (TextInputEditText) bindings[3],
                (TextInputLayout) bindings[2],
                (AppCompatTextView) bindings[1],
                (Toolbar) bindings[9]);
        // Clearing the tags drops the markers mapBindings used to locate these views in the
        // inflated layout.
        this.submitButton.setTag(null);
        this.loadingView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.separatorTop = (DividerBinding) bindings[6];
        // Makes this binding the separator's parent, so the included layout is treated as part of
        // this binding.
        setContainedBinding(this.separatorTop);
        this.separatorBottom = (DividerBinding) bindings[7];
        setContainedBinding(this.separatorBottom);
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        // Must run after both separators are assigned, because invalidateAll calls invalidateAll
        // on each of them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work means any own bit is set or either separator still has bindings to run; the
        // lock guards dirtyFlags only.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.separatorTop.hasPendingBindings()) {
            return true;
        }
        if (this.separatorBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, rather than ORs, the flags with 0x20. Because every mask in
            // executeBindings includes 0x20, the next pass re-reads every LiveData and re-attaches
            // the text watchers.
            this.dirtyFlags = 0x20L;
        }
        this.separatorTop.invalidateAll();
        this.separatorBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the separators' observers follow the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.separatorTop.setLifecycleOwner(lifecycleOwner);
        this.separatorBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 dialingCodeText, 1
        // notLoading, 2 phoneNumber, 3 isLoading. Returning true tells the base class to schedule
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDialingCodeText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeNotLoading((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeEmail((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDialingCodeText(MutableLiveData<String> object, int fieldId) {
        // Only fieldId 0 sets the bit. Any other id returns false and causes no rebind; the three
        // handlers below follow the same rule for their own bits.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNotLoading(LiveData<Boolean> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEmail(MutableLiveData<String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLoading(LiveData<Boolean> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ForgotPasswordViewModel viewModel) {
        // The 0x10 bit is included in every read mask, so the next pass takes all four LiveData
        // from the new view model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that arrives mid-pass sets a fresh bit
        // and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ForgotPasswordViewModel viewModel = this.viewModel;
        String emailValue = null;
        MutableLiveData<String> email = null;
        Boolean loadingValue = null;
        LiveData<Boolean> loading = null;
        Boolean enabledValue = null;
        String titleTextValue = null;
        boolean enabled = false;
        MutableLiveData<String> title = null;
        LiveData<Boolean> enabledLiveData = null;

        // 0x3f is the union of all six bits. Each inner mask joins one LiveData bit with 0x10 and
        // 0x20.
        if ((dirtyFlags & 0x3f) != 0) {
            if ((dirtyFlags & 0x31) != 0) {
                if (viewModel != null) {
                    // read viewModel.dialingCodeText
                    title = viewModel.dialingCodeText;
                }
                // Re-registering slot 0 moves the observer to the current LiveData, or drops it
                // when title is null, so a replaced view model stops driving titleText.
                updateLiveDataRegistration(0, title);
                titleTextValue = title != null ? title.getValue() : null;
            }
            if ((dirtyFlags & 0x32) != 0) {
                if (viewModel != null) {
                    // read viewModel.notLoading
                    enabledLiveData = viewModel.notLoading;
                }

                updateLiveDataRegistration(1, enabledLiveData);
                enabledValue = enabledLiveData != null ? enabledLiveData.getValue() : null;
                // safeUnbox turns null into false, so with no view model or an unset notLoading
                // the three views below are disabled. Example: notLoading holds true and bit 0x2
                // is set, so enabled becomes true and all three are enabled.
                enabled = ViewDataBinding.safeUnbox(enabledValue);
                // read viewModel.notLoading.getValue()
            }
            if ((dirtyFlags & 0x34) != 0) {
                if (viewModel != null) {
                    email = viewModel.phoneNumber;
                    // read viewModel.phoneNumber
                }

                updateLiveDataRegistration(2, email);
                emailValue = email != null ? email.getValue() : null;
                // read viewModel.phoneNumber.getValue()
            }
            if ((dirtyFlags & 0x38) != 0) {
                if (viewModel != null) {
                    loading = viewModel.isLoading();
                    // read viewModel.isLoading()
                }
                updateLiveDataRegistration(3, loading);
                loadingValue = loading != null ? loading.getValue() : null;
                // read viewModel.isLoading().getValue()
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32) != 0) {
            // Views are written only after all reads. Each block repeats its read mask, so only
            // views whose source changed are touched. Example: a phoneNumber change sets 0x4,
            // which matches only the 0x34 block, so emailInput alone is updated.
            this.submitButton.setEnabled(enabled);
            this.emailLayout.setEnabled(enabled);
            this.titleText.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x38) != 0) {
            // loadingValue is null here when the view model or its isLoading LiveData is missing.
            ViewUtils.setVisible(this.loadingView, loadingValue);
        }
        if ((dirtyFlags & 0x34) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, emailValue);
        }
        // Watchers are attached only when bit 0x20 is set, that is at construction and after
        // invalidateAll, so ordinary value changes do not re-attach them.
        if ((dirtyFlags & 0x20) != 0) {
            // attach the two-way text listeners
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, primaryInputListener);
            TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, secondaryInputListener);
        }
        if ((dirtyFlags & 0x31) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        // Separators run their pending bindings after this binding's own views are set.
        ViewDataBinding.executeBindingsOn(this.separatorTop);
        ViewDataBinding.executeBindingsOn(this.separatorBottom);
    }

    /**
     * Copies edited email text into viewModel.phoneNumber. If the view model or that field is null, the
     * edit is not stored.
     */
    private InverseBindingListener primaryInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber
            String phoneNumberValue = TextViewBindingAdapter.getTextString(emailInput);
            // check if the view model is not null
            ForgotPasswordViewModel viewModel1 = viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel1) != (null);
            if (viewModelJavaLangObjectNull) {

                boolean viewModelPhoneNumberGet;
                MutableLiveData<String> viewModelPhoneNumber;


                // read viewModel.phoneNumber
                viewModelPhoneNumber = viewModel1.phoneNumber;

                // Setting the value fires onChangeEmail, which sets bit 0x4, so the next pass
                // writes the stored value back into emailInput.
                viewModelPhoneNumberGet = (viewModelPhoneNumber) != (null);
                if (viewModelPhoneNumberGet) {

                    // write the text back to viewModel.phoneNumber
                    viewModelPhoneNumber.setValue(phoneNumberValue);
                }
            }
        }
    };

    /**
     * Mirrors primaryInputListener for titleText: edited text goes into viewModel.dialingCodeText
     * and is dropped when the view model or that field is null.
     */
    private InverseBindingListener secondaryInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.dialingCodeText
            String callingCodeValue = TextViewBindingAdapter.getTextString(titleText);
            // check if the view model is not null
            ForgotPasswordViewModel viewModel1 = viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel1) != (null);
            if (viewModelJavaLangObjectNull) {

                boolean viewModelDialingCodeTextGet;
                MutableLiveData<String> viewModelDialingCodeText;


                // read viewModel.dialingCodeText
                viewModelDialingCodeText = viewModel1.dialingCodeText;

                // Setting the value fires onChangeDialingCodeText, which sets bit 0x1, so the next
                // pass writes the stored value back into titleText.
                viewModelDialingCodeTextGet = (viewModelDialingCodeText) != (null);
                if (viewModelDialingCodeTextGet) {

                    // write the text back to viewModel.dialingCodeText
                    viewModelDialingCodeText.setValue(callingCodeValue);
                }
            }
        }
    };

}
