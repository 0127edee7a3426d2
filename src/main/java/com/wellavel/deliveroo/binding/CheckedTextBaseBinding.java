/*
 * Abstract binding base for a layout built around one checked text view. It forwards the usual
 * ViewDataBinding arguments and exposes that view as the public final field checkedText.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CheckedTextBaseBinding extends ViewDataBinding {
    // views
    public final androidx.appcompat.widget.AppCompatCheckedTextView checkedText;

    protected CheckedTextBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatCheckedTextView checkedText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.checkedText = checkedText;
    }
}
