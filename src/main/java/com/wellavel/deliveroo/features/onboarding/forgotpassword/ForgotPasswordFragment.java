/*
 * Runs the phone-number password reset screen: it inflates the data-bound layout, wires the
 * toolbar, submit button and dialing-code label, and sends a reset request built from the typed
 * number and the chosen dialing code. The view model holds the form state. On submit the fragment
 * reads that state, validates it, converts the number to E.164 using the chosen country's ISO
 * code, and observes the request's result code. Each result code either opens the reset-password
 * or confirm-code destination or shows an alert. Dialing codes arrive both from the repository's
 * observed selection and from the picker dialog callback, and both paths end in
 * onDialingCodeChosen.
 */
package com.wellavel.deliveroo.features.onboarding.forgotpassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.ForgotPasswordBinding;
import com.wellavel.deliveroo.data.model.DialingCode;
import com.wellavel.deliveroo.features.main.countrycodepicker.DialingCodeListDialogFragment;
import com.wellavel.deliveroo.features.main.locations.ChooseLocationDialogFragment;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.util.PhoneNumberUtils;
import com.wellavel.deliveroo.util.StatusBarHelper;
import com.wellavel.deliveroo.util.ValidationUtils;

import java.util.Locale;

public class ForgotPasswordFragment extends BaseFragment<ForgotPasswordViewModel> implements
        DialingCodeListDialogFragment.DialingCodeSelectionListener {

    private TextInputLayout phoneNumberLayout;
    private TextInputEditText phoneNumberEditText;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        ForgotPasswordBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_forgot_password,
                container,
                false);

        view = binding.getRoot();

        setupToolbar(binding.toolbar);
        // setupBinding injects dependencies and initialises viewModel, so it has to run before
        // bindDialingCodeView and any click handler, all of which read viewModel.
        setupBinding(binding);
        bindViews(binding);
        bindSubmitButton(binding.submitButton);
        bindDialingCodeView(binding.titleText);

        return view;
    }


    private void setupToolbar(Toolbar toolbar) {
        toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    private void setupBinding(ForgotPasswordBinding forgotPasswordBinding) {
        // Injection runs first so the view model is created after this fragment's injected fields
        // are set.
        getAppComponent().inject(this);

        initViewModel(ForgotPasswordViewModel.class, false);

        // Using the view lifecycle owner stops the layout's LiveData updates when the view is
        // destroyed, even while the fragment itself stays on the back stack.
        forgotPasswordBinding.setLifecycleOwner(getViewLifecycleOwner());
        forgotPasswordBinding.setViewModel(viewModel);
    }

    private void bindViews(ForgotPasswordBinding binding) {
        // The phone fields are taken from the layout's emailLayout and emailInput views, and
        // showPhoneError writes its error text and icon to these.
        phoneNumberLayout = binding.emailLayout;
        phoneNumberEditText = binding.emailInput;
    }

    private void bindSubmitButton(View view) {
        view.setOnClickListener(this::onSubmitClicked);
    }

    private void bindDialingCodeView(AppCompatTextView textView) {
        // Repository selection changes go to onDialingCodeChanged, which ignores null, so a stored
        // code fills the label and the view model before the user ever opens the picker.
        viewModel.getDialingCode().observe(getViewLifecycleOwner(), this::onDialingCodeChanged);
        textView.setOnClickListener(this::openDialingCodePicker);
    }

    /**
     * Validation and the error display are updated together, so the field shows the result of the
     * last check.
     */
    private boolean validatePhone(String phoneNumber) {
        boolean emailValid = ValidationUtils.isValid(phoneNumber);
        showPhoneError(emailValid);
        return emailValid;
    }

    private void onDialingCodeChanged(DialingCode dialingCode) {
        if (dialingCode != null) {
            onDialingCodeChosen(dialingCode);
        }
    }

    private void openDialingCodePicker(View view) {
        // Passes the current selection, which can still be null, to the picker; the picker is
        // shown in the child fragment manager, and this fragment implements its selection
        // listener.
        DialingCodeListDialogFragment dialingCodeListDialogFragment =
                DialingCodeListDialogFragment.newInstance(viewModel.getSelectedDialingCode());
        dialingCodeListDialogFragment.show(getChildFragmentManager(),
                ChooseLocationDialogFragment.class.getName());
    }

    /**
     * Order matters: validation runs first so the error shows even for empty input, then a null
     * guard, then E.164 conversion, which dereferences the selected dialing code and so needs one
     * to have been chosen or observed already.
     */
    private void onSubmitClicked(View view) {
        String phoneNumber = viewModel.getPhoneNumber();

        if (!validatePhone(phoneNumber)) {
            return;
        }

        if (phoneNumber == null) {
            return;
        }

        // An empty or null result from toE164Format leads to the invalid-phone alert instead of a
        // request, because TextUtils.isEmpty treats both the same.
        String e164Number = PhoneNumberUtils.toE164Format(
                viewModel.getSelectedDialingCode().getIsoAlpha2Code(),
                phoneNumber
        );

        if (!TextUtils.isEmpty(e164Number)) {
            requestReset(e164Number);
        } else {
            DialogHelper.showAlert(getContext(), R.string.dialog_title_error, R.string.label_invalid_phone);
        }
    }

    private void onBackClicked(View view) {
        NavHostFragment.findNavController(this).navigateUp();
    }

    /**
     * Both navigation helpers fill the same three keys; here arg_user_name gets the raw typed
     * number, whereas navigateToResetPassword gets the E.164 string that was sent in the request.
     */
    private void navigateToConfirmCode() {
        Bundle bundle = new Bundle();
        bundle.putString("arg_user_name", viewModel.getPhoneNumber());
        bundle.putParcelable("arg_dialing_code", viewModel.getSelectedDialingCode());
        bundle.putString("arg_phone_number", viewModel.getPhoneNumber());
        NavHostFragment.findNavController(this).navigate(R.id.action_forgot_password_to_confirm_code,
                bundle);
    }

    private void navigateToResetPassword(String userName) {
        Bundle bundle = new Bundle();
        bundle.putString("arg_user_name", userName);
        bundle.putParcelable("arg_dialing_code", viewModel.getSelectedDialingCode());
        bundle.putString("arg_phone_number", viewModel.getPhoneNumber());
        NavHostFragment.findNavController(this).navigate(R.id.action_forgot_password_to_reset_password,
                bundle);
    }

    /**
     * setLoading(true) happens inside requestPasswordReset. The observer, tied to the view
     * lifecycle, hands every emitted code to handleResetResult together with the E.164 number.
     */
    private void requestReset(String email) {
        viewModel.requestPasswordReset(email)
                .observe(getViewLifecycleOwner(), apiCode -> handleResetResult(email, apiCode));
    }

    private void handleResetResult(String email, Integer apiCode) {
        // Loading is cleared before branching, so it ends on every outcome, including the default
        // error dialog.
        viewModel.setLoading(false);
        // Result codes of the password reset request
        switch (apiCode) {
            case 34:
                navigateToResetPassword(email);
                break;
            // Code 31 is the only branch that both alerts and navigates: it shows the verification
            // message and then opens the confirm-code destination; code 34 only navigates, and the
            // rest only alert.
            case 31:
                DialogHelper.showAlert(getContext(), R.string.dialog_title_error, R.string.dialog_message_verification_required);
                navigateToConfirmCode();
                break;
            case 53:
                DialogHelper.showAlert(getContext(), R.string.dialog_title_error, R.string.dialog_message_user_not_found);
                break;
            case 59:
                DialogHelper.showAlert(getContext(), R.string.dialog_title_error, R.string.dialog_message_unconfirmed_user);
                break;
            case 57:
                DialogHelper.showAlert(getContext(), R.string.dialog_title_error, R.string.dialog_message_limit_exceed);
                break;
            case 58:
                DialogHelper.showAlert(getContext(), R.string.dialog_title_error, R.string.check_connection);
                break;
            // Any code without its own case lands here and gets the generic error dialog.
            default:
                DialogHelper.showErrorDialog(getContext());
                break;
        }
    }

    /**
     * A null error clears the layout's message and a null end drawable removes the icon, so
     * calling this with true undoes an earlier failure; the null checks skip views not yet bound
     * and a missing context.
     */
    private void showPhoneError(boolean emailValid) {
        if (phoneNumberLayout != null) {
            phoneNumberLayout.setError(emailValid ?
                    null :
                    String.format(Locale.getDefault(),
                            getString(R.string.error_field_is_required),
                            getString(R.string.label_phone_number)));
        }

        if (phoneNumberEditText != null && getContext() != null) {
            phoneNumberEditText.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    emailValid ?
                            null :
                            ContextCompat.getDrawable(getContext(), R.drawable.ic_error),
                    null);
        }
    }

    /**
     * Reached from the picker and from the repository observer. It stores the code in the view
     * model and formats its dial value into the label text with the dialing_code string resource.
     */
    @Override
    public void onDialingCodeChosen(DialingCode dialingCode) {
        viewModel.setSelectedDialingCode(dialingCode);
        viewModel.setDialingCodeText(String.format(getString(R.string.dialing_code), dialingCode.getDial()));
    }

    /**
     * On every return to the foreground this sets the primary status bar colour and then calls
     * resetStatusBar; both are skipped while detached from an activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            StatusBarHelper.setStatusBarColor(activity, R.color.colorPrimary);
            StatusBarHelper.resetStatusBar(activity);
        }
    }
}
