/*
 * Runs the supplier step of signup: the user enters a supplier name and email, picks categories in
 * a separate activity, and can add extra email addresses as removable chips. The text watchers and
 * list edits call isFormValid, which keeps the next button in step with the form. Next builds a
 * supplier and saves it through the view model. A successful save then saves the stored user,
 * opens a session and, if the profile is complete, moves on to login. Skip goes straight to the
 * user save. Every handler reads the binding and viewModel set up in onCreateView, so none of them
 * can run before it.
 */
package com.wellavel.deliveroo.features.onboarding.signup;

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
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar;
import com.deliveroo.sourcedapp.R;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.OnboardingSignupBinding;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.features.main.categories.ChooseCategoriesActivity;
import com.wellavel.deliveroo.features.main.suppliers.AdditionalEmailAdapter;
import com.wellavel.deliveroo.features.main.suppliers.SupplierCategoryAdapter;
import com.wellavel.deliveroo.features.onboarding.AuthenticationActivity;
import com.wellavel.deliveroo.features.onboarding.signup.viewmodel.SupplierSignupViewModel;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.util.ValidationUtils;
import com.wellavel.deliveroo.view.SimpleTextWatcher2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FirstSupplierFragment extends BaseFragment<SupplierSignupViewModel> {

    /**
     * Set in onCreateView before any listener or observer is attached, so the handlers read it
     * without a null check.
     */
    private OnboardingSignupBinding binding;

    /**
     * Holds the chosen categories shown as chips in resultsList. Its list goes to the category
     * picker when that opens, and it is copied into viewModel.setCategories whenever it changes.
     */
    private SupplierCategoryAdapter supplierAdapter;

    /**
     * Holds the extra email addresses shown as chips in suggestionsList. After each add or remove,
     * its list is pushed to viewModel.setTags.
     */
    private AdditionalEmailAdapter categoryAdapter;

    /**
     * Adds the text held by additionalEmail to the extra-email list. Empty text passes the check,
     * because only non-empty text that is not a well-formed address is rejected. A null value does
     * nothing. The field is cleared afterwards so the same address is not added again on the next
     * tap.
     */
    private void onEmailConfirmClick(View view) {
        String email = viewModel.getAdditionalEmail();

        if (viewModel.getAdditionalEmail() != null) {
            // For "abc" the text is non-empty and fails isValidEmail, so isValid is false and the
            // error appears on secondInputLayout. For text that passes isValidEmail, isValid is
            // true and the address is added.
            boolean isValid = !(ValidationUtils.isNotEmpty(email) && !ValidationUtils.isValidEmail(email));

            if (isValid) {
                categoryAdapter.addEmail(email);
                viewModel.setTags(categoryAdapter.getEmails());
                viewModel.additionalEmail.setValue(null);
            } else {
                binding.secondInputLayout.setError(String.format(Locale.getDefault(), getString(R.string.error_field_is_required), getString(R.string.label_valid_email)));
            }
        }
    }

    /**
     * Any pending well-formed address in additionalEmail is folded into the email list first, and the
     * field is cleared so it is not added again. The save starts only if isFormValid passes, and its
     * result arrives through getSupplierResult, observed in observeViewModel.
     */
    private void onNextClick(View view) {
        // With no host activity the form is not submitted at all.
        if (getActivity() == null) {
            return;
        }

        String email = viewModel.additionalEmail.getValue();
        // Unlike the confirm button, a pending address that is empty or malformed is left in place
        // without any error here. Only a well-formed one is added to the list.
        boolean isValidEmail = ValidationUtils.isNotEmpty(email) && ValidationUtils.isValidEmail(email);
        if (isValidEmail) {
            categoryAdapter.addEmail(email);
            viewModel.setTags(categoryAdapter.getEmails());
            viewModel.additionalEmail.setValue(null);
        }

        // isFormValid also refreshes the email error on fourthInputLayout, so a rejected submit
        // shows why it was rejected.
        boolean isValid = isFormValid();
        if (!isValid) {
            return;
        }

        LocationSupplier supplier = viewModel.buildSupplier();
        viewModel.saveSupplier(supplier);
    }

    /**
     * Skipping bypasses the supplier save and goes straight to the user save, the same step that a
     * successful supplier save takes.
     */
    private void onSkipClick(View view) {
        observeSuppliers();
    }

    /**
     * The container and the non-focusable text field both open the same picker, so a tap anywhere
     * on the header works.
     */
    private void onCategoriesClick(View view) {
        openCategories();
    }

    private void onCategoriesFocusClick(View view) {
        openCategories();
    }

    /**
     * Mirrors the host activity's loading flag. While loading, the window may draw outside its
     * limits, and the flag is cleared when loading ends. The view model's loading state follows in
     * both cases.
     */
    private void setLoadingState(Activity activity, Boolean isLoading) {
        Window window = activity.getWindow();
        if (isLoading) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        viewModel.setLoading(isLoading);
    }

    /**
     * Routes each state of the supplier save. LOADING disables next while the save runs. SUCCESS
     * with data starts the user save and opens a session for that supplier. Any other status
     * re-enables next, hides loadingView and shows an error dialog built from the result's code
     * and message.
     */
    private void handleSupplierResult(Activity activity, Resource<LocationSupplier> result) {
        switch (result.getStatus()) {
            case LOADING:
                viewModel.setLoading(true);
                binding.nextButton.setEnabled(false);
                break;
            case SUCCESS:
                // If the fragment has lost its activity, the success is dropped and next stays
                // disabled.
                if (activity == null) {
                    return;
                }

                LocationSupplier supplier = result.getData();
                if (supplier != null) {
                    observeSuppliers();

                    viewModel.openSession(getContext(), supplier);
                }

                // Next is re-enabled even when the result carries no supplier, so the user can try
                // again.
                binding.nextButton.setEnabled(true);
                binding.loadingView.setVisibility(View.GONE);
                break;
            default:
                viewModel.setLoading(false);
                binding.nextButton.setEnabled(true);
                binding.loadingView.setVisibility(View.GONE);

                DialogHelper.showErrorForStatus(getContext(), result.getCode(), R.string.dialog_title_error, result.getMessage());
        }
    }

    private void onBackClick(View view) {
        navigateBack();
    }

    /**
     * Handles the user save started in observeSuppliers. Observers are removed on SUCCESS and on
     * any error, so this LiveData stops driving the screen once it settles; LOADING keeps them.
     * Only a returned user whose profile is complete moves on, and otherwise nothing further
     * happens here.
     */
    private void handleUserResult(LiveData<Resource<User>> result, Resource<User> res) {
        switch (res.getStatus()) {
            case LOADING:
                viewModel.setLoading(true);
                break;
            case SUCCESS:
                result.removeObservers(getViewLifecycleOwner());

                User user = res.getData();
                if (user != null && user.isProfileComplete()) {
                    onAuthenticated();

                    navigateToLogin();
                }

                break;
            default:
                result.removeObservers(getViewLifecycleOwner());

                viewModel.setLoading(false);

                DialogHelper.showErrorForStatus(getContext(), res.getCode(), R.string.dialog_title_error, res.getMessage());
        }
    }

    /**
     * Does nothing unless the fragment is hosted by AuthenticationActivity, because
     * checkUserProfile is called on that activity.
     */
    private void onAuthenticated() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AuthenticationActivity) {
            viewModel.initSession(activity);

            viewModel.closeSession(activity);

            ((AuthenticationActivity) activity).checkUserProfile();
        }
    }

    private void navigateBack() {
        NavHostFragment.findNavController(this).navigateUp();
    }

    private void navigateToLogin() {
        NavHostFragment.findNavController(this).navigate(R.id.action_first_supplier_to_login);
    }

    /**
     * Called from the text watcher, after a category is removed or picked, and at the end of
     * onCreateView.
     */
    private void updateNextButton() {
        boolean enabled = isFormValid();
        binding.nextButton.setEnabled(enabled);
    }

    /**
     * Saves the user held by the view model and observes the LiveData that comes back. Passing
     * that same instance into handleUserResult lets it remove its own observers once the save
     * finishes.
     */
    private void observeSuppliers() {
        LiveData<Resource<User>> result = viewModel.saveUser(viewModel.getUser());
        result.observe(getViewLifecycleOwner(), res -> handleUserResult(result, res));
    }

    /**
     * The user must be stored under "arg_user" by whatever navigates here. With no arguments, the
     * view model's user stays as it was.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        User user = bundle.getParcelable("arg_user");
        viewModel.setUser(user);
    }

    private void openCategories() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // Request code 112 must match the check in onActivityResult, or the picked categories are
        // ignored. The current categories are passed along to the picker.
        Intent intent = ChooseCategoriesActivity.createIntent(context, supplierAdapter.getCategories(), false);
        startActivityForResult(intent, 112);
    }

    private void setupCategoryAdapter() {
        // Tapping an email chip reports its index to onCategorySelected, which removes that
        // address.
        categoryAdapter = new AdditionalEmailAdapter(this::onCategorySelected);
        binding.suggestionsList.setAdapter(categoryAdapter);
    }

    /**
     * Without a context the layout manager is skipped, but the adapter is still created so that
     * later handlers can use it.
     */
    private void setupSupplierList() {
        if (getContext() != null) {
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
            flexboxLayoutManager.setFlexDirection(0);
            flexboxLayoutManager.setJustifyContent(0);

            binding.resultsList.setLayoutManager(flexboxLayoutManager);
        }

        // Tapping a category chip reports its index to onSupplierSelected.
        supplierAdapter = new SupplierCategoryAdapter(this::onSupplierSelected);
        binding.resultsList.setAdapter(supplierAdapter);
    }

    private void setupClickListeners() {
        binding.nextButton.setOnClickListener(this::onNextClick);
        binding.skipButton.setOnClickListener(this::onSkipClick);
        binding.headerLayout.inputContainer.setOnClickListener(this::onCategoriesClick);
        binding.headerLayout.inputEditText.setOnClickListener(this::onCategoriesFocusClick);
        // backButton confirms the pending extra email, not navigation. setupEmailValidation shows
        // it only while the typed address is well formed.
        binding.backButton.setOnClickListener(this::onEmailConfirmClick);
    }

    private void setupTextWatchers() {
        // The categories field is not focusable, so a tap reaches the click listener and opens the
        // picker instead of the keyboard.
        binding.headerLayout.inputEditText.setFocusable(false);

        // One watcher instance is shared by both inputs, and only afterTextChanged does any work.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButton();
            }
        };

        binding.secondInput.addTextChangedListener(textWatcher);
        binding.thirdInput.addTextChangedListener(textWatcher);
    }

    private void observeViewModel() {
        Activity activity = getActivity();
        // Loading comes from the host activity when that is an AuthenticationActivity. Under any
        // other host the window flag is never toggled.
        if (activity instanceof AuthenticationActivity) {
            ((AuthenticationActivity) activity).getLoading().observe(getViewLifecycleOwner(), loading -> setLoadingState(activity, loading));
        }

        LiveData<List<Location>> locationsData = viewModel.fetchLocations();
        locationsData.observe(getViewLifecycleOwner(), new Observer<List<Location>>() {
            @Override
            public void onChanged(List<Location> locations) {
                // The observer removes itself on the first value it receives, so setLocations runs
                // once per fetch and later values are ignored.
                locationsData.removeObserver(this);

                viewModel.setLocations(locations);
            }
        });

        // Registered once per view, so each supplier save state reaches handleSupplierResult along
        // with the activity captured above.
        viewModel.getSupplierResult().observe(getViewLifecycleOwner(), result -> handleSupplierResult(activity, result));
    }

    private void setupProgressBar(SegmentedProgressBar progressBar) {
        progressBar.setContainerColor(getResources().getColor(R.color.light_gray));
        progressBar.setFillColor(getResources().getColor(R.color.colorAccent));
        // Four filled segments place this screen after SignUpFragment, which fills one.
        progressBar.setCompletedSegments(4);
    }

    private void setupLists() {
        setupSupplierList();
        setupCategoryAdapter();
    }

    private void setupEmailValidation() {
        // Runs on every keystroke in fourthInput. A well-formed address shows backButton and
        // clears the error on secondInputLayout. A non-empty malformed one hides the button and
        // shows the error. Empty text hides the button and shows no error.
        binding.fourthInput.addTextChangedListener(new SimpleTextWatcher2() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isNotEmpty = ValidationUtils.isNotEmpty(s.toString());
                boolean isValidEmail = isNotEmpty && ValidationUtils.isValidEmail(s.toString());

                if (isValidEmail) {
                    binding.backButton.setVisibility(View.VISIBLE);
                    binding.secondInputLayout.setErrorEnabled(false);
                } else {
                    binding.backButton.setVisibility(View.GONE);
                    if (isNotEmpty) {
                        binding.secondInputLayout.setError(String.format(Locale.getDefault(), FirstSupplierFragment.this.getString(R.string.error_field_is_required),
                                FirstSupplierFragment.this.getString(R.string.label_valid_email)));
                    } else {
                        binding.secondInputLayout.setErrorEnabled(false);
                    }
                }

            }
        });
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
     * Injection runs before initViewModel, and the binding receives viewModel only after it
     * exists. Every later setup step relies on viewModel being set here.
     */
    private void setupBinding(OnboardingSignupBinding binding) {
        getAppComponent().inject(this);

        initViewModel(SupplierSignupViewModel.class, false);

        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setSignupHandler(viewModel);
    }

    /**
     * The form is valid with a non-empty supplier name, an email that passes isValidEmail, and at
     * least one category. Example: a filled name and a passing email with no categories give
     * false, and adding one category makes it true. Each call also updates the email error as a
     * side effect.
     */
    private boolean isFormValid() {
        String name = viewModel.getSupplierName();
        String email = viewModel.getEmail();

        boolean isNameValid = ValidationUtils.isNotEmpty(name);
        boolean isEmailNotEmpty = ValidationUtils.isNotEmpty(email);
        boolean isEmailValid = isEmailNotEmpty && ValidationUtils.isValidEmail(email);
        boolean hasCategories = !viewModel.getCategories().isEmpty();

        boolean isValid = isNameValid && isEmailValid && hasCategories;

        // An empty email shows no error; only a filled-in invalid one does
        if (!isEmailNotEmpty || isEmailValid) {
            binding.fourthInputLayout.setErrorEnabled(false);
        } else {
            // An existing error is left in place, so the message is not set again on every
            // keystroke.
            if (TextUtils.isEmpty(binding.fourthInputLayout.getError())) {
                binding.fourthInputLayout.setError(String.format(Locale.getDefault(), getString(R.string.error_field_is_required),
                        getString(R.string.label_valid_email)));
            }
        }
        return isValid;
    }

    /**
     * Removes the chip by index and then resyncs the view model's tags, so the adapter and the
     * tags hold the same list.
     */
    private void onCategorySelected(int index) {
        categoryAdapter.removeAt(index);
        viewModel.setTags(categoryAdapter.getEmails());
    }

    /**
     * The number of categories affects isFormValid, so next is checked again after each removal,
     * and removing the last category disables it.
     */
    private void onSupplierSelected(int index) {
        supplierAdapter.removeAt(index);
        viewModel.setCategories(supplierAdapter.getCategories());

        updateNextButton();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed return keeps the current categories.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 112) {
            // The key must match the one the categories activity writes. A missing extra leaves
            // the categories unchanged, but next is still checked again.
            ArrayList categories = data.getParcelableArrayListExtra("arg_selected_categories");
            if (categories != null) {
                viewModel.setCategories(categories);
                // The adapter list is replaced and the whole list redrawn, since the picker may
                // have added or removed any number of items.
                supplierAdapter.setCategories(categories);
                supplierAdapter.notifyDataSetChanged();
            }

            updateNextButton();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: setupBinding creates viewModel before readArguments, the watchers, the
        // lists and the observers use it. updateNextButton comes last, so next starts disabled
        // while the name is empty.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_first_supplier, container, false);
        setupToolbar(binding.toolbar);
        setupProgressBar(binding.progressBar);
        setupBinding(binding);
        readArguments();

        setupTextWatchers();
        setupLists();
        setupEmailValidation();

        setupClickListeners();
        observeViewModel();

        updateNextButton();

        return binding.getRoot();
    }
}
