/*
 * Runs the password-reset screen. It loads the user name, dialing code and phone number from its
 * arguments into ResetPasswordViewModel. Tapping the primary button sends a reset code, and
 * tapping the secondary button submits the code with a new password. Each request sets the view
 * model's loading flag and returns a LiveData of an integer status. The handlers turn that status
 * into a dialog or, for status 35 after a reset, into a phone sign-in through
 * AuthenticationActivity. While the view exists, the host activity's loading LiveData is copied
 * into the view model.
 */
package com.wellavel.deliveroo.features.onboarding.resetpassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.ResetPasswordBinding;
import com.wellavel.deliveroo.data.model.DialingCode;
import com.wellavel.deliveroo.features.onboarding.AuthenticationActivity;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.util.PhoneNumberUtils;
import com.wellavel.deliveroo.util.StatusBarHelper;
import com.wellavel.deliveroo.util.StringUtils;
import com.wellavel.deliveroo.util.ValidationUtils;

import java.util.Locale;

public class ResetPasswordFragment extends BaseFragment<ResetPasswordViewModel> {

    /**
     * These hold the views that show the code and password errors. They stay null until bindViews
     * runs, and both error methods check for that.
     */
    private TextInputLayout codeLayout;
    private TextInputEditText codeInput;
    private TextInputLayout passwordLayout;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ResetPasswordBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_reset_password, container, false);

        setToolbarNavigation(binding.toolbar);
        // setupBinding injects and creates viewModel, so it must run before loadArguments and the
        // click listeners, which all read or write viewModel.
        setupBinding(binding);
        loadArguments();
        bindViews(binding);
        setResetClickListener(binding.secondaryButton);
        setSendCodeClickListener(binding.primaryButton);
        observeLoading();

        return binding.getRoot();
    }

    /**
     * Signs in with the dialing code from the arguments, the stored phone number and the new
     * password, but only when the host is AuthenticationActivity. Under any other host the screen
     * just navigates up.
     */
    private void completeAuthentication(String phoneNumber, String password) {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof AuthenticationActivity) {
            ((AuthenticationActivity) fragmentActivity)
                    .signInWithPhone(viewModel.getDialingCode(), phoneNumber, password);
        } else {
            navigateBack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        FragmentActivity activity = getActivity();
        if (activity != null) {
            StatusBarHelper.setStatusBarColor(activity, R.color.colorPrimary);
            StatusBarHelper.setLightStatusBar(activity);
        }
    }

    private void navigateBack() {
        NavHostFragment.findNavController(this).navigateUp();
    }

    /**
     * The observer is tied to the view lifecycle, so a status that arrives after the view is
     * destroyed never reaches handleRequestCodeResult.
     */
    private void requestResetCode(String phoneNumber) {
        viewModel
                .requestResetCode(phoneNumber)
                .observe(getViewLifecycleOwner(), this::handleRequestCodeResult);
    }

    /**
     * The lambda captures the password because handleResetResult needs it to sign in once the
     * reset succeeds.
     */
    private void resetPassword(String code, String password) {
        viewModel
                .resetPassword(code, password)
                .observe(getViewLifecycleOwner(), result -> handleResetResult(password, result));
    }

    private void showPasswordError(boolean isEmpty, boolean isValidPassword, String password) {
        if (passwordLayout != null) {
            String errorMessage;
            // Picks one of three messages. Blank input gives the required-field text. Input of 8
            // or more characters that fails validation gives the invalid-field text. Shorter
            // non-blank input gives the password-length text. For example, an empty field gets the
            // required message, "abc" gets the length message, and a valid ten-character password
            // clears the error with null. When isEmpty is true, the || short-circuits, so
            // password.length() is not evaluated.
            if (isEmpty || password.length() >= 8) {

                errorMessage =
                        isValidPassword ? null : String.format(Locale.getDefault(),
                                getString(isEmpty ? R.string.error_field_is_required : R.string.error_invalid_field),
                                getString(R.string.label_password));
            } else {
                errorMessage = getString(R.string.error_invalid_password);
            }
            passwordLayout.setError(errorMessage);
        }
    }

    /**
     * Sets or clears the code error text and also swaps an error icon into the right-hand drawable
     * slot of the code input. The icon needs a Context, so that step is skipped once the fragment
     * has no context.
     */
    private void showCodeError(boolean isValidCode) {
        if (codeLayout != null) {
            codeLayout.setError(
                    isValidCode
                            ? null
                            : String.format(
                            Locale.getDefault(),
                            getString(R.string.error_field_is_required),
                            getString(R.string.label_enter_reset_code)));
        }

        if (codeInput != null && getContext() != null) {
            codeInput.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    isValidCode ? null : ContextCompat.getDrawable(getContext(), R.drawable.ic_error),
                    null);
        }
    }

    private void loadArguments() {
        String userName;
        DialingCode dialingCode;
        String phoneNumber;

        Bundle args = getArguments();
        // All three keys must be present. Otherwise the screen navigates up, although the rest of
        // onCreateView still runs afterwards.
        if (args != null
                && args.containsKey("arg_user_name")
                && args.containsKey("arg_dialing_code")
                && args.containsKey("arg_phone_number")) {

            dialingCode = (DialingCode) args.getParcelable("arg_dialing_code");
            userName = args.getString("arg_user_name");
            phoneNumber = args.getString("arg_phone_number");

            viewModel.setDialingCode(dialingCode);
            viewModel.setUserName(userName);
            viewModel.setPhoneNumber(phoneNumber);
        } else {
            navigateBack();
        }
    }

    /**
     * The code error is shown on the binding's passwordLayout and passwordInput, and the password
     * error on its emailLayout.
     */
    private void bindViews(ResetPasswordBinding binding) {
        codeLayout = binding.passwordLayout;
        codeInput = binding.passwordInput;
        passwordLayout = binding.emailLayout;
    }

    /**
     * A loading LiveData exists only when the host is AuthenticationActivity. Each value it emits
     * is copied into the view model's loading flag.
     */
    private void observeLoading() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof AuthenticationActivity) {
            ((AuthenticationActivity) fragmentActivity).getLoading().observe(getViewLifecycleOwner(), this::setLoading);
        }
    }

    private void setSendCodeClickListener(View view) {
        view.setOnClickListener(v -> onSendCodeClicked(v));
    }

    private void setResetClickListener(View view) {
        view.setOnClickListener(v -> onResetClicked(v));
    }

    private void setToolbarNavigation(Toolbar toolbar) {
        toolbar.setNavigationOnClickListener(v -> onBackClicked(v));
    }

    private void setupBinding(ResetPasswordBinding binding) {
        // inject
        getAppComponent().inject(this);

        // init
        initViewModel(ResetPasswordViewModel.class, false);

        // bind
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
    }

    /**
     * Both checks run and both error displays update before the combined result is returned, so
     * one tap reports problems in the code and the password together.
     */
    private boolean validateInput(String code, String password) {
        boolean validCode = ValidationUtils.isValidCode(code);
        boolean validPassword = ValidationUtils.isValidPassword(password);

        showCodeError(validCode);
        showPasswordError(StringUtils.isNullOrBlank(password), validPassword, password);

        return validCode && validPassword;
    }

    private void setLoading(Boolean isLoading) {
        viewModel.setLoading(isLoading);
    }

    /**
     * The user name argument is used as the local number and converted to E.164 with the dialing
     * code's ISO alpha-2 country. getDialingCode must be non-null here or this line throws. An
     * empty result shows the invalid-phone alert instead of calling the repository.
     */
    private void onSendCodeClicked(View v) {
        String phoneNumber = viewModel.getUserName();
        String mobile =
                PhoneNumberUtils.toE164Format(viewModel.getDialingCode().getIsoAlpha2Code(), phoneNumber);
        if (!TextUtils.isEmpty(mobile)) {
            requestResetCode(mobile);
        } else {
            DialogHelper.showAlert(getContext(), R.string.dialog_title_error, R.string.label_invalid_phone);
        }
    }

    private void onResetClicked(View v) {
        String code = viewModel.getCode();
        String password = viewModel.getPassword();

        // When validation fails, nothing is sent and loading stays unchanged.
        if (!validateInput(code, password)) return;

        resetPassword(code, password);
    }

    private void onBackClicked(View v) {
        navigateBack();
    }

    private void handleRequestCodeResult(Integer result) {
        // Loading is cleared for every status before the dialog is chosen. Unboxing result into an
        // int assumes the status is never null.
        viewModel.setLoading(false);
        int status = result;

        // Status codes returned by the repository's reset code request
        switch (status) {
            // Status 34 shows the verification-code dialog. It is filled with the dial prefix, or
            // "0" when no dialing code was loaded, and with the phone number argument.
            case 34:
                DialogHelper.showTitledOkDialog(
                        getContext(),
                        R.string.dialog_title_verification_code,
                        String.format(
                                getString(R.string.dialog_message_verification_code),
                                viewModel.getDialingCode() != null ? viewModel.getDialingCode().getDial() : "0",
                                viewModel.getPhoneNumber()));
                break;
            case 53:
                DialogHelper.showAlert(
                        getContext(), R.string.dialog_title_error, R.string.dialog_message_user_not_found);
                break;
            // The default branch sits among the cases, but every branch ends in break, so its
            // position does not change which statuses reach it.
            default:
                DialogHelper.showErrorDialog(getContext());
                break;
            case 57:
                DialogHelper.showAlert(
                        getContext(), R.string.dialog_title_error, R.string.dialog_message_limit_exceed);
                break;
            case 58:
                DialogHelper.showAlert(getContext(), R.string.dialog_title_error, R.string.check_connection);
                break;
        }
    }

    private void handleResetResult(String password, Integer result) {
        int status = result;

        // Only status 35 continues to sign-in, and loading is left set on that path. Every other
        // status clears loading and shows the generic error dialog.
        if (status == 35) {
            completeAuthentication(viewModel.getPhoneNumber(), password);
        } else {
            viewModel.setLoading(false);
            DialogHelper.showErrorDialog(getContext());
        }
    }
}
