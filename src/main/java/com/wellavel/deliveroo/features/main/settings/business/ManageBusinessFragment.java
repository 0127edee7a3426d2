/*
 * Edits the current company's business details. onCreateView wires the binding to
 * BusinessSettingsViewModel and observes the current company, copying each emission into the view
 * model fields the layout shows. Every text change re-runs validation and a comparison against the
 * loaded company to decide whether save is enabled. Saving copies the fields into a new Company,
 * merges it with the loaded one and submits it, going back on success and showing an error dialog
 * otherwise. Addresses come back from ChooseAddressActivity through onActivityResult, and dialing
 * codes come from a child dialog through onDialingCodeChosen.
 */
package com.wellavel.deliveroo.features.main.settings.business;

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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.BusinessSettingsBinding;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.Address;
import com.wellavel.deliveroo.data.model.Company;
import com.wellavel.deliveroo.data.model.DialingCode;
import com.wellavel.deliveroo.features.main.countrycodepicker.DialingCodeListDialogFragment;
import com.wellavel.deliveroo.features.main.suppliers.address.ChooseAddressActivity;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.util.ValidationUtils;
import com.wellavel.deliveroo.util.company.CompanyUtils;

import java.util.Locale;

public class ManageBusinessFragment extends BaseFragment<BusinessSettingsViewModel> implements DialingCodeListDialogFragment.DialingCodeSelectionListener {

    private BusinessSettingsBinding binding;

    /**
     * The last company from the repository. It is null until the first emission, and both save and
     * hasChanges depend on it.
     */
    private Company company;

    /**
     * Values are read before validation runs. validateFields may also show or clear the email
     * error on the form.
     */
    private void onSaveClick(View v) {
        String name = viewModel.getName();
        String email = viewModel.getEmail();
        String dialingCode = viewModel.getPhoneNumber();
        String taxId = viewModel.getTaxId();
        Address address = viewModel.getAddress();
        if (!validateFields()) return;

        Company changedCompany = new Company();
        changedCompany.setName(name);
        changedCompany.setEmail(email);
        // The view model's phone number text goes into the dialing code field and its tax id into
        // the phone field. hasChanges builds its Company with the same mapping, so the two stay
        // consistent.
        changedCompany.setCountryDialingCode(dialingCode);
        changedCompany.setPhone(taxId);
        changedCompany.setAddress(address);

        // company.getId() needs a loaded company. The save button is only enabled after hasChanges
        // has found one.
        Company mergedCompany = CompanyUtils.mergeCompany(company, changedCompany);
        // Observing with the view lifecycle owner ends the observation when the view is destroyed.
        viewModel.saveCompany(company.getId(), mergedCompany).observe(getViewLifecycleOwner(), this::handleSaveResult);
    }

    private void handleSaveResult(Resource<Company> resource) {
        // LOADING turns the loading flag on. SUCCESS clears it and goes back. Every other status
        // clears it and shows an error dialog built from the resource's code and message.
        switch (resource.getStatus()) {
            case LOADING:
                viewModel.setLoading(true);
                break;
            case SUCCESS:
                viewModel.setLoading(false);
                goBack();
                break;
            default:
                viewModel.setLoading(false);
                DialogHelper.showErrorForStatus(getContext(), resource.getCode(), R.string.dialog_title_error, resource.getMessage());
                break;
        }
    }

    /**
     * Requires a non-empty name, a non-empty and valid email, and a non-empty joined contact
     * number. It also updates the email error shown on the form.
     */
    private boolean validateFields() {
        String name = viewModel.getName();
        String email = viewModel.getEmail();
        String taxId = viewModel.getTaxId();
        String dialingCode = viewModel.getPhoneNumber();

        // Joins the phone number text and the tax id with no separator, so "+44" and "123" give
        // "+44123". The result is only tested for emptiness.
        String contactNumber = String.format(Locale.getDefault(), "%s%s", dialingCode, taxId);


        boolean nameValid = ValidationUtils.isNotEmpty(name);
        boolean emailPopulated = ValidationUtils.isNotEmpty(email);
        boolean emailValid = ValidationUtils.isValidEmail(email);
        boolean contactValid = ValidationUtils.isNotEmpty(contactNumber);

        // Only an entered but malformed email shows an error, and only when no error is already
        // shown. An empty or valid email turns the error display off, and an empty email still
        // fails the return value below without any message.
        if (emailPopulated && !emailValid) {
            if (TextUtils.isEmpty(binding.accountLayout.getError())) {
                binding.accountLayout.setError(String.format(Locale.getDefault(), getString(R.string.error_field_is_required),
                        getString(R.string.label_valid_email)));
            }
        } else {
            binding.accountLayout.setErrorEnabled(false);
        }

        return nameValid && emailPopulated && emailValid && contactValid;
    }

    private void onDialingCodeSelected(DialingCode dialingCode) {
        if (dialingCode != null) {
            viewModel.setDialingCode(dialingCode);
            updateDialingCodeText();
        }
    }

    private void onDialingCodePickerClick(View v) {
        DialingCodeListDialogFragment.newInstance(viewModel.getDialingCode())
                .show(getChildFragmentManager(), ManageBusinessFragment.class.getName());
    }

    private void onFindAddressClick(View v) {
        openAddressSearch();
    }

    private void onEnterAddressClick(View v) {
        openAddressSearch();
    }

    private void onAddressClick(View v) {
        openAddressPicker();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_manage_business, container, false);

        // setupViewModel must run before observeCompany and the save-button check below, because
        // both use viewModel directly.
        setupToolbar();
        setupViewModel();
        addTextWatchers(binding);
        setClickListeners();
        setSaveClickListener();
        observeCompany();


