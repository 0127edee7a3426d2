/*
 * Abstract binding for the order discussion list item: it keeps the root layout, image view and
 * title and message text views as final fields, and an Order for subclasses to bind. Callers
 * obtain it through inflate and then supply data with setOrder. The three-argument inflate
 * forwards to the four-argument one with the default binding component.
 */
package com.wellavel.deliveroo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.data.model.Order;

public abstract class OrderDiscussionBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView imageView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView messageText;

  protected Order order;

  /**
   * The parameter order fixes how a subclass must pass views; swapping two same-typed arguments,
   * such as the text views, would compile but point fields at the wrong views.
   */
  protected OrderDiscussionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ConstraintLayout rootLayout, AppCompatImageView badgeView,
      AppCompatImageView imageView, AppCompatTextView subtitleText, AppCompatTextView titleText,
      AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public abstract void setOrder(Order order);

  public static OrderDiscussionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDiscussionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates item_order_discussion into root, attaching it only if attachToRoot is true, and
    // returns the binding created for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_order_discussion, root, attachToRoot, component);
  }
}
