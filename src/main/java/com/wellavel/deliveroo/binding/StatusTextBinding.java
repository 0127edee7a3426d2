/*
 * Abstract binding exposing a single status text view; the constructor forwards the component,
 * root and observed-field count to ViewDataBinding and stores the view.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class StatusTextBinding extends ViewDataBinding {
    public final AppCompatTextView statusText;

    protected StatusTextBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.statusText = statusText;
    }
}
