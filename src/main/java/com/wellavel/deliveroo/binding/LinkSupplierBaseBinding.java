/*
 * Abstract binding for the supplier-linking form. It exposes the included EditFormBinding, the
 * name, email and phone inputs, the done button, the loading view, the location list, the status
 * text and the toolbar as final public fields, and it holds the LinkSupplierViewModel variable.
 * LinkSupplierBinding supplies every view from its mapped bindings array through the long
 * constructor. Setting the model is left to the subclass, which stores it in mSupplier and
 * schedules a rebind.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.features.main.suppliers.linksupplier.LinkSupplierViewModel;
import com.wellavel.deliveroo.view.loading.LoadingView;

public abstract class LinkSupplierBaseBinding extends ViewDataBinding {
  @NonNull
  public final EditFormBinding itemBinding;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView locationList;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected LinkSupplierViewModel mSupplier;

  /**
   * The parameter order is fixed by the subclass, which casts each argument from a specific slot
   * of its bindings array, so reordering these parameters would pass views of the wrong type.
   */
  protected LinkSupplierBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditFormBinding itemBinding, AppBarLayout appBarLayout, ConstraintLayout bottomActionView,
      MaterialButton doneButton, TextInputEditText nameInput, TextInputLayout emailInputLayout,
      TextInputEditText emailInput, TextInputLayout nameInputLayout, TextInputEditText phoneInput,
      TextInputLayout phoneInputLayout, ConstraintLayout linearPhone, LoadingView loadingView,
      RecyclerView locationList, NestedScrollView scrollView, View separator1,
      AppCompatTextView statusText, Toolbar toolbar, AppCompatTextView tvHeader,
      AppCompatTextView tvHeaderLocations, AppCompatTextView tvSubHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBinding = itemBinding;
    this.doneButton = doneButton;
    this.nameInput = nameInput;
    this.emailInputLayout = emailInputLayout;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.phoneInputLayout = phoneInputLayout;
    this.loadingView = loadingView;
    this.locationList = locationList;
    this.statusText = statusText;
    this.toolbar = toolbar;
  }

  /**
   * In LinkSupplierBinding this stores the model, sets the supplier dirty bit and requests a
   * rebind. With null, the next pass unregisters every LiveData observer and writes null text into
   * each bound view.
   */
  public abstract void setSupplier(@Nullable LinkSupplierViewModel supplier);
}
