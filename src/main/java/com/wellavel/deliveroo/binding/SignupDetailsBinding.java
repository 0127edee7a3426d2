/*
 * Keeps a signup-details screen and a SignupDetailsViewModel in step in both directions. Ten
 * LiveData strings are written into ten text views, and a text watcher on each view copies edits
 * back into the same LiveData. A long of dirty bits records what changed: observers set one bit
 * each through onFieldChange, setViewModel sets 0x40000 and invalidateAll sets 0x80000.
 * executeBindings then takes and clears the bits under the lock and rewrites only the views whose
 * bits are set. The notLoading value enables the button and inputs, the loading value drives the
 * loading view and two included rows, and eleven child bindings are invalidated, checked and
 * executed alongside.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.features.onboarding.signup.viewmodel.SignupDetailsViewModel;
import com.wellavel.deliveroo.util.ViewUtils;

/**
 * Extends SignUpBinding, which holds the views and child bindings passed up by the private
 * constructor and supplies mViewModel; this class reads mViewModel but does not declare it.
 */
public class SignupDetailsBinding extends SignUpBinding {
    /**
     * For each parent slot, lists the layouts included under it and the slots their child bindings
     * take. It is filled once in the static block and read when the constructor maps the view
     * tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 36 to 49: views the binding keeps a reference to but that
     * executeBindings does not write to.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Runs on every text change of nameInput and copies the text into viewModel.companyAddressText.
     * With no view model, or a null companyAddressText, the edit stays only in the view. setValue
     * is the main-thread LiveData setter, so this must be called from the main thread, where text
     * watchers fire.
     */
    private InverseBindingListener companyAddressTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SignupDetailsViewModel viewModel = mViewModel;
            // viewModel.companyAddressText != null
            boolean viewModelCompanyAddressTextJavaLangObjectNull = false;
            // viewModel.companyAddressText
            androidx.lifecycle.MutableLiveData<String> viewModelCompanyAddressText = null;

            // The model is checked before its field is read, so a missing model never reaches the
            // LiveData access. All ten listeners repeat this shape for their own view and
            // LiveData.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // The field is read fresh on every keystroke rather than cached, so if the model's
                // LiveData is replaced, the next edit goes to the new one.
                viewModelCompanyAddressText = viewModel.companyAddressText;

