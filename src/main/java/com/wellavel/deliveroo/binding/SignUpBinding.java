/*
 * Base binding for a multi-step sign-up form. Each of the name, email, password, confirm password,
 * phone, date of birth, postcode and address inputs is paired with its layout. The form also has a
 * segmented progress bar, a marketing switch, a submit button, left and right action bars with
 * texts, a toolbar and dividers. A subclass constructor passes in forty views and child bindings,
 * and this class keeps thirty of them in public final fields. setViewModel is left to the
 * subclass, and mViewModel is the protected slot for the view model.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar;
import com.google.android.material.button.MaterialButton;

public abstract class SignUpBinding extends ViewDataBinding {

    /**
     * This field holds the edit text passed as addressInput2. The constructor's first parameter,
     * addressInput, shares this field's name but is a plain text view.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText addressInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout addressLayout;
    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText confirmPasswordInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout confirmPasswordLayout;
    @NonNull
    public final DividerBinding dividerView;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText dobInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout dobLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    @NonNull
    public final MaterialButton submitButton;
    /**
     * leftActionBar and rightActionBar are child bindings of included layouts, and each is paired
     * with its own text view field.
     */
    @NonNull
    public final LabeledValueBinding leftActionBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView leftActionText;
    @NonNull
    public final SwitchCompat marketingSwitch;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText nameInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout nameLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText phoneInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout phoneLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText postcodeInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout postcodeLayout;
    @NonNull
    public final SegmentedProgressBar progressBar;
    @NonNull
    public final LabeledValueBinding rightActionBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView rightActionText;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final DividerBinding toolbarDivider;
    /**
     * Only these three fields are nullable, so code must check them before use; every other field
     * is annotated non-null.
     */
    @Nullable
    public final HeaderTextBinding privacyInclude;
    @Nullable
    public final com.wellavel.deliveroo.view.loading.LoadingView loadingView;
    @Nullable
    public final HeaderTextBinding termsInclude;
    /**
     * Protected so the subclass can read and write it; it starts as null.
     */
    protected com.wellavel.deliveroo.features.onboarding.signup.viewmodel.SignupDetailsViewModel mViewModel;

    /**
     * The forty arguments arrive in an order unrelated to the field order. Thirty are stored. Ten
     * are dropped: the first addressInput, appBarLayout, contentContainer, textName, cardPrivacy,
     * privacyPolicy, privacyPolicyCard, privacyPolicyContainer, signupContainer and signupTitle. A
     * subclass must pass the arguments in exactly this order. Many neighbouring parameters share a
     * type, such as the input and layout pairs, so a swap would still compile.
     */
    protected SignUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView addressInput
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , FrameLayout contentContainer
        , MaterialButton submitButton
        , com.google.android.material.textfield.TextInputEditText nameInput
        , com.google.android.material.textfield.TextInputLayout nameLayout
        , DividerBinding dividerView
        , androidx.appcompat.widget.AppCompatTextView textName
        , com.google.android.material.textfield.TextInputEditText emailInput
        , com.google.android.material.textfield.TextInputLayout emailLayout
        , CardView cardContainer
        , CardView cardPrivacy
        , com.google.android.material.textfield.TextInputEditText passwordInput
        , com.google.android.material.textfield.TextInputLayout passwordLayout
        , com.google.android.material.textfield.TextInputEditText confirmPasswordInput
        , com.google.android.material.textfield.TextInputLayout confirmPasswordLayout
        , com.wellavel.deliveroo.view.loading.LoadingView loadingView
        , HeaderTextBinding privacyInclude
        , HeaderTextBinding termsInclude
        , com.google.android.material.textfield.TextInputEditText phoneInput
        , com.google.android.material.textfield.TextInputLayout phoneLayout
        , androidx.appcompat.widget.AppCompatTextView privacyPolicy
        , com.google.android.material.textfield.TextInputEditText dobInput
        , com.google.android.material.textfield.TextInputLayout dobLayout
        , CardView privacyPolicyCard
        , CardView privacyPolicyContainer
        , com.google.android.material.textfield.TextInputEditText postcodeInput
        , com.google.android.material.textfield.TextInputLayout postcodeLayout
        , com.google.android.material.textfield.TextInputEditText addressInput2
        , com.google.android.material.textfield.TextInputLayout addressLayout
        , SegmentedProgressBar progressBar
        , FrameLayout signupContainer
        , androidx.appcompat.widget.AppCompatTextView signupTitle
        , SwitchCompat marketingSwitch
        , LabeledValueBinding leftActionBar
        , androidx.appcompat.widget.AppCompatTextView leftActionText
        , LabeledValueBinding rightActionBar
        , androidx.appcompat.widget.AppCompatTextView rightActionText
        , androidx.appcompat.widget.Toolbar toolbar
        , DividerBinding toolbarDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.confirmPasswordInput = confirmPasswordInput;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.dividerView = dividerView;
        this.dobInput = dobInput;
        this.dobLayout = dobLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.submitButton = submitButton;
        this.leftActionBar = leftActionBar;
        this.leftActionText = leftActionText;
        this.marketingSwitch = marketingSwitch;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.postcodeInput = postcodeInput;
        this.postcodeLayout = postcodeLayout;
        this.progressBar = progressBar;
        this.rightActionBar = rightActionBar;
        this.rightActionText = rightActionText;
        this.toolbar = toolbar;
        this.toolbarDivider = toolbarDivider;
        // The address field takes addressInput2, not the first parameter. Assigning the first one
        // instead would not compile, because it is declared as a text view rather than an edit
        // text.
        this.addressInput = addressInput2;
        this.addressLayout = addressLayout;
        this.privacyInclude = privacyInclude;
        this.loadingView = loadingView;
        this.termsInclude = termsInclude;
    }

    /**
     * Implemented by the subclass; null is accepted as the argument.
     */
    public abstract void setViewModel(@Nullable com.wellavel.deliveroo.features.onboarding.signup.viewmodel.SignupDetailsViewModel viewModel);

}
