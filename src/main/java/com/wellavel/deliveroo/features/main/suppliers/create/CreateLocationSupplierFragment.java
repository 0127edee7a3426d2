/*
 * Builds the form for creating a supplier linked to store locations: name, contact email, extra
 * emails, categories and locations. The views push each edit into the view model, through its
 * public LiveData fields or its setters, and each relevant change re-runs isFormValid to enable or
 * disable the save button. Categories come back from a chooser activity through onActivityResult,
 * and locations come from the first list the view model's LiveData emits. Saving builds a
 * LocationSupplier in the view model and submits it. onSupplierResult then handles the loading,
 * success and failure states, and on success returns the new supplier's id to the calling
 * activity.
 */
package com.wellavel.deliveroo.features.main.suppliers.create;

import android.app.Activity;
import android.content.Context;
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
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.deliveroo.sourcedapp.R;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.SupplierCreateBinding;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.SupplierCategory;
import com.wellavel.deliveroo.features.main.categories.ChooseCategoriesActivity;
import com.wellavel.deliveroo.features.main.settings.staff.LocationsAdapter;
import com.wellavel.deliveroo.features.main.suppliers.AdditionalEmailAdapter;
import com.wellavel.deliveroo.features.main.suppliers.SupplierCategoryAdapter;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.util.ValidationUtils;
import com.wellavel.deliveroo.view.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CreateLocationSupplierFragment extends BaseFragment<CreateLocationSupplierViewModel> {

    /* ========================================
     * Fields
     * ======================================== */

    private SupplierCreateBinding binding;
    /**
     * Holds the chosen categories as removable items; its list is copied into the view model after
     * every change.
     */
    private SupplierCategoryAdapter categoryAdapter;
    /**
     * Holds the extra emails already added; the view model's email list is re-synced from it after
     * each add or removal.
     */
    private AdditionalEmailAdapter emailAdapter;
    /**
     * Holds the location list and its selection; getSelectedIds is what feeds
     * viewModel.setLocationIds.
     */
    private LocationsAdapter locationAdapter;


    /* ========================================
     * Click listeners
     * ======================================== */

    private void onCategoryRowClick (View v) {
        openCategoryChooser ();
    }


    private void onCategoryFieldClick (View v) {
        openCategoryChooser ();
    }


    /**
     * Moves the pending email into the extra-email list. A null pending value does nothing.
     * Non-empty text must pass isValidEmail; if it fails, an error appears on nameInputLayout and
     * the text stays where it is.
     */
    private void onAddEmailClick (View v) {
        String email = viewModel.pendingEmail.getValue ();

        if (email != null) {
            boolean valid = !ValidationUtils.isNotEmpty (email)
                    || ValidationUtils.isValidEmail (email);

            if (valid) {
                emailAdapter.addEmail (email);
                viewModel.setEmails (emailAdapter.getEmails ());
                // Clearing pendingEmail after the list is synced means a later save click won't
                // add this address a second time.
                viewModel.pendingEmail.setValue (null);
            } else {
                String emailAddress = getString (R.string.label_valid_email);
                String label = getString (R.string.error_field_is_required);
                // The required-field message is a format pattern, filled with the valid-email
                // label in the device locale.
                String message = String.format (Locale.getDefault (), label, emailAddress);
                binding.nameInputLayout.setError (message);
            }
        }
    }


    /**
     * LocationsAdapter calls this when the selection changes, so the view model's ids and the save
     * button stay in step with the list.
     */
    private void onLocationsChanged () {
        viewModel.setLocationIds (locationAdapter.getSelectedIds ());
        updateSaveButton ();
    }


    /**
     * Turning the all-locations switch on selects every location and locks the list. Turning it
     * off clears the selection and unlocks the list, so the id set becomes empty and save stays
     * disabled until a location is picked.
     */
    private void onAllLocationsToggled (CompoundButton button, boolean allEnabled) {
        if (allEnabled) {
            locationAdapter.selectAll ();
            locationAdapter.setEnabled (false);
        } else {
            locationAdapter.clearSelection ();
            locationAdapter.setEnabled (true);
        }

        viewModel.setLocationIds (locationAdapter.getSelectedIds ());
        updateSaveButton ();
    }


    /**
     * Drives the UI from the save result. While loading, the save button is disabled, so a second
     * click cannot submit the same form again.
     */
    private void onSupplierResult (Resource<LocationSupplier> resource) {
        switch (resource.getStatus ()) {
            case LOADING:
                binding.loadingView.setVisibility (View.VISIBLE);
                binding.saveButton.setEnabled (false);
                break;

            case SUCCESS:
                Activity activity = getActivity ();

                // Without an activity there is no caller to return the result to, so handling
                // stops here.
                if (activity == null) {
                    return;
                }

                LocationSupplier supplier = resource.getData ();

                if (supplier != null) {
                    // The caller reads the new id from the "arg_supplier_id" extra with RESULT_OK.
                    // finish() only schedules the closing, so the analytics call below still runs.
                    Intent result = new Intent ();
                    result.putExtra ("arg_supplier_id", supplier.getSupplier ().getId ());
                    activity.setResult (Activity.RESULT_OK, result);
                    activity.finish ();

                    viewModel.navigateToSupplier (getContext (), supplier);
                }

                binding.saveButton.setEnabled (true);
                binding.loadingView.setVisibility (View.GONE);
                break;

            // Every status other than loading and success is treated as a failure: save is
            // re-enabled, the loading view hidden, and a dialog is built from the resource's code
            // and message.
            default:
                binding.saveButton.setEnabled (true);
                binding.loadingView.setVisibility (View.GONE);

                DialogHelper.showErrorForStatus (
                        getContext (),
                        resource.getCode (),
                        R.string.dialog_title_error,
                        resource.getMessage ()
                );
                break;
        }
    }


    /**
     * Toolbar navigation goes through the activity's normal back handling.
     */
    private void onBackClick (View v) {
        Activity activity = getActivity ();

        if (activity != null) {
            activity.onBackPressed ();
        }
    }


    /**
     * The index is the adapter position. The save button is not re-checked because isFormValid
     * never reads the extra-email list.
     */
    private void onEmailRemoved (int index) {
        emailAdapter.removeAt (index);
        viewModel.setEmails (emailAdapter.getEmails ());
    }


    /**
     * Removing the last category makes validCategories false, so save becomes disabled.
     */
    private void onCategoryRemoved (int index) {
        categoryAdapter.removeAt (index);
        viewModel.setCategories (categoryAdapter.getCategories ());
        updateSaveButton ();
    }


    /**
     * A valid pending email is first moved into the extra-email list, so an address that was typed
     * but not added is not lost. Unlike onAddEmailClick, empty or invalid pending text is left in
     * place without an error. The form is then validated, and the view model snapshots its state
     * and submits it.
     */
    private void onSaveClick (View v) {
        if (getActivity () == null) {
            return;
        }

        String email = viewModel.pendingEmail.getValue ();
        boolean valid = ValidationUtils.isNotEmpty (email)
                && ValidationUtils.isValidEmail (email);

        if (valid) {
            emailAdapter.addEmail (email);
            viewModel.setEmails (emailAdapter.getEmails ());
            viewModel.pendingEmail.setValue (null);
        }

        // isFormValid also shows or clears the contact-email error, so a blocked save still shows
        // the user the problem.
        if (!isFormValid ()) {
            return;
        }

        LocationSupplier supplier = viewModel.buildSupplier ();
        viewModel.save (supplier);
    }


    /* ========================================
     * Factory methods
     * ======================================== */

    public static CreateLocationSupplierFragment newInstance () {
        return new CreateLocationSupplierFragment ();
    }


    /* ========================================
     * Private methods
     * ======================================== */

    private void updateSaveButton () {
        // Each call also refreshes the contact-email error as a side effect of isFormValid.
        binding.saveButton.setEnabled (isFormValid ());
    }


    /**
     * Passes the current categories to the chooser. Request code 112 is the one onActivityResult
     * matches; when the fragment has no context, nothing opens.
     */
    private void openCategoryChooser () {
        Context context = getContext ();

        if (context != null) {
            List<SupplierCategory> options = categoryAdapter.getCategories ();
            Intent intent = ChooseCategoriesActivity.createIntent (context, options, false);
            startActivityForResult (intent, 112);
        }
    }


    /**
     * Both the category row and its text field open the chooser. The view bound as backButton adds
     * the pending email, and setupEmailValidation shows it only while the typed text is a valid
     * email.
     */
    private void setupClickListeners () {
        binding.saveButton.setOnClickListener (this::onSaveClick);
        binding.detailsInclude.inputContainer.setOnClickListener (this::onCategoryRowClick);
        binding.detailsInclude.inputEditText.setOnClickListener (this::onCategoryFieldClick);
        binding.backButton.setOnClickListener (this::onAddEmailClick);
    }


    /**
     * Treats priceEditText as the pending-email input. Empty text hides the add control and clears
     * the error. Non-empty invalid text hides it and shows an error on nameInputLayout. A valid
     * address shows the control and clears the error.
     */
    private void setupEmailValidation () {
        binding.priceEditText.addTextChangedListener (new SimpleTextWatcher () {
            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count) {
                boolean notEmpty = ValidationUtils.isNotEmpty (s.toString ());
                boolean valid = notEmpty && ValidationUtils.isValidEmail (s.toString ());

                TextInputLayout inputLayout;

                if (valid) {
                    binding.backButton.setVisibility (View.VISIBLE);
                    inputLayout = binding.nameInputLayout;
                } else {
                    binding.backButton.setVisibility (View.GONE);
                    inputLayout = binding.nameInputLayout;

                    if (notEmpty) {
                        String emailAddress = getString (R.string.label_valid_email);
                        String label = getString (R.string.error_field_is_required);
                        String message = String.format (Locale.getDefault (), label, emailAddress);
                        inputLayout.setError (message);
                        // Returning here keeps the error visible; falling through would disable it
                        // right after it is set.
                        return;
                    }
                }

                inputLayout.setErrorEnabled (false);
            }
        });
    }


    private void setupTextWatchers () {
        // The category field can't take focus, so taps reach its click listener and open the
        // chooser instead of editing text.
        binding.detailsInclude.inputEditText.setFocusable (false);

        TextWatcher watcher = new TextWatcher () {
            @Override
            public void beforeTextChanged (CharSequence s, int start, int count, int after) {
                // Ignored
            }


            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count) {
                // Ignored
            }


            @Override
            public void afterTextChanged (Editable s) {
                updateSaveButton ();
            }
        };

        // A single watcher serves both fields, and only afterTextChanged does anything: it
        // re-checks the save button.
        binding.nameEditText.addTextChangedListener (watcher);
        binding.descriptionEditText.addTextChangedListener (watcher);
    }


    private void setupToolbar () {
        Context context = getContext ();

        // The host must be an AppCompatActivity, or the cast throws ClassCastException.
        if (context != null) {
            ((AppCompatActivity) context).setSupportActionBar (binding.toolbar);
        }

        binding.toolbar.setNavigationOnClickListener (this::onBackClick);
    }


    /**
     * Must run before observeViewModel, because the locations observer writes into
     * locationAdapter.
     */
    private void setupLists () {
        setupEmailList ();
        setupCategoryList ();
        setupLocationList ();
    }


    private void setupEmailList () {
        emailAdapter = new AdditionalEmailAdapter (this::onEmailRemoved);

        binding.categoriesList.setAdapter (emailAdapter);
        // Seeding from the view model brings back emails it already holds when the view is
        // rebuilt.
        emailAdapter.setEmails (viewModel.getEmails ());
    }


    private void setupCategoryList () {
        Context context = getContext ();

        if (context != null) {
            // The flexbox manager lays the category items out in lines that wrap.
            FlexboxLayoutManager manager = new FlexboxLayoutManager (getContext ());
            manager.setFlexDirection (0);
            manager.setJustifyContent (0);
            binding.optionsList.setLayoutManager (manager);
        }

        categoryAdapter = new SupplierCategoryAdapter (this::onCategoryRemoved);
        binding.optionsList.setAdapter (categoryAdapter);
    }


    private void setupLocationList () {
        binding.loadingInclude.setErrorIcon (R.drawable.ic_settings_locations);

        locationAdapter = new LocationsAdapter (this::onLocationsChanged, true);
        binding.itemsList.setAdapter (locationAdapter);
        binding.itemsList.setLayoutManager (new LinearLayoutManager (getContext ()));

        // Start with only the currently selected location
        List<Location> empty = new ArrayList<> ();
        // Placeholder Location with only the selected store's id set; it stands in until the
        // repository list arrives.
        Location location = new Location ();
        location.setId (viewModel.getStoreId ());
        empty.add (location);
        locationAdapter.setLocations (empty);
        // Copies the adapter's initial selection into the view model so the location check in
        // isFormValid reflects it from the start.
        viewModel.setLocationIds (locationAdapter.getSelectedIds ());

        binding.loadingInclude.toggleSwitch.setOnCheckedChangeListener (this::onAllLocationsToggled);
    }


    private void observeViewModel () {
        // The LiveData is kept in a local so the observer removes itself from the exact instance
        // it was added to.
        final LiveData<List<Location>> locationsLiveData = viewModel.getLocations ();
        final Observer<List<Location>> locationsObserver = new Observer<List<Location>> () {
            @Override
            public void onChanged (List<Location> locations) {
                // Only the first emitted list is used
                locationsLiveData.removeObserver (this);
                // The view model keeps the full list so buildSupplier can turn the selected ids
                // back into Location objects.
                viewModel.setLocations (locations);
                locationAdapter.setLocations (locations);
            }
        };
        locationsLiveData.observe (getViewLifecycleOwner (), locationsObserver);

        // Observed with the view lifecycle, so callbacks stop once the view is destroyed.
        viewModel.getResult ().observe (getViewLifecycleOwner (), this::onSupplierResult);
    }


    /**
     * Checks every field and updates the contact-email error as it goes. Example: email "abc"
     * fails isValidEmail, so the error shows and the result is false. An empty email clears the
     * error, but the result is still false.
     */
    private boolean isFormValid () {
        String name = viewModel.getName ();
        String email = viewModel.getEmail ();
        boolean validName = ValidationUtils.isNotEmpty (name);
        boolean validEmail = !ValidationUtils.isNotEmpty (email) || ValidationUtils.isValidEmail (email);
        boolean validCategories = !viewModel.getCategories ().isEmpty ();
        boolean validLocations = viewModel.getLocationIds () != null
                && !viewModel.getLocationIds ().isEmpty ();

        if (ValidationUtils.isNotEmpty (email) && !validEmail) {
            // The error is only set when none is showing, so the same message isn't set again on
            // every call.
            if (TextUtils.isEmpty (binding.descriptionInputLayout.getError ())) {
                String emailAddress = getString (R.string.label_valid_email);
                String label = getString (R.string.error_field_is_required);
                String message = String.format (Locale.getDefault (), label, emailAddress);
                binding.descriptionInputLayout.setError (message);
            }
        } else {
            binding.descriptionInputLayout.setErrorEnabled (false);
        }

        // The contact email is required here: an empty value makes validEmail true, but the
        // separate isNotEmpty check still fails.
        return validName && ValidationUtils.isNotEmpty (email) && validEmail && validCategories && validLocations;
    }


    /* ========================================
     * Lifecycle methods
     * ======================================== */

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Use data binding to add values to your view
        binding = DataBindingUtil.inflate (inflater, R.layout.fragment_create_location_supplier, container, false);

        // Initialise view model and bind it to your view
        getAppComponent ().inject (this);
        initViewModel (CreateLocationSupplierViewModel.class, false);
        binding.setModel (viewModel);
        // With a lifecycle owner set, the bound LiveData fields update the views as they change.
        binding.setLifecycleOwner (getViewLifecycleOwner ());

        // Setup UI before making any API requests
        setupToolbar ();
        setupTextWatchers ();
        setupLists ();
        setupEmailValidation ();
        setupClickListeners ();

        // Use view model to retrieve data which should be bound to the UI
        observeViewModel ();
        // Computed after all lists and listeners exist; save starts disabled because no category
        // has been chosen yet.
        updateSaveButton ();

        return binding.getRoot ();
    }


    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult (requestCode, resultCode, data);
        // Only confirmed replies are used; a cancelled chooser leaves the categories as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 112) {
            ArrayList<SupplierCategory> result = data.getParcelableArrayListExtra (
                    "arg_selected_categories");

            if (result != null) {
                // The view model copies the list and the adapter shows it; notifyDataSetChanged
                // redraws the items.
                viewModel.setCategories (result);
                categoryAdapter.setCategories (result);
                categoryAdapter.notifyDataSetChanged ();
            }

            // Runs even when the extra is missing, keeping the button state current.
            updateSaveButton ();
        }
    }
}
