/*
 * Lets the user edit a location supplier's main email, its additional email addresses and its
 * linked locations, then saves it and returns the saved supplier to the activity as its result.
 * onCreateView wires the parts in a fixed order. The supplier argument is bound into the view
 * model, the user's full location list is shown once, and then the supplier's linked locations are
 * loaded and marked selected. The view model owns the working list of additional addresses, and
 * after every add or remove the adapter's list is copied back into it. On save the form is
 * validated, and the view model posts a Resource that onSaveResult turns into an activity result
 * or an error dialog.
 */
package com.wellavel.deliveroo.features.main.suppliers.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.SupplierEditBinding;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.DialingCode;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.features.main.settings.staff.LocationsAdapter;
import com.wellavel.deliveroo.features.main.suppliers.AdditionalEmailAdapter;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.util.KeyboardUtils;
import com.wellavel.deliveroo.util.ValidationUtils;
import com.wellavel.deliveroo.view.SimpleTextWatcher;

import java.util.List;
import java.util.Locale;
import java.util.Set;

public class EditLocationSupplierFragment extends BaseFragment<EditLocationSupplierViewModel> {

    private LocationsAdapter locationsAdapter;
    private AdditionalEmailAdapter additionalEmailAdapter;
    /**
     * The supplier read from the arguments. onSaveClicked changes this same object and hands it to
     * the view model to save.
     */
    private LocationSupplier supplier;
    /**
     * Taken from the supplier's own dialing code, or from the selected dialing code that
     * observeDialingCode delivers when the supplier has none.
     */
    private DialingCode dialingCode;

