/*
 * Two-way binding between the login form layout and a LogInViewModel. setLoginFormState stores the
 * view model and sets bit 0x20. executeBindings then re-reads each LiveData whose bit is set and
 * re-registers it under a local field id, so later value changes reach onFieldChange, and it
 * pushes the values into the views. Edits travel back through three InverseBindingListener fields,
 * which are attached on the full-refresh bit 0x40 and write input text into the matching
 * MutableLiveData. After construction, every change to dirtyFlags happens under the instance lock,
 * because observer callbacks and binding passes both touch it.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.features.onboarding.login.LogInViewModel;
import com.wellavel.deliveroo.util.ViewUtils;

/**
 * Concrete binding for the form layout, using 16 binding slots and five observed LiveData fields.
 */
public class LoginFormBinding2 extends LoginFormBinding {

    // region BUNDLE_SETUP
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slot 1 (formLayout) includes one view_list_separator layout, and its child binding is
        // stored at index 10 of the 16-slot bindings array.
        INCLUDES = new ViewDataBinding.IncludedLayouts(
                16);
        INCLUDES.setIncludes(
                1,
                new String[]{"view_list_separator"},
                new int[]{10},
                new int[]{R.layout.view_list_separator});
        // Views that have an id but no binding expression get a fixed slot here, so mapBindings
        // can find them. These indices must match the casts passed to super in the private
        // constructor.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iv_header, 11);
        VIEW_IDS.put(R.id.label_text_view, 14);
        VIEW_IDS.put(R.id.toolbar, 12);
        VIEW_IDS.put(R.id.scroll_view, 13);
        VIEW_IDS.put(R.id.input_card, 15);
    }
    // endregion

    // region CACHE_PLACEHOLDERS
    private final ConstraintLayout rootLayout;

    /**
     * Inner form container taken from slot 1, which also hosts the included separator.
     */
    private final ConstraintLayout formLayout;

    /**
     * Child binding of the included separator. invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all forward to it.
     */
    private final DividerBinding separatorBinding;

    /**
     * Copies the username input's text into presenter.password. With no view model, or a null
     * field, the edit is dropped.
     */
    private InverseBindingListener usernameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
        // presenter.password.value
        String usernameInputText = TextViewBindingAdapter.getTextString(usernameInput);
        // The view model is read into a local once, and the null checks and the write below use
        // that local rather than the field.
        LogInViewModel presenterLoginFormState = mLoginFormState;
        // presenter.password
        androidx.lifecycle.MutableLiveData<String> presenterPassword = null;
        // presenter.password != null
        boolean presenterPasswordJavaLangObjectNull = false;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenterLoginFormState) != (null);
        if (presenterJavaLangObjectNull) {


            presenterPassword = presenterLoginFormState.password;

            presenterPasswordJavaLangObjectNull = (presenterPassword) != (null);
            if (presenterPasswordJavaLangObjectNull) {


                // LiveData.setValue has to run on the main thread, where text watcher callbacks
                // arrive. The change marks bit 0x4 through onFieldChange, and
                // TextViewBindingAdapter.setText skips text that already matches, so the echo back
                // into usernameInput does not loop.
                presenterPassword.setValue(usernameInputText);
            }
        }
        }
    };
    /**
     * Copies the password input's text into presenter.phoneNumber. With no view model, or a null
     * field, the edit is dropped.
     */
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
        // presenter.phoneNumber.value
        String passwordpasswordInputtextString = TextViewBindingAdapter.getTextString(passwordInput);
        LogInViewModel presenterLoginFormState = mLoginFormState;
        // presenter.phoneNumber
        androidx.lifecycle.MutableLiveData<String> presenterPhoneNumber = null;
        // presenter.phoneNumber != null
        boolean presenterPhoneNumberJavaLangObjectNull = false;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenterLoginFormState) != (null);
        if (presenterJavaLangObjectNull) {


            presenterPhoneNumber = presenterLoginFormState.phoneNumber;

            presenterPhoneNumberJavaLangObjectNull = (presenterPhoneNumber) != (null);
            if (presenterPhoneNumberJavaLangObjectNull) {


                // Writing here marks bit 0x2 through onFieldChange, and the next pass sets the
                // same text back on passwordInput, which setText leaves unchanged.
                presenterPhoneNumber.setValue(passwordpasswordInputtextString);
            }
        }
        }
    };
    /**
     * The dialing code text is read from messageText, and it is dropped when the view model or
     * presenter.dialingCodeText is null.
     */
    private InverseBindingListener messageTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
        // presenter.dialingCodeText.value
        String messageTextText = TextViewBindingAdapter.getTextString(messageText);
        LogInViewModel presenterLoginFormState = mLoginFormState;
        // presenter.dialingCodeText
        androidx.lifecycle.MutableLiveData<String> presenterDialingCodeText = null;
        // presenter.dialingCodeText != null
        boolean presenterDialingCodeTextJavaLangObjectNull = false;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenterLoginFormState) != (null);
        if (presenterJavaLangObjectNull) {


            presenterDialingCodeText = presenterLoginFormState.dialingCodeText;

            presenterDialingCodeTextJavaLangObjectNull = (presenterDialingCodeText) != (null);
            if (presenterDialingCodeTextJavaLangObjectNull) {


                // Writing here marks bit 0x1, and the next pass rewrites messageText with the same
                // value.
                presenterDialingCodeText.setValue(messageTextText);
            }
        }
        }
    };
    // endregion

    // region SYNCED_DIRTY_FLAGS
    private long dirtyFlags = -1L;
    // endregion

    // region CONSTRUCTORS
    public LoginFormBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills 16 slots from tagged views, the
        // VIEW_IDS entries and the included separator binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
    }

    private LoginFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields, ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.wellavel.deliveroo.view.loading.LoadingView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.ScrollView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            );
        // Clears the tags that mapBindings used to locate these views.
        headerText.setTag(null);
        submitButton.setTag(null);
        loadingView.setTag(null);
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        formLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        formLayout.setTag(null);
        separatorBinding = (DividerBinding) bindings[10];
        // Registers the separator as a child binding so it is rebound along with this one.
        setContainedBinding(separatorBinding);
        usernameInput.setTag(null);
        usernameLayout.setTag(null);
        passwordInput.setTag(null);
        passwordLayout.setTag(null);
        messageText.setTag(null);
        setRootTag(root);
        // The first pass runs with every bit set, so all values are read and the text watchers are
        // attached.
        invalidateAll();
    }
    // endregion

    // region INVALIDATE_AND_BINDINGS
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is the full-refresh bit, and every mask in executeBindings includes it, so it
            // forces every read and every view update.
            dirtyFlags = 0x40L;
        }
        // The child keeps its own dirty state, so it has to be invalidated separately.
        separatorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included separator also counts as pending for this binding.
        if (separatorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateLiveDataRegistration calls: 0 dialingCodeText, 1 phoneNumber, 2 password,
        // 3 isLoading(), 4 notLoading. Each case sets bit 1 << id, and any unknown id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeDialingCodeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeNotLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDialingCodeText(androidx.lifecycle.MutableLiveData<java.lang.String> ObservableFieldUsername, int fieldId) {
        // Only fieldId 0 sets the bit. Returning true tells the base class to schedule a rebind,
        // and returning false ignores the notification.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ObservableFieldEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(androidx.lifecycle.MutableLiveData<java.lang.String> ObservableFieldReferencePassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * isLoading() changes map to bit 0x8, which drives only the loading view's visibility.
     */
    private boolean onChangeIsLoading(LiveData<java.lang.Boolean> ObservableFieldClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * notLoading changes map to bit 0x10, which drives the enabled state of the form controls.
     */
    private boolean onChangeNotLoading(LiveData<java.lang.Boolean> ObservableFieldDisplayError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included separator gets the same owner, so any LiveData it observes follows the same
        // lifecycle.
        separatorBinding.setLifecycleOwner(lifecycleOwner);
    }
    // endregion

    // region SETTERS
    @Override
    public void setLoginFormState(@Nullable LogInViewModel LoginFormState) {
        this.mLoginFormState = LoginFormState;
        synchronized(this) {
            // Bit 0x20 is in each of the five read masks, so a new view model causes all of its
            // LiveData fields to be re-read and re-registered.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    // endregion

    // region EXECUTE_BINDINGS
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // With a null view model, every read below yields null, and updateLiveDataRegistration
        // with null drops the previously observed LiveData.
        LogInViewModel presenter = mLoginFormState;
        java.lang.String dialingCodeTextLiveDataValue;
        java.lang.String phoneNumberLiveDataValue;
        java.lang.String passwordLiveDataValue;
        java.lang.Boolean isLoadingLiveDataValue;
        boolean notLoadingLiveDataValue;

        // 0x7f covers bits 0x1 through 0x40. If none is set, nothing is read and every value below
        // takes its default.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: 0x61 = 0x40 | 0x20 | 0x1. The dialing code text is re-read on a full invalidate, on a new
            // view model, or when local field 0 changes.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read presenter.dialingCodeText
                    LiveData<java.lang.String> dialingCodeTextLiveData = (presenter != null) ? presenter.dialingCodeText : null;
                    // Re-registering under id 0 moves observation to the current LiveData, so
                    // onFieldChange(0) fires when it changes.
                    updateLiveDataRegistration(0, dialingCodeTextLiveData);
                    dialingCodeTextLiveDataValue = (dialingCodeTextLiveData != null) ? dialingCodeTextLiveData.getValue() : null;
            } else {
                    dialingCodeTextLiveDataValue = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // read presenter.phoneNumber
                    LiveData<java.lang.String> phoneNumberLiveData = (presenter != null) ? presenter.phoneNumber : null;
                    updateLiveDataRegistration(1, phoneNumberLiveData);
                    phoneNumberLiveDataValue = (phoneNumberLiveData != null) ? phoneNumberLiveData.getValue() : null;
            } else {
                    phoneNumberLiveDataValue = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // read presenter.password
                    LiveData<java.lang.String> passwordLiveData = (presenter != null) ? presenter.password : null;
                    updateLiveDataRegistration(2, passwordLiveData);
                    passwordLiveDataValue = (passwordLiveData != null) ? passwordLiveData.getValue() : null;
            } else {
                    passwordLiveDataValue = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // read presenter.isLoading()
                    LiveData<java.lang.Boolean> isLoadingLiveData = (presenter != null) ? presenter.isLoading() : null;
                    // Unlike the other reads this one goes through a method, and its value stays a
                    // nullable Boolean that is passed as is to ViewUtils.setVisible.
                    updateLiveDataRegistration(3, isLoadingLiveData);
                    isLoadingLiveDataValue = (isLoadingLiveData != null) ? isLoadingLiveData.getValue() : null;
            } else {
                    isLoadingLiveDataValue = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    // read presenter.notLoading
                    LiveData<java.lang.Boolean> notLoadingLiveData = (presenter != null) ? presenter.notLoading : null;
                    updateLiveDataRegistration(4, notLoadingLiveData);
                    // safeUnbox maps null to false. With no view model or no value, the header,
                    // the button, both input layouts and messageText are all disabled.
                    notLoadingLiveDataValue = ViewDataBinding.safeUnbox((notLoadingLiveData != null) ? notLoadingLiveData.getValue() : null);
            } else {
                    notLoadingLiveDataValue = false;
            }
        } else {
            passwordLiveDataValue = null;
            dialingCodeTextLiveDataValue = null;
            phoneNumberLiveDataValue = null;
            isLoadingLiveDataValue = null;
            notLoadingLiveDataValue = false;
        }
        // Example: with only bit 0x10 set (notLoading changed), 0x70 matches but 0x68 does not, so
        // only the enabled states are rewritten and the loading view keeps its visibility.
        if ((dirtyFlags & 0x70L) != 0) {

            this.headerText.setClickable(notLoadingLiveDataValue);
            this.headerText.setFocusable(notLoadingLiveDataValue);
            this.submitButton.setEnabled(notLoadingLiveDataValue);
            this.usernameLayout.setEnabled(notLoadingLiveDataValue);
            this.passwordLayout.setEnabled(notLoadingLiveDataValue);
            this.messageText.setEnabled(notLoadingLiveDataValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            ViewUtils.setVisible(this.loadingView, isLoadingLiveDataValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // usernameInput displays presenter.password, the same LiveData that usernameListener
            // writes to, so display and write-back stay paired.
            TextViewBindingAdapter.setText(this.usernameInput, passwordLiveDataValue);
        }
        // Watchers are attached only on a full refresh, not on each value change.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.usernameInput, null, null, null, usernameListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordListener);
            TextViewBindingAdapter.setTextWatcher(this.messageText, null, null, null, messageTextListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // passwordInput is paired with presenter.phoneNumber, matching passwordListener.
            TextViewBindingAdapter.setText(this.passwordInput, phoneNumberLiveDataValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // messageText is paired with presenter.dialingCodeText, matching messageTextListener.
            TextViewBindingAdapter.setText(this.messageText, dialingCodeTextLiveDataValue);
        }
        // The included separator's pending bindings run after this binding's own views are set.
        ViewDataBinding.executeBindingsOn(separatorBinding);
    }
    // endregion
}
