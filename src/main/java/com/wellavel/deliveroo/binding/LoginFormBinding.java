/*
 * Abstract binding base for a login form. It exposes the header and message texts, the username
 * and password fields with their layouts, the submit button, a loading view and the toolbar. It
 * holds a LogInViewModel as its one bindable variable, which a subclass sets through
 * setLoginFormState so the layout's bindings can read it.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.features.onboarding.login.LogInViewModel;
import com.wellavel.deliveroo.view.loading.LoadingView;

public abstract class LoginFormBinding extends ViewDataBinding {
  public final AppCompatTextView headerText;

  public final MaterialButton submitButton;

  public final LoadingView loadingView;

  public final TextInputEditText usernameInput;

  public final TextInputLayout usernameLayout;

  public final TextInputEditText passwordInput;

  public final TextInputLayout passwordLayout;

  public final AppCompatTextView messageText;

  public final Toolbar toolbar;

  /**
   * View model the layout reads from; it is null until setLoginFormState is called.
   */
  protected LogInViewModel mLoginFormState;

  protected LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView headerText, MaterialButton submitButton, CardView formContainer,
      AppCompatImageView iconImage, AppCompatTextView titleText, LoadingView loadingView,
      TextInputEditText usernameInput, TextInputLayout usernameLayout,
      TextInputEditText passwordInput, TextInputLayout passwordLayout, ScrollView root,
      AppCompatTextView messageText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.submitButton = submitButton;
    this.loadingView = loadingView;
    this.usernameInput = usernameInput;
    this.usernameLayout = usernameLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.messageText = messageText;
    this.toolbar = toolbar;
  }

  /**
   * Subclasses provide this setter for the mLoginFormState variable.
   */
  public abstract void setLoginFormState(LogInViewModel loginFormState);
}
