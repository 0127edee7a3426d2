/*
 * Exposes the single divider view of a divider layout; other bindings in this package hold this
 * class as an included child binding.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DividerBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    protected DividerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
    }

}