        // On a first creation the company has not arrived yet, because LiveData delivers only once
        // the view lifecycle is started. hasChanges therefore returns false and the button starts
        // disabled.
        binding.saveButton.setEnabled(viewModel.isValid() && hasChanges());


        return binding.getRoot();
    }

    private void bindCompany(Company item) {
        this.company = item;
        // The header that shows the address is hidden when the company has none.
        Address address = company.getAddress();

        binding.headerInclude.getRoot().setVisibility(address != null ? View.VISIBLE : View.GONE);

        viewModel.setAddress(address);
        viewModel.setPhoneNumber(company.getCountryDialingCode());
        // Unlike the other fields, setTaxId keeps a value already entered, so a later company
        // emission does not overwrite it.
        viewModel.setTaxId(company.getPhone());
        viewModel.setName(company.getName());
        viewModel.setEmail(company.getEmail());
        // Copies the company's dialing code into the DialingCode object held by the view model. If
        // that leaves it null, setupDialingCodeField falls back to the repository's selected code.
        viewModel.getDialingCode().setDial(item.getCountryDialingCode());
        setupDialingCodeField(binding.helpText);
    }

    private void addTextWatchers(BusinessSettingsBinding b) {
        TextWatcher watcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after any edit to the five watched inputs and recomputes both validity and
            // whether anything differs from the loaded company.
            public void afterTextChanged(Editable s) {
                b.saveButton.setEnabled(viewModel.isValid() && hasChanges());
            }
        };
        b.sortCodeInput.addTextChangedListener(watcher);
        b.nameInput.addTextChangedListener(watcher);
        b.accountInput.addTextChangedListener(watcher);
        b.vatInput.addTextChangedListener(watcher);
        b.helpText.addTextChangedListener(watcher);
    }

    private void setupDialingCodeField(AppCompatTextView dialingCodeField) {
        // Subscribes to the repository's selected code only when the company has no dialing code.
        // The click listener that opens the picker is set either way.
        if (viewModel.getDialingCode().getDial() == null) {
            viewModel.getDialingCodes().observe(getViewLifecycleOwner(), this::onDialingCodeSelected);
        }
        dialingCodeField.setOnClickListener(this::onDialingCodePickerClick);
    }

    private void updateDialingCodeText() {
        // Formats the chosen dial with the dialing_code string resource and stores it as the phone
        // number text, which is what the form shows.
        viewModel.setPhoneNumber(String.format(getString(R.string.dialing_code), viewModel.getDialingCode().getDial()));
    }

    private void setupViewModel() {
        getAppComponent().inject(this);
        // inject runs first so the injected members are in place before initViewModel. The binding
        // then gets the view lifecycle owner so the LiveData fields update the layout.
        initViewModel(BusinessSettingsViewModel.class, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
    }

    private void openAddressSearch() {
        // Both address entry points use request code 114, which onActivityResult checks. The
        // picker variant also passes the current address.
        startActivityForResult(ChooseAddressActivity.createIntent(requireContext()), 114);
    }

    private void openAddressPicker() {
        startActivityForResult(
                ChooseAddressActivity.createIntentWithAddress(requireContext(), viewModel.getAddress()),
                114
        );
    }

    private void setSaveClickListener() {
        binding.saveButton.setOnClickListener(this::onSaveClick);
    }

    private void goBack() {
        // Leaves through the activity's back handling, the same path the toolbar's back arrow
        // takes.
        requireActivity().onBackPressed();
    }

    private void observeCompany() {
        viewModel.getCompany().observe(getViewLifecycleOwner(), this::bindCompany);
    }

    private void setClickListeners() {
        // The name field and its layout both open the address search, while the header opens the
        // picker with the current address.
        binding.nameLayout.setOnClickListener(this::onFindAddressClick);
        binding.nameInput.setOnClickListener(this::onEnterAddressClick);
        binding.headerInclude.getRoot().setOnClickListener(this::onAddressClick);
    }

    private void setupToolbar() {
        Context context = getContext();
        if (context != null) {
            // The context is cast to AppCompatActivity, so the host activity must be one.
            AppCompatActivity activity = (AppCompatActivity) context;
            activity.setSupportActionBar(binding.toolbar);
        }

        binding.toolbar.setNavigationOnClickListener(v -> onBackClick(v));
    }

    private void onBackClick(View v) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 114 is handled. The address comes from the
        // "arg_supplier_address" extra, and the header is shown before setAddress updates the
        // address line.
        if (resultCode == Activity.RESULT_OK && requestCode == 114) {
            binding.headerInclude.getRoot().setVisibility(View.VISIBLE);
            viewModel.setAddress(data.getParcelableExtra("arg_supplier_address"));
        }
    }

    private boolean hasChanges() {
        String name = viewModel.getName();
        String email = viewModel.getEmail();
        String dialingCode = viewModel.getPhoneNumber();
        String taxId = viewModel.getTaxId();
        Address address = viewModel.getAddress();

        // Invalid fields or no loaded company count as no changes, which keeps save disabled.
        // validateFields here also updates the email error on every keystroke.
        if (!validateFields()) return false;
        if (company == null) return false;

        // Built with the same field mapping as onSaveClick, then compared with the loaded company
        // through CompanyUtils.isCompanyEqual.
        Company changedCompany = new Company();
        changedCompany.setName(name);
        changedCompany.setEmail(email);
        changedCompany.setCountryDialingCode(dialingCode);
        changedCompany.setPhone(taxId);
        changedCompany.setAddress(address);
        return !CompanyUtils.isCompanyEqual(company, changedCompany);
    }

    @Override
    public void onDialingCodeChosen(DialingCode dialingCode) {
        viewModel.setDialingCode(dialingCode);
        updateDialingCodeText();
    }
}
