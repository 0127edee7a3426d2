/*
 * Abstract binding that holds one text view as a public final label field, which a subclass sets
 * once through the constructor.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBaseBinding extends ViewDataBinding {


    public final androidx.appcompat.widget.AppCompatTextView label;


    protected LabelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }


}
