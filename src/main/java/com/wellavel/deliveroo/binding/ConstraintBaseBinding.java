/*
 * Abstract binding base that exposes a ConstraintLayout as contentLayout. The constructor also
 * accepts a FrameLayout named defaultSupplier but stores only the content layout.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBaseBinding extends ViewDataBinding {
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    protected ConstraintBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout defaultSupplier
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
    }
}
