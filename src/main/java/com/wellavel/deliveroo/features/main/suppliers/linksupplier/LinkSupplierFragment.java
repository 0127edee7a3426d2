/*
 * Drives the form that links a supplier. On view creation it loads the supplier's saved contact,
 * fills name, email and phone from it, and picks a dialing code from that contact or else the
 * default one. Every text edit, location change or toggle re-runs validation to enable the done
 * button. Submitting sends the request through the view model, and a successful response returns
 * RESULT_OK with the supplier id to the host activity, which then finishes. Both requests share
 * one progress view for loading and the error dialog helper for failures.
 */
package com.wellavel.deliveroo.features.main.suppliers.linksupplier;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.LinkSupplierBaseBinding;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.DialingCode;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.SupplierContact;
import com.wellavel.deliveroo.data.model.requests.RequestLinkSupplier;
import com.wellavel.deliveroo.data.model.responses.BasePostResponse;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.features.main.countrycodepicker.DialingCodeListDialogFragment;
import com.wellavel.deliveroo.features.main.locations.ChooseLocationDialogFragment;
import com.wellavel.deliveroo.features.main.settings.staff.LocationsAdapter;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.util.KeyboardUtils;
import com.wellavel.deliveroo.util.ValidationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LinkSupplierFragment extends BaseFragment<LinkSupplierViewModel>
    implements DialingCodeListDialogFragment.DialingCodeSelectionListener {

  /**
   * Read from the arguments in onCreate; readArguments guarantees it is non-empty before any view
   * setup uses it.
   */
  private String supplierId;
  private LinkSupplierBaseBinding binding;
  /**
   * Created in setupLocations; both the view model's location list and the submitted request are
   * built from its selection.
   */
  private LocationsAdapter locationAdapter;

  /**
   * On success, the first contact result, if any, fills the form and supplies the country dialing
   * code to look up. A null or empty response falls back to the default dialing code. Any status
   * other than loading or success hides the progress view and shows an error for the response
   * code.
   */
  private void handleContactResult(Resource<ResponseBaseModel<SupplierContact>> resource) {
    switch (resource.getStatus()) {
      case LOADING:
        showProgress();
        break;
      case SUCCESS:
        binding.loadingView.setVisibility(View.GONE);
        ResponseBaseModel<SupplierContact> contactResponse = resource.getData();
        if (contactResponse != null && contactResponse.getResults().size() > 0) {
          SupplierContact contact = contactResponse.getResults().get(0);
          viewModel.setContact(contact);
          loadContact(contact.getCountryDialingCode());
        } else {
          loadDefaultDialingCode();
        }
        break;
      default:
        binding.loadingView.setVisibility(View.GONE);
        DialogHelper.showErrorForStatus(getContext(), resource.getCode(), R.string.dialog_title_error, resource.getMessage());
        break;
    }

  }

  /**
   * The done button is disabled while loading, so a second tap cannot submit again, and it is
   * re-enabled on every outcome. Only a response whose status flag is true ends the screen; a
   * false flag shows a generic error dialog and keeps the form.
   */
  private void handleLinkResult(Resource<BasePostResponse> resource) {
    switch (resource.getStatus()) {
      case LOADING:
        showProgress();
        binding.doneButton.setEnabled(false);
        break;
      case SUCCESS:
        binding.loadingView.setVisibility(View.GONE);
        BasePostResponse responseBaseModel = resource.getData();
        binding.doneButton.setEnabled(true);
        if (responseBaseModel != null && responseBaseModel.getStatus()) {
          Activity activity = requireActivity();

          Intent data = new Intent();
          data.putExtra("arg_supplier_id", supplierId);
          activity.setResult(Activity.RESULT_OK, data);
          activity.finish();
        } else {
          DialogHelper.showErrorDialog(getContext());
        }
        break;
      default:
        binding.loadingView.setVisibility(View.GONE);
        binding.doneButton.setEnabled(true);
        DialogHelper.showErrorForStatus(getContext(), resource.getCode(), R.string.dialog_title_error, resource.getMessage());
        break;
    }
  }

  /**
   * Adapter callback for selection changes: copies the selected locations into the view model so
   * hasLocations reflects them, then re-validates.
   */
  private void refreshLocations() {
    viewModel.setLocations(locationAdapter.getSelectedLocations());
    updateSubmitState();
  }

  /**
   * With the switch on, every location is selected and the list is locked; switching it off clears
   * the selection and unlocks the list.
   */
  private void onLocationToggled(CompoundButton buttonView,
      boolean isChecked) {
    if (isChecked) {
      locationAdapter.selectAll();
      locationAdapter.setEnabled(false);
    } else {
      locationAdapter.clearSelection();
      locationAdapter.setEnabled(true);
    }
    updateSubmitState();
  }

  public static LinkSupplierFragment newInstance(String supplierId) {
    LinkSupplierFragment fragment = new LinkSupplierFragment();
    Bundle args = new Bundle();
    args.putString("arg_supplier_id", supplierId);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The dial is formatted through a string resource and stored as the view model's search query,
   * which getFormattedPhone later reads back for validation and submission.
   */
  private void showDialingCode(String dialingCode) {
    viewModel.search(getString(R.string.dialing_code, dialingCode));
  }

  /**
   * The visibility check leaves the view alone when several loading states arrive in a row.
   */
  private void showProgress() {
    if (binding.loadingView.getVisibility() != View.VISIBLE) {
      binding.loadingView.setVisibility(View.VISIBLE);
    }
  }

  private void updateSubmitState() {
    binding.doneButton.setEnabled(validateForm());
  }

  /**
   * Looks up the contact's own dialing code; a null result falls back to the default code in
   * onDialingCodeLoaded.
   */
  private void loadContact(String countryDialingCode) {
    viewModel.getDialingCodeFor(countryDialingCode)
        .observe(getViewLifecycleOwner(), this::onDialingCodeLoaded);
  }

  private void loadDefaultDialingCode() {
    viewModel.getDefaultDialingCode()
        .observe(getViewLifecycleOwner(), this::onDefaultDialingCodeLoaded);
  }

  /**
   * Fails fast with IllegalArgumentException when the arguments are missing or the supplier id is
   * null or empty, since both requests on this screen need that id.
   */
  private void readArguments() {
    Bundle args = getArguments();
    if (args == null) {
      throw new IllegalArgumentException("Arguments cant be null");
    }
    supplierId = args.getString("arg_supplier_id");

    if (TextUtils.isEmpty(supplierId)) {
      throw new IllegalArgumentException("SupplierId cant be empty or null");
    }
  }

  private void setupSubmit() {
    binding.doneButton.setOnClickListener(this::onSubmitClicked);
  }

  private void setupDialingCodeClick(AppCompatTextView appCompatTextView) {
    appCompatTextView.setOnClickListener(this::onDialingCodeClicked);
  }

  /**
   * Only afterTextChanged acts, so each edit to the phone, name or statusText field re-runs
   * validation and toggles the done button.
   */
  private void setupTextWatchers() {
    TextWatcher textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        updateSubmitState();

      }
    };
    binding.phoneInput.addTextChangedListener(textWatcher);
    binding.nameInput.addTextChangedListener(textWatcher);
    binding.statusText.addTextChangedListener(textWatcher);
  }

  private void observeViewModel() {
    LiveData<List<Location>> locationsLiveData = viewModel.getLocationsLiveData();

    // Only the first list of locations is handed to the adapter.
    Observer<List<Location>>
        locationsObserver =
        new Observer<List<Location>>() {
          @Override
          public void onChanged(List<Location> locations) {
            // The observer removes itself before handing the list over, so later emissions from
            // the repository never replace the adapter's items or selection.
            locationsLiveData.removeObserver(this);
            locationAdapter.setLocations(locations);
          }
        };

    viewModel
        .getContactResult()
        .observe(getViewLifecycleOwner(), this::handleContactResult);

    locationsLiveData.observe(getViewLifecycleOwner(), locationsObserver);

    viewModel
        .getPostResult()
        .observe(getViewLifecycleOwner(), this::handleLinkResult);
  }

  /**
   * Pre-selects the location chosen in preferences, using a placeholder Location that carries only
   * that id. It then pushes the adapter's selection into the view model, so the form can be valid
   * before the user touches the list.
   */
  private void setupLocations() {

    binding.itemBinding.setErrorIcon(R.drawable.ic_settings_locations);

    locationAdapter = new LocationsAdapter(this::refreshLocations, true);
    binding.locationList.setAdapter(locationAdapter);
    binding.locationList.setLayoutManager(new LinearLayoutManager(getContext()));

    List<Location> selected = new ArrayList<>();
    Location locData = new Location();
    locData.setId(viewModel.getSelectedLocationId());
    selected.add(locData);

    locationAdapter.addSelected(selected);
    viewModel.setLocations(locationAdapter.getSelectedLocations());
    binding.itemBinding.toggleSwitch
        .setOnCheckedChangeListener(this::onLocationToggled);
  }

  /**
   * The navigation click uses the activity captured here, so it does nothing if the fragment had
   * no activity at setup.
   */
  private void setupToolbar() {
    Activity activity = getActivity();
    if (activity instanceof AppCompatActivity) {
      AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
      appCompatActivity.setSupportActionBar(binding.toolbar);
    }
    binding.toolbar.setNavigationOnClickListener(view -> {
      if (activity != null) {
        activity.onBackPressed();
      }
    });
  }

  /**
   * Email is required and must be valid. Phone is optional, but when present it must be valid with
   * the formatted dialing code prefixed. At least one location must be selected; for example, an
   * empty phone with a valid email and one location passes. An error is set only when the field
   * shows none yet, so repeated keystrokes don't reset it, and it is cleared as soon as the field
   * is empty or valid.
   */
  private boolean validateForm() {
    String email = viewModel.getEmail();
    String dialingCode = viewModel.getFormattedPhone();
    String tel = viewModel.getPhone();
    boolean isEmailPresent = ValidationUtils.isNotEmpty(email);
    boolean isPhonePresent = ValidationUtils.isNotEmpty(tel);

    boolean isEmailValid = !isEmailPresent || ValidationUtils.isValidEmail(email);
    boolean isPhoneValid =
        (!isPhonePresent) || ValidationUtils
            .isValidPhone(dialingCode + tel);
    boolean hasLocations = viewModel.hasLocations();

    if (!isEmailPresent || isEmailValid) {
      binding.emailInputLayout.setErrorEnabled(false);
    } else if (TextUtils.isEmpty(binding.emailInputLayout.getError())) {
      binding.emailInputLayout.setError(String
          .format(Locale.getDefault(), getString(R.string.error_field_is_required),
              getString(R.string.label_valid_email)));
    }

    if (!isPhonePresent || isPhoneValid) {
      binding.phoneInputLayout.setErrorEnabled(false);
    } else if (TextUtils.isEmpty(binding.phoneInputLayout.getError())) {
      binding.phoneInputLayout.setError(getString(R.string.label_invalid_phone));
    }

    return isEmailPresent && isEmailValid &&
        isPhoneValid && hasLocations;
  }

  /**
   * When no dialing code matches the contact's, the default code is observed instead.
   */
  private void onDialingCodeLoaded(DialingCode dialingCode) {
    if (dialingCode != null) {
      onDialingCodeChosen(dialingCode);
    } else {
      loadDefaultDialingCode();
    }
  }

  /**
   * A null default leaves the dialing code unset.
   */
  private void onDefaultDialingCodeLoaded(DialingCode dialingCode) {
    if (dialingCode != null) {
      onDialingCodeChosen(dialingCode);
    }
  }

  /**
   * Runs the same validation that drives the button before sending. Selected ids are matched
   * against the adapter's full location list to build the locations in the request.
   */
  private void onSubmitClicked(View view) {

    String name = viewModel.getName();
    String email = viewModel.getEmail();
    String tel = viewModel.getPhone();
    String formattedPhoneNumber = viewModel.getFormattedPhone();

    // Without a phone number no dialing code is sent either.
    if (TextUtils.isEmpty(tel)) {
      tel = null;
      formattedPhoneNumber = null;
    }

    if (validateForm()
        && viewModel.hasLocations()) {
      KeyboardUtils.hideKeyboard(getView());
      viewModel.submitLink(supplierId,
          new RequestLinkSupplier(name, email, tel,
              formattedPhoneNumber,
              viewModel.filterLocations(
                  locationAdapter.getSelectedIds(), locationAdapter.getLocations())));
    }
  }

  /**
   * Opens the dialing-code picker with the current code, which stays null until a contact or
   * default code has been chosen.
   */
  private void onDialingCodeClicked(View view) {
    (DialingCodeListDialogFragment.newInstance(viewModel.getDialingCode()))
        .show(getChildFragmentManager(), ChooseLocationDialogFragment.class.getName());
  }

  /**
   * Stores the code for the next picker launch and writes its dial into the search query read at
   * validation and submission.
   */
  @Override
  public void onDialingCodeChosen(DialingCode dialingCode) {
    viewModel.setDialingCode(dialingCode);
    showDialingCode(dialingCode.getDial());
  }

  /**
   * The arguments are read here, before onCreateView, so supplierId is set when the contact load
   * starts.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    readArguments();
  }

  /**
   * Injection must come before initViewModel, and the view model must exist before binding and
   * setup use it. setupLocations runs before observeViewModel and updateSubmitState, which rely on
   * the adapter and on the locations it sets. The contact load starts last, once all observers and
   * listeners are attached.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_link_supplier, container, false);
    getAppComponent().inject(this);
    initViewModel(LinkSupplierViewModel.class, false);
    binding.setSupplier(viewModel);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    setupToolbar();
    setupTextWatchers();
    setupLocations();
    setupDialingCodeClick(binding.statusText);
    observeViewModel();
    setupSubmit();
    updateSubmitState();

    viewModel.loadSupplierContact(supplierId);

    return binding.getRoot();
  }

}
