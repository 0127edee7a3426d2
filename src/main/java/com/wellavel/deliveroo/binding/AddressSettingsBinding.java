/*
 * Binds a location-details form to a LocationDetailsViewModel in both directions: five string
 * LiveData are pushed into five text fields, and a text watcher on each field writes edits back
 * into the same LiveData. Observer callbacks, setViewModel and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose bits are set. Two boolean LiveData drive the form's
 * enabled state and the loading indicators. Seven included layouts are invalidated, given the
 * lifecycle owner and executed together with this binding.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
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
import com.wellavel.deliveroo.features.main.settings.locations.LocationDetailsViewModel;
import com.wellavel.deliveroo.util.ViewUtils;
import com.wellavel.deliveroo.view.loading.LoadingView;

public class AddressSettingsBinding extends LocationsBinding2 {

    /**
     * Describes the includes inside the 24-slot binding array: the layout in slot 1 hosts seven
     * included layouts, which land in slots 13 to 19.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to slots 20 to 23, so mapBindings can still
     * place the app bar, toolbar, phone container and bottom action view in the array.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Attached to thirdInput, and writes into viewModel.name. Like the other four watchers, it is
     * created once in the constructor but attached only on a pass where the 0x400 bit is set.
     */
    private InverseBindingListener mCityWatcher;
    private InverseBindingListener mCountryWatcher;
    private InverseBindingListener mLine1Watcher;
    private InverseBindingListener mLine2Watcher;
    private InverseBindingListener mPostcodeWatcher;
    /**
     * Pending work as bits. 0x1 is name, 0x2 email, 0x4 addressLabel, 0x8 notLoading, 0x20 phone,
     * 0x40 formattedPhone and 0x80 isLoading. 0x10 and 0x100 belong to the two included bindings
     * on slots 4 and 8. 0x200 means a new view model and 0x400 means full invalidation. Every read
     * and write of this field happens under this object's monitor.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    private final ConstraintLayout mboundView1;
    /**
     * Five separator includes kept locally; the base class receives slot 18 as its separator
     * argument and slot 19 as the header include.
     */
    private final DividerBinding mSeparator1;
    private final DividerBinding mSeparator2;
    private final DividerBinding mSeparator3;
    private final DividerBinding mSeparator4;
    private final DividerBinding mSeparator5;

    static {
        // 24 is the total slot count, and it must match the size that the constructor passes to
        // mapBindings.
        sIncludes = new IncludedLayouts(24);
        // The three arrays line up by position, so the seventh entry puts view_add_item at slot 19
        // and the six before it put separators at slots 13 to 18.
        sIncludes.setIncludes(1,
                new String[]{"view_list_separator", "view_list_separator", "view_list_separator", "view_list_separator", "view_list_separator", "view_list_separator", "view_add_item"},
                new int[]{13, 14, 15, 16, 17, 18, 19},
                new int[]{R.layout.view_list_separator, R.layout.view_list_separator, R.layout.view_list_separator, R.layout.view_list_separator, R.layout.view_list_separator, R.layout.view_list_separator, R.layout.view_add_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 20);
        sViewsWithIds.put(R.id.toolbar, 21);
        sViewsWithIds.put(R.id.linear_phone, 22);
        sViewsWithIds.put(R.id.bottom_action_view, 23);
    }

    public AddressSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills a 24-element array indexed by the slots
        // declared in the static block; the private constructor then casts each slot to its view
        // or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private AddressSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local observable slots this binding uses, matching cases 0 to 8
        // of onFieldChange; the later arguments are array slots cast to the base class's view
        // types.
        super(bindingComponent, root, 9
            , (TextInputEditText) bindings[10]
            , (TextInputLayout) bindings[9]
            , (DividerBinding) bindings[18]
            , (AppBarLayout) bindings[20]
            , (ConstraintLayout) bindings[23]
            , (MaterialButton) bindings[11]
            , (TextInputEditText) bindings[5]
            , (TextInputLayout) bindings[4]
            , (ConstraintLayout) bindings[22]
            , (LoadingView) bindings[12]
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[2]
            , (HeaderTextBinding) bindings[19]
            , (TextInputEditText) bindings[8]
            , (TextInputLayout) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (Toolbar) bindings[21]
            );
        // Runs on every text change of thirdInput once attached. It re-reads mViewModel on each
        // change, so text typed before setViewModel, or while the view model's field is null, is
        // not stored anywhere.
        this.mCityWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the edited text back into the view model's name
                String thirdInputText = TextViewBindingAdapter.getTextString(thirdInput);
                LocationDetailsViewModel viewModel = AddressSettingsBinding.this.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<String> viewModelName = viewModel.name;
                    if (viewModelName != null) {
                        viewModelName.setValue(thirdInputText);
                    }
                }
            }
        };
        // Pairs fourthInput with viewModel.phone, the same LiveData that executeBindings shows in
        // fourthInput, which closes the two-way loop.
        this.mCountryWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the edited text back into the view model's phone
                String fourthInputText = TextViewBindingAdapter.getTextString(fourthInput);
                LocationDetailsViewModel viewModel = AddressSettingsBinding.this.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<String> viewModelPhone = viewModel.phone;
                    if (viewModelPhone != null) {
                        viewModelPhone.setValue(fourthInputText);
                    }
                }
            }
        };
        // Pairs firstInput with viewModel.addressLabel, the value executeBindings writes into
        // firstInput under bit 0x4.
        this.mLine1Watcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the edited text back into the view model's address label
                String firstInputText = TextViewBindingAdapter.getTextString(firstInput);
                LocationDetailsViewModel viewModel = AddressSettingsBinding.this.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<String> viewModelAddressLabel = viewModel.addressLabel;
                    if (viewModelAddressLabel != null) {
                        viewModelAddressLabel.setValue(firstInputText);
                    }
                }
            }
        };
        // Pairs secondInput with viewModel.email, the value executeBindings writes into
        // secondInput under bit 0x2.
        this.mLine2Watcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the edited text back into the view model's email
                String secondInputText = TextViewBindingAdapter.getTextString(secondInput);
                LocationDetailsViewModel viewModel = AddressSettingsBinding.this.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<String> viewModelEmail = viewModel.email;
                    if (viewModelEmail != null) {
                        viewModelEmail.setValue(secondInputText);
                    }
                }
            }
        };
        // Pairs titleText with viewModel.formattedPhone, the value executeBindings writes into
        // titleText under bit 0x40.
        this.mPostcodeWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the edited text back into the view model's formatted phone
                String titleTextText = TextViewBindingAdapter.getTextString(titleText);
                LocationDetailsViewModel viewModel = AddressSettingsBinding.this.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<String> viewModelFormattedPhone = viewModel.formattedPhone;
                    if (viewModelFormattedPhone != null) {
                        viewModelFormattedPhone.setValue(titleTextText);
                    }
                }
            }
        };
        // The -1 does not survive: invalidateAll at the end of the constructor overwrites it with
        // exactly 0x400.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the layout tags that mapBindings used to locate these views;
        // setRootTag afterwards tags the root with this binding.
        this.firstInput.setTag(null);
        this.firstLayout.setTag(null);
        // Linking each include as a contained binding routes the child's rebind requests through
        // this binding.
        setContainedBinding(this.viewListSeparator);
        this.saveButton.setTag(null);
        this.secondInput.setTag(null);
        this.secondLayout.setTag(null);
        this.loadingView.setTag(null);
        this.thirdInput.setTag(null);
        this.thirdLayout.setTag(null);
        setContainedBinding(this.headerText);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mSeparator1 = (DividerBinding) bindings[13];
        setContainedBinding(this.mSeparator1);
        this.mSeparator2 = (DividerBinding) bindings[14];
        setContainedBinding(this.mSeparator2);
        this.mSeparator3 = (DividerBinding) bindings[15];
        setContainedBinding(this.mSeparator3);
        this.mSeparator4 = (DividerBinding) bindings[16];
        setContainedBinding(this.mSeparator4);
        this.mSeparator5 = (DividerBinding) bindings[17];
        setContainedBinding(this.mSeparator5);
        this.fourthInput.setTag(null);
        this.fourthLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass. Because 0x400 is in every mask in executeBindings, that
        // pass reads all fields, registers all observers and attaches the watchers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits are checked under the lock. The includes are then asked one
        // at a time, and a single pending child is enough to return true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mSeparator1.hasPendingBindings()) {
            return true;
        }
        if (mSeparator2.hasPendingBindings()) {
            return true;
        }
        if (mSeparator3.hasPendingBindings()) {
            return true;
        }
        if (mSeparator4.hasPendingBindings()) {
            return true;
        }
        if (mSeparator5.hasPendingBindings()) {
            return true;
        }
        if (viewListSeparator.hasPendingBindings()) {
            return true;
        }
        if (headerText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so bits already pending are dropped. That is
            // harmless because every mask in executeBindings contains 0x400 and redoes their work
            // anyway.
            mDirtyFlags = 0x400L;
        }
        mSeparator1.invalidateAll();
        mSeparator2.invalidateAll();
        mSeparator3.invalidateAll();
        mSeparator4.invalidateAll();
        mSeparator5.invalidateAll();
        viewListSeparator.invalidateAll();
        headerText.invalidateAll();
        // This only schedules the work; the views change when executeBindings runs later.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration. Returning true
        // tells the framework a rebind is needed, and any id outside 0 to 8 returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLine1Text((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeLine2Text((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeCityText((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeEnabled((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeSeparator((DividerBinding) object, fieldId);
            case 5:
                return onChangePostcodeText((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeCountryText((MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeAddItemEnabled((LiveData<Boolean>) object, fieldId);
            case 8:
                return onChangeAddItemBinding((HeaderTextBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 is registered to viewModel.name, so this marks thirdInput for refresh. fieldId 0 is
     * the whole-object change a LiveData reports; any other fieldId is ignored, and no bit is set
     * for it.
     */
    private boolean onChangeLine1Text(MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is registered to viewModel.email; bit 0x2 refreshes secondInput.
     */
    private boolean onChangeLine2Text(MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is registered to viewModel.addressLabel; bit 0x4 refreshes firstInput.
     */
    private boolean onChangeCityText(MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is registered to viewModel.notLoading; bit 0x8 re-applies the enabled state of the
     * whole form.
     */
    private boolean onChangeEnabled(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 takes a DividerBinding. Its bit 0x10 is in none of the masks in executeBindings, so
     * the pass it triggers only runs the include executions at the end.
     */
    private boolean onChangeSeparator(DividerBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is registered to viewModel.phone; bit 0x20 refreshes fourthInput.
     */
    private boolean onChangePostcodeText(MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is registered to viewModel.formattedPhone; bit 0x40 refreshes titleText.
     */
    private boolean onChangeCountryText(MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds whatever LiveData viewModel.isLoading() returned on the last matching pass; bit
     * 0x80 drives the loading view and header visibility.
     */
    private boolean onChangeAddItemEnabled(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddItemBinding(HeaderTextBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The same owner goes to all seven includes, so LiveData inside them is observed against
        // the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mSeparator1.setLifecycleOwner(lifecycleOwner);
        mSeparator2.setLifecycleOwner(lifecycleOwner);
        mSeparator3.setLifecycleOwner(lifecycleOwner);
        mSeparator4.setLifecycleOwner(lifecycleOwner);
        mSeparator5.setLifecycleOwner(lifecycleOwner);
        viewListSeparator.setLifecycleOwner(lifecycleOwner);
        headerText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(LocationDetailsViewModel ViewModel) {
        // The field is written outside the lock, and only the dirty bit is guarded. 0x200 is in
        // every per-field mask, so the next pass re-reads and re-registers all seven LiveData from
        // the new view model; with null, it registers nothing and writes null or false to the
        // views.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits together means a change that arrives during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LocationDetailsViewModel viewModel = this.mViewModel;
        String viewModelNameValue;
        String viewModelEmailValue;
        String viewModelPhoneValue;
        String viewModelFormattedPhoneValue;
        Boolean viewModelIsLoadingValue;
        boolean viewModelIsLoadingUnboxed;
        String viewModelAddressLabelValue;
        boolean viewModelNotLoadingValue;

        // 0x6ef is every field bit plus 0x200 and 0x400. When only 0x10 or 0x100 is pending, all
        // reads are skipped, and every value falls to null or false but is never written.
        if ((dirtyFlags & 0x6efL) != 0) {
            // 0x601 is 0x400, 0x200 and 0x1 combined. For example, with only 0x2 pending, this
            // test fails and viewModelNameValue stays null, yet thirdInput is untouched because
            // its write below checks the same mask.
            if ((dirtyFlags & 0x601L) != 0) {
                MutableLiveData<String> viewModelName = viewModel != null ? viewModel.name : null;
                // Registration moves slot 0's observer to the current LiveData, or to none when it
                // is null, so a later setValue reaches onChangeLine1Text.
                updateLiveDataRegistration(0, viewModelName);
                viewModelNameValue = viewModelName != null ? viewModelName.getValue() : null;
            } else {
                viewModelNameValue = null;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                MutableLiveData<String> viewModelEmail = viewModel != null ? viewModel.email : null;
                updateLiveDataRegistration(1, viewModelEmail);
                viewModelEmailValue = viewModelEmail != null ? viewModelEmail.getValue() : null;
            } else {
                viewModelEmailValue = null;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                MutableLiveData<String> viewModelAddressLabel = viewModel != null ? viewModel.addressLabel : null;
                updateLiveDataRegistration(2, viewModelAddressLabel);
                viewModelAddressLabelValue = viewModelAddressLabel != null ? viewModelAddressLabel.getValue() : null;
            } else {
                viewModelAddressLabelValue = null;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData<Boolean> viewModelNotLoading = viewModel != null ? viewModel.notLoading : null;
                updateLiveDataRegistration(3, viewModelNotLoading);
                // safeUnbox turns a missing value into false, so the form stays disabled until
                // notLoading holds true.
                viewModelNotLoadingValue = ViewDataBinding.safeUnbox(viewModelNotLoading != null ? viewModelNotLoading.getValue() : null);
            } else {
                viewModelNotLoadingValue = false;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                MutableLiveData<String> viewModelPhone = viewModel != null ? viewModel.phone : null;
                updateLiveDataRegistration(5, viewModelPhone);
                viewModelPhoneValue = viewModelPhone != null ? viewModelPhone.getValue() : null;
            } else {
                viewModelPhoneValue = null;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                MutableLiveData<String> viewModelFormattedPhone = viewModel != null ? viewModel.formattedPhone : null;
                updateLiveDataRegistration(6, viewModelFormattedPhone);
                viewModelFormattedPhoneValue = viewModelFormattedPhone != null ? viewModelFormattedPhone.getValue() : null;
            } else {
                viewModelFormattedPhoneValue = null;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                // isLoading() is called on each matching pass, and whichever LiveData it returns
                // becomes slot 7's observed object.
                LiveData<Boolean> viewModelIsLoading = viewModel != null ? viewModel.isLoading() : null;
                updateLiveDataRegistration(7, viewModelIsLoading);
                viewModelIsLoadingValue = viewModelIsLoading != null ? viewModelIsLoading.getValue() : null;
                // Both forms are kept: the boxed value goes to ViewUtils.setVisible, and the
                // unboxed one, where null becomes false, goes to headerText.
                viewModelIsLoadingUnboxed = ViewDataBinding.safeUnbox(viewModelIsLoadingValue);
            } else {
                viewModelIsLoadingValue = null;
                viewModelIsLoadingUnboxed = false;
            }
        } else {
            viewModelIsLoadingValue = null;
            viewModelNameValue = null;
            viewModelEmailValue = null;
            viewModelFormattedPhoneValue = null;
            viewModelAddressLabelValue = null;
            viewModelNotLoadingValue = false;
            viewModelPhoneValue = null;
            viewModelIsLoadingUnboxed = false;
        }

        if ((dirtyFlags & 0x604L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            // That stops the watcher's write-back, which triggers this line again, from looping.
            TextViewBindingAdapter.setText(this.firstInput, viewModelAddressLabelValue);
        }
        // This runs only on full invalidation, so the watchers and the header's text, icon and
        // icon resource are set once rather than on every field change.
        if ((dirtyFlags & 0x400L) != 0) {
            // The three nulls mean no before-, on- or after-change callbacks; only the inverse
            // listener reports edits.
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, mLine1Watcher);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, mLine2Watcher);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, mCityWatcher);
            this.headerText.setIconRes(ViewDataBinding.getColorFromResource(getRoot(), R.color.transparent));
            this.headerText.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_edit_item));
            this.headerText.setText(getRoot().getResources().getString(R.string.manually_edit_address));
            TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, null, null, mCountryWatcher);
            TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, mPostcodeWatcher);
        }
        // All four input layouts, the save button and titleText share one value, so a single
        // notLoading change locks or unlocks the whole form.
        if ((dirtyFlags & 0x608L) != 0) {
            this.firstLayout.setEnabled(viewModelNotLoadingValue);
            this.saveButton.setEnabled(viewModelNotLoadingValue);
            this.secondLayout.setEnabled(viewModelNotLoadingValue);
            this.thirdLayout.setEnabled(viewModelNotLoadingValue);
            this.fourthLayout.setEnabled(viewModelNotLoadingValue);
            this.titleText.setEnabled(viewModelNotLoadingValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.secondInput, viewModelEmailValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            ViewUtils.setVisible(this.loadingView, viewModelIsLoadingValue);
            // headerText is visible only while isLoading holds true; null and false both hide it.
            this.headerText.setVisible(viewModelIsLoadingUnboxed);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.thirdInput, viewModelNameValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.fourthInput, viewModelPhoneValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelFormattedPhoneValue);
        }
        // The includes execute after this binding's own views, on every pass, whichever bits were
        // set.
        ViewDataBinding.executeBindingsOn(mSeparator1);
        ViewDataBinding.executeBindingsOn(mSeparator2);
        ViewDataBinding.executeBindingsOn(mSeparator3);
        ViewDataBinding.executeBindingsOn(mSeparator4);
        ViewDataBinding.executeBindingsOn(mSeparator5);
        ViewDataBinding.executeBindingsOn(viewListSeparator);
        ViewDataBinding.executeBindingsOn(headerText);
    }
}
