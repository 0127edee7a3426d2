/*
 * Abstract binding base for a delivery-instruction screen. It keeps the add-information button,
 * the instruction text field and the toolbar as public final fields that callers use directly,
 * after handing the binding component, root and local field count to ViewDataBinding. It declares
 * no bindable variables, so nothing has to be set before binding.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DeliveryInstructionBinding extends ViewDataBinding {
  public final MaterialButton buttonAddAdditionalInformation;

  public final TextInputEditText editTextDeliveryInstruction;

  public final Toolbar toolbar;

  protected DeliveryInstructionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonAddAdditionalInformation, TextInputEditText editTextDeliveryInstruction,
      FrameLayout linearLayoutButton, TextInputLayout textInputLayoutDeliveryInstruction,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddAdditionalInformation = buttonAddAdditionalInformation;
    this.editTextDeliveryInstruction = editTextDeliveryInstruction;
    this.toolbar = toolbar;
  }
}
