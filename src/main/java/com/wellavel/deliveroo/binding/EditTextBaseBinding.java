/*
 * Abstract binding base for a text field that has a clear button. It exposes both views as public
 * final fields. The bound string goes through the abstract setText into the protected text field,
 * which a subclass uses in its bindings.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EditTextBaseBinding extends ViewDataBinding {
    // views
    public final androidx.appcompat.widget.AppCompatImageButton clearButton;
    public final androidx.appcompat.widget.AppCompatEditText editText;
    protected String text;

    protected EditTextBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton clearButton
        , androidx.appcompat.widget.AppCompatEditText editText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.clearButton = clearButton;
        this.editText = editText;
    }
    /**
     * A concrete subclass stores the value and schedules a rebind.
     */
    public abstract void setText(String text);
}
