/*
 * Abstract data binding for a card layout that exposes a divider and two text views as final
 * fields, plus protected enabled and subtitle values that subclasses can use.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {
  public final View divider;

  public final AppCompatTextView primaryText;

  public final AppCompatTextView secondaryText;

  protected boolean enabled;

  protected String subtitle;

  /**
   * Subclasses must pass views in exactly this order; the three stored views are final and stay
   * fixed for the binding's lifetime.
   */
  protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, FrameLayout iconLayout, ConstraintLayout rootLayout,
      View divider, AppCompatTextView primaryText, AppCompatTextView secondaryText,
      AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
