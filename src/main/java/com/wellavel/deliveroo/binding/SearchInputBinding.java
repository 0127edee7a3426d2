/*
 * Abstract binding base for a search input that exposes the edit text, its container and a hint
 * text. It holds helper text, error text, an icon drawable, an expanded flag and a placeholder as
 * bindable variables, with abstract setters for helper, error, icon and expanded.
 */
package com.wellavel.deliveroo.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SearchInputBinding extends ViewDataBinding {
  public final AppCompatEditText inputEditText;

  public final LinearLayout inputContainer;

  public final AppCompatTextView hintText;

  protected String mHelperText;

  protected String mErrorText;

  protected Drawable mIconDrawable;

  /**
   * A primitive boolean, so it reads false until set, while the String and Drawable fields start
   * as null.
   */
  protected boolean mExpanded;

  protected String mPlaceholder;

  protected SearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText inputEditText, LinearLayout inputContainer, AppCompatTextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEditText = inputEditText;
    this.inputContainer = inputContainer;
    this.hintText = hintText;
  }

  public abstract void setHelperText(String helperText);

  public abstract void setErrorText(String errorText);

  public abstract void setIconDrawable(Drawable iconDrawable);

  public abstract void setExpanded(boolean expanded);
}
