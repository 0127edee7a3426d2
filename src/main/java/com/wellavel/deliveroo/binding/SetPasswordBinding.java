/*
 * Base binding for a password entry screen. The screen has a toolbar, a password input with its
 * layout, a continue button and an optional loading view. A subclass constructor passes in the
 * views it found and implements setViewModel, and mViewModel is the protected slot for the
 * screen's view model.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SetPasswordBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton continueButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    @NonNull
    public final Toolbar toolbar;
    /**
     * This is the only nullable field, so code that shows or hides the loading state must check it
     * for null first.
     */
    @Nullable
    public final com.wellavel.deliveroo.view.loading.LoadingView loadingView;
    /**
     * Protected so the subclass can read and write it; it starts as null.
     */
    protected com.wellavel.deliveroo.features.onboarding.setpassword.SetPasswordViewModel mViewModel;

    /**
     * appBarLayout is accepted but not stored; the other five arguments become fields, in an order
     * different from the parameter list.
     */
    protected SetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , MaterialButton continueButton
        , com.wellavel.deliveroo.view.loading.LoadingView loadingView
        , com.google.android.material.textfield.TextInputEditText passwordInput
        , com.google.android.material.textfield.TextInputLayout passwordLayout
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.toolbar = toolbar;
        this.loadingView = loadingView;
    }

    public abstract void setViewModel(@Nullable com.wellavel.deliveroo.features.onboarding.setpassword.SetPasswordViewModel viewModel);

}
