/*
 * Abstract binding for a forgot-password form with an email input in its TextInputLayout, a title,
 * a submit button, a toolbar and a loading view. Screen code reads the views from the public
 * fields and hands the form its ForgotPasswordViewModel through setViewModel, which a concrete
 * subclass implements.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.features.onboarding.forgotpassword.ForgotPasswordViewModel;
import com.wellavel.deliveroo.view.loading.LoadingView;

public abstract class ForgotPasswordBinding extends ViewDataBinding {
    public final MaterialButton submitButton;
    public final LoadingView loadingView;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final AppCompatTextView titleText;
    public final Toolbar toolbar;
    /**
     * Protected so a subclass can read the model while applying bindings; nothing in this class
     * assigns it.
     */
    protected ForgotPasswordViewModel viewModel;

    protected ForgotPasswordBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, MaterialButton submitButton, ConstraintLayout contentLayout, LoadingView loadingView, TextInputEditText emailInput, TextInputLayout emailLayout, AppCompatTextView titleText, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.loadingView = loadingView;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    /**
     * Abstract, so no code here stores the model; a concrete subclass must implement it.
     */
    public abstract void setViewModel(ForgotPasswordViewModel viewModel);
}
