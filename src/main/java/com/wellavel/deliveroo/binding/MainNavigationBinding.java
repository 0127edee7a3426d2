/*
 * Holds typed references to a bottom navigation view and the root ConstraintLayout for a subclass
 * that maps and binds the main navigation layout.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainNavigationBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView navigationView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Passes the binding component, the root view and the count of observed local fields on to
     * ViewDataBinding before storing the two views.
     */
    protected MainNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView navigationView, ConstraintLayout rootLayout, FragmentContainerView navHostFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationView = navigationView;
        this.rootLayout = rootLayout;
    }
}
