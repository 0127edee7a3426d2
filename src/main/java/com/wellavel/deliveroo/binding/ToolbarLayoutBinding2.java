/*
 * Declares the abstract binding for a toolbar layout. The subclass passes in the app bar, the
 * progress frame, the container and the toolbar, and the container and toolbar are exposed to
 * callers as public final fields.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarLayoutBinding2 extends ViewDataBinding {

    public final ConstraintLayout toolbarContainer;
    public final Toolbar toolbar;

    protected ToolbarLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBarLayout
            , FrameLayout fragmentProgress
            , ConstraintLayout toolbarLayout
            , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarContainer = toolbarLayout;
        this.toolbar = toolbar;
    }

}
