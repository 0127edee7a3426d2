/*
 * Binding for the image invoice list item that exposes its close button, invoice layout and image
 * view as final fields. Static factories inflate item_image_invoice and return the typed binding;
 * the three-argument inflate forwards to the four-argument form with the process-wide default
 * binding component.
 */
package com.wellavel.deliveroo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.view.InvoiceViewHolderLayout;

public abstract class ImageInvoiceBinding extends ViewDataBinding {
  public final AppCompatImageButton closeButton;

  public final InvoiceViewHolderLayout invoiceLayout;

  public final AppCompatImageView imageView;

  /**
   * Each view is assigned once into a final field, so callers can keep these references for the
   * item's whole lifetime.
   */
  protected ImageInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton closeButton, InvoiceViewHolderLayout invoiceLayout,
      AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.invoiceLayout = invoiceLayout;
    this.imageView = imageView;
  }

  public static ImageInvoiceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageInvoiceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding built for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_image_invoice, root, attachToRoot, component);
  }
}
