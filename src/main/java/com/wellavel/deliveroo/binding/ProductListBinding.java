/*
 * Abstract binding base for a product list block. It exposes the icon, title, subtitle and price
 * texts, the content layout, a divider view, the items RecyclerView and the binding of an included
 * separator layout, and it has no bindable variables. The constructor passes the component, root
 * and field count to ViewDataBinding and then stores the views.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProductListBinding extends ViewDataBinding {
  public final AppCompatImageView iconImage;

  public final ConstraintLayout contentLayout;

  public final View divider;

  public final RecyclerView itemsList;

  /**
   * A child binding rather than a view; its root view is reached through this binding.
   */
  public final DividerBinding includedSeparator;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView priceText;

  protected ProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, AppCompatImageView secondaryIcon,
      ConstraintLayout contentLayout, LinearLayoutCompat linearLayout, View divider,
      View placeholderView, RecyclerView itemsList, DividerBinding includedSeparator,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.itemsList = itemsList;
    this.includedSeparator = includedSeparator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }
}
