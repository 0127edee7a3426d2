/*
 * Declares the views of a form with an email input and a password input, each inside a
 * TextInputLayout, along with a primary button, a secondary button, a loading view and a toolbar.
 * Subclasses store a ResetPasswordViewModel variable through setViewModel.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ResetPasswordBinding extends ViewDataBinding {
    // views
    public final com.google.android.material.button.MaterialButton primaryButton;
    public final com.google.android.material.button.MaterialButton secondaryButton;
    public final com.wellavel.deliveroo.view.loading.LoadingView loadingView;
    /**
     * The edit text and its TextInputLayout are separate fields: text is read from the input,
     * while hint and error display belong to the layout.
     */
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    protected com.wellavel.deliveroo.features.onboarding.resetpassword.ResetPasswordViewModel mViewModel;

    /**
     * Subclasses must pass the views in this order; several share a type, so a swap would still
     * compile.
     */
    protected ResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.google.android.material.button.MaterialButton primaryButton
        , com.google.android.material.button.MaterialButton secondaryButton
        , com.wellavel.deliveroo.view.loading.LoadingView loadingView
        , com.google.android.material.textfield.TextInputEditText emailInput
        , com.google.android.material.textfield.TextInputLayout emailLayout
        , com.google.android.material.textfield.TextInputEditText passwordInput
        , com.google.android.material.textfield.TextInputLayout passwordLayout
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.loadingView = loadingView;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.toolbar = toolbar;
    }
    /**
     * Abstract, so the concrete binding decides how the view model reaches the views.
     */
    public abstract void setViewModel(com.wellavel.deliveroo.features.onboarding.resetpassword.ResetPasswordViewModel ViewModel);
}
