/*
 * Abstract binding for the contact signup screen. It exposes a confirm button, four text fields
 * each paired with a TextInputLayout, a loading view, a segmented progress bar, title and footer
 * texts, a toolbar and two nested bindings for included layouts. A subclass takes a
 * ContactSignupViewModel through setViewModel and keeps it in the protected viewModel field. The
 * constructor only wires view references into final fields and binds no data itself.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.features.onboarding.signup.viewmodel.ContactSignupViewModel;
import com.wellavel.deliveroo.view.loading.LoadingView;

public abstract class SignupBinding extends ViewDataBinding {
  public final MaterialButton confirmButton;

  public final TextInputEditText editText;

  public final TextInputLayout inputLayout;

  public final TextInputEditText secondEditText;

  public final TextInputLayout secondInputLayout;

  public final LoadingView loadingView;

  public final TextInputEditText thirdEditText;

  public final TextInputLayout thirdInputLayout;

  public final TextInputEditText fourthEditText;

  public final TextInputLayout fourthInputLayout;

  public final SegmentedProgressBar progressBar;

  public final AppCompatTextView titleText;

  /**
   * header and separator are bindings of included layouts, so their inner views are reached
   * through those binding objects rather than directly.
   */
  public final LabeledValueBinding header;

  public final AppCompatTextView footerText;

  public final Toolbar toolbar;

  public final DividerBinding separator;

  protected ContactSignupViewModel viewModel;

  /**
   * The parameter order fixes how a subclass must pass views; swapping two same-typed arguments,
   * such as two of the edit texts or input layouts, would compile but attach fields to the wrong
   * views.
   */
  protected SignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout contentLayout, MaterialButton confirmButton,
      TextInputEditText editText, TextInputLayout inputLayout, CardView cardView,
      TextInputEditText secondEditText, TextInputLayout secondInputLayout,
      LoadingView loadingView, TextInputEditText thirdEditText,
      TextInputLayout thirdInputLayout, TextInputEditText fourthEditText,
      TextInputLayout fourthInputLayout, ScrollView scrollView,
      SegmentedProgressBar progressBar, FrameLayout footerLayout, AppCompatTextView titleText,
      LabeledValueBinding header, AppCompatTextView footerText, Toolbar toolbar,
      DividerBinding separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.secondEditText = secondEditText;
    this.secondInputLayout = secondInputLayout;
    this.loadingView = loadingView;
    this.thirdEditText = thirdEditText;
    this.thirdInputLayout = thirdInputLayout;
    this.fourthEditText = fourthEditText;
    this.fourthInputLayout = fourthInputLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.header = header;
    this.footerText = footerText;
    this.toolbar = toolbar;
    this.separator = separator;
  }

  /**
   * Subclasses implement this to take the screen's model and store it in viewModel.
   */
  public abstract void setViewModel(ContactSignupViewModel viewModel);
}
