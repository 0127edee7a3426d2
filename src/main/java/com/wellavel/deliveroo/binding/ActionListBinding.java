/*
 * Abstract binding for a layout that has a list and an action button. A subclass passes in the
 * views it found, and the constructor keeps the button and the list as public final fields so
 * callers can reach them without a view lookup.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ActionListBinding extends ViewDataBinding {
    public final MaterialButton actionButton;

    public final RecyclerView itemsList;

    protected ActionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton actionButton, RecyclerView itemsList, AppCompatTextView titleText,
        View bottomContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.itemsList = itemsList;
    }

}