    private SupplierEditBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_location_supplier, container, false);
        getAppComponent().inject(this);

        initViewModel(EditLocationSupplierViewModel.class, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // readArguments must run after initViewModel because it binds the supplier into the view
        // model. setupViews follows it so the address adapter starts with the addresses that
        // bindSupplier added.
        readArguments();
        setupToolbar();
        // The observer registered here uses locationsAdapter, which setupViews only creates
        // afterwards. This works because LiveData delivers values only once the view lifecycle is
        // started, which happens after onCreateView returns.
        observeLocations();
        setupViews();
        setupAddEmailListener();
        setupEmailWatcher();
        observeLinkedLocations();
        setupSaveButton();

        return binding.getRoot();
    }

    /**
     * Validates the additional-address input as the user types. The add button shows only for a
     * non-empty valid address, an error shows only for non-empty invalid text, and empty text
     * clears the error.
     */
    private void setupEmailWatcher() {
        binding.secondEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                final boolean isEntered = ValidationUtils.isNotEmpty(charSequence.toString());
                final boolean isValid = isEntered && ValidationUtils.isValidEmail(charSequence.toString());
                if (isValid) {
                    binding.imageButton.setVisibility(View.VISIBLE);
                    binding.inputLayout.setErrorEnabled(false);
                } else {
                    binding.imageButton.setVisibility(View.GONE);
                    if (isEntered) {
                        binding.inputLayout.setError(String.format(Locale.getDefault(), getString(R.string.error_field_is_required), getString(R.string.label_valid_email)));
                    } else {
                        binding.inputLayout.setErrorEnabled(false);
                    }
                }
            }
        });
    }

    private void setupAddEmailListener() {
        binding.imageButton.setOnClickListener(this::onAddEmailClicked);
    }

    /**
     * Fails fast with an exception rather than finishing the activity. newInstance always supplies
     * the argument, so a missing one means the fragment was built some other way.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args == null) {
            throw new IllegalArgumentException("Arguments can't be null");
        }
        supplier = args.getParcelable("arg_location_supplier");
        if (supplier == null) {
            throw new IllegalArgumentException("Location Supplier can't be null");
        }
        // If the supplier has no dialing code, the selected code is observed and shown when it
        // arrives. Otherwise the supplier's code is shown at once and wrapped in a DialingCode.
        if (supplier.getCountryDialingCode() == null) {
            observeDialingCode();
        } else {
            showDialingCode(supplier.getCountryDialingCode());
            dialingCode = new DialingCode();
            dialingCode.setDial(supplier.getCountryDialingCode());
        }
        viewModel.bindSupplier(supplier);
    }

    private void observeDialingCode() {
        viewModel.getDialingCodes()
                .observe(getViewLifecycleOwner(), this::onDialingCodeLoaded);
    }

    private void setupViews() {
        setupAdditionalEmailAdapter();
        setupLocationsList(binding.recyclerView);
    }

    private void setupSaveButton() {
        binding.confirmButton.setOnClickListener(this::onSaveClicked);
    }

    /**
     * The select-all switch and the location adapter are set up together, because
     * onSelectAllChanged drives the adapter's selection and enabled state.
     */
    private void setupLocationsList(RecyclerView recyclerView) {
        binding.iconNameSwitch.setErrorIcon(R.drawable.ic_settings_locations);
        binding.iconNameSwitch.toggleSwitch
                .setOnCheckedChangeListener(this::onSelectAllChanged);
        // The change callback is a no-op. The selection is read from the adapter with
        // getSelectedIds only when saving.
        locationsAdapter = new LocationsAdapter(() -> {}, true);
        recyclerView.setAdapter(locationsAdapter);
    }

    private void setupAdditionalEmailAdapter() {
        additionalEmailAdapter = new AdditionalEmailAdapter(this::onRemoveEmailClicked);
        binding.secondRecyclerView.setAdapter(additionalEmailAdapter);
        // Seeds the adapter from the view model's list, which already holds the addresses that
        // bindSupplier appended.
        additionalEmailAdapter.setEmails(viewModel.getAdditionalEmails());
    }

    private void observeLocations() {
        LiveData<List<Location>> locations = viewModel.getLocations();
        // Only the first emission is used; afterwards the supplier's linked locations are loaded.
        Observer<List<Location>> locationsObserver = new Observer<List<Location>>() {
            @Override
            public void onChanged(List<Location> locationList) {
                // The observer is removed before it handles the data. Later emissions from the
                // repository therefore cannot reset the adapter or start another linked-locations
                // request.
                locations.removeObserver(this);
                locationsAdapter.setLocations(locationList);
                viewModel
                        .loadLocationsFor(supplier.getSupplier().getId());
            }
        };
        locations.observe(getViewLifecycleOwner(), locationsObserver);
        // The save result is observed from creation, so a result posted while the view lives
        // reaches onSaveResult.
        viewModel.getSupplierResult()
                .observe(getViewLifecycleOwner(), this::onSaveResult);
    }

    private void observeLinkedLocations() {
        viewModel.getLocationsResult()
                .observe(getViewLifecycleOwner(), this::onLocationsChanged);
    }

    private void setupToolbar() {
        final Activity activity = getActivity();
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).setSupportActionBar(binding.toolbar);
        }
        // The navigation icon goes through the activity's back handling, so it behaves like the
        // system back button.
        binding.toolbar.setNavigationOnClickListener(v -> {
            if (activity != null) {
                activity.onBackPressed();
            }
        });
    }

    /**
     * LOADING shows progress. SUCCESS marks the returned locations as selected on top of the full
     * list already in the adapter. Any other status shows an error dialog built from the
     * resource's code and message.
     */
    private void onLocationsChanged(Resource<List<Location>> locations) {
        switch (locations.getStatus()) {
            case LOADING:
                viewModel.setLoading(true);
                break;
            case SUCCESS: {
                viewModel.setLoading(false);
                // This runs after setLocations, because loadLocationsFor is only started from the
                // one-shot locations observer.
                locationsAdapter.addSelected(locations.getData());
                break;
            }
            default:
                viewModel.setLoading(false);
                DialogHelper.showErrorForStatus(getContext(), locations.getCode(), R.string.dialog_title_error, locations.getMessage());
                break;

        }
    }

    /**
     * On success with data, the saved supplier is returned as an OK result under the key
     * createIntent uses, and the activity finishes. A success without data shows a generic error
     * dialog. Other failures show an error dialog built from the code and message.
     */
    private void onSaveResult(Resource<LocationSupplier> supplier) {
        switch (supplier.getStatus()) {
            case LOADING:
                viewModel.setLoading(true);
                break;
            case SUCCESS: {
                binding.loadingView.setVisibility(View.GONE);
                final LocationSupplier data = supplier.getData();
                // Loading is only cleared on this branch, because the other success branch ends
                // the activity.
                if (data == null) {
                    viewModel.setLoading(false);
                    DialogHelper.showErrorDialog(getContext());
                    return;
                }
                Activity activity = requireActivity();
                Intent intent = new Intent();
                intent.putExtra("arg_location_supplier", data);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
            }
            default:
                viewModel.setLoading(false);
                DialogHelper.showErrorForStatus(getContext(), supplier.getCode(), R.string.dialog_title_error, supplier.getMessage());
                break;
        }
    }

    private void onDialingCodeLoaded(DialingCode dialingCode) {
        if (dialingCode != null) {
            this.dialingCode = dialingCode;
            showDialingCode(dialingCode.getDial());
        }
    }

    /**
     * Formats the code with the dialing_code string resource and publishes the text through the
     * view model's searchQuery.
     */
    private void showDialingCode(String dialingCode) {
        viewModel.setSearchQuery(String.format(getString(R.string.dialing_code), dialingCode));
    }

    /**
     * The adapter is updated first, then its list is copied into the view model, which clears its
     * own list and refills it.
     */
    private void onRemoveEmailClicked(int position) {
        additionalEmailAdapter.removeAt(position);
        viewModel.setAdditionalEmails(additionalEmailAdapter.getEmails());
    }

    /**
     * Reads the typed address from supplierEmail and does nothing when it is null. An address that
     * fails validation sets the input error. Otherwise the address is added to both lists and the
     * input is cleared by setting supplierEmail to null.
     */
    private void onAddEmailClicked(View view) {
        String email = viewModel.getSupplierEmail();
        if (email != null) {
            final boolean isEntered = ValidationUtils.isNotEmpty(email);
            final boolean isValid = !isEntered || ValidationUtils.isValidEmail(email);
            if (!isValid) {
                binding.inputLayout.setError(String.format(Locale.getDefault(), getString(R.string.error_field_is_required), getString(R.string.label_valid_email)));
            } else {
                additionalEmailAdapter.addEmail(email);
                viewModel.setAdditionalEmails(additionalEmailAdapter.getEmails());
                viewModel.supplierEmail.setValue(null);
            }
        }
    }

    /**
     * Turning select-all on selects every location and locks the list. Turning it off clears every
     * selection, including any made before it was turned on, and unlocks the list.
     */
    private void onSelectAllChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            locationsAdapter.selectAll();
            locationsAdapter.setEnabled(false);
        } else {
            locationsAdapter.clearSelection();
            locationsAdapter.setEnabled(true);
        }
    }

    /**
     * Builds the fragment with its required supplier argument, under the key that readArguments
     * reads.
     */
    public static EditLocationSupplierFragment newInstance(LocationSupplier supplier) {
        EditLocationSupplierFragment fragment = new EditLocationSupplierFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg_location_supplier", supplier);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the save from three sources: the main address, the locations whose ids are selected
     * in the adapter, and the additional address list.
     */
    private void onSaveClicked(View view) {
        // bindSupplier fills supplierPhone with the supplier's email, so this is the main address
        // that gets validated and saved.
        String email = viewModel.getSupplierPhone();
        Set<String> selectedLocationIds = locationsAdapter.getSelectedIds();
        // Keeps only the adapter's locations whose ids are selected. An empty result fails
        // validation.
        final List<Location> filteredLocations = viewModel
                .filterLocations(selectedLocationIds, locationsAdapter.getLocations());

        // An additional address still typed in the input is added before saving.
        String additionalAddress = viewModel.getSupplierEmail();
        final boolean isEntered = ValidationUtils.isNotEmpty(additionalAddress);
        final boolean isValid = isEntered && ValidationUtils.isValidEmail(additionalAddress);
        // Only a valid typed address is added here. Empty or invalid text stays in the input and
        // does not block the save.
        if (isValid) {
            additionalEmailAdapter.addEmail(additionalAddress);
            viewModel.setAdditionalEmails(additionalEmailAdapter.getEmails());
            viewModel.supplierEmail.setValue(null);
        }

        // The supplier's and the contact's additional addresses both come from the same
        // view-model list. They are written to the supplier before validation, so it changes even
        // when the form is rejected.
        supplier.setAdditionalEmailAddresses(viewModel.getAdditionalEmails());
        supplier.getSupplierContact().setAdditionalEmailAddresses(viewModel.getAdditionalEmails());

        // When validation fails nothing is sent. An empty location selection rejects the form but
        // sets no error message here.
        if (isFormValid(email, filteredLocations)) {
            supplier.setEmail(email);
            supplier.setLocations(filteredLocations);
            // The keyboard is hidden before the save starts, so the loading state and any dialog
            // are not covered.
            KeyboardUtils.hideKeyboard(getView());
            viewModel.saveSupplier(supplier);
        }
    }

    /**
     * Refreshes the email error display as a side effect on every call. It then requires a
     * non-empty, valid address and at least one location.
     */
    private boolean isFormValid(String email, List<Location> locations) {
        boolean isEmailValid = ValidationUtils.isValidEmail(email);
        boolean isEntered = ValidationUtils.isNotEmpty(email);
        boolean hasLocations = locations != null && !locations.isEmpty();
        updateEmailErrors(isEmailValid, isEntered);
        return isEmailValid && isEntered && hasLocations;
    }

    /**
     * The error appears when the address is empty or fails isValidEmail: "is required" when empty,
     * "is not valid" otherwise.
     */
    private void updateEmailErrors(final boolean isValid, final boolean isNotEmpty) {
        setFieldError(
                binding.secondInputLayout,
                String.format(Locale.getDefault(), getString(isNotEmpty ? R.string.error_invalid_field : R.string.error_field_is_required),
                        getString(R.string.hint_supplier_email)),
                !isNotEmpty || !isValid);
        showEmailIcon(binding.editText, !isNotEmpty || !isValid);
    }

    /**
     * Passing null to setError clears any error text the layout shows.
     */
    private void setFieldError(TextInputLayout inputLayout, String errorText, boolean showError) {
        String error = showError ? errorText : null;
        inputLayout.setError(error);
    }

    /**
     * Puts the error icon in the right-hand drawable slot. The other three slots are always
     * cleared, and all four are cleared when shouldShow is false.
     */
    private void showEmailIcon(TextInputEditText editText, boolean shouldShow) {
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, shouldShow
                ? ContextCompat.getDrawable(editText.getContext(), R.drawable.ic_error)
                : null, null);
    }
}
