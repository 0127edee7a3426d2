/*
 * Runs the phone-and-password login screen: it binds the form to the view model, validates both
 * fields on submit, and hands the dialing code, number and password to the hosting
 * AuthenticationActivity, which signs in. Loading comes from that activity's LiveData, and each
 * change toggles a window flag and is copied into the view model. Dialing codes come from the
 * repository observer or the picker, and both go through onDialingCodeChosen, which also updates
 * the label text that validation puts in front of the number. The forgot-password link passes the
 * current dialing code on to the reset screen.
 */
package com.wellavel.deliveroo.features.onboarding.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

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
import com.wellavel.deliveroo.binding.LoginFormBinding;
import com.wellavel.deliveroo.data.model.DialingCode;
import com.wellavel.deliveroo.features.main.countrycodepicker.DialingCodeListDialogFragment;
import com.wellavel.deliveroo.features.onboarding.AuthenticationActivity;
import com.wellavel.deliveroo.util.StatusBarHelper;
import com.wellavel.deliveroo.util.ValidationUtils;

import java.util.Locale;

/**
 * User log in fragment
 */
public class LogInFragment extends BaseFragment<LogInViewModel> implements
        DialingCodeListDialogFragment.DialingCodeSelectionListener {

    private TextInputLayout phoneNumberLayout;
    private TextInputEditText phoneNumberEditText;
    private TextInputLayout passwordLayout;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        LoginFormBinding loginFormBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_log_in,
                container,
                false);

        view = loginFormBinding.getRoot();

        bindToolbar(loginFormBinding.toolbar);
        // bindViewModel injects and initialises viewModel, so it must run before the later bind
        // calls, each of which reads viewModel.
        bindViewModel(loginFormBinding);
        bindViews(loginFormBinding);
        bindLoginButton(loginFormBinding.submitButton);
        bindForgotPasswordButton(loginFormBinding.headerText);
        bindDialingCodeView(loginFormBinding.messageText);
        observeLoading();

        return view;
    }

    private void bindToolbar(Toolbar toolbar) {
        toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    private void bindViewModel(LoginFormBinding loginFormBinding) {
        getAppComponent().inject(this);

        initViewModel(LogInViewModel.class, false);

        loginFormBinding.setLifecycleOwner(getViewLifecycleOwner());
        loginFormBinding.setLoginFormState(viewModel);
    }

    private void bindDialingCodeView(AppCompatTextView textView) {
        viewModel.getDialingCode().observe(getViewLifecycleOwner(), this::onDialingCodeChanged);
        textView.setOnClickListener(this::openDialingCodePicker);
    }

    private void bindForgotPasswordButton(View view) {
        view.setOnClickListener(this::onForgotPasswordClicked);
    }

    private void bindViews(LoginFormBinding loginFormBinding) {
        // The phone error target is the binding's passwordLayout and passwordInput, and the
        // password error target is usernameLayout; the show*Error methods write to whatever these
        // fields hold.
        phoneNumberLayout = loginFormBinding.passwordLayout;
        phoneNumberEditText = loginFormBinding.passwordInput;

        passwordLayout = loginFormBinding.usernameLayout;
    }

    private void bindLoginButton(View view) {
        view.setOnClickListener(this::onLoginClicked);
    }

    private void observeLoading() {
        Activity parentActivity = getActivity();
        // instanceof is false for null, so a detached fragment or a different host gets no loading
        // updates.
        if (parentActivity instanceof AuthenticationActivity) {
            ((AuthenticationActivity)parentActivity).getLoading().observe(getViewLifecycleOwner(),
                    loading -> setLoadingWindow(parentActivity, loading));
        }
    }

    /**
     * Both errors are updated before returning, so every failure shows at once.
     */
    private boolean validateInputs(String phoneNumber, String password, String dialingCodeText) {

        // Phone validity is judged on the dialing-code label text, as returned by
        // getDialingCodeText, joined to the typed number with no separator.
        boolean phoneNumberValid = ValidationUtils.isValidPhone(dialingCodeText + phoneNumber);
        boolean passwordValid = ValidationUtils.isValid(password);

        showPhoneError(phoneNumberValid);
        showPasswordError(passwordValid);

        return phoneNumberValid && passwordValid;
    }

    private void onDialingCodeChanged(DialingCode dialingCode) {
        if (dialingCode != null) {
            onDialingCodeChosen(dialingCode);
        }
    }

    private void openDialingCodePicker(View view) {
        DialingCodeListDialogFragment dialingCodeListDialogFragment =
                DialingCodeListDialogFragment.newInstance(viewModel.getSelectedDialingCode());
        // The tag is this class's name; the selection comes back through onDialingCodeChosen,
        // since this fragment implements the picker's listener.
        dialingCodeListDialogFragment.show(getChildFragmentManager(),
                LogInFragment.class.getName());
    }

    /**
     * Only the dialing code is forwarded, not the typed number, and it can be null if none was
     * chosen yet.
     */
    private void onForgotPasswordClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_dialing_code", viewModel.getSelectedDialingCode());
        NavHostFragment.findNavController(this).navigate(R.id.action_login_to_forgot_password,
                bundle);
    }

    private void onLoginClicked(View view) {
        String phoneNumber = viewModel.getPhoneNumber();
        String password = viewModel.getPassword();
        String dialingCodeText = viewModel.getDialingCodeText();

        // When validation fails, both error states are already shown and nothing is sent.
        if (!validateInputs(phoneNumber, password, dialingCodeText)) {
            return;
        }

        FragmentActivity parentActivity = getActivity();
        // Sign-in is delegated to the activity and skipped without notice when the host is not an
        // AuthenticationActivity.
        if (parentActivity instanceof AuthenticationActivity) {
            ((AuthenticationActivity)parentActivity).signInWithPhone(viewModel.getSelectedDialingCode(),
                    phoneNumber,
                    password);
        }
    }

    /**
     * FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds while loading and is
     * cleared when loading ends; the value is then copied into the view model so its notLoading
     * follows.
     */
    private void setLoadingWindow(Activity parentActivity, Boolean isLoading) {
        Window window = parentActivity.getWindow();
        if (isLoading) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        viewModel.setLoading(isLoading);
    }

    private void onBackClicked(View view) {
        NavHostFragment.findNavController(this).navigateUp();
    }

    /**
     * Null error text clears an earlier message; the layout is null only before bindViews runs.
     */
    private void showPasswordError(boolean passwordValid) {
        if (passwordLayout != null) {
            passwordLayout.setError(passwordValid ?
                    null :
                    String.format(Locale.getDefault(),
                            getString(R.string.error_field_is_required),
                            getString(R.string.label_password)));
        }
    }

    private void showPhoneError(boolean phoneNumberValid) {
        if (phoneNumberLayout != null) {
            phoneNumberLayout.setError(phoneNumberValid ?
                    null :
                    String.format(Locale.getDefault(),
                            getString(R.string.error_field_is_required),
                            getString(R.string.label_phone_number)));
        }

        // The context check skips the icon when the fragment has no context, since the drawable
        // lookup needs one.
        if (phoneNumberEditText != null && getContext() != null) {
            phoneNumberEditText.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    phoneNumberValid ?
                            null :
                            ContextCompat.getDrawable(getContext(), R.drawable.ic_error),
                    null);
        }
    }

    /**
     * The code is stored first because updateDialingCodeText reads it back from the view model.
     */
    @Override
    public void onDialingCodeChosen(DialingCode dialingCode) {
        viewModel.setSelectedDialingCode(dialingCode);
        updateDialingCodeText();
    }

    /**
     * This formatted label is what getDialingCodeText later returns, with parentheses removed, for
     * phone validation.
     */
    private void updateDialingCodeText() {
        viewModel.setDialingCodeText(String.format(getString(R.string.dialing_code),
                viewModel.getSelectedDialingCode().getDial()));
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity parentActivity = getActivity();
        // Only the accent colour is set here, and only while an activity is attached.
        if (parentActivity != null) {
            StatusBarHelper.setStatusBarColor(parentActivity, R.color.colorAccent);
        }
    }
}
