/*
 * Edits one staff member or creates a new one through a form backed by StaffEditViewModel, with a
 * location list, an all-locations switch and a country dialing code picker. onCreateView wires
 * views and listeners, fills the form from the User argument in loadArguments, then observes
 * locations and form validity. Saving validates the fields, requires hasLocations, and calls
 * updateUser for a member with an id or createUser otherwise; removing calls deleteUser. Each
 * success sets RESULT_OK and finishes the activity: updates return the new User, removals the
 * removed one, and creations no data.
 */
package com.wellavel.deliveroo.features.main.settings.staff;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.StaffSettingsBinding;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.DialingCode;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.features.main.countrycodepicker.DialingCodeListDialogFragment;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.util.PhoneNumberUtils;
import com.wellavel.deliveroo.util.StringUtils;
import com.wellavel.deliveroo.util.ValidationUtils;

import java.util.List;
import java.util.Locale;

public class StaffDetailsFragment extends BaseFragment<StaffEditViewModel>
        implements DialingCodeListDialogFragment.DialingCodeSelectionListener {

    private Button saveButton;
    private SwitchCompat enabledSwitch;
    /**
     * Starts true; loadArguments clears it when a User argument exists, and setupDialingCodeClick
     * reads it afterwards.
     */
    private boolean isNew = true;
    /**
     * Created in setupLocations; loadArguments and the switch listener change its selection and
     * enabled state.
     */
    private LocationsAdapter locationAdapter;

    private TextInputEditText firstNameInput;
    private TextInputEditText lastNameInput;
    private TextInputEditText phoneInput;
    private TextInputEditText emailInput;
    private TextInputLayout firstNameLayout;
    private TextInputLayout lastNameLayout;
    private TextInputLayout emailLayout;
    private TextInputLayout phoneLayout;
    private AppCompatTextView dialingCodeView;

    public static StaffDetailsFragment newInstance(User user) {
        StaffDetailsFragment fragment = new StaffDetailsFragment();
        Bundle args = new Bundle();
        // Without a user the bundle stays empty but is still attached, so loadArguments sees
        // arguments holding no user.
        if (user != null) {
            args.putParcelable("arg_staff", user);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final StaffSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_staff_details,
            container, false);
        setupToolbar(binding.toolbar);
        // Must come first, since each later step uses viewModel.
        setupViewModel(binding);
        bindViews(binding);
        bindSaveButton(binding.saveButton);
        // The location adapter and switch must exist before loadArguments writes to them.
        setupLocations(binding.staffList);
        bindEnabledSwitch(binding.includedToolbar.toggleSwitch);
        bindRemoveButton(binding.titleText);
        loadArguments(binding);
        // Runs after loadArguments, which decides isNew.
        setupDialingCodeClick();
        observeViewModel();
        // Repeats the check from bindSaveButton now that loadArguments has filled in the user and
        // locations.
        updateSaveButton();
        return binding.getRoot();
    }

    private void observeViewModel() {
        // fetchLocations fills the location list; each getCanSubmit change re-evaluates the save
        // button, location list and switch.
        viewModel.fetchLocations().observe(getViewLifecycleOwner(), this::showLocations);
        viewModel.getCanSubmit()
            .observe(getViewLifecycleOwner(), this::onFormValidChanged);
    }

    /**
     * A new member starts with the default code; loadArguments has set an existing member's own.
     */
    private void setupDialingCodeClick() {
        if (isNew) {
            loadDefaultDialingCode();
        }
        dialingCodeView.setOnClickListener(this::openDialingCodePicker);
    }

    private void bindViews(StaffSettingsBinding binding) {
        // Each field below is tied to the binding view named here; validation errors and icons are
        // shown on these views.
        firstNameLayout = binding.phoneLayout;
        firstNameInput = binding.phoneInput;
        lastNameLayout = binding.emailLayout;
        lastNameInput = binding.emailInput;
        emailLayout = binding.nameLayout;
        emailInput = binding.nameInput;
        phoneLayout = binding.pinLayout;
        phoneInput = binding.pinInput;
        dialingCodeView = binding.errorText;
    }

    private void setupLocations(RecyclerView staffList) {
        // submitLocations is the adapter's callback for selection changes.
        staffList.setAdapter(locationAdapter = new LocationsAdapter(this::submitLocations));
        staffList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void setupViewModel(StaffSettingsBinding binding) {
        getAppComponent().inject(this);
        initViewModel(StaffEditViewModel.class, false);
        // Lets the binding observe the view model's LiveData within the view lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
    }

    private void bindSaveButton(Button button) {
        saveButton = button;
        saveButton.setOnClickListener(this::onSaveClicked);
        updateSaveButton();
    }

    private void bindEnabledSwitch(SwitchCompat includedToolbar) {
        enabledSwitch = includedToolbar;
        enabledSwitch.setOnCheckedChangeListener(this::onEnabledChanged);
    }

    private void bindRemoveButton(View titleText) {
        titleText.setOnClickListener(this::showRemoveDialog);
    }

    private void setupToolbar(Toolbar toolbar) {
        final FragmentActivity activity = getActivity();
        // The toolbar becomes the action bar only when the host is an AppCompatActivity.
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).setSupportActionBar(toolbar);
        }
        toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    private void loadArguments(StaffSettingsBinding binding) {
        final Bundle arguments = getArguments();
        if (arguments == null) {
            // Without arguments the form is hidden through setVisibility(false) and isNew stays
            // true.
            viewModel.setVisibility(false);
            return;
        }
        final User user = arguments.getParcelable("arg_staff");
        // Receives null when adding a new member.
        viewModel.setUser(user);
        if (user != null) {
            isNew = false;
            if (user.getCountryDialingCode() == null) {
                // A member with no stored code gets the default, like a new one.
                loadDefaultDialingCode();
            } else {
                // The stored code is shown at once, then looked up; when found,
                // onDefaultDialingCode stores the full DialingCode and shows its dial.
                showDialingCode(user.getCountryDialingCode());
                loadDialingCodeFor(user.getCountryDialingCode());
            }
            // Type 0: the staff member has all locations
            if (user.getType() == 0) {
                // The switch listener is already attached, so setChecked also runs
                // onEnabledChanged whenever the checked state changes, setting page 0 for type 0
                // and 1 otherwise.
                locationAdapter.selectAll();
                locationAdapter.setEnabled(false);
                enabledSwitch.setChecked(true);
            } else {
                locationAdapter.setEnabled(true);
                enabledSwitch.setChecked(false);
            }
            // Comes after setChecked so a clearSelection run by the switch listener cannot wipe
            // the member's locations.
            locationAdapter.addSelected(user.getLocations());
        }
        // The binding's loading flag is true for a new member and false for an existing one.
        binding.setLoading(isNew);
    }

    private void loadDefaultDialingCode() {
        // Each non-null dialing code emitted becomes the chosen code.
        viewModel.getDialingCodes().observe(getViewLifecycleOwner(), this::handleDialingCode);
    }

    private void loadDialingCodeFor(String code) {
        viewModel.findDialingCodes(code).observe(getViewLifecycleOwner(), this::onDefaultDialingCode);
    }

    private void onDefaultDialingCode(DialingCode code) {
        // A null result leaves the code already shown.
        if (code != null) {
            onDialingCodeChosen(code);
        }
    }

    private void onBackClicked(View view) {
        navigateBack();
    }

    private void navigateBack() {
        requireActivity().onBackPressed();
    }

    private void handleDialingCode(DialingCode code) {
        if (code != null) {
            onDialingCodeChosen(code);
        }
    }

    /**
     * Checked selects and locks every location with page 0; unchecked clears the selection,
     * unlocks the list and sets page 1. Page 0 also keeps the list disabled in onFormValidChanged
     * and skips tracking in handleSaveResult.
     */
    private void onEnabledChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            locationAdapter.selectAll();
            locationAdapter.setEnabled(false);
            viewModel.setPage(0);
        } else {
            locationAdapter.clearSelection();
            locationAdapter.setEnabled(true);
            viewModel.setPage(1);
        }
    }

    private void openDialingCodePicker(View view) {
        // Passes the current code; a pick comes back through onDialingCodeChosen.
        DialingCodeListDialogFragment.newInstance(viewModel.getDialingCode())
            .show(getChildFragmentManager(), StaffDetailsFragment.class.getName());
    }

    private void onSaveClicked(View view) {
        saveStaff();
    }

    private void showRemoveDialog(View v) {
        // confirmRemove is passed as the dialog's click callback.
        DialogHelper.showActionDialog(getContext(),
            getString(R.string.dialog_title_remove),
            getString(R.string.dialog_message_remove_staff),
            R.string.btn_remove,
            R.string.btn_cancel,
            this::confirmRemove);
    }

    private void showLocations(List locations) {
        locationAdapter.setLocations(locations);
    }

    private void saveStaff() {
        // Values are read from the view model, which the binding writes as the user types.
        final String firstName = viewModel.getFirstName();
        final String lastName = viewModel.getLastName();
        final String phone = viewModel.getJobTitle();
        final String email = viewModel.getEmail();
        final String fullPhone = viewModel.getPhoneNumber();
        // If validateForm fails its errors are already on screen; if hasLocations is false the
        // method returns without showing anything.
        if (validateForm(firstName, lastName, phone, email, fullPhone)) {
            if (viewModel.hasLocations()) {
                // Formats the value read by getEmail against the current dialing code; an empty
                // result throws below instead of showing a field error.
                final String formattedPhone = PhoneNumberUtils.formatNationalNumber(email,
                    viewModel.getDialingCode());
                if (!TextUtils.isEmpty(formattedPhone)) {
                    final User user = viewModel.getUser();
                    final LiveData<Resource<User>> liveData;
                    // An existing staff member is updated, otherwise a new one is created
                    if (user != null && !StringUtils.isNullOrBlank(user.getId())) {
                        // The stored user is passed so its id is kept; getDialingCode must be
                        // non-null here, having been set by the picker or a lookup.
                        liveData = viewModel.updateUser(viewModel.getUser(), firstName, lastName, phone,
                            formattedPhone, viewModel.getLocations(), viewModel.getPage(),
                            viewModel.getDialingCode().getDial());
                        liveData.observe(getViewLifecycleOwner(), this::handleUpdateResult);
                    } else {
                        // A new member also needs the company id.
                        liveData = viewModel.createUser(firstName, lastName, phone,
                            formattedPhone, viewModel.getCompanyId(),
                            viewModel.getLocations(),
                            viewModel.getPage(),
                            viewModel.getDialingCode().getDial());

                        liveData.observe(getViewLifecycleOwner(), this::handleSaveResult);
                    }
                } else {
                    throw new IllegalArgumentException("Invalid phone number format");
                }
            }
        }
    }

    private boolean validateForm(String firstName, String lastName, String jobTitle, String email,
            String phone) {
        // Every check runs before any error is shown, so all invalid fields are marked together
        // rather than stopping at the first.
        final boolean isValidFirstName = ValidationUtils.isNotEmpty(firstName);
        final boolean isValidLastName = ValidationUtils.isNotEmpty(lastName);
        // saveStaff passes firstName, lastName, phone, email, fullPhone, so the third argument
        // must be non-empty and a valid email, and the fifth followed by the fourth must form a
        // valid phone number.
        final boolean hasEmail = ValidationUtils.isNotEmpty(jobTitle);
        final boolean isValidEmail = ValidationUtils.isValidEmail(jobTitle);
        final boolean isValidPhoneNumber = ValidationUtils.isValidPhoneNumber(phone + email);
        showFirstNameError(isValidFirstName);
        showLastNameError(isValidLastName);
        showEmailError(hasEmail, isValidEmail);
        showPhoneError(isValidPhoneNumber);
        return isValidFirstName && isValidLastName && hasEmail && isValidEmail && isValidPhoneNumber;
    }

    private void showFirstNameError(boolean isValidFirstName) {
        // The message is error_field_is_required formatted with the field label.
        setLayoutError(firstNameLayout,
            String.format(Locale.getDefault(), getString(R.string.error_field_is_required),
                getString(R.string.label_first_name)), !isValidFirstName);
        setFieldErrorIcon(firstNameInput, !isValidFirstName);
    }

    private void showLastNameError(boolean isValidLastName) {
        setLayoutError(lastNameLayout, String.format(Locale.getDefault(),
            getString(R.string.error_field_is_required),
            getString(R.string.label_last_name)), !isValidLastName);

        setFieldErrorIcon(lastNameInput, !isValidLastName);
    }

    private void showEmailError(boolean hasEmail, boolean isValidEmail) {
        // Empty input gets the required message, non-empty but invalid input the invalid message,
        // and valid input no error.
        final int error = hasEmail ? R.string.error_invalid_field : R.string.error_field_is_required;
        setLayoutError(emailLayout, String.format(Locale.getDefault(),
            getString(error), getString(R.string.label_email)), !isValidEmail || !hasEmail);
        setFieldErrorIcon(emailInput, !isValidEmail || !hasEmail);
    }

    private void showPhoneError(boolean isValidPhoneNumber) {
        // A valid number yields a null message, which clears the error.
        final String phoneError = isValidPhoneNumber ? null : getString(R.string.text_incorrect_phone_number);
        setLayoutError(phoneLayout, phoneError, !isValidPhoneNumber);
        setFieldErrorIcon(phoneInput, !isValidPhoneNumber);
    }

    private void setLayoutError(TextInputLayout phoneLayout, String phoneError, boolean showError) {
        // Null removes any earlier error.
        phoneLayout.setError(showError ? phoneError : null);
    }

    private void setFieldErrorIcon(TextInputEditText input, boolean showError) {
        final Context context = input.getContext();
        final Drawable icon = showError ? ContextCompat.getDrawable(context, R.drawable.ic_error) : null;
        // The error icon goes at the end of the field; null removes it.
        input.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
    }

    private void showDialingCode(String value) {
        // The dialing_code string formats the code, and the result is written through
        // setPhoneNumber.
        viewModel.setPhoneNumber(String.format(getString(R.string.dialing_code), value));
    }

    @Override
    public void onDialingCodeChosen(DialingCode dialingCode) {
        viewModel.setDialingCode(dialingCode);
        // Shows the dial of the code just stored, read back from the view model.
        showDialingCode(viewModel.getDialingCode().getDial());
    }

    private void confirmRemove(DialogInterface dialogInterface, int id) {
        removeStaff();
    }

    private void removeStaff() {
        // Deletes the member loaded from the arguments; the result goes to handleRemoveResult.
        viewModel.deleteUser(viewModel.getUser())
            .observe(getViewLifecycleOwner(), this::handleRemoveResult);
    }

    private void handleRemoveResult(Resource resource) {
        switch (resource.getStatus()) {
            case LOADING:
                // Loading stays on while the request is pending.
                viewModel.setLoading(true);
                break;
            case SUCCESS:
                final Activity activity = getActivity();
                if (activity != null) {
                    Intent intent = new Intent();
                    // The removed member is returned; the list fragment reloads from page 1 when
                    // this extra is present.
                    intent.putExtra("arg_staff_deleted", viewModel.getUser());
                    activity.setResult(Activity.RESULT_OK, intent);
                    // Loading is not cleared, as the activity closes; without an activity nothing
                    // happens and the loading state stays on.
                    activity.finish();
                }
                break;
            default:
                // On error, loading is turned off and a dialog chosen by the response code is
                // shown.
                viewModel.setLoading(false);
                DialogHelper.showErrorForStatus(getContext(), resource.getCode(),
                    R.string.dialog_title_error,
                    resource.getMessage());
                break;
        }
    }

    private void handleUpdateResult(Resource<User> resource) {
        switch (resource.getStatus()) {
            case LOADING:
                viewModel.setLoading(true);
                break;
            case SUCCESS:
                final Activity activity = getActivity();
                if (activity != null) {
                    Intent intent = new Intent();
                    // The user from the response is returned, and the list replaces the member
                    // with the same id.
                    intent.putExtra("arg_staff_updated", resource.getData());
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
                break;
            default:
                viewModel.setLoading(false);
                DialogHelper.showErrorForStatus(getContext(), resource.getCode(), R.string.dialog_title_error,
                    resource.getMessage());
                break;
        }
    }

    private void handleSaveResult(Resource<User> resource) {
        switch (resource.getStatus()) {
            case LOADING:
                viewModel.setLoading(true);
                break;
            case SUCCESS:
                viewModel.setLoading(false);
                // Tracking runs only for members not on page 0, that is, not created with all
                // locations.
                if (viewModel.getPage() != 0) {
                    viewModel.trackStaffAccountCreated(getContext());
                    viewModel.trackUserSignedUp(getContext());
                }
                final Activity activity = getActivity();
                if (activity != null) {
                    // No extras are set; RESULT_OK for request 1010 makes the list reload from
                    // page 1.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                break;
            default:
                viewModel.setLoading(false);
                DialogHelper.showErrorForStatus(getContext(), resource.getCode(), R.string.dialog_title_error,
                    resource.getMessage());
                break;
        }
    }

    private void onFormValidChanged(Boolean isValid) {
        updateSaveButton();
        // The location list is editable only when the form is valid and the switch is off (page
        // not 0).
        locationAdapter.setEnabled(isValid && viewModel.getPage() != 0);
        enabledSwitch.setEnabled(isValid);
    }

    private void updateSaveButton() {
        // Needs both hasLocations and isSubmitEnabled.
        saveButton.setEnabled(viewModel.hasLocations() && viewModel.isSubmitEnabled());
    }

    private void submitLocations() {
        // Copies the adapter's current selection into the view model, then re-checks the save
        // button.
        viewModel.setLocations(locationAdapter.getSelectedLocations());
        updateSaveButton();
    }
}
