/*
 * Abstract binding that holds one checked text view, which a subclass passes to the constructor
 * and which is exposed as a public final field.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CheckedLabelBinding extends ViewDataBinding {


    public final androidx.appcompat.widget.AppCompatCheckedTextView checkedLabel;


    protected CheckedLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatCheckedTextView checkedLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkedLabel = checkedLabel;
    }


}
