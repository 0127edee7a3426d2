/*
 * Abstract binding base for an item summary row that exposes its badge image, title text and
 * subtitle text as public final views for callers to fill directly. It declares no bindable
 * variables, and the constructor passes the binding component, root and local field count to
 * ViewDataBinding.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSummaryBinding extends ViewDataBinding {
  public final AppCompatImageView badgeImage;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  protected ItemSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, AppCompatImageView badgeImage, AppCompatTextView titleText,
      AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImage = badgeImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
