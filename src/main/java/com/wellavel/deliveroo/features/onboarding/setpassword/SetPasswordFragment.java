/*
 * Runs the set-password screen. It takes the user name and dialing code from its arguments,
 * validates the typed password when the continue button is tapped, and sends it through
 * SetPasswordViewModel.updatePassword. Status 12 signs in by phone through AuthenticationActivity
 * using the stored user name and the new password. Any other status clears loading and shows an
 * error. While the view exists, the host activity's loading LiveData is copied into the view
 * model.
 */
package com.wellavel.deliveroo.features.onboarding.setpassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.SetPasswordBinding;
import com.wellavel.deliveroo.data.model.DialingCode;
import com.wellavel.deliveroo.features.onboarding.AuthenticationActivity;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.util.StatusBarHelper;
import com.wellavel.deliveroo.util.StringUtils;
import com.wellavel.deliveroo.util.ValidationUtils;

import java.util.Locale;

public class SetPasswordFragment extends BaseFragment<SetPasswordViewModel> {

    private TextInputLayout passwordLayout;
    /**
     * The user name is kept in this field because navigateNext reads it from here when signing in
     * after a successful update.
     */
    private String userName;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        SetPasswordBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_password, container, false);
        setToolbarNavigation(binding.toolbar);

        // setupBinding creates viewModel, which loadArguments writes to, so setupBinding has to
        // run first.
        setupBinding(binding);
        loadArguments();
        bindViews(binding);
        setSubmitClickListener(binding.continueButton);
        observeLoading();

        return binding.getRoot();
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
     * When the host is not AuthenticationActivity, a successful update only navigates up instead
     * of signing in.
     */
    private void navigateNext(String userName, String password) {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof AuthenticationActivity) {
            ((AuthenticationActivity) fragmentActivity)
                    .signInWithPhone(viewModel.getDialingCode(), userName, password);
        } else {
            navigateBack();
        }
    }

    /**
     * The lambda captures the submitted password so that a successful result can sign in with it.
     * The observer ends with the view lifecycle.
     */
    private void requestSetPassword(String string) {
        viewModel
                .updatePassword(string)
                .observe(getViewLifecycleOwner(), (result) -> handleSetPasswordResult(string, result));
    }

    private void showPasswordError(boolean isEmpty, boolean isValidPassword, String password) {
        if (passwordLayout != null) {
            String errorMessage;
            // Uses the same three-way choice as the reset screen. Blank input gives the
            // required-field text, 8 or more characters that fail validation give the
            // invalid-field text, and shorter input gives the length text. For example, "pass"
            // gets the length message.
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

    private void loadArguments() {
        String userName;
        DialingCode dialingCode;
        Bundle args = getArguments();
        // Both keys are required. If either is missing, the screen navigates up and the userName
        // field stays unset.
        if (args != null
                && args.containsKey("arg_user_name")
                && args.containsKey("arg_dialing_code")) {

            dialingCode = (DialingCode) args.getParcelable("arg_dialing_code");
            userName = args.getString("arg_user_name");

            viewModel.setDialingCode(dialingCode);
            this.userName = userName;
            viewModel.setUserName(userName);
        } else {
            navigateBack();
        }
    }

    private void bindViews(SetPasswordBinding binding) {
        passwordLayout = binding.passwordLayout;
    }

    private void observeLoading() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof AuthenticationActivity) {
            ((AuthenticationActivity) fragmentActivity).getLoading().observe(getViewLifecycleOwner(), this::setLoading);
        }
    }

    private void setSubmitClickListener(View view) {
        view.setOnClickListener(v -> onSubmitClicked(v));
    }

    private void setToolbarNavigation(Toolbar toolbar) {
        toolbar.setNavigationOnClickListener(v -> onBackClicked(v));
    }

    private void setupBinding(SetPasswordBinding binding) {
        // inject
        getAppComponent().inject(this);

        // init
        initViewModel(SetPasswordViewModel.class, false);

        // bind
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
    }

    private boolean validatePassword(String password) {
        boolean validPass = ValidationUtils.isValidPassword(password);

        showPasswordError(StringUtils.isNullOrBlank(password), validPass, password);

        return validPass;
    }

    private void setLoading(Boolean isLoading) {
        viewModel.setLoading(isLoading);
    }

    private void onSubmitClicked(View v) {
        String password = viewModel.getPassword();

        if (validatePassword(password)) {
            requestSetPassword(password);
        }
    }

    private void onBackClicked(View v) {
        navigateBack();
    }

    /**
     * Only status 12 leaves loading set while sign-in proceeds; the default and 58 branches clear
     * it first. Every branch breaks, so the position of default does not matter. Switching on the
     * Integer unboxes it, so a null status would throw.
     */
    private void handleSetPasswordResult(String password, Integer result) {
        // Status codes returned by the repository's set password request
        switch (result) {
            case 12:
                navigateNext(userName, password);
                break;
            default:
                viewModel.setLoading(false);
                DialogHelper.showErrorDialog(getContext());
                break;
            case 58:
                viewModel.setLoading(false);
                DialogHelper.showAlert(getContext(), R.string.dialog_title_error, R.string.check_connection);
                break;
        }
    }
}
