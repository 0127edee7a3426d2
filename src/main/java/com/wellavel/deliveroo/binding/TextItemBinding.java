/*
 * Abstract binding with a single text view, handed in by the subclass constructor and kept as a
 * public final field so callers can set the shown value directly.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {
    public final AppCompatTextView valueText;

    protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueText = valueText;
    }
}
