/*
 * Abstract binding exposing one anchor view and two bound variables, a label string and an integer
 * index, whose setters a concrete subclass implements.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LabeledValueBinding extends ViewDataBinding {
    public final View anchorView;

    protected String label;
    protected int index;

    protected LabeledValueBinding(Object bindingComponent, View root, int localFieldCount, View anchorView) {
        super(bindingComponent, root, localFieldCount);
        this.anchorView = anchorView;
    }

    public abstract void setLabel(String label);

    public abstract void setIndex(int index);
}
