/*
 * Collects company and location details for a user passed in the arguments and prefills them from
 * that user's company and first location. A dialing code loaded by the view model sets both
 * dialing codes, and a picker dialog can change either one afterwards. A switch decides whether
 * the location's fields also serve as the company's. Each save step observes a Resource LiveData:
 * LOADING raises the loading flag, SUCCESS starts the next step, and any other status clears the
 * flag and shows an error. Address pickers report back through onActivityResult under request code
 * 113 for the company and 114 for the location.
 */
package com.wellavel.deliveroo.features.onboarding.signup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.fragment.NavHostFragment;

import com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar;
import com.deliveroo.sourcedapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.SignUpBinding;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.Address;
import com.wellavel.deliveroo.data.model.Company;
import com.wellavel.deliveroo.data.model.DialingCode;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.features.main.countrycodepicker.DialingCodeListDialogFragment;
import com.wellavel.deliveroo.features.main.suppliers.address.ChooseAddressActivity;
import com.wellavel.deliveroo.features.onboarding.signup.viewmodel.SignupDetailsViewModel;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.util.ValidationUtils;

import java.util.Locale;

/**
 * Sign-up step 3, which saves the company, then its first location, then saves the user and
 * opens the first-supplier screen.
 */
public class CreateCompanyFragment extends BaseFragment<SignupDetailsViewModel>
        implements DialingCodeListDialogFragment.DialingCodeSelectionListener {

    /**
     * Holds "company_text_code" or "location_text_code" for the picker that is open. It is set
     * before the dialog opens and saved in onSaveInstanceState, so a choice made after recreation
     * still reaches the right field. While it is null, onDialingCodeChosen changes nothing.
     */
    private String pendingDialingCodeTarget;
    /**
     * True means the company is saved from the location fields and the company card is hidden.
     * onSameAddressToggled and setupSameAddressToggle keep it in step with the switch.
     */
    private boolean isSameAsCompany = true;
    /**
     * Kept as a field for the click handlers, result callbacks and validators that run after
     * onCreateView.
     */
    private SignUpBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restored before any picker callback can arrive, so a choice made across recreation
            // is routed correctly.
            pendingDialingCodeTarget = savedInstanceState.getString("pending_dialing_code_target");
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_company, container, false);
        setupToolbar(binding.toolbar);
        setupProgressBar(binding.progressBar);
        // The view model must exist before readArguments stores the user and prefillFromUser reads
        // it. setupSameAddressToggle runs after the prefill because it checks the prefilled
        // company name.
        initViewModel(binding);
        readArguments();
        bindAddressButtons();
        observeDialingCodes();
        prefillFromUser();
        setupSameAddressToggle();
        bindSubmitButton(binding.submitButton);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pending_dialing_code_target", pendingDialingCodeTarget);
    }

    private void setupToolbar(Toolbar toolbar) {
        Context context = getContext();
        if (context != null) {
            AppCompatActivity activity = (AppCompatActivity) context;
            activity.setSupportActionBar(toolbar);
        }
        toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    private void setupProgressBar(SegmentedProgressBar progressBar) {
        progressBar.setContainerColor(getResources().getColor(R.color.light_gray));
        progressBar.setFillColor(getResources().getColor(R.color.colorAccent));
        progressBar.setCompletedSegments(3);
    }

    private void initViewModel(SignUpBinding binding) {
        getAppComponent().inject(this);
        initViewModel(SignupDetailsViewModel.class, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
    }

    private void bindAddressButtons() {
        // The layout and its input both open an empty address picker, while the include root edits
        // the address already chosen. Company views use request code 113 and location views 114.
        binding.nameLayout.setOnClickListener(this::onAddAddressClick);
        binding.nameInput.setOnClickListener(this::onAddAddressFallbackClick);
        binding.privacyInclude.getRoot().setOnClickListener(this::onEditAddressClick);
        binding.phoneLayout.setOnClickListener(this::onAddLocationClick);
        binding.phoneInput.setOnClickListener(this::onAddLocationFallbackClick);
        binding.termsInclude.getRoot().setOnClickListener(this::onEditLocationClick);
    }

    private void setupSameAddressToggle() {
        binding.marketingSwitch.setOnCheckedChangeListener(this::onSameAddressToggled);
        // A prefilled company name turns the switch off and shows the company card. The explicit
        // visibility and flag updates cover a switch that is already unchecked, because setChecked
        // fires its listener only on a change.
        if (!TextUtils.isEmpty(viewModel.getCompanyName())) {
            binding.marketingSwitch.setChecked(false);
            binding.getRoot().findViewById(R.id.company_name_card).setVisibility(View.VISIBLE);
            binding.cardContainer.setVisibility(View.VISIBLE);
            isSameAsCompany = false;
        }
    }

    private void bindSubmitButton(View view) {
        view.setOnClickListener(this::onSubmitClick);
    }

    private void observeDialingCodes() {
        viewModel.getDialingCodes().observe(getViewLifecycleOwner(),
                this::onDialingCodeLoaded);
        binding.leftActionText.setOnClickListener(this::onCompanyDialingCodeClick);
        binding.rightActionText.setOnClickListener(this::onLocationDialingCodeClick);
    }

    private void onDialingCodeLoaded(DialingCode dialingCode) {
        // A null value is ignored. A non-null one becomes both the company and the location
        // dialing code and replaces both dialing-code texts, including any text set by
        // prefillFromUser.
        if (dialingCode != null) {
            viewModel.setCompanyDialingCode(dialingCode);
            viewModel.setLocationDialingCode(dialingCode);
            updateCompanyDialingCode();
            updateLocationDialingCode();
        }
    }

    @Override
    public void onDialingCodeChosen(DialingCode dialingCode) {
        // The target is not reset after a choice, so it stays on the same field until another
        // picker is opened.
        if ("company_text_code".equals(pendingDialingCodeTarget)) {
            viewModel.setCompanyDialingCode(dialingCode);
            updateCompanyDialingCode();
        }
        if ("location_text_code".equals(pendingDialingCodeTarget)) {
            viewModel.setLocationDialingCode(dialingCode);
            updateLocationDialingCode();
        }
    }

    private void onCompanyDialingCodeClick(View v) {
        pendingDialingCodeTarget = "company_text_code";
        // The picker opens with the current company dialing code selected.
        DialingCodeListDialogFragment dialingCodeListDialogFragment =
                DialingCodeListDialogFragment.newInstance(viewModel.getCompanyDialingCode());
        dialingCodeListDialogFragment.show(getChildFragmentManager(),
                CreateCompanyFragment.class.getName());
    }

    private void onLocationDialingCodeClick(View v) {
        pendingDialingCodeTarget = "location_text_code";
        DialingCodeListDialogFragment dialingCodeListDialogFragment =
                DialingCodeListDialogFragment.newInstance(viewModel.getLocationDialingCode());
        dialingCodeListDialogFragment.show(getChildFragmentManager(),
                CreateCompanyFragment.class.getName());
    }

    private void onSubmitClick(View view) {
        submitCompany();
    }

    private void onBackClick(View view) {
        // The view model session is cleared before navigating up.
        viewModel.clearSession();
        NavHostFragment.findNavController(CreateCompanyFragment.this).navigateUp();
    }

    private void onSameAddressToggled(CompoundButton buttonView, boolean isChecked) {
        View companyDetails = binding.getRoot().findViewById(R.id.company_name_card);
        if (isChecked) {
            companyDetails.setVisibility(View.GONE);
            binding.cardContainer.setVisibility(View.GONE);
            isSameAsCompany = true;
        } else {
            companyDetails.setVisibility(View.VISIBLE);
            binding.cardContainer.setVisibility(View.VISIBLE);
            isSameAsCompany = false;
        }
    }

    private void readArguments() {
        Bundle args = getArguments();
        // Without arguments the user stays as the view model already had it. submitCompany later
        // calls getUser() and needs a non-null user.
        if (args == null) {
            return;
        }

        viewModel.setUser((User) args.getParcelable("arg_user"));
    }

    /**
     * Prefill fields from the user's existing company and first location.
     */
    private void prefillFromUser() {
        User user = viewModel.getUser();
        // Only the first location is used. Dialing-code text is copied as stored, not run through
        // the dialing_code string.
        if ((user != null) && (user.getCompany() != null)) {
            viewModel.setCompanyName(user.getCompany().getName());
            viewModel.setCompanyEmail(user.getCompany().getEmail());
            viewModel.setCompanyPhone(user.getCompany().getPhone());
            viewModel.setCompanyDialingCodeText(user.getCompany().getCountryDialingCode());
            viewModel.setCompanyAddress(user.getCompany().getAddress());
        }
        if ((user != null) && (user.getLocations() != null) && !user.getLocations().isEmpty()) {
            Location location = user.getLocations().get(0);
            viewModel.setLocationName(location.getName());
            viewModel.setLocationEmail(location.getEmail());
            viewModel.setLocationPhone(location.getPhone());
            viewModel.setLocationDialingCodeText(location.getCountryDialingCode());
            viewModel.setLocationAddress(location.getAddress());
        }
    }

    private void onAddAddressClick(View v) {
        launchNewAddressPicker(113);
    }

    private void onAddAddressFallbackClick(View v) {
        launchNewAddressPicker(113);
    }

    private void onEditAddressClick(View v) {
        launchAddressPickerFor(viewModel.getCompanyAddress(),
                113);
    }

    private void onAddLocationClick(View v) {
        launchNewAddressPicker(114);
    }

    private void onAddLocationFallbackClick(View v) {
        launchNewAddressPicker(114);
    }

    private void onEditLocationClick(View v) {
        launchAddressPickerFor(viewModel.getLocationAddress(),
                114);
    }

    private void launchNewAddressPicker(int requestCode) {
        // The request code passed here decides in onActivityResult which address the result fills.
        startActivityForResult(ChooseAddressActivity.createIntent(requireContext()),
                requestCode);
    }

    private void launchAddressPickerFor(Address address, int requestCode) {
        Intent intent = ChooseAddressActivity.createIntentWithAddress(requireContext(), address);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with 113 or 114 is handled here, and the data must then carry the
        // "arg_supplier_address" extra. The matching address card is shown and the address stored.
        // Cancelled results and other codes go to the superclass.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 113)) {
            binding.privacyInclude.getRoot().setVisibility(View.VISIBLE);
            viewModel.setCompanyAddress((Address) data.getParcelableExtra("arg_supplier_address"));
        } else if ((resultCode == Activity.RESULT_OK) && (requestCode == 114)) {
            binding.termsInclude.getRoot().setVisibility(View.VISIBLE);
            viewModel.setLocationAddress((Address) data.getParcelableExtra("arg_supplier_address"));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void updateCompanyDialingCode() {
        // Needs a non-null company dialing code; its dial is formatted through the dialing_code
        // string.
        viewModel.setCompanyDialingCodeText(String.format(getString(R.string.dialing_code),
                viewModel.getCompanyDialingCode().getDial()));
    }

    private void updateLocationDialingCode() {
        viewModel.setLocationDialingCodeText(String.format(getString(R.string.dialing_code),
                viewModel.getLocationDialingCode().getDial()));
    }

    private void submitCompany() {
        String name, email, dialingCodeText, phone;
        Address address;

        // With the switch on, the location fields are validated and used for the company; with it
        // off, the company fields are. saveLocation validates the location again only after the
        // company save succeeds, so with the switch off a location error first shows once the
        // company is already saved.
        if (isSameAsCompany) {
            if (!validateLocationDetails()) {
                return;
            }

            name = viewModel.getLocationName();
            email = viewModel.getLocationEmail();
            dialingCodeText = viewModel.getLocationDialingCodeText();
            phone = viewModel.getLocationPhone();
            address = viewModel.getLocationAddress();

        } else {
            if (!validateCompanyDetails()) {
                return;
            }

            name = viewModel.getCompanyName();
            email = viewModel.getCompanyEmail();
            dialingCodeText = viewModel.getCompanyDialingCodeText();
            phone = viewModel.getCompanyPhone();
            address = viewModel.getCompanyAddress();
        }

        // getUser() below must not be null, which requires an "arg_user" argument.
        Company company = new Company(name, email, dialingCodeText, phone, address);
        // An existing company keeps its id and goes through updateCompany. Otherwise createCompany
        // is used, and both report to handleCompanyResult.
        Company savedCompany = viewModel.getUser().getCompany();
        if (savedCompany != null) {
            company.setId(savedCompany.getId());
            viewModel.updateCompany(company)
                    .observe(getViewLifecycleOwner(), this::handleCompanyResult);
        } else {
            viewModel.createCompany(company)
                    .observe(getViewLifecycleOwner(), this::handleCompanyResult);
        }
    }

    private void saveLocation() {
        // Reached only from a successful company save, so the location fields are checked here
        // even when submitCompany already checked them.
        if (!validateLocationDetails()) {
            return;
        }

        Location location = viewModel.buildLocation();
        // A location with an id goes through updateLocation, and one without goes through
        // createLocation.
        if (!TextUtils.isEmpty(location.getId())) {
            viewModel.updateLocation(location)
                    .observe(getViewLifecycleOwner(), this::handleLocationResult);
        } else {
            viewModel.createLocation(location)
                    .observe(getViewLifecycleOwner(), this::handleLocationResult);
        }
    }

    private void handleCompanyResult(Resource<Company> resource) {
        switch (resource.getStatus()) {
            case LOADING:
                viewModel.setLoading(true);
                break;

            case SUCCESS:
                // The saved company is attached before the location is built and saved.
                viewModel.attachCompany(resource.getData());
                saveLocation();
                break;

            default:
                viewModel.setLoading(false);
                DialogHelper.showErrorDialog(getContext());
                break;
        }
    }

    private void handleLocationResult(Resource<Location> resource) {
        switch (resource.getStatus()) {
            case LOADING:
                viewModel.setLoading(true);
                break;

            case SUCCESS:
                viewModel.addLocation(resource.getData());
                // addLocation runs even with null data. The analytics event needs the saved name,
                // so it runs only when data is present.
                if (resource.getData() != null) {
                    viewModel.trackLocationCreated(getContext(), resource.getData().getName());
                }
                observeCreateResult();
                break;

            default:
                viewModel.setLoading(false);
                // Unlike the other handlers, a failure here shows an error chosen from the
                // resource's code and message.
                DialogHelper.showErrorForStatus(getContext(), resource.getCode(),
                        R.string.dialog_title_error, resource.getMessage());
                break;
        }
    }

    private void observeCreateResult() {
        // Saves the user after the company and location are attached; a successful result moves on
        // to the first-supplier screen.
        viewModel.updateUser().observe(getViewLifecycleOwner(), this::handleCreateResult);
    }

    private void handleCreateResult(Resource<User> resource) {
        switch (resource.getStatus()) {
            case LOADING:
                viewModel.setLoading(true);
                break;

            case SUCCESS:
                // The user returned by the save is passed on, not the view model's copy.
                navigateToFirstSupplier(resource.getData());
                break;

            default:
                viewModel.setLoading(false);
                DialogHelper.showErrorDialog(getContext());
                break;
        }
    }

    private void navigateToFirstSupplier(User user) {
        Bundle args = new Bundle();
        // Uses the same "arg_user" key that readArguments reads.
        args.putParcelable("arg_user", user);

        NavHostFragment.findNavController(CreateCompanyFragment.this)
                .navigate(R.id.action_create_company_to_first_supplier, args);
    }

    /**
     * The phone is optional: it is validated only when a number is entered, as
     * prefix text followed directly by the number.
     */
    private boolean validateCompanyDetails() {
        String businessName = viewModel.getCompanyName();
        String email = viewModel.getCompanyEmail();
        Address address = viewModel.getCompanyAddress();
        String dialingCodeText = viewModel.getCompanyDialingCodeText();
        String phone = viewModel.getCompanyPhone();

        // All checks run before the final AND, so every invalid field shows its error at once, not
        // just the first. For example, text "+44" and phone "7700900123" are checked as
        // "+447700900123", and an empty phone passes.
        boolean isNameValid = ValidationUtils.isNotEmpty(businessName);
        boolean isEmailPresent = ValidationUtils.isNotEmpty(email);
        boolean isEmailValid = ValidationUtils.isValidEmail(email);
        boolean isPhoneEntered = ValidationUtils.isNotEmpty(phone);
        boolean isPhoneValid = !(isPhoneEntered)
                || ValidationUtils.isValidPhone(dialingCodeText + phone);
        boolean hasAddress = address != null;

        // Each error goes to the binding field passed with it. The address error marks nameLayout,
        // the same view that opens the company address picker.
        showBusinessNameError(isNameValid, binding.passwordLayout, binding.passwordInput);
        showEmailError(isEmailPresent, isEmailValid, binding.emailLayout, binding.emailInput);
        showPhoneError(isPhoneValid, binding.confirmPasswordLayout, binding.confirmPasswordInput);
        showAddressError(hasAddress, binding.nameLayout, binding.nameInput);

        return isNameValid && isEmailPresent && isEmailValid && isPhoneValid && hasAddress;
    }

    private boolean validateLocationDetails() {
        String name = viewModel.getLocationName();
        String email = viewModel.getLocationEmail();
        Address address = viewModel.getLocationAddress();
        String dialingCodeText = viewModel.getLocationDialingCodeText();
        String phone = viewModel.getLocationPhone();

        boolean isNameValid = ValidationUtils.isNotEmpty(name);
        boolean isEmailPresent = ValidationUtils.isNotEmpty(email);
        boolean isEmailValid = ValidationUtils.isValidEmail(email);
        boolean isPhoneEntered = ValidationUtils.isNotEmpty(phone);
        boolean isPhoneValid = !(isPhoneEntered)
                || ValidationUtils.isValidPhone(dialingCodeText + phone);
        boolean hasAddress = address != null;

        // The location name reuses showBusinessNameError. The address error marks phoneLayout, the
        // view that opens the location address picker.
        showBusinessNameError(isNameValid, binding.postcodeLayout, binding.postcodeInput);
        showEmailError(isEmailPresent, isEmailValid, binding.dobLayout, binding.dobInput);
        showPhoneError(isPhoneValid, binding.addressLayout, binding.addressInput);
        showAddressError(hasAddress, binding.phoneLayout, binding.phoneInput);

        return isNameValid && isEmailPresent && isEmailValid && isPhoneValid && hasAddress;
    }

    private void showBusinessNameError(boolean isValid, TextInputLayout editLayout, TextInputEditText edit) {
        String error = isValid ? null : String.format(Locale.getDefault(),
                getString(R.string.error_field_is_required), getString(R.string.label_business_name));
        setLayoutError(editLayout, error, !isValid);
        setTextErrorIcon(edit, !isValid);
    }

    private void showPhoneError(boolean isValid, TextInputLayout editLayout, TextInputEditText edit) {
        String error = isValid ? null : String.format(Locale.getDefault(),
                getString(R.string.error_field_is_required), getString(R.string.label_phone_number));
        setLayoutError(editLayout, error, !isValid);
        setTextErrorIcon(edit, !isValid);
    }

    private void showEmailError(boolean isEmailPresent, boolean isValid, TextInputLayout editLayout,
                                TextInputEditText edit) {
        // The message is built even for a valid email and then dropped by setLayoutError. An email
        // that is present but malformed gets the invalid-field text, and an absent one gets the
        // required-field text.
        String error = String.format(Locale.getDefault(),
                isEmailPresent
                        ? getString(R.string.error_invalid_field)
                        : getString(R.string.error_field_is_required),
                getString(R.string.label_email));
        setLayoutError(editLayout, error, !isValid || !isEmailPresent);
        setTextErrorIcon(edit, !isValid || !isEmailPresent);
    }

    private void showAddressError(boolean isValid, TextInputLayout editLayout, TextInputEditText edit) {
        String error = isValid ? null : String.format(Locale.getDefault(),
                getString(R.string.error_field_is_required), getString(R.string.label_address));
        setLayoutError(editLayout, error, !isValid);
        setTextErrorIcon(edit, !isValid);
    }

    private void setLayoutError(TextInputLayout editLayout, String error, boolean showError) {
        // A false showError clears the error whatever text was passed.
        error = showError ? error : null;
        editLayout.setError(error);
    }

    private void setTextErrorIcon(TextInputEditText edit, boolean showError) {
        // The error icon is drawn at the end of the field and removed once the field is valid.
        Drawable icon = showError ? ContextCompat.getDrawable(edit.getContext(), R.drawable.ic_error) : null;
        edit.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
    }
}
