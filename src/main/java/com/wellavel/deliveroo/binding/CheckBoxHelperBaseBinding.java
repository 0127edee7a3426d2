/*
 * Abstract data-binding holder for a checkbox helper layout. It exposes a title text, a subtitle
 * text, a HelperCheckBoxView and a nested LabeledValueBinding as non-null public fields. Each
 * field is assigned once in the constructor, after the component, root and observed-field count
 * are handed to ViewDataBinding.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.wellavel.deliveroo.view.helperbox.HelperCheckBoxView;

public abstract class CheckBoxHelperBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final HelperCheckBoxView checkBoxView;

  @NonNull
  public final LabeledValueBinding checkBoxBinding;

  @NonNull
  public final AppCompatTextView subtitleText;

  protected CheckBoxHelperBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, HelperCheckBoxView root, LabeledValueBinding checkBoxBinding,
      AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    // The HelperCheckBoxView comes in through the parameter named root and is stored as
    // checkBoxView.
    this.checkBoxView = root;
    this.checkBoxBinding = checkBoxBinding;
    this.subtitleText = subtitleText;
  }
}
