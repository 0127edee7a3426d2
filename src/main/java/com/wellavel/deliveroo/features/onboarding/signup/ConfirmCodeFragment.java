/*
 * Runs the step where a user enters the code sent to their phone, keeping names, phone number,
 * dialing code, password and code in a PhoneEntryViewModel filled from the fragment arguments.
 * Whether a password was passed sets the mode. With one, the progress bar shows two segments and
 * result 32 hands the data to AuthenticationActivity. Without one, the progress area is hidden, a
 * code is requested at once and result 32 navigates up. Requesting and checking a code both build
 * an E.164 number from the dialing code's ISO code and the phone number, then react to integer
 * result codes from LiveData. The host activity's loading LiveData drives a window flag and the
 * view model's loading state.
 */
package com.wellavel.deliveroo.features.onboarding.signup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.SignUpBinding3;
import com.wellavel.deliveroo.data.model.DialingCode;
import com.wellavel.deliveroo.features.onboarding.AuthenticationActivity;
import com.wellavel.deliveroo.features.onboarding.signup.viewmodel.PhoneEntryViewModel;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.util.KeyboardUtils;
import com.wellavel.deliveroo.util.PhoneNumberUtils;
import com.wellavel.deliveroo.util.ValidationUtils;

import java.util.Locale;

public class ConfirmCodeFragment extends BaseFragment<PhoneEntryViewModel> {

