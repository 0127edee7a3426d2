/*
 * Abstract binding for a message row. It exposes an icon, the row's layout and six text views as
 * final public fields, and declares the Message variable that subclasses bind into them. Fields
 * are assigned from parameters with different names: for example, titleText holds textViewContent,
 * subtitleText holds textViewTitle, and priceText holds textViewDate. A generated subclass passes
 * every view and implements setMessage.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.wellavel.deliveroo.data.model.Message;

public abstract class MessageBaseBinding3 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView actionText;

  @Bindable
  protected Message mMessage;

  protected MessageBaseBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, ConstraintLayout constraintLayout,
      ConstraintLayout constraintLayout1, AppCompatTextView textViewContent,
      AppCompatTextView textViewContentRight, AppCompatTextView textViewTitle,
      AppCompatTextView textViewTitleRight, AppCompatTextView textViewDate,
      AppCompatTextView textViewStatus, AppCompatTextView textViewAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    // rootLayout is the second ConstraintLayout argument, not the first one passed as
    // constraintLayout.
    this.rootLayout = constraintLayout1;
    this.titleText = textViewContent;
    this.subtitleText = textViewTitle;
    this.timeText = textViewTitleRight;
    this.priceText = textViewDate;
    this.statusText = textViewStatus;
    this.actionText = textViewAction;
  }

  public abstract void setMessage(@Nullable Message message);
}
