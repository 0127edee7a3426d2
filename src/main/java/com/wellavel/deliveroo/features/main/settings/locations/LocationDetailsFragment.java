/*
 * Form for adding or editing a location: name, email, phone with a dialing-code prefix, and an
 * address picked in a separate activity. onCreateView binds the layout to
 * LocationDetailsViewModel, which holds every field value, and reads an optional "arg_location"
 * argument that switches the form into edit mode. Saving runs in stages: validateInputs, then
 * merging the built location over the loaded one, then the view model's save, then a user refetch;
 * only when the refetch succeeds does the screen finish with the location as its result. The save
 * button stays enabled only while hasChanges reports a difference from the loaded location.
 */
package com.wellavel.deliveroo.features.main.settings.locations;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.LocationsBinding2;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.Address;
import com.wellavel.deliveroo.data.model.DialingCode;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.features.main.countrycodepicker.DialingCodeListDialogFragment;
import com.wellavel.deliveroo.features.main.locations.ChooseLocationDialogFragment;
import com.wellavel.deliveroo.features.main.suppliers.address.ChooseAddressActivity;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.util.ValidationUtils;
import com.wellavel.deliveroo.util.location.LocationUtils;

/**
 * Implements the dialing-code picker's selection listener; onDialingCodeChosen stores the picked
 * code in the view model and refreshes the phone prefix.
 */
public class LocationDetailsFragment extends BaseFragment<LocationDetailsViewModel> implements DialingCodeListDialogFragment.DialingCodeSelectionListener {
  /**
   * Assigned in onCreateView, and every helper below reads it, so none of them may run before
   * inflation.
   */
  private LocationsBinding2 binding;

  /**
   * Invalid input stops here, with errors left on the fields. The form's location is merged with
   * the loaded one, which is null when adding. handleSaveState then drives the rest of the chain.
   */
  private void onSaveClick(View view) {
    if (!validateInputs()) {
      return;
    }
    Location newLocation = viewModel.buildLocation();
    Location mergedLocation = LocationUtils.mergeLocations(viewModel.getLocation(), newLocation);
    viewModel.saveLocation(mergedLocation).observe(getViewLifecycleOwner(), this::handleSaveState);
  }

  private void onAddressFieldClick(View view) {
    openAddressPicker();
  }

  private void onAddressButtonClick(View view) {
    openAddressPicker();
  }

  private void onEditAddressClick(View view) {
    startAddressPickerWithAddress();
  }

  /**
   * Null emissions are ignored, so a repository with no selection leaves the current code and
   * prefix unchanged.
   */
  private void onDialingCodeSelected(DialingCode dialingCode) {
    if (dialingCode != null) {
      viewModel.setDialingCode(dialingCode);
      showFormattedPhone(dialingCode.getDial());
    }
  }

  private void onDialingCodeFieldClick(View view) {
    // Passing the current code lets the dialog open on the existing choice.
    DialingCodeListDialogFragment.newInstance(viewModel.getDialingCode()).show(getChildFragmentManager(), ChooseLocationDialogFragment.class.getName());
  }

  private void onNavigateBack(View view) {
    final Activity activity = getActivity();
    if (activity != null) {
      activity.onBackPressed();
    }
  }

  /**
   * Second stage of a save; location is the saved result captured by handleSaveState. On success,
   * loading is not reset because the screen is closing. Any status other than LOADING or SUCCESS
   * clears loading and shows an error dialog with the resource's code and message.
   */
  private void handleFetchUserState(Location location, Resource<User> resource) {
    switch (resource.getStatus()) {
      case LOADING:
        viewModel.setLoading(true);
        break;
      case SUCCESS:
        finishWithResult(location);
        break;
      default:
        viewModel.setLoading(false);
        DialogHelper.showErrorForStatus(getContext(), resource.getCode(), R.string.dialog_title_error, resource.getMessage());
        break;
    }
  }

  public static LocationDetailsFragment newInstance() {
    return new LocationDetailsFragment();
  }

  /**
   * The string resource serves as the format pattern, with the dial as its only argument. The
   * result is stored as formattedPhone, which getFormattedPhone later passes through
   * removeParentheses before validation.
   */
  private void showFormattedPhone(final String dialingCode) {
    viewModel.setFormattedPhone(String.format(getString(R.string.dialing_code), dialingCode));
  }

  /**
   * Refetches the user after the location is stored; the observer is tied to the view lifecycle,
   * so it stops when the view is destroyed.
   */
  private void saveLocation(Location location) {
    viewModel.fetchUser().observe(getViewLifecycleOwner(), resource -> handleFetchUserState(location, resource));
  }

