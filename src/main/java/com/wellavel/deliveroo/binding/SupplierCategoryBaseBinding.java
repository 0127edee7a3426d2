/*
 * Abstract binding for a supplier category row. It exposes the name TextView as a final public
 * field and holds the SupplierCategory variable; a generated subclass supplies the view and
 * implements setCategory.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.wellavel.deliveroo.data.model.SupplierCategory;

public abstract class SupplierCategoryBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @Bindable
  protected SupplierCategory mCategory;

  protected SupplierCategoryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  public abstract void setCategory(@Nullable SupplierCategory category);
}
