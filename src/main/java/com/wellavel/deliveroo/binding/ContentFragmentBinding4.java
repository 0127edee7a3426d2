/*
 * Holds the views of a layout whose root is a ConstraintLayout, and exposes that root to binding
 * code as the public final rootLayout field.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentFragmentBinding4 extends ViewDataBinding {
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    protected ContentFragmentBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout contentFragment
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
