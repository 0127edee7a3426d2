/*
 * Abstract binding that holds one checked text view, handed in by a subclass constructor and kept
 * as a public final field so callers can reach it without a view lookup.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CheckedItemBinding extends ViewDataBinding {
    public final AppCompatCheckedTextView checkedText;

    protected CheckedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatCheckedTextView checkedText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkedText = checkedText;
    }
}
