/*
 * Abstract binding for a screen with a toolbar, one edit field and an action button. Subclasses
 * pass in the views found in the layout, and the constructor keeps those three as public final
 * fields so callers use them directly without a view lookup.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class EditFieldBinding extends ViewDataBinding {
    public final MaterialButton actionButton;

    public final AppCompatEditText editText;

    public final Toolbar toolbar;

    protected EditFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton actionButton, AppCompatEditText editText, FrameLayout bottomContainer,
        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.editText = editText;
        this.toolbar = toolbar;
    }
}
