/*
 * Checks the entered fields and registers with the phone number rewritten to E.164 for the chosen
 * dialing code's country. The status code that comes back selects one of three outcomes: a move to
 * verification, a phone sign-in through AuthenticationActivity, or an alert. The dialing code
 * arrives either from viewModel.getDialingCodes() or from the picker dialog, and both paths
 * refresh its display text. It also builds the terms text with two tappable links that open a web
 * view.
 */
package com.wellavel.deliveroo.features.onboarding.signup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar;
import com.deliveroo.sourcedapp.R;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.SignupBinding;
import com.wellavel.deliveroo.data.model.DialingCode;
import com.wellavel.deliveroo.features.main.countrycodepicker.DialingCodeListDialogFragment;
import com.wellavel.deliveroo.features.main.settings.web.WebViewActivity;
import com.wellavel.deliveroo.features.onboarding.AuthenticationActivity;
import com.wellavel.deliveroo.features.onboarding.signup.viewmodel.ContactSignupViewModel;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.util.KeyboardUtils;
import com.wellavel.deliveroo.util.PhoneNumberUtils;
import com.wellavel.deliveroo.util.StringUtils;
import com.wellavel.deliveroo.util.ValidationUtils;
import com.wellavel.deliveroo.view.SimpleTextWatcher;

import java.util.Locale;

/**
 * First signup step (one progress segment): names, the phone number, the password and a dialing
 * code. It submits through register and routes on the returned status.
 */
public class SignUpFragment extends BaseFragment<ContactSignupViewModel> implements DialingCodeListDialogFragment.DialingCodeSelectionListener {

    /**
     * Set in bindFields from the binding, and the show*Error methods do nothing while these are
     * null. The phone layout is fourthInputLayout and the password layout is thirdInputLayout.
     */
    private TextInputLayout firstNameLayout;
    private TextInputLayout lastNameLayout;
    private TextInputLayout phoneLayout;
    private TextInputLayout passwordLayout;

    private void onSubmitClick(View view) {
        submitForm();
    }

    private void onBackClick(View view) {
        requireActivity().onBackPressed();
    }

    /**
     * Every status from the register call goes through handleSignUpError. Loading is cleared first
     * so the screen is usable again whichever route follows.
     */
    private void onSignUpResult(Integer statusCode) {
        viewModel.setLoading(false);

        handleSignUpError(statusCode);
    }

