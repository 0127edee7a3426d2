/*
 * Shows and edits the signed-in user's own details. The fragment inflates a data-bound form, binds
 * it to MyDetailsViewModel, loads the user and their locations through it, and saves edits back
 * through it. Loading the user fills the form, takes a dialing code from the user or from the
 * repository default, and marks the user's locations in a list. Text edits, load results and
 * saveEnabled changes each invalidate the menu, so onPrepareOptionsMenu re-reads whether save is
 * allowed. Saving validates the fields, skips unchanged data, merges the edits into the loaded
 * user and navigates back on success.
 */
package com.wellavel.deliveroo.features.main.settings.my;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.SettingsFormBinding;
import com.wellavel.deliveroo.data.model.DialingCode;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.features.main.countrycodepicker.DialingCodeListDialogFragment;
import com.wellavel.deliveroo.features.main.locations.ChooseLocationDialogFragment;
import com.wellavel.deliveroo.features.main.settings.staff.LocationsAdapter;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.util.ValidationUtils;
import com.wellavel.deliveroo.util.user.UserDiff;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class MyDetailsFragment extends BaseFragment<MyDetailsViewModel> implements DialingCodeListDialogFragment.DialingCodeSelectionListener {

    /**
     * Data-bound form inflated first in onCreateView; every later setup step reads its views from
     * this binding.
     */
    private SettingsFormBinding binding;
    /**
     * Created in setUpLocationList, so that must run before observeViewModel, whose location and
     * user callbacks write to this adapter.
     */
    private LocationsAdapter staffAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_details, container, false);

        // Order matters here: setUpViewModel must come before any step that touches viewModel, and
        // setUpLocationList before observeViewModel.
        setUpToolbar();
        setUpViewModel();
        setUpTextWatchers();
        setUpLocationList();
        disableMarketingToggle();
        setUpDialingCodeField(binding.titleText);
        observeViewModel();

        return binding.getRoot();
    }

    /**
     * Handles only the save item; every other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.save:
                saveDetails();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs again each time the menu is invalidated, so the save item follows canSave, which is
     * false while loading or before saveEnabled has a value.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.save).setEnabled(viewModel.canSave());
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * Called by the picker dialog; stores the chosen code and shows its dial value through the
     * formatted phoneCode field.
     */
    @Override
    public void onDialingCodeChosen(DialingCode dialingCode) {
        viewModel.setSelectedDialingCode(dialingCode);
        showDialingCode(viewModel.getSelectedDialingCode().getDial());
    }

    /**
     * The value is not used; any change only forces the menu to be rebuilt.
     */
    private void onSaveEnabledChanged(Boolean enabled) {
        invalidateMenu();
    }

    private void onNavigationClick(View v) {
        navigateBack();
    }

    /**
     * SUCCESS leaves the screen, and LOADING turns the loading flag on, which turns saveEnabled
     * off. Any other status turns loading off and shows an error dialog with the result's code and
     * message. Java matches case labels rather than their order, so LOADING still reaches its own
     * case even though default is written above it.
     */
    private void handleSaveResult(Resource<User> result) {
        switch (result.getStatus()) {
            case SUCCESS:
                navigateBack();
                break;
            default:
                viewModel.setLoading(false);
                DialogHelper.showErrorForStatus(getContext(), result.getCode(), R.string.dialog_title_error, result.getMessage());
                break;
            case LOADING:
                viewModel.setLoading(true);
                break;
        }
    }

    /**
     * Reads the form values from the view model and stops if validation fails. It also needs a
     * loaded user, because that user is the base for the merge.
     */
    private void saveDetails() {
        String firstName = viewModel.getEnteredFirstName();
        String lastName = viewModel.getEnteredLastName();
        String email = viewModel.getEnteredEmail();
        String phoneNumber = viewModel.getEnteredPhoneNumber();
        String dialingCode = viewModel.getEnteredPhoneCode();

        if (!validateFields(firstName, lastName, email, phoneNumber, dialingCode)) {
            return;
        }

        if (viewModel.getUser() == null) {
            DialogHelper.showErrorDialog(getContext());
            return;
        }

        // Builds a user that carries only the form fields, the selected dial value and the
        // device's default time zone ID, for example "Europe/London". It is compared with the
        // loaded user and then merged into it.
        User updatedUser = new User();
        updatedUser.setFirstName(firstName);
        updatedUser.setLastName(lastName);
        updatedUser.setEmail(email);
        updatedUser.setPhone(phoneNumber);
        updatedUser.setCountryDialingCode(viewModel.getSelectedDialingCode().getDial());
        updatedUser.setTimezone(TimeZone.getDefault().getID());

        if (UserDiff.isUnchanged(viewModel.getUser(), updatedUser)) {
            // Nothing to save when none of the details changed
            return;
        }

        // A null merge result shows a generic error dialog instead of saving.
        updatedUser = UserDiff.merge(viewModel.getUser(), updatedUser);

        if (updatedUser == null) {
            DialogHelper.showErrorDialog(getContext());
        } else {
            // Observed with the view lifecycle, so no results are delivered after the view is
            // destroyed.
            viewModel.saveUser(updatedUser).observe(getViewLifecycleOwner(), result -> handleSaveResult(result));
        }
    }

    /**
     * Formats dial with the dialing_code string and writes it to phoneCode, which the bound layout
     * displays.
     */
    private void showDialingCode(String dial) {
        viewModel.setPhoneCode(String.format(getString(R.string.dialing_code), dial));
    }

    /**
     * The message says "invalid" when an email was entered and "required" when it is empty, and
     * the error shows in either failing case. For example, "abc" is present but fails
     * isValidEmail, so the invalid-field message appears.
     */
    private void showEmailError(boolean present, boolean valid, TextInputLayout layout, TextInputEditText input) {
        String error = String.format(
                Locale.getDefault(), getString(present ? R.string.error_invalid_field : R.string.error_field_is_required),
                getString(R.string.label_email)
        );

        boolean showError = !valid || !present;

        setFieldError(layout, error, showError);
        setFieldErrorIcon(input, showError);
    }

    /**
     * Puts the error drawable at the end of the field, or null when there is no error. All four
     * compound drawables are passed, so any other drawable on the field is cleared too.
     */
    private void setFieldErrorIcon(TextInputEditText layout, boolean present) {
        Drawable d = present ? ContextCompat.getDrawable(layout.getContext(), R.drawable.ic_error) : null;
        layout.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
    }

    /**
     * Passing null clears the layout's error state.
     */
    private void setFieldError(TextInputLayout layout, String errorText, boolean present) {
        layout.setError(!present ? null : errorText);
    }

    /**
     * Each name and phone helper inverts present: a missing value shows the required-field message
     * and icon, and a present one clears both.
     */
    private void showFirstNameError(boolean present, TextInputLayout layout, TextInputEditText input) {
        String error = String.format(Locale.getDefault(), getString(R.string.error_field_is_required), getString(R.string.label_first_name));
        setFieldError(layout, error, !present);
        setFieldErrorIcon(input, !present);
    }

    private void showLastNameError(boolean present, TextInputLayout layout, TextInputEditText input) {
        String error = String.format(Locale.getDefault(), getString(R.string.error_field_is_required), getString(R.string.label_last_name));
        setFieldError(layout, error, !present);
        setFieldErrorIcon(input, !present);
    }

    private void showPhoneError(boolean present, TextInputLayout layout, TextInputEditText input) {
        String error = String.format(Locale.getDefault(), getString(R.string.error_field_is_required), getString(R.string.label_phone_number));
        setFieldError(layout, error, !present);
        setFieldErrorIcon(input, !present);
    }

    /**
     * Makes onPrepareOptionsMenu run again so the save item's enabled state is refreshed.
     */
    private void invalidateMenu() {
        requireActivity().invalidateOptionsMenu();
    }

    /**
     * Used only when the loaded user has no dialing code; it applies the repository's selected
     * code whenever that code emits a non-null value.
     */
    private void observeDefaultDialingCode() {
        viewModel.observeDialingCode().observe(getViewLifecycleOwner(), this::onDialingCodeLoaded);
    }

    private void onDialingCodeLoaded(DialingCode dialingCode) {
        if (dialingCode != null) {
            viewModel.setSelectedDialingCode(dialingCode);
            showDialingCode(viewModel.getSelectedDialingCode().getDial());
        }
    }

    /**
     * Leaves through the activity's back handling. Used after a successful save, on toolbar
     * navigation, and when loading returns no user.
     */
    private void navigateBack() {
        requireActivity().onBackPressed();
    }

    /**
     * Applies the repository default only while no user is loaded or the user has no dialing code,
     * so a loaded user's own code is not overwritten.
     */
    private void applyDefaultDialingCode(DialingCode dialingCode) {
        User user = viewModel.getUser();
        if (dialingCode != null && (user == null || user.getCountryDialingCode() == null)) {
            viewModel.setSelectedDialingCode(dialingCode);
            showDialingCode(viewModel.getSelectedDialingCode().getDial());
        }
    }

    /**
     * The switch only displays a state set from the user's type and is disabled here, so it cannot
     * be changed.
     */
    private void disableMarketingToggle() {
        binding.toolbarBinding.toggleSwitch.setEnabled(false);
    }

    private void openDialingCodePicker(View v) {
        DialingCodeListDialogFragment
                .newInstance(viewModel.getSelectedDialingCode())
                .show(getChildFragmentManager(), ChooseLocationDialogFragment.class.getName());
    }

    private void showLocations(List<Location> staffLocations) {
        staffAdapter.setLocations(staffLocations);
    }

    /**
     * A SUCCESS result with no data leaves the screen. Otherwise setUser fills the form, and a
     * stored dial code is shown and copied into the selected code; without one, the repository
     * default is observed instead. The user's locations are marked selected, and the switch is
     * checked only when the type value is 0. Other statuses handle loading and errors as in
     * handleSaveResult, and the menu is refreshed for every status.
     */
    private void handleUserResult(Resource<User> result) {
        switch (result.getStatus()) {
            case SUCCESS:
                viewModel.setLoading(false);
                User user = result.getData();
                if (user == null) {
                    navigateBack();
                    return;
                }

                viewModel.setUser(user);

                if (user.getCountryDialingCode() != null) {
                    showDialingCode(user.getCountryDialingCode());
                    // Changes the current selected code object in place instead of replacing it.
                    viewModel.getSelectedDialingCode().setDial(user.getCountryDialingCode());
                } else {
                    observeDefaultDialingCode();
                }
                staffAdapter.addSelected(user.getLocations());
                binding.toolbarBinding.toggleSwitch.setChecked(user.getType() == 0);
                break;
            case LOADING:
                viewModel.setLoading(true);
                break;
            default:
                viewModel.setLoading(false);
                DialogHelper.showErrorForStatus(getContext(), result.getCode(), R.string.dialog_title_error, result.getMessage());
                break;
        }
        invalidateMenu();
    }

    /**
     * All three observers use the view lifecycle. Observing saveEnabled also keeps the mapped
     * value computing, so canSave can read it.
     */
    private void observeViewModel() {
        viewModel.getLocations().observe(getViewLifecycleOwner(), this::showLocations);
        viewModel.loadUser().observe(getViewLifecycleOwner(), this::handleUserResult);
        viewModel.getSaveEnabled().observe(getViewLifecycleOwner(), this::onSaveEnabledChanged);
    }

    /**
     * The action bar is set only when the host is an AppCompatActivity; setHasOptionsMenu is what
     * makes the menu callbacks above run.
     */
    private void setUpToolbar() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).setSupportActionBar(binding.toolbar);
        }
        setHasOptionsMenu(true);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    /**
     * viewModel is usable only after initViewModel. The binding gets the view lifecycle owner so
     * its LiveData-bound fields refresh in the layout.
     */
    private void setUpViewModel() {
        getAppComponent().inject(this);
        initViewModel(MyDetailsViewModel.class, false);

        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setSettingsModel(viewModel);
    }

    /**
     * While no dial code is known, the repository default is observed, and applyDefaultDialingCode
     * ignores it if the loaded user has its own code. Tapping the field opens the picker.
     */
    private void setUpDialingCodeField(AppCompatTextView dialingCodeField) {
        if (viewModel.getSelectedDialingCode().getDial() == null) {
            viewModel.observeDialingCode().observe(getViewLifecycleOwner(), this::applyDefaultDialingCode);
        }

        dialingCodeField.setOnClickListener(this::openDialingCodePicker);
    }

    /**
     * A single watcher is shared by five inputs; any edit invalidates the menu so the save item is
     * checked again.
     */
    private void setUpTextWatchers() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // N/A
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // N/A
            }

            @Override
            public void afterTextChanged(Editable s) {
                requireActivity().invalidateOptionsMenu();
            }
        };

        binding.emailInput.addTextChangedListener(watcher);
        binding.phoneInput.addTextChangedListener(watcher);
        binding.nameInput.addTextChangedListener(watcher);
        binding.noteInput.addTextChangedListener(watcher);
        binding.titleText.addTextChangedListener(watcher);
    }

    /**
     * The adapter is created with null and disabled before it is attached; its locations arrive
     * later through observeViewModel.
     */
    private void setUpLocationList() {
        this.staffAdapter = new LocationsAdapter(null);
        staffAdapter.setEnabled(false);

        binding.recyclerView.setAdapter(staffAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Runs every check and shows or clears each field's error before returning, so all problems
     * appear at once. The phone check uses the dial code text joined to the number; for example,
     * "+44" and "7700900123" give "+447700900123".
     */
    private boolean validateFields(String firstName, String lastName, String email, String phoneNumber, String dialingCode) {

        boolean validFirstName = ValidationUtils.isNotEmpty(firstName);
        boolean validLastName = ValidationUtils.isNotEmpty(lastName);
        boolean validEmailPresent = ValidationUtils.isNotEmpty(email);
        boolean validEmail = ValidationUtils.isValidEmail(email);
        boolean validPhoneNumber = ValidationUtils.isValidPhoneNumber(dialingCode + phoneNumber);

        showFirstNameError(validFirstName, binding.emailLayout, binding.emailInput);
        showLastNameError(validLastName, binding.phoneLayout, binding.phoneInput);
        showEmailError(validEmailPresent, validEmail, binding.nameLayout, binding.nameInput);
        showPhoneError(validPhoneNumber, binding.noteLayout, binding.noteInput);

        return validFirstName && validLastName && validEmailPresent && validEmail && validPhoneNumber;
    }

}
