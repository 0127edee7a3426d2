/*
 * Gives a text input layout a typed binding base. The constructor forwards the binding component,
 * root and local field count to ViewDataBinding, then keeps the input layout, clear button and
 * edit field as final public fields. Each field holds whatever view the subclass passes in.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractInputBinding extends ViewDataBinding {
    // views
    public final TextInputLayout inputLayout;
    public final AppCompatImageButton clearButton;
    public final TextInputEditText inputField;

    protected AbstractInputBinding(Object bindingComponent, View root, int localFieldCount
            , TextInputLayout inputLayout
            , AppCompatImageButton clearButton
            , TextInputEditText inputField) {
        super(bindingComponent, root, localFieldCount);
        this.inputLayout = inputLayout;
        this.clearButton = clearButton;
        this.inputField = inputField;
    }
}
