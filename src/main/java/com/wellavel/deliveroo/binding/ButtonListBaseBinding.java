/*
 * Abstract data binding base for a screen with a button, a list and a toolbar. Its constructor
 * hands bindingComponent, root and localFieldCount to ViewDataBinding and keeps the button, list
 * and toolbar as public final fields, so callers can reach those views directly.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ButtonListBaseBinding extends ViewDataBinding {
    // views
    public final com.google.android.material.button.MaterialButton button;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * localFieldCount is the number of observable fields a subclass will watch, and
     * ViewDataBinding sizes its listener slots from it.
     */
    protected ButtonListBaseBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appbar
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , com.google.android.material.button.MaterialButton button
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
