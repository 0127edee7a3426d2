/*
 * Abstract binding for a layout whose root is a ConstraintLayout holding a content frame; only the
 * root reference is kept, and the subclass constructor sets it once.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    protected ContentBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout contentFragment, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
