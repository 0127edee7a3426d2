/*
 * Binding base for a titled row. After the binding component, root and field count reach
 * ViewDataBinding, it keeps the title text view and an included divider binding as final fields.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextBinding extends ViewDataBinding {
    // views
    public final AppCompatTextView titleText;
    public final DividerBinding separatorBinding;

    protected AbstractTextBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatTextView titleText
            , DividerBinding separatorBinding) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.separatorBinding = separatorBinding;
    }
}
