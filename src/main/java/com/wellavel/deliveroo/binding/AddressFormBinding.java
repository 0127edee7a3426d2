/*
 * Abstract base for the address form binding: it holds direct references to the form's five text
 * fields, their input layouts, the create button, the toolbar and five included divider bindings,
 * plus the Address being edited. A subclass implements setAddress, which supplies the address that
 * the fields display and that user edits are written back into. The constructor passes the binding
 * component, root view and local field count on to ViewDataBinding and then stores the views.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.data.model.Address;

public abstract class AddressFormBinding extends ViewDataBinding {
  /**
   * Bindings of included divider layouts; as ViewDataBinding objects rather than views, they carry
   * their own pending-binding state.
   */
  public final DividerBinding separatorOne;

  public final DividerBinding separatorTwo;

  public final MaterialButton buttonCreateAddress;

  public final DividerBinding separatorThree;

  public final TextInputEditText editTextAddress1;

  public final TextInputEditText editTextAddress2;

  public final TextInputEditText editTextCity;

  public final TextInputEditText editTextPostcode;

  public final TextInputEditText editTextCountry;

  public final DividerBinding separatorFour;

  public final TextInputLayout textInputAddress1;

  public final TextInputLayout textInputAddress2;

  public final TextInputLayout textInputCity;

  public final TextInputLayout textInputCountry;

  public final TextInputLayout textInputPostcode;

  public final Toolbar toolbar;

  public final DividerBinding separatorFive;

  /**
   * Address currently bound to the form; it is null until setAddress is called, and the
   * implementation then shows empty fields.
   */
  protected Address mAddress;

  protected AddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DividerBinding separatorOne, DividerBinding separatorTwo, AppBarLayout appBarLayoutStatus,
      MaterialButton buttonCreateAddress, DividerBinding separatorThree,
      TextInputEditText editTextAddress1, TextInputEditText editTextAddress2,
      TextInputEditText editTextCity, TextInputEditText editTextPostcode,
      TextInputEditText editTextCountry, DividerBinding separatorFour,
      TextInputLayout textInputAddress1, TextInputLayout textInputAddress2,
      TextInputLayout textInputCity, TextInputLayout textInputCountry,
      TextInputLayout textInputPostcode, Toolbar toolbar, DividerBinding separatorFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
    this.buttonCreateAddress = buttonCreateAddress;
    this.separatorThree = separatorThree;
    this.editTextAddress1 = editTextAddress1;
    this.editTextAddress2 = editTextAddress2;
    this.editTextCity = editTextCity;
    this.editTextPostcode = editTextPostcode;
    this.editTextCountry = editTextCountry;
    this.separatorFour = separatorFour;
    this.textInputAddress1 = textInputAddress1;
    this.textInputAddress2 = textInputAddress2;
    this.textInputCity = textInputCity;
    this.textInputCountry = textInputCountry;
    this.textInputPostcode = textInputPostcode;
    this.toolbar = toolbar;
    this.separatorFive = separatorFive;
  }

  /**
   * The implementation stores the address in mAddress before it schedules a rebind, so the next
   * binding pass reads the new value.
   */
  public abstract void setAddress(Address address);
}