                viewModelCompanyAddressTextJavaLangObjectNull = (viewModelCompanyAddressText) != (null);
                if (viewModelCompanyAddressTextJavaLangObjectNull) {

                    // Trace, with a lifecycle owner set so the LiveData is observed: typing "a"
                    // stores "a"; the observer under id 0 calls onFieldChange(0, …), which sets
                    // bit 0x1; the next pass calls setText(nameInput, "a"). That call finds the
                    // same text and leaves the view alone, which ends the round trip.
                    viewModelCompanyAddressText.setValue(((String) (textString)));
                }
            }
        }
    };
    /**
     * Same pattern as above: the text of emailInput goes into viewModel.companyEmail, and is dropped
     * if either is null.
     */
    private InverseBindingListener companyEmailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // emailInput pairs with companyEmail, local id 4. Storing a value sets bit 0x10, which
            // makes the next pass write the same text back to emailInput.
            String textString = TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // viewModel.companyEmail != null
            boolean viewModelCompanyEmailJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.companyEmail
            androidx.lifecycle.MutableLiveData<String> viewModelCompanyEmail = null;
            // viewModel
            SignupDetailsViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCompanyEmail = viewModel.companyEmail;

                viewModelCompanyEmailJavaLangObjectNull = (viewModelCompanyEmail) != (null);
                if (viewModelCompanyEmailJavaLangObjectNull) {

                    viewModelCompanyEmail.setValue(((String) (textString)));
                }
            }
        }
    };
    /**
     * Same pattern: the text of passwordInput goes into viewModel.companyName.
     */
    private InverseBindingListener companyNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // passwordInput's text is stored in companyName, local id 17. The block guarded by
            // 0xe0000 in executeBindings shows that LiveData in the same view.
            String textString = TextViewBindingAdapter.getTextString(SignupDetailsBinding.this.passwordInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.companyName != null
            boolean viewModelCompanyNameJavaLangObjectNull = false;
            // viewModel
            SignupDetailsViewModel viewModel = mViewModel;
            // viewModel.companyName
            androidx.lifecycle.MutableLiveData<String> viewModelCompanyName = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCompanyName = viewModel.companyName;

                viewModelCompanyNameJavaLangObjectNull = (viewModelCompanyName) != (null);
                if (viewModelCompanyNameJavaLangObjectNull) {

                    viewModelCompanyName.setValue(((String) (textString)));
                }
            }
        }
    };
    /**
     * Same pattern: the text of confirmPasswordInput goes into viewModel.companyPhone.
     */
    private InverseBindingListener companyPhoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // confirmPasswordInput pairs with companyPhone, local id 8, whose change bit is 0x100.
            String textString = TextViewBindingAdapter.getTextString(SignupDetailsBinding.this.confirmPasswordInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SignupDetailsViewModel viewModel = mViewModel;
            // viewModel.companyPhone != null
            boolean viewModelCompanyPhoneJavaLangObjectNull = false;
            // viewModel.companyPhone
            androidx.lifecycle.MutableLiveData<String> viewModelCompanyPhone = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCompanyPhone = viewModel.companyPhone;

                viewModelCompanyPhoneJavaLangObjectNull = (viewModelCompanyPhone) != (null);
                if (viewModelCompanyPhoneJavaLangObjectNull) {

                    viewModelCompanyPhone.setValue(((String) (textString)));
                }
            }
        }
    };
    /**
     * Same pattern: the text of phoneInput goes into viewModel.locationAddressText.
     */
    private InverseBindingListener locationAddressTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // phoneInput pairs with locationAddressText, local id 10, whose change bit is 0x400.
            String textString = TextViewBindingAdapter.getTextString(SignupDetailsBinding.this.phoneInput);
            // localize variables for thread safety
            // viewModel.locationAddressText != null
            boolean viewModelLocationAddressTextJavaLangObjectNull = false;
            // viewModel.locationAddressText
            androidx.lifecycle.MutableLiveData<String> viewModelLocationAddressText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SignupDetailsViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLocationAddressText = viewModel.locationAddressText;

                viewModelLocationAddressTextJavaLangObjectNull = (viewModelLocationAddressText) != (null);
                if (viewModelLocationAddressTextJavaLangObjectNull) {

                    viewModelLocationAddressText.setValue(((String) (textString)));
                }
            }
        }
    };
    /**
     * Same pattern: the text of dobInput goes into viewModel.locationEmail.
     */
    private InverseBindingListener locationEmailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // dobInput pairs with locationEmail, local id 7, whose change bit is 0x80.
            String textString = TextViewBindingAdapter.getTextString(dobInput);
            // localize variables for thread safety
            // viewModel.locationEmail != null
            boolean viewModelLocationEmailJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.locationEmail
            androidx.lifecycle.MutableLiveData<String> viewModelLocationEmail = null;
            // viewModel
            SignupDetailsViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLocationEmail = viewModel.locationEmail;

                viewModelLocationEmailJavaLangObjectNull = (viewModelLocationEmail) != (null);
                if (viewModelLocationEmailJavaLangObjectNull) {

                    viewModelLocationEmail.setValue(((String) (textString)));
                }
            }
        }
    };
    /**
     * Same pattern: the text of postcodeInput goes into viewModel.locationName.
     */
    private InverseBindingListener locationNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // postcodeInput pairs with locationName, local id 13, whose change bit is 0x2000.
            String textString = TextViewBindingAdapter.getTextString(postcodeInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.locationName
            androidx.lifecycle.MutableLiveData<String> viewModelLocationName = null;
            // viewModel
            SignupDetailsViewModel viewModel = mViewModel;
            // viewModel.locationName != null
            boolean viewModelLocationNameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLocationName = viewModel.locationName;

                viewModelLocationNameJavaLangObjectNull = (viewModelLocationName) != (null);
                if (viewModelLocationNameJavaLangObjectNull) {

                    viewModelLocationName.setValue(((String) (textString)));
                }
            }
        }
    };
    /**
     * Same pattern: the text of addressInput goes into viewModel.locationPhone.
     */
    private InverseBindingListener locationPhoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // addressInput pairs with locationPhone, local id 15, whose change bit is 0x8000.
            String textString = TextViewBindingAdapter.getTextString(addressInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SignupDetailsViewModel viewModel = mViewModel;
            // viewModel.locationPhone != null
            boolean viewModelLocationPhoneJavaLangObjectNull = false;
            // viewModel.locationPhone
            androidx.lifecycle.MutableLiveData<String> viewModelLocationPhone = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLocationPhone = viewModel.locationPhone;

                viewModelLocationPhoneJavaLangObjectNull = (viewModelLocationPhone) != (null);
                if (viewModelLocationPhoneJavaLangObjectNull) {

                    viewModelLocationPhone.setValue(((String) (textString)));
                }
            }
        }
    };
    /**
     * Same pattern: the text of leftActionText goes into viewModel.companyDialingCodeText.
     */
    private InverseBindingListener companyDialingCodeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // leftActionText pairs with companyDialingCodeText, local id 2, whose change bit is
            // 0x4. This is the only text this view gets besides its enabled state.
            String textString = TextViewBindingAdapter.getTextString(leftActionText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SignupDetailsViewModel viewModel = mViewModel;
            // viewModel.companyDialingCodeText != null
            boolean viewModelCompanyDialingCodeTextJavaLangObjectNull = false;
            // viewModel.companyDialingCodeText
            androidx.lifecycle.MutableLiveData<String> viewModelCompanyDialingCodeText = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCompanyDialingCodeText = viewModel.companyDialingCodeText;

                viewModelCompanyDialingCodeTextJavaLangObjectNull = (viewModelCompanyDialingCodeText) != (null);
                if (viewModelCompanyDialingCodeTextJavaLangObjectNull) {

                    viewModelCompanyDialingCodeText.setValue(((String) (textString)));
                }
            }
        }
    };
    /**
     * Same pattern: the text of rightActionText goes into viewModel.locationDialingCodeText.
     */
    private InverseBindingListener locationDialingCodeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // rightActionText pairs with locationDialingCodeText, local id 14, whose change bit is
            // 0x4000.
            String textString = TextViewBindingAdapter.getTextString(rightActionText);
            // localize variables for thread safety
            // viewModel
            SignupDetailsViewModel viewModel = mViewModel;
            // viewModel.locationDialingCodeText != null
            boolean viewModelLocationDialingCodeTextJavaLangObjectNull = false;
            // viewModel.locationDialingCodeText
            androidx.lifecycle.MutableLiveData<String> viewModelLocationDialingCodeText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLocationDialingCodeText = viewModel.locationDialingCodeText;

                viewModelLocationDialingCodeTextJavaLangObjectNull = (viewModelLocationDialingCodeText) != (null);
                if (viewModelLocationDialingCodeTextJavaLangObjectNull) {

                    viewModelLocationDialingCodeText.setValue(((String) (textString)));
                }
            }
        }
    };
    /**
     * Bit n, for n from 0 to 17, marks the source with local field id n as changed; 0x40000 marks
     * a new view model and 0x80000 asks for a full rebind. The starting value -1 has every bit
     * set, but the constructor's invalidateAll replaces it with 0x80000. Every read and write of
     * this field takes the lock on this.
     */
    private long dirtyFlags = -1;
    /**
     * Root ConstraintLayout from slot 0. It hosts the separator whose child binding sits in slot
     * 25.
     */
    private final ConstraintLayout mboundView0;
    private final LinearLayout mboundView1;
    private final ConstraintLayout mboundView12;
    /**
     * Child binding for the separator in slot 31, included under the ConstraintLayout held in
     * mboundView12.
     */
    private final DividerBinding mboundView121;
    private final ConstraintLayout mboundView15;
    /**
     * Child bindings in slots 34 and 35, two of the four layouts included under the
     * ConstraintLayout in slot 15.
     */
    private final DividerBinding mboundView151;
    private final DividerBinding mboundView152;
    private final ConstraintLayout mboundView4;
    /**
     * Child bindings in slots 28 and 29, the two separators included under the ConstraintLayout in
     * slot 4 next to the add-item row in slot 27.
     */
    private final DividerBinding mboundView41;
    private final DividerBinding mboundView42;

    static {
        // 50 is the length of the bindings array. Slots 0 to 24 are views in this layout with
        // binding work, 25 to 35 are included layouts, and 36 to 49 are views listed only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(50);
        // Each call gives a parent slot, the included layout names, the slots their child bindings
        // fill, and their layout resources. Here slot 0 gets a single separator in slot 25.
        sIncludes.setIncludes(
                0,
                new String[] {"view_list_separator"},
                new int[] {25},
                new int[] {R.layout.view_list_separator});
        // The LinearLayout in slot 1 includes the same header layout twice, in slots 26 and 30.
        // The two are told apart only by their slot.
        sIncludes.setIncludes(
                1,
                new String[] {"item_list_header", "item_list_header"},
                new int[] {26, 30},
                new int[] {R.layout.item_list_header, R.layout.item_list_header});
        // The ConstraintLayout in slot 4 includes one add-item row in slot 27 and two separators
        // in slots 28 and 29. The array positions must line up with the three names.
        sIncludes.setIncludes(
                4,
                new String[] {"view_add_item", "view_list_separator", "view_list_separator"},
                new int[] {27, 28, 29},
                new int[] {R.layout.view_add_item, R.layout.view_list_separator, R.layout.view_list_separator});
        sIncludes.setIncludes(
                12,
                new String[] {"view_list_separator"},
                new int[] {31},
                new int[] {R.layout.view_list_separator});
        // The ConstraintLayout in slot 15 includes four layouts in slots 32 to 35. The add-item
        // row is second among them, in slot 33.
        sIncludes.setIncludes(
                15,
                new String[] {"view_list_separator", "view_add_item", "view_list_separator", "view_list_separator"},
                new int[] {32, 33, 34, 35},
                new int[] {R.layout.view_list_separator, R.layout.view_add_item, R.layout.view_list_separator, R.layout.view_list_separator});
        // Views in this table are found by id while mapping and stored in their slots. None of
        // them has an expression written in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 36);
        sViewsWithIds.put(R.id.toolbar, 37);
        sViewsWithIds.put(R.id.segmented_progressbar_layout, 38);
        sViewsWithIds.put(R.id.segmented_progressbar, 39);
        sViewsWithIds.put(R.id.restaurant_details_label, 40);
        sViewsWithIds.put(R.id.restaurant_name_card, 41);
        sViewsWithIds.put(R.id.restaurant_input_card, 42);
        sViewsWithIds.put(R.id.company_details_label, 43);
        sViewsWithIds.put(R.id.company_name_card, 44);
        sViewsWithIds.put(R.id.switch_view, 45);
        sViewsWithIds.put(R.id.switch_label_view, 46);
        sViewsWithIds.put(R.id.company_input_card, 47);
        sViewsWithIds.put(R.id.additional_locations_label, 48);
        sViewsWithIds.put(R.id.bottom_action_view, 49);
    }
    /**
     * mapBindings walks the inflated tree once and fills a 50-slot array with views and child
     * bindings, guided by the two static tables. The array is then handed to the private
     * constructor.
     */
    public SignupDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private SignupDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of local field ids this binding can observe, matching ids 0 to 17 in
        // onFieldChange. Every argument after it is cast from a fixed slot, so changing a slot
        // here means changing sIncludes or sViewsWithIds to match.
        super(bindingComponent, root, 18
                , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
                , (com.google.android.material.appbar.AppBarLayout) bindings[36]
                , (android.widget.FrameLayout) bindings[49]
                , (com.google.android.material.button.MaterialButton) bindings[23]
                , (com.google.android.material.textfield.TextInputEditText) bindings[17]
                , (com.google.android.material.textfield.TextInputLayout) bindings[16]
                , (com.wellavel.deliveroo.binding.DividerBinding) bindings[32]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
                , (com.google.android.material.textfield.TextInputEditText) bindings[19]
                , (com.google.android.material.textfield.TextInputLayout) bindings[18]
                , (androidx.cardview.widget.CardView) bindings[47]
                , (androidx.cardview.widget.CardView) bindings[44]
                , (com.google.android.material.textfield.TextInputEditText) bindings[14]
                , (com.google.android.material.textfield.TextInputLayout) bindings[13]
                , (com.google.android.material.textfield.TextInputEditText) bindings[22]
                , (com.google.android.material.textfield.TextInputLayout) bindings[21]
                , (com.wellavel.deliveroo.view.loading.LoadingView) bindings[24]
                , (com.wellavel.deliveroo.binding.HeaderTextBinding) bindings[33]
                , (com.wellavel.deliveroo.binding.HeaderTextBinding) bindings[27]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[42]
                , (androidx.cardview.widget.CardView) bindings[41]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[10]
                , (com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar) bindings[39]
                , (android.widget.FrameLayout) bindings[38]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
                , (androidx.appcompat.widget.SwitchCompat) bindings[45]
                , (com.wellavel.deliveroo.binding.LabeledValueBinding) bindings[30]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (com.wellavel.deliveroo.binding.LabeledValueBinding) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.Toolbar) bindings[37]
                , (com.wellavel.deliveroo.binding.DividerBinding) bindings[25]
                );
        // Clearing the tags on the bound views removes the markers that mapping relied on, now
        // that each view is held in a field.
        this.submitButton.setTag(null);
        this.nameInput.setTag(null);
        this.nameLayout.setTag(null);
        // setContainedBinding links an included binding to this one as its parent. That link is
        // how the child is reached by this binding's passes.
        this.setContainedBinding(dividerView);
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        this.confirmPasswordInput.setTag(null);
        this.confirmPasswordLayout.setTag(null);
        this.loadingView.setTag(null);
        this.setContainedBinding(termsInclude);
        this.setContainedBinding(privacyInclude);
        // The container views in slots 0, 1, 4, 12 and 15 are held only here. executeBindings
        // writes nothing to them, but their tags still need clearing.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView121 = (com.wellavel.deliveroo.binding.DividerBinding) bindings[31];
        this.setContainedBinding(mboundView121);
        this.mboundView15 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView151 = (com.wellavel.deliveroo.binding.DividerBinding) bindings[34];
        this.setContainedBinding(mboundView151);
        this.mboundView152 = (com.wellavel.deliveroo.binding.DividerBinding) bindings[35];
        this.setContainedBinding(mboundView152);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (com.wellavel.deliveroo.binding.DividerBinding) bindings[28];
        this.setContainedBinding(mboundView41);
        this.mboundView42 = (com.wellavel.deliveroo.binding.DividerBinding) bindings[29];
        this.setContainedBinding(mboundView42);
        this.phoneInput.setTag(null);
        this.phoneLayout.setTag(null);
        this.dobInput.setTag(null);
        this.dobLayout.setTag(null);
        this.postcodeInput.setTag(null);
        this.postcodeLayout.setTag(null);
        this.addressInput.setTag(null);
        this.addressLayout.setTag(null);
        this.setContainedBinding(leftActionBar);
        this.leftActionText.setTag(null);
        this.setContainedBinding(rightActionBar);
        this.rightActionText.setTag(null);
        this.setContainedBinding(toolbarDivider);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        this.setRootTag(root);
        // Replaces the starting -1 with 0x80000 and schedules the first pass. That pass installs
        // all ten text watchers and the fixed labels, icons and texts of the included rows.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarDivider.hasPendingBindings()) {
            return true;
        }
        if (rightActionBar.hasPendingBindings()) {
            return true;
        }
        if (privacyInclude.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView42.hasPendingBindings()) {
            return true;
        }
        if (leftActionBar.hasPendingBindings()) {
            return true;
        }
        if (mboundView121.hasPendingBindings()) {
            return true;
        }
        if (dividerView.hasPendingBindings()) {
            return true;
        }
        if (termsInclude.hasPendingBindings()) {
            return true;
        }
        if (mboundView151.hasPendingBindings()) {
            return true;
        }
        if (mboundView152.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding's flags are zero and all eleven children report nothing
        // pending.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80000L;
        }
        // Children are invalidated before requestRebind, so their own flags are already set when
        // this binding's pass reaches executeBindingsOn for each of them.
        toolbarDivider.invalidateAll();
        rightActionBar.invalidateAll();
        privacyInclude.invalidateAll();
        mboundView41.invalidateAll();
        mboundView42.invalidateAll();
        leftActionBar.invalidateAll();
        mboundView121.invalidateAll();
        dividerView.invalidateAll();
        termsInclude.invalidateAll();
        mboundView151.invalidateAll();
        mboundView152.invalidateAll();
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed source with local id localFieldId reports a change. Each id n
        // goes to its own handler, which sets bit 1 << n; for example, id 13 (locationName) sets
        // 0x2000. A true result asks for a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCompanyAddressText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                // notLoading arrives as a read-only LiveData<Boolean>. Its bit, 0x2, drives only
                // the enabled-state block.
                return onChangeNotLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeCompanyDialingCodeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAddItemOne((com.wellavel.deliveroo.binding.HeaderTextBinding) object, fieldId);
            case 4 :
                return onChangeCompanyEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeAddItemTwo((com.wellavel.deliveroo.binding.HeaderTextBinding) object, fieldId);
            case 6 :
                return onChangeHeaderTwo((com.wellavel.deliveroo.binding.LabeledValueBinding) object, fieldId);
            case 7 :
                return onChangeLocationEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeCompanyPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeHeaderOne((com.wellavel.deliveroo.binding.LabeledValueBinding) object, fieldId);
            case 10 :
                return onChangeLocationAddressText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeSeparator((com.wellavel.deliveroo.binding.DividerBinding) object, fieldId);
            case 12 :
                return onChangeSeparatorTwo((com.wellavel.deliveroo.binding.DividerBinding) object, fieldId);
            case 13 :
                return onChangeLocationName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeLocationDialingCodeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeLocationPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeCompanyName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change a LiveData observer reports. Any other fieldId leaves
     * the flags untouched and returns false, so no rebind is requested. Every handler below
     * follows this rule with its own bit.
     */
    private boolean onChangeCompanyAddressText(androidx.lifecycle.MutableLiveData<java.lang.String> Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested by mask 0xc0002. On the next pass it re-reads notLoading and re-enables or
     * disables the button, eight layouts and both action texts.
     */
    private boolean onChangeNotLoading(androidx.lifecycle.LiveData<java.lang.Boolean> Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 makes the next pass re-read companyDialingCodeText and write it to leftActionText.
     */
    private boolean onChangeCompanyDialingCodeText(androidx.lifecycle.MutableLiveData<java.lang.String> Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddItemOne(com.wellavel.deliveroo.binding.HeaderTextBinding Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 makes the next pass re-read companyEmail and write it to emailInput.
     */
    private boolean onChangeCompanyEmail(androidx.lifecycle.MutableLiveData<java.lang.String> Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddItemTwo(com.wellavel.deliveroo.binding.HeaderTextBinding Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderTwo(com.wellavel.deliveroo.binding.LabeledValueBinding Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 makes the next pass re-read locationEmail and write it to dobInput.
     */
    private boolean onChangeLocationEmail(androidx.lifecycle.MutableLiveData<java.lang.String> Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 makes the next pass re-read companyPhone and write it to confirmPasswordInput.
     */
    private boolean onChangeCompanyPhone(androidx.lifecycle.MutableLiveData<java.lang.String> Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderOne(com.wellavel.deliveroo.binding.LabeledValueBinding Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 makes the next pass re-read locationAddressText and write it to phoneInput.
     */
    private boolean onChangeLocationAddressText(androidx.lifecycle.MutableLiveData<java.lang.String> Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeparator(com.wellavel.deliveroo.binding.DividerBinding Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeparatorTwo(com.wellavel.deliveroo.binding.DividerBinding Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 makes the next pass re-read locationName and write it to postcodeInput.
     */
    private boolean onChangeLocationName(androidx.lifecycle.MutableLiveData<java.lang.String> Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 makes the next pass re-read locationDialingCodeText and write it to
     * rightActionText.
     */
    private boolean onChangeLocationDialingCodeText(androidx.lifecycle.MutableLiveData<java.lang.String> Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 makes the next pass re-read locationPhone and write it to addressInput.
     */
    private boolean onChangeLocationPhone(androidx.lifecycle.MutableLiveData<java.lang.String> Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 falls inside mask 0xd0000. The next pass re-reads loading and updates the
     * loading view and both included edit rows.
     */
    private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 falls inside mask 0xe0000. The next pass re-reads companyName and writes it to
     * passwordInput.
     */
    private boolean onChangeCompanyName(androidx.lifecycle.MutableLiveData<java.lang.String> Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // super handles this binding's own LiveData registrations. Each of the eleven children
        // gets the same owner, so LiveData inside the included layouts follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarDivider.setLifecycleOwner(lifecycleOwner);
        rightActionBar.setLifecycleOwner(lifecycleOwner);
        privacyInclude.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
        mboundView42.setLifecycleOwner(lifecycleOwner);
        leftActionBar.setLifecycleOwner(lifecycleOwner);
        mboundView121.setLifecycleOwner(lifecycleOwner);
        dividerView.setLifecycleOwner(lifecycleOwner);
        termsInclude.setLifecycleOwner(lifecycleOwner);
        mboundView151.setLifecycleOwner(lifecycleOwner);
        mboundView152.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(SignupDetailsViewModel ViewModel) {
        // The model is stored before the flag is raised. Bit 0x40000 is part of every read mask,
        // so the next pass re-reads all ten strings and both booleans from the new model and
        // re-registers every observer. The text watchers are not reinstalled, because they read
        // mViewModel on each call.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40000L;
        }
        // 10 is the generated id of the viewModel variable
        notifyPropertyChanged(10);
        // Only schedules a pass; no view changes until executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives while this
        // pass runs sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        SignupDetailsViewModel viewModel = mViewModel;
        // viewModel.companyAddressText
        androidx.lifecycle.MutableLiveData<java.lang.String> companyAddressText = null;
        // viewModel.companyAddressText.getValue()
        java.lang.String companyAddressTextValue = null;
        // viewModel.notLoading
        androidx.lifecycle.LiveData<java.lang.Boolean> notLoading = null;
        // viewModel.notLoading.getValue()
        java.lang.Boolean enabledValue = null;
        // viewModel.notLoading.getValue()
        boolean enabledValueUnboxed = false;
        // viewModel.companyDialingCodeText
        androidx.lifecycle.MutableLiveData<java.lang.String> companyDialingCodeText = null;
        // viewModel.companyDialingCodeText.getValue()
        java.lang.String companyDialingCodeTextValue = null;
        // viewModel.companyEmail
        androidx.lifecycle.MutableLiveData<java.lang.String> companyEmail = null;
        // viewModel.companyEmail.getValue()
        java.lang.String companyEmailValue = null;
        // viewModel.locationEmail
        androidx.lifecycle.MutableLiveData<java.lang.String> locationEmail = null;
        // viewModel.locationEmail.getValue()
        java.lang.String locationEmailValue = null;
        // viewModel.companyPhone
        androidx.lifecycle.MutableLiveData<java.lang.String> companyPhone = null;
        // viewModel.companyPhone.getValue()
        java.lang.String companyPhoneValue = null;
        // viewModel.locationAddressText
        androidx.lifecycle.MutableLiveData<java.lang.String> locationAddressText = null;
        // viewModel.locationAddressText.getValue()
        java.lang.String locationAddressTextValue = null;
        // viewModel.locationName
        androidx.lifecycle.MutableLiveData<java.lang.String> locationName = null;
        // viewModel.locationName.getValue()
        java.lang.String locationNameValue = null;
        // viewModel.locationDialingCodeText
        androidx.lifecycle.MutableLiveData<java.lang.String> locationDialingCodeText = null;
        // viewModel.locationDialingCodeText.getValue()
        java.lang.String locationDialingCodeTextValue = null;
        // viewModel.locationPhone
        androidx.lifecycle.MutableLiveData<java.lang.String> locationPhone = null;
        // viewModel.locationPhone.getValue()
        java.lang.String locationPhoneValue = null;
        // viewModel.getLoading()
        androidx.lifecycle.LiveData<java.lang.Boolean> loading = null;
        // viewModel.getLoading().getValue()
        java.lang.Boolean loadingValue = null;
        // viewModel.getLoading().getValue()
        boolean loadingValueJavaLangObjectNull = false;
        // viewModel.companyName
        androidx.lifecycle.MutableLiveData<java.lang.String> companyName = null;
        // viewModel.companyName.getValue()
        java.lang.String companyNameValue = null;

        // 0xfe597 is the union of every read mask: bits 0, 1, 2, 4, 7, 8, 10 and 13 to 19. When
        // none of these bits is set, no LiveData is read and every local keeps its null or false
        // default.
        if ((dirtyFlags & 0xfe597L) != 0) {

            // 0xc0001 means a full rebind, a new model, or a change to companyAddressText (id 0).
            if ((dirtyFlags & 0xc0001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.companyAddressText
                        companyAddressText = viewModel.companyAddressText;
                    }
                    else {
                        companyAddressText = null;
                    }
                    // Re-registering under id 0 moves the observer to the model's current
                    // LiveData, or drops it when there is no model. A model that has been replaced
                    // therefore stops driving nameInput.
                    updateLiveDataRegistration(0, companyAddressText);

                // Without a LiveData the value stays null, and null is what setText later receives
                // for nameInput.
                if (companyAddressText != null) {
                    // read viewModel.companyAddressText.getValue()
                    companyAddressTextValue = companyAddressText.getValue();
                }
            }
            // 0xc0002 covers id 1, notLoading, which supplies the enabled state for the inputs and
            // the submit button.
            if ((dirtyFlags & 0xc0002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notLoading
                        notLoading = viewModel.notLoading;
                    }
                    else {
                        notLoading = null;
                    }
                    updateLiveDataRegistration(1, notLoading);

                if (notLoading != null) {
                    // read viewModel.notLoading.getValue()
                    enabledValue = notLoading.getValue();
                }

                // read viewModel.notLoading.getValue()
                enabledValueUnboxed = ViewDataBinding.safeUnbox(enabledValue);
            }
            // 0xc0004 covers id 2, companyDialingCodeText.
            if ((dirtyFlags & 0xc0004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.companyDialingCodeText
                        companyDialingCodeText = viewModel.companyDialingCodeText;
                    }
                    else {
                        companyDialingCodeText = null;
                    }
                    updateLiveDataRegistration(2, companyDialingCodeText);

                if (companyDialingCodeText != null) {
                    // read viewModel.companyDialingCodeText.getValue()
                    companyDialingCodeTextValue = companyDialingCodeText.getValue();
                }
            }
            // 0xc0010 covers id 4, companyEmail.
            if ((dirtyFlags & 0xc0010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.companyEmail
                        companyEmail = viewModel.companyEmail;
                    }
                    else {
                        companyEmail = null;
                    }
                    updateLiveDataRegistration(4, companyEmail);

                if (companyEmail != null) {
                    // read viewModel.companyEmail.getValue()
                    companyEmailValue = companyEmail.getValue();
                }
            }
            // 0xc0080 covers id 7, locationEmail.
            if ((dirtyFlags & 0xc0080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.locationEmail
                        locationEmail = viewModel.locationEmail;
                    }
                    else {
                        locationEmail = null;
                    }
                    updateLiveDataRegistration(7, locationEmail);

                if (locationEmail != null) {
                    // read viewModel.locationEmail.getValue()
                    locationEmailValue = locationEmail.getValue();
                }
            }
            // 0xc0100 covers id 8, companyPhone.
            if ((dirtyFlags & 0xc0100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.companyPhone
                        companyPhone = viewModel.companyPhone;
                    }
                    else {
                        companyPhone = null;
                    }
                    updateLiveDataRegistration(8, companyPhone);

                if (companyPhone != null) {
                    // read viewModel.companyPhone.getValue()
                    companyPhoneValue = companyPhone.getValue();
                }
            }
            // 0xc0400 covers id 10, locationAddressText.
            if ((dirtyFlags & 0xc0400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.locationAddressText
                        locationAddressText = viewModel.locationAddressText;
                    }
                    else {
                        locationAddressText = null;
                    }
                    updateLiveDataRegistration(10, locationAddressText);

                if (locationAddressText != null) {
                    // read viewModel.locationAddressText.getValue()
                    locationAddressTextValue = locationAddressText.getValue();
                }
            }
            // 0xc2000 covers id 13, locationName.
            if ((dirtyFlags & 0xc2000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.locationName
                        locationName = viewModel.locationName;
                    }
                    else {
                        locationName = null;
                    }
                    updateLiveDataRegistration(13, locationName);

                if (locationName != null) {
                    // read viewModel.locationName.getValue()
                    locationNameValue = locationName.getValue();
                }
            }
            // 0xc4000 covers id 14, locationDialingCodeText.
            if ((dirtyFlags & 0xc4000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.locationDialingCodeText
                        locationDialingCodeText = viewModel.locationDialingCodeText;
                    }
                    else {
                        locationDialingCodeText = null;
                    }
                    updateLiveDataRegistration(14, locationDialingCodeText);

                if (locationDialingCodeText != null) {
                    // read viewModel.locationDialingCodeText.getValue()
                    locationDialingCodeTextValue = locationDialingCodeText.getValue();
                }
            }
            // 0xc8000 covers id 15, locationPhone.
            if ((dirtyFlags & 0xc8000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.locationPhone
                        locationPhone = viewModel.locationPhone;
                    }
                    else {
                        locationPhone = null;
                    }
                    updateLiveDataRegistration(15, locationPhone);

                if (locationPhone != null) {
                    // read viewModel.locationPhone.getValue()
                    locationPhoneValue = locationPhone.getValue();
                }
            }
            // 0xd0000 covers id 16. Unlike the other sources, loading is obtained through
            // getLoading() rather than read as a field.
            if ((dirtyFlags & 0xd0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLoading()
                        loading = viewModel.getLoading();
                    }
                    else {
                        loading = null;
                    }
                    updateLiveDataRegistration(16, loading);

                if (loading != null) {
                    // read viewModel.getLoading().getValue()
                    loadingValue = loading.getValue();
                }

                // read viewModel.getLoading().getValue()
                loadingValueJavaLangObjectNull = ViewDataBinding.safeUnbox(loadingValue);
            }
            // 0xe0000 is 0x80000 | 0x40000 | 0x20000, for id 17, the companyName LiveData.
            if ((dirtyFlags & 0xe0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.companyName
                        companyName = viewModel.companyName;
                    }
                    else {
                        companyName = null;
                    }
                    updateLiveDataRegistration(17, companyName);

                if (companyName != null) {
                    // read viewModel.companyName.getValue()
                    companyNameValue = companyName.getValue();
                }
            }
        }
        // One value enables or disables the submit button, eight input layouts and both action
        // texts together. For example, notLoading holding false disables all eleven at once.
        if ((dirtyFlags & 0xc0002L) != 0) {

            this.submitButton.setEnabled(enabledValueUnboxed);
            this.nameLayout.setEnabled(enabledValueUnboxed);
            this.emailLayout.setEnabled(enabledValueUnboxed);
            this.passwordLayout.setEnabled(enabledValueUnboxed);
            this.confirmPasswordLayout.setEnabled(enabledValueUnboxed);
            this.phoneLayout.setEnabled(enabledValueUnboxed);
            this.dobLayout.setEnabled(enabledValueUnboxed);
            this.postcodeLayout.setEnabled(enabledValueUnboxed);
            this.addressLayout.setEnabled(enabledValueUnboxed);
            this.leftActionText.setEnabled(enabledValueUnboxed);
            this.rightActionText.setEnabled(enabledValueUnboxed);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {

            // setText skips text that already matches the view. That is why the value
            // companyAddressTextListener stores does not set off another watcher round.
            TextViewBindingAdapter.setText(this.nameInput, companyAddressTextValue);
        }
        // Only a full rebind enters this block: first from the constructor's invalidateAll, and
        // again on any later invalidateAll. It installs the watchers and fixed texts; a new view
        // model alone does not.
        if ((dirtyFlags & 0x80000L) != 0) {

            // Passing only the after-change listener replaces the watcher this adapter installed
            // earlier on the same view, so repeated full rebinds do not stack watchers.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, companyAddressTextListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, companyEmailListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, companyNameListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, companyPhoneListener);
            // Both included rows get the same transparent color, edit icon and manual-address
            // text, and are later shown or hidden by the same loading value.
            this.termsInclude.setIconRes(ViewDataBinding.getColorFromResource(getRoot(), R.color.transparent));
            this.termsInclude.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_edit_item));
            this.termsInclude.setText(getRoot().getResources().getString(R.string.manually_edit_address));
            this.privacyInclude.setIconRes(ViewDataBinding.getColorFromResource(getRoot(), R.color.transparent));
            this.privacyInclude.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_edit_item));
            this.privacyInclude.setText(getRoot().getResources().getString(R.string.manually_edit_address));
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, locationAddressTextListener);
            TextViewBindingAdapter.setTextWatcher(this.dobInput, null, null, null, locationEmailListener);
            TextViewBindingAdapter.setTextWatcher(this.postcodeInput, null, null, null, locationNameListener);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, locationPhoneListener);
            // The two action bars differ only in their label strings; each is paired with a
            // watcher on its own text view below.
            this.leftActionBar.setLabel(getRoot().getResources().getString(R.string.title_company_details));
            this.leftActionBar.setIndex(8);
            TextViewBindingAdapter.setTextWatcher(this.leftActionText, null, null, null, companyDialingCodeTextListener);
            this.rightActionBar.setLabel(getRoot().getResources().getString(R.string.title_restaurant_details));
            this.rightActionBar.setIndex(8);
            TextViewBindingAdapter.setTextWatcher(this.rightActionText, null, null, null, locationDialingCodeTextListener);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {

            TextViewBindingAdapter.setText(this.emailInput, companyEmailValue);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {

            // passwordInput shows companyName, and companyNameListener sends its edits back to
            // that same LiveData.
            TextViewBindingAdapter.setText(this.passwordInput, companyNameValue);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {

            TextViewBindingAdapter.setText(this.confirmPasswordInput, companyPhoneValue);
        }
        // ViewUtils.setVisible receives the boxed loading value, which may be null. The two
        // included rows receive the unboxed one, false when unset.
        if ((dirtyFlags & 0xd0000L) != 0) {

            ViewUtils.setVisible(this.loadingView, loadingValue);
            this.termsInclude.setVisible(loadingValueJavaLangObjectNull);
            this.privacyInclude.setVisible(loadingValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {

            TextViewBindingAdapter.setText(this.phoneInput, locationAddressTextValue);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {

            TextViewBindingAdapter.setText(this.dobInput, locationEmailValue);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {

            TextViewBindingAdapter.setText(this.postcodeInput, locationNameValue);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {

            TextViewBindingAdapter.setText(this.addressInput, locationPhoneValue);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {

            TextViewBindingAdapter.setText(this.leftActionText, companyDialingCodeTextValue);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {

            TextViewBindingAdapter.setText(this.rightActionText, locationDialingCodeTextValue);
        }
        // Children run after this binding's own writes, in the same order used by invalidateAll
        // and hasPendingBindings. Each call hands that child its own pass over whatever it has
        // pending.
        executeBindingsOn(toolbarDivider);
        executeBindingsOn(rightActionBar);
        executeBindingsOn(privacyInclude);
        executeBindingsOn(mboundView41);
        executeBindingsOn(mboundView42);
        executeBindingsOn(leftActionBar);
        executeBindingsOn(mboundView121);
        executeBindingsOn(dividerView);
        executeBindingsOn(termsInclude);
        executeBindingsOn(mboundView151);
        executeBindingsOn(mboundView152);
    }
}