    /**
     * Taken from the binding in setupCodeInput so that showCodeError can mark the code field; the
     * null checks there cover calls made before that.
     */
    private TextInputLayout codeLayout;
    private TextInputEditText codeInput;
    /**
     * Starts true and is cleared only when the screen opens without a password, so the automatic
     * first request shows no dialog. Every resend result except 51 sets it back to true, so later
     * resends show the dialog.
     */
    private boolean showCodeDialog = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SignUpBinding3 binding = DataBindingUtil.inflate(inflater, R.layout.fragment_confirm_code, container, false);
        // Must run first: every later step reads or writes viewModel, which this call sets.
        initViewModel(binding);
        // Stores the password before setupProgressBar and the check below read it.
        readArguments();
        setupToolbar(binding.toolbar);
        setupProgressBar(binding);
        setupCodeInput(binding);
        // The binding's buttonBack submits the code and buttonNext requests a new one.
        setupSubmitButton(binding.buttonBack);
        setupResendButton(binding.buttonNext);
        observeLoadingState();
        // Without a password the title is cleared and a code is requested straight away, with the
        // titled dialog skipped for that one result.
        if (TextUtils.isEmpty(viewModel.getPassword())) {
            binding.toolbar.setTitle("");
            showCodeDialog = false;
            requestVerificationCode();
        }
        return binding.getRoot();
    }

    private void initViewModel(SignUpBinding3 binding) {
        getAppComponent().inject(this);
        initViewModel(PhoneEntryViewModel.class, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
    }

    private void setupToolbar(Toolbar toolbar) {
        Context context = getContext();
        if (context != null) {
            // The host must be an AppCompatActivity; any other host throws ClassCastException at
            // this cast.
            AppCompatActivity activity = (AppCompatActivity) context;
            activity.setSupportActionBar(toolbar);
        }
        toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    private void setupProgressBar(SignUpBinding3 binding) {
        // With a password, two segments are filled; without one, the whole content frame is
        // hidden.
        if(!TextUtils.isEmpty(viewModel.getPassword())) {
            binding.progressBar.setContainerColor(getResources().getColor(R.color.light_gray));
            binding.progressBar.setFillColor(getResources().getColor(R.color.colorAccent));
            binding.progressBar.setCompletedSegments(2);
        }
        else{
            binding.contentFrame.setVisibility(View.GONE);
        }
    }

    private void setupCodeInput(SignUpBinding3 binding) {
        codeLayout = binding.inputLayout;
        codeInput = binding.inputEditText;
        // Without a dialing code, "0" is shown in place of the dial prefix.
        binding.actionBox.setMessage(String.format(getString(R.string.dialog_message_verification_code),
                (viewModel.getDialingCode() != null ? viewModel.getDialingCode().getDial() : "0"),
                viewModel.getPhoneNumber()));
        binding.inputEditText.setOnEditorActionListener((textView, i, keyEvent) -> onEditorAction(binding, textView, i, keyEvent));
    }

    private void setupSubmitButton(View view) {
        view.setOnClickListener(this::onSubmitClick);
    }

    private void setupResendButton(View view) {
        view.setOnClickListener(this::onResendClick);
    }

    private void observeLoadingState() {
        // Only an AuthenticationActivity host supplies loading updates; with any other host
        // setInputBlocked is never called.
        Activity activity = getActivity();
        if (activity instanceof AuthenticationActivity) {
            ((AuthenticationActivity) activity).getLoading().observe(getViewLifecycleOwner(),
                    aBoolean -> setInputBlocked(activity, aBoolean));
        }
    }

    private void readArguments() {
        Bundle args = getArguments();
        // User name and dialing code are both required; if either is missing the screen navigates
        // up and the view model keeps whatever values it had. First name, last name and password
        // are each copied only when present.
        if (args != null && args.containsKey("arg_user_name") && args.containsKey("arg_dialing_code")) {
            if(args.containsKey("arg_fist_name")){
                viewModel.setFirstName(args.getString("arg_fist_name"));
            }
            if(args.containsKey("arg_last_name")){
                viewModel.setLastName((args.getString("arg_last_name")));
            }

            viewModel.setPhoneNumber(args.getString("arg_user_name"));
            viewModel.setDialingCode((DialingCode) args.getParcelable("arg_dialing_code"));
            if(args.containsKey("arg_password")){
                viewModel.setPassword(args.getString("arg_password"));
            }
        } else {
            navigateBack();
        }
    }

    private void requestVerificationCode() {
        if(viewModel.getDialingCode() != null){
            // The number sent is the E.164 user name sign-up registered. Without a dialing code
            // nothing is sent, so resend does nothing.
            viewModel.resendCode(PhoneNumberUtils.toE164Format(viewModel.getDialingCode().getIsoAlpha2Code(), viewModel.getPhoneNumber()))
                    .observe(getViewLifecycleOwner(), this::onResendCodeResult);
        }
    }

    private void onResendCodeResult(Integer code) {
        // Every result, including errors, clears the loading flag before it is handled.
        viewModel.setLoading(false);
        handleResendResult(code);
    }

    private void handleResendResult(int code) {
        // 33 shows a titled dialog with the same dial prefix and number as the on-screen message,
        // unless showCodeDialog is false. 51 leaves the screen, and any other code shows a resend
        // error.
        switch (code) {
            case 33:
                if (showCodeDialog) {
                    DialogHelper.showTitledOkDialog(getContext(),
                            R.string.dialog_title_verification_code,
                            String.format(getString(R.string.dialog_message_verification_code),
                                    (viewModel.getDialingCode() != null ? viewModel.getDialingCode().getDial() : "0"),
                                    viewModel.getPhoneNumber()));
                }
                showCodeDialog = true;
                break;
            case 51:
                navigateBack();
                break;
            default:
                showCodeDialog = true;
                DialogHelper.showAlert(getContext(), R.string.dialog_title_error, R.string.dialog_message_resend_error);
                break;
        }
    }

    private void navigateBack() {
        NavHostFragment.findNavController(ConfirmCodeFragment.this).navigateUp();
    }

    /**
     * Validates the entered code and submits it for verification.
     */
    private void submitCode() {
        DialingCode dialingCode = viewModel.getDialingCode();
        if(dialingCode != null){
            // Submission uses the E.164 number built from the ISO code, as requestVerificationCode does.
            String phone = PhoneNumberUtils.toE164Format(dialingCode.getIsoAlpha2Code(), viewModel.getPhoneNumber());
            String code = viewModel.getCode();
            // Nothing is sent for an empty code; validateCode also shows or clears the field
            // error.
            if(validateCode(code)) {
                viewModel.confirmSignUp(phone, code)
                        .observe(getViewLifecycleOwner(), this::handleVerifyResult);
            }
        }
    }

    private void handleVerifyResult(int code) {
        // 55, 56 and 31 each clear the loading flag and show their own error message. 32 leaves
        // the flag as it is and either continues sign-up, when a password was passed, or navigates
        // up. 51 navigates up, and any other code shows a generic error dialog.
        switch (code) {
            case 55:
                viewModel.setLoading(false);

                DialogHelper.showAlert(getContext(),
                        R.string.dialog_title_error,
                        R.string.dialog_message_invalid_verification_code);
                break;
            case 56:
                viewModel.setLoading(false);

                DialogHelper.showAlert(getContext(),
                        R.string.dialog_title_error,
                        R.string.dialog_message_expired_verification_code);
                break;
            case 31:
                viewModel.setLoading(false);

                DialogHelper.showAlert(getContext(),
                        R.string.dialog_title_error,
                        R.string.dialog_message_failed_to_verify);
                break;
            case 32:
                if(! TextUtils.isEmpty(viewModel.getPassword())) {
                    continueSignUp();
                }
                else{
                    navigateBack();
                }
                break;
            case 51:
                viewModel.setLoading(false);
                navigateBack();
                break;
            default:
                viewModel.setLoading(false);
                DialogHelper.showErrorDialog(getContext());
                break;
        }
    }

    /**
     * Continues sign-up in AuthenticationActivity after successful verification.
     */
    private void continueSignUp() {
        FragmentActivity activity = getActivity();
        // Receives the raw phone number and dialing code, not the E.164 form used for
        // verification. With any other host the screen only navigates up.
        if (activity instanceof AuthenticationActivity) {
            ((AuthenticationActivity) activity).signUpWithPhone(viewModel.getDialingCode(),
                    viewModel.getPhoneNumber(),
                    viewModel.getPassword(),
                    viewModel.getFirstName(),
                    viewModel.getLastName());
        }
        else{
            NavHostFragment.findNavController(ConfirmCodeFragment.this).navigateUp();
        }
    }

    /**
     * Handler for submit button click.
     * @param view the button.
     */
    private void onSubmitClick(View view) {
        submitCode();
    }

    private boolean validateCode(String code) {
        // Only emptiness is checked, so any non-empty text is submitted as the code.
        boolean isValid = ValidationUtils.isNotEmpty(code);
        showCodeError(isValid);
        return isValid;
    }

    private void showCodeError(boolean isValid) {
        if (codeLayout != null) {
            // A valid code clears both the error text and the end icon. Each part is skipped when
            // its view is not set up yet or, for the icon, when the fragment has no context.
            String error = isValid ? null : String.format(Locale.getDefault(), getString(R.string.error_field_is_required), getString(R.string.label_confirmation_code));
            codeLayout.setError(error);
        }
        if (codeInput != null && getContext() != null) {
            Drawable icon = isValid ? null : ContextCompat.getDrawable(getContext(), R.drawable.ic_error);
            codeInput.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        }
    }

    /**
     * Handle keyboard done button clicks.
     */
    private boolean onEditorAction(SignUpBinding3 binding, TextView v, int actionId, KeyEvent event) {
        // Consumes only the Done action, after hiding the keyboard; any other action returns false
        // and gets default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboard(binding.getRoot());
            submitCode();
            return true;
        }
        return false;
    }

    private void setInputBlocked(Activity activity, Boolean isBlocked) {
        Window window = activity.getWindow();
        // FLAG_LAYOUT_NO_LIMITS is added while loading and cleared afterwards, and the same value
        // is copied into the view model's loading state.
        if (isBlocked) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        viewModel.setLoading(isBlocked);
    }

    /**
     * Handler for resend view button click.
     * @param view the button.
     */
    private void onResendClick(View view) {
        requestVerificationCode();
    }

    /**
     * Handler for toolbar view button click.
     * @param view the button.
     */
    private void onBackClick(View view) {
        navigateBack();
    }
}