  /**
   * With no loaded location (add mode) this is always true, so a new location can always be saved.
   * In edit mode, the freshly built location is compared with the one passed in.
   */
  private boolean hasChanges() {
    Location existingLocation = viewModel.getLocation();
    if (existingLocation == null) {
      return true;
    }
    Location newLocation = viewModel.buildLocation();
    return !LocationUtils.areLocationsEqual(existingLocation, newLocation);
  }

  /**
   * Uses the same request code 113 as openAddressPicker, so onActivityResult treats an edited
   * address and a newly picked address the same way.
   */
  private void startAddressPickerWithAddress() {
    Intent startIntent = ChooseAddressActivity.createIntentWithAddress(requireContext(), viewModel.getAddress());
    startActivityForResult(startIntent, 113);
  }

  /**
   * A present "arg_location" key means edit mode: the header is shown, the view model is seeded
   * and the button label changes. The dialing code is looked up from the location's stored code;
   * if the location is null or its code is empty, the repository default is used instead. With no
   * argument, only the default is loaded.
   */
  private void loadArguments() {
    Bundle arguments = getArguments();
    if (arguments != null && arguments.containsKey("arg_location")) {
      binding.headerText.getRoot().setVisibility(View.VISIBLE);
      final Location location = (Location) arguments.getParcelable("arg_location");
      viewModel.setLocation(location);
      binding.saveButton.setText(R.string.btn_save_changes);
      if (location != null && !TextUtils.isEmpty(location.getCountryDialingCode())) {
        loadDialingCode(location.getCountryDialingCode());
      }
      else {
        loadDefaultDialingCode();
      }
    }
    else {
      loadDefaultDialingCode();
    }
  }

  /**
   * Inside LocationDetailsActivity the location goes back to the caller under "arg_location" with
   * RESULT_OK and the activity finishes. In any other host the fragment only goes back, without
   * passing a result.
   */
  private void finishWithResult(Location location) {
    final Activity activity = getActivity();
    if (activity == null) {
      return;
    }
    if (activity instanceof LocationDetailsActivity) {
      Intent returnIntent = new Intent();
      returnIntent.putExtra("arg_location", location);
      activity.setResult(Activity.RESULT_OK, returnIntent);
      activity.finish();
    }
    else {
      activity.onBackPressed();
    }
  }

  private void openAddressPicker() {
    Intent startIntent = ChooseAddressActivity.createIntent(requireContext());
    startActivityForResult(startIntent, 113);
  }

  /**
   * The lookup's result goes through applyDialingCode, which skips null, so an unknown code leaves
   * the current prefix in place.
   */
  private void loadDialingCode(String countryCode) {
    viewModel.searchDialingCodes(countryCode).observe(getViewLifecycleOwner(), dialingCode -> applyDialingCode(dialingCode));
  }

  private void loadDefaultDialingCode() {
    viewModel.getDialingCodes().observe(getViewLifecycleOwner(), dialingCode -> setDefaultDialingCode(dialingCode));
  }

  private void setupSaveButton(View button) {
    button.setOnClickListener(this::onSaveClick);
  }

  private void setupClickListeners() {
    binding.firstLayout.setOnClickListener(this::onAddressFieldClick);
    binding.firstInput.setOnClickListener(this::onAddressButtonClick);
    binding.headerText.getRoot().setOnClickListener(this::onEditAddressClick);
  }

  /**
   * Injection runs before initViewModel, and every later setup step reads viewModel. Setting the
   * lifecycle owner lets the layout's LiveData bindings update while the view lives.
   */
  private void setupBinding(LocationsBinding2 dataBinding) {
    getAppComponent().inject(this);
    initViewModel(LocationDetailsViewModel.class, false);
    dataBinding.setLifecycleOwner(getViewLifecycleOwner());
    dataBinding.setViewModel(viewModel);
  }

  private void setupDialingCodeField(AppCompatTextView dataBinding) {
    // Without a code of its own, the phone prefix follows the repository's selected dialing code
    // for as long as the view lives.
    Location location = viewModel.getLocation();
    if (location == null || TextUtils.isEmpty(location.getCountryDialingCode())) {
      viewModel.getDialingCodes().observe(getViewLifecycleOwner(), this::onDialingCodeSelected);
    }
    dataBinding.setOnClickListener(this::onDialingCodeFieldClick);
  }

