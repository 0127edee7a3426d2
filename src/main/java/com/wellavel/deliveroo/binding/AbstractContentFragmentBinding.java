/*
 * Holds the views of a content fragment layout for data binding. It passes the binding component,
 * root view and local field count to ViewDataBinding and keeps the root ConstraintLayout as
 * contentLayout.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractContentFragmentBinding extends ViewDataBinding {
    // views
    public final ConstraintLayout contentLayout;

    protected AbstractContentFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.FrameLayout contentFragment
            , ConstraintLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
    }
}