    /**
     * Signs in with the raw phone number and the dialing code, not the E.164 form sent to
     * register. Under any other host it does nothing.
     */
    private void navigateToAuthentication() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AuthenticationActivity) {
            ((AuthenticationActivity) activity).signInWithPhone(viewModel.getDialingCode(),
                    viewModel.getPhoneNumber(), viewModel.getPassword());
        }
    }

    /**
     * These keys must match what the verification destination reads. The caller passes the phone
     * number as userName.
     */
    private void navigateToVerification(String firstName, String lastName, String userName, String password, DialingCode dialingCode) {
        Bundle bundle = new Bundle();
        bundle.putString("arg_fist_name", firstName);
        bundle.putString("arg_last_name", lastName);
        bundle.putString("arg_user_name", userName);
        bundle.putParcelable("arg_dialing_code", dialingCode);
        bundle.putString("arg_password", password);

        NavHostFragment.findNavController(this).navigate(R.id.action_to_verification, bundle);
    }

    /**
     * Status 31 opens verification with the entered details, 21 signs in instead, 54 and 51 show
     * their own fixed alerts, and any other value shows the generic error dialog.
     */
    private void handleSignUpError(int statusCode) {
        switch (statusCode) {
            case 31:
                navigateToVerification(viewModel.getFirstName(), viewModel.getLastName(), viewModel.getPhoneNumber(), viewModel.getPassword(), viewModel.getDialingCode());
                break;
            case 21:
                navigateToAuthentication();
                break;
            case 54:
                DialogHelper.showAlert(getContext(), R.string.dialog_title_error, R.string.dialog_message_unavailable_credentials);
                break;
            case 51:
                DialogHelper.showAlert(getContext(), R.string.dialog_title_invalid_credentials, R.string.dialog_message_invalid_signup_credentials);
                break;
            default:
                DialogHelper.showErrorDialog(getContext());
        }
    }

    /**
     * getDialingCode() must be non-null here.
     */
    private void updateDialingCodeText() {
        viewModel.setDialingCodeText(String.format(getString(R.string.dialing_code), viewModel.getDialingCode().getDial()));
    }

    /**
     * isEmpty only chooses between the required and the invalid message. The error is cleared
     * whenever the name is valid.
     */
    private void showFirstNameError(boolean isEmpty, boolean isFistNameValid) {
        if (firstNameLayout != null) {
            String error = "";
            if (!isFistNameValid) {
                error = String.format(Locale.getDefault(), getString(isEmpty ? R.string.error_field_is_required : R.string.error_invalid_field), getString(R.string.label_first_name));
            }
            firstNameLayout.setError(isFistNameValid ? null : error);
        }
    }

    /**
     * Same scheme as showFirstNameError, for the last name.
     */
    private void showLastNameError(boolean isEmpty, boolean isLastNameValid) {
        if (lastNameLayout != null) {
            String error = "";
            if (!isLastNameValid) {
                error = String.format(Locale.getDefault(), getString(isEmpty ? R.string.error_field_is_required : R.string.error_invalid_field), getString(R.string.label_last_name));
            }
            lastNameLayout.setError(isLastNameValid ? null : error);
        }
    }

    /**
     * A non-empty password shorter than 8 characters always gets error_invalid_password. This
     * takes precedence over the generic message, even when isValidPassword returned true; "abc12"
     * (5 characters) shows it. The length is read only when isEmpty is false.
     */
    private void showPasswordError(boolean isEmpty, boolean isPasswordValid, String password) {
        if (passwordLayout != null) {
            String error = "";
            if (!isPasswordValid) {
                error = String.format(Locale.getDefault(), getString(isEmpty ? R.string.error_field_is_required : R.string.error_invalid_field), getString(R.string.label_password));
            }
            if (!isEmpty && password.length() < 8) {
                passwordLayout.setError(getString(R.string.error_invalid_password));
            } else {
                passwordLayout.setError(isPasswordValid ? null : error);
            }
        }
    }

    /**
     * Same scheme as showFirstNameError, for the phone number.
     */
    private void showPhoneError(boolean isEmpty, boolean isPhoneValid) {
        if (phoneLayout != null) {
            String error = "";
            if (!isPhoneValid) {
                error = String.format(Locale.getDefault(), getString(isEmpty ? R.string.error_field_is_required : R.string.error_invalid_field), getString(R.string.label_phone_number));
            }
            phoneLayout.setError(isPhoneValid ? null : error);
        }
    }

    /**
     * startVerification runs before validation, so it fires on every submit attempt, valid or not.
     * A dialing code must already be set, because getDial is called on it directly.
     */
    private void submitForm() {
        viewModel.startVerification(getContext());
        String firstName = viewModel.getFirstName();
        String lastName = viewModel.getLastName();
        String username = viewModel.getPhoneNumber();
        String password = viewModel.getPassword();
        DialingCode dialingCode = viewModel.getDialingCode();
        boolean isValid = validateFields(firstName, lastName, username, dialingCode.getDial(), password);

        if (!isValid) {
            return;
        }
        // An empty E.164 result is treated as an unusable number, so an alert is shown instead of
        // calling register.
        String formattedPhone = PhoneNumberUtils.toE164Format(dialingCode.getIsoAlpha2Code(), username);
        if (!TextUtils.isEmpty(formattedPhone)) {
            // Each submit that passes the checks observes a new LiveData from register, so
            // repeated submits add one observer each.
            viewModel.register(formattedPhone, password).observe(getViewLifecycleOwner(), this::onSignUpResult);
        } else {
            DialogHelper.showAlert(getContext(), R.string.dialog_title_error, R.string.label_invalid_phone);
        }
    }

    private void setupDialingCodePicker(AppCompatTextView dialCodeText) {
        // handleDialingCode skips null values, so the current code is kept until a real one
        // arrives.
        viewModel.getDialingCodes().observe(getViewLifecycleOwner(), this::handleDialingCode);

        dialCodeText.setOnClickListener(this::showDialingCodePicker);
    }

    private void bindFields(SignupBinding binding) {
        firstNameLayout = binding.inputLayout;
        lastNameLayout = binding.secondInputLayout;
        phoneLayout = binding.fourthInputLayout;
        passwordLayout = binding.thirdInputLayout;

        // Only the third field, the password, submits on Done.
        binding.thirdEditText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(binding, v, actionId, event));

        // These listeners fire on every text change, so trackEvent runs once per keystroke in each
        // of these three fields.
        if (getActivity() != null) {
            binding.editText.addTextChangedListener(new SimpleTextWatcher(){
                @Override
                public void onTextChanged() {
                    viewModel.trackEvent(getContext(), "signUpFirstName");
                }
            });
            binding.secondEditText.addTextChangedListener(new SimpleTextWatcher(){
                @Override
                public void onTextChanged() {
                    viewModel.trackEvent(getContext(), "signUpLastName");
                }
            });
            binding.fourthEditText.addTextChangedListener(new SimpleTextWatcher(){
                @Override
                public void onTextChanged() {
                    viewModel.trackEvent(getContext(), "signUpNumber");
                }
            });
        }

    }

    /**
     * Loading from a host AuthenticationActivity is copied into viewModel. Any other host gives no
     * loading updates.
     */
    private void observeLoading() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AuthenticationActivity) {
            ((AuthenticationActivity) activity).getLoading().observe(getViewLifecycleOwner(), this::setLoading);
        }
    }

    /**
     * Each link is built by appending its label and then spanning exactly those characters. With
     * part 1 at 20 characters and a 5-character label, the span covers 20 to 25.
     * LinkMovementMethod is what lets a ClickableSpan receive taps.
     */
    private void setupTermsText(AppCompatTextView titleText) {
        SpannableStringBuilder spanTxt = new SpannableStringBuilder();

        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), WebViewActivity.class)
                        .putExtra("url", "https://portal.example/terms")
                        .putExtra("title", getString(R.string.terms_and_conditions)));
            }
        };
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(getContext(), WebViewActivity.class)
                        .putExtra("url", "https://portal.example/privacy-policy")
                        .putExtra("title", getString(R.string.privacy_policy)));
            }
        };

        titleText.setClickable(true);
        titleText.setMovementMethod(LinkMovementMethod.getInstance());

        String label = getString(R.string.description_terms_and_conditions_part_2);
        String label2 = getString(R.string.description_terms_and_conditions_part_4);
        spanTxt.append(getString(R.string.description_terms_and_conditions_part_1));
        spanTxt.append(label);
        // EXCLUSIVE_EXCLUSIVE keeps text appended later out of the link.
        spanTxt.setSpan(termsSpan, spanTxt.length() - label.length(), spanTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanTxt.append(getString(R.string.description_terms_and_conditions_part_3));
        spanTxt.append(label2);
        spanTxt.setSpan(privacyPolicySpan, spanTxt.length() - label2.length(), spanTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleText.setText(spanTxt, TextView.BufferType.SPANNABLE);
    }

    private void setupProgressBar(SegmentedProgressBar progressBar) {
        progressBar.setContainerColor(getResources().getColor(R.color.light_gray));
        progressBar.setFillColor(getResources().getColor(R.color.colorAccent));
        // One filled segment marks the first step; FirstSupplierFragment fills four.
        progressBar.setCompletedSegments(1);
    }

    private void setupSubmitButton(View confirmButton) {
        confirmButton.setOnClickListener(this::onSubmitClick);
    }

    /**
     * The host activity must be an AppCompatActivity, because the context is cast to it without a
     * check.
     */
    private void setupToolbar(Toolbar toolbar) {
        Context context = getContext();
        if (context != null) {
            ((AppCompatActivity) context).setSupportActionBar(toolbar);
        }

        toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    /**
     * Injection and initViewModel must run before any step that reads viewModel, which is why
     * onCreateView calls this before bindFields and the picker setup.
     */
    private void setupBinding(SignupBinding binding) {
        getAppComponent().inject(this);

        initViewModel(ContactSignupViewModel.class, false);

        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
    }

    /**
     * All four error setters run on every call, so each field shows its own message, not just the
     * first failure. The phone check lets an empty number pass and tests a non-empty one as the
     * dial followed by the number: a dial of "44" and "12345" are checked as "4412345".
     */
    private boolean validateFields(String firstName, String lastName, String username, String dial, String password) {
        boolean isFistNameValid = ValidationUtils.isNotEmpty(firstName);
        boolean isLastNameValid = ValidationUtils.isNotEmpty(lastName);
        boolean isUserNameValid = ValidationUtils.isNotEmpty(username);
        isUserNameValid = !isUserNameValid || ValidationUtils.isValidPhone(dial + username);
        boolean isPasswordValid = ValidationUtils.isValidPassword(password);

        showFirstNameError(StringUtils.isNullOrBlank(firstName), isFistNameValid);
        showLastNameError(StringUtils.isNullOrBlank(lastName), isLastNameValid);
        showPhoneError(StringUtils.isNullOrBlank(username), isUserNameValid);
        showPasswordError(StringUtils.isNullOrBlank(password), isPasswordValid, password);

        return isFistNameValid && isLastNameValid && isUserNameValid && isPasswordValid;
    }

    private void handleDialingCode(DialingCode res) {
        if (res != null) {
            viewModel.setDialingCode(res);
            updateDialingCodeText();
        }
    }

    /**
     * The current code is passed to the dialog, and this fragment implements the dialog's listener
     * through onDialingCodeChosen.
     */
    private void showDialingCodePicker(View view) {
        DialingCodeListDialogFragment dialog = DialingCodeListDialogFragment.newInstance(viewModel.getDialingCode());
        dialog.show(getChildFragmentManager(), SignUpFragment.class.getName());
    }

    /**
     * Returns true to consume Done after hiding the keyboard and submitting. Any other action
     * returns false, so the field's default handling continues.
     */
    private boolean onEditorAction(SignupBinding binding, TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            View view = binding.getRoot();
            KeyboardUtils.hideKeyboard(view);

            submitForm();
            return true;
        }

        return false;
    }

    private void setLoading(Boolean isLoading) {
        viewModel.setLoading(isLoading);
    }

    @Override
    public void onDialingCodeChosen(DialingCode code) {
        viewModel.setDialingCode(code);

        updateDialingCodeText();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setupBinding has to come before bindFields and setupDialingCodePicker, which use
        // viewModel. setupToolbar and setupProgressBar do not need it.
        SignupBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up, container, false);

        setupToolbar(binding.toolbar);

        setupProgressBar(binding.progressBar);

        setupBinding(binding);

        bindFields(binding);

        setupSubmitButton(binding.confirmButton);

        setupDialingCodePicker(binding.footerText);

        setupTermsText(binding.titleText);

        observeLoading();

        return binding.getRoot();
    }
}