  /**
   * One watcher is shared by all five text fields, so any edit recomputes hasChanges. titleText is
   * also the dialing-code field, so prefix changes re-evaluate the button too.
   */
  private void setupTextWatchers(LocationsBinding2 dataBinding) {
    TextWatcher inputWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        dataBinding.saveButton.setEnabled(hasChanges());
      }
    };
    dataBinding.thirdInput.addTextChangedListener(inputWatcher);
    dataBinding.secondInput.addTextChangedListener(inputWatcher);
    dataBinding.firstInput.addTextChangedListener(inputWatcher);
    dataBinding.fourthInput.addTextChangedListener(inputWatcher);
    dataBinding.titleText.addTextChangedListener(inputWatcher);
  }

  private void setupToolbar(Toolbar toolbar) {
    toolbar.setNavigationOnClickListener(this::onNavigateBack);
  }

  /**
   * Name and address are checked but never get a field error; only email and phone show messages.
   * The phone is validated as the parenthesis-stripped prefix joined directly to the number.
   */
  private boolean validateInputs() {
    String name = viewModel.getName();
    String email = viewModel.getEmail();
    Address address = viewModel.getAddress();
    String phoneCode = viewModel.getFormattedPhone();
    String phone = viewModel.getPhone();

    boolean isValidName = ValidationUtils.isValidName(name);
    boolean isValidEmail = ValidationUtils.isValidEmail(email);
    boolean isValidPhone = ValidationUtils.isValidPhone(phoneCode + phone);
    boolean hasAddress = address != null;

    final TextInputLayout emailLayout = binding.secondLayout;
    if (!isValidEmail) {
      // A message is set only when none is showing, so repeated taps do not reset an existing
      // error.
      if (TextUtils.isEmpty(emailLayout.getError())) {
        binding.secondLayout.setError(getString(R.string.label_invalid_email));
      }
    }
    else {
      // Disabling the error, rather than setting it to empty, also removes the space the layout
      // keeps for the message.
      emailLayout.setErrorEnabled(false);
    }

    final TextInputLayout phoneLayout = binding.fourthLayout;
    if (!isValidPhone) {
      if (TextUtils.isEmpty(phoneLayout.getError())) {
        binding.fourthLayout.setError(getString(R.string.label_invalid_phone));
      }
    }
    else {
      phoneLayout.setErrorEnabled(false);
    }

    // All four checks must pass; a missing address fails silently, with no field message.
    return isValidName && isValidEmail && isValidPhone && hasAddress;
  }

  private void applyDialingCode(DialingCode dialingCode) {
    if (dialingCode != null) {
      onDialingCodeChosen(dialingCode);
    }
  }

  /**
   * Null emissions are skipped. The prefix is read back from the view model right after storing,
   * so it matches what buildLocation will attach.
   */
  private void setDefaultDialingCode(DialingCode dialingCode) {
    if (dialingCode != null) {
      viewModel.setDialingCode(dialingCode);
      showFormattedPhone(viewModel.getDialingCode().getDial());
    }
  }

  /**
   * Loading stays on through SUCCESS because the user refetch continues the chain. The analytics
   * event is sent by name only when the save returned data.
   */
  private void handleSaveState(Resource<Location> resource) {
    switch (resource.getStatus()) {
      case LOADING:
        viewModel.setLoading(true);
        break;
      case SUCCESS:
        saveLocation(resource.getData());
        if (resource.getData() != null) {
          viewModel.saveLocationPreference(getContext(), resource.getData().getName());
        }
        break;
      default:
        viewModel.setLoading(false);
        DialogHelper.showErrorForStatus(getContext(), resource.getCode(), R.string.dialog_title_error, resource.getMessage());
        break;
    }
  }

  /**
   * Unlike applyDialingCode, there is no null check here, so callers must pass a real code.
   */
  @Override
  public void onDialingCodeChosen(DialingCode dialingCode) {
    viewModel.setDialingCode(dialingCode);
    showFormattedPhone(dialingCode.getDial());
  }

  /**
   * Only an OK result for request 113 is handled. The address arrives under
   * "arg_supplier_address", and the header is shown. The button is re-evaluated here because an
   * address change is not a text edit and fires no watcher. Every other result goes to super.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK && requestCode == 113) {
      binding.headerText.getRoot().setVisibility(View.VISIBLE);
      viewModel.setAddress(data.getParcelableExtra("arg_supplier_address"));
      binding.saveButton.setEnabled(hasChanges());
    }
    else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Order matters: setupBinding must come before anything that reads viewModel, and loadArguments
   * must come before setupDialingCodeField, which checks the loaded location to decide whether to
   * follow the repository's code. The button's initial state is computed last, once any argument
   * has been loaded.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_location_details, container, false);
    setupToolbar(binding.toolbar);
    setupBinding(binding);
    loadArguments();
    setupTextWatchers(binding);
    setupDialingCodeField(binding.titleText);
    setupClickListeners();
    setupSaveButton(binding.saveButton);
    binding.saveButton.setEnabled(hasChanges());
    return binding.getRoot();
  }
}
