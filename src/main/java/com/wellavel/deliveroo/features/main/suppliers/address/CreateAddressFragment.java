/*
 * Shows a form that creates or edits an Address and hands the result back to the hosting activity.
 * onCreateView inflates the data-bound layout first. loadArguments then picks new or edit mode and
 * binds the Address, and it must run before the toolbar and save-button setup, because both read
 * isEditing. Typing in a field clears that field's error. On save, validateFields checks the
 * required values on the Address; if all pass, the address goes back as a RESULT_OK intent extra
 * and the activity finishes.
 */
package com.wellavel.deliveroo.features.main.suppliers.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.AddressFormBinding;
import com.wellavel.deliveroo.data.model.Address;
import com.wellavel.deliveroo.util.KeyboardUtils;
import com.wellavel.deliveroo.util.StringUtils;
import com.wellavel.deliveroo.view.SimpleTextWatcher2;

public class CreateAddressFragment extends BaseFragment {

    /**
     * Bound to the form with setAddress; validateFields and onSaveClicked read its getters, not
     * the text fields.
     */
    private Address address;
    private boolean isEditing;

    private AddressFormBinding binding;

    /**
     * No arguments means a new blank Address. An arg_address entry means edit mode with that
     * Address. A Bundle without that key leaves address null, and null is what gets bound.
     */
    private void loadArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            address = new Address();
        } else if (arguments.containsKey("arg_address")) {
            isEditing = true;
            address = arguments.getParcelable("arg_address");
        }

        binding.setAddress(address);
    }

    private void setupSaveButton() {
        // The label depends on isEditing, so loadArguments must have run first.
        binding.buttonCreateAddress.setText(isEditing ? R.string.btn_save_changes : R.string.btn_add_address);
        binding.buttonCreateAddress.setOnClickListener(this::onSaveClicked);
    }

    private void setupToolbar() {
        Context context = getContext();
        // Requires the context to be an AppCompatActivity; any other non-null context makes the
        // cast throw ClassCastException.
        if (context != null) {
            ((AppCompatActivity) context).setSupportActionBar(binding.toolbar);
        }
        binding.toolbar.setTitle(isEditing ? R.string.title_edit_address : R.string.title_add_address);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    private void setupTextWatchers() {
        // Make sure we hide the error as soon as the user starts typing
        addClearErrorListener(binding.textInputAddress1);
        addClearErrorListener(binding.textInputAddress2);
        addClearErrorListener(binding.textInputCountry);
        addClearErrorListener(binding.textInputCity);
        addClearErrorListener(binding.textInputPostcode);
    }

    private void onSaveClicked(View v) {
        if (validateFields()) {
            Activity activity = getActivity();
            if (activity != null) {

                Intent data = new Intent();
                // The id is cleared for both new and edited addresses, so the receiver always gets
                // the address without an id.
                address.setId(null);
                // The receiving activity reads the address from the arg_supplier_address extra.
                data.putExtra("arg_supplier_address", address);

                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
            // Runs only after validation passes, including when there is no activity; on a failed
            // check the keyboard stays open so the user can correct the fields.
            KeyboardUtils.hideKeyboard(v);
        }
    }

    private void onBackClicked(View v) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public static CreateAddressFragment newInstance() {
        return new CreateAddressFragment();
    }

    public static CreateAddressFragment newInstance(Address address) {
        CreateAddressFragment createAddressFragment = new CreateAddressFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_address", address);
        createAddressFragment.setArguments(bundle);

        return createAddressFragment;
    }

    /**
     * Fires on every text change, from the first keystroke on, and turns that layout's error off
     * until validateFields sets it again. The layout must contain an EditText, since getEditText()
     * is used without a null check.
     */
    private void addClearErrorListener(TextInputLayout textInputLayout) {
        textInputLayout.getEditText().addTextChangedListener(new SimpleTextWatcher2() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textInputLayout.setErrorEnabled(false);
            }
        });
    }

    private boolean validateFields() {

        boolean valid = true;

        if (StringUtils.isNullOrBlank(address.getAddressLine1())) {
            binding.textInputAddress1.setError(getString(R.string.address_error_address1));
            valid = false;
        }

        if (StringUtils.isNullOrBlank(address.getCity())) {
            binding.textInputCity.setError(getString(R.string.address_error_city));
            valid = false;
        }

        if (StringUtils.isNullOrBlank(address.getPostcode())) {
            binding.textInputPostcode.setError(getString(R.string.address_error_postcode));
            valid = false;
        }

        if (StringUtils.isNullOrBlank(address.getCountry())) {
            binding.textInputCountry.setError(getString(R.string.address_error_country));
            valid = false;
        }

        return valid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before loadArguments, and loadArguments sets isEditing before the
        // toolbar and save button read it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_address, container, false);
        loadArguments();
        setupToolbar();
        setupTextWatchers();
        setupSaveButton();
        return binding.getRoot();
    }
}
