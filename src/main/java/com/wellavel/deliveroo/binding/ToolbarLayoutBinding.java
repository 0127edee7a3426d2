/*
 * Abstract binding for a layout with an app bar and toolbar that keeps only the Toolbar reference,
 * set once by a subclass constructor.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    protected ToolbarLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }
}
