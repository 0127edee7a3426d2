/*
 * Abstract binding for a radio option row. It keeps a label, the radio button and an included
 * separator binding as public final fields, filled once by the subclass constructor so callers
 * reach them without a view lookup.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RadioOptionBinding extends ViewDataBinding {
    public final AppCompatTextView labelText;

    public final AppCompatRadioButton radioButton;

    public final DividerBinding separator;

    protected RadioOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView labelText, AppCompatRadioButton radioButton, DividerBinding separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.radioButton = radioButton;
        this.separator = separator;
    }

}
