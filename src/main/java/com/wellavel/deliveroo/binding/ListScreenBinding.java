/*
 * Base binding for a list screen with a toolbar, an add button, a recycler and an included divider
 * binding; it stores what a subclass constructor passes in.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ListScreenBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton addItemButton;
    @NonNull
    public final RecyclerView itemsRecycler;
    @NonNull
    public final DividerBinding listDivider;
    @NonNull
    public final Toolbar toolbar;

    /**
     * frame, toolbarLabel and txtTitle are accepted but not stored, so only four of the seven
     * views are reachable through this class.
     */
    protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton actionButton
        , FrameLayout frame
        , RecyclerView recyclerForm
        , DividerBinding divider
        , androidx.appcompat.widget.AppCompatTextView toolbarLabel
        , Toolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addItemButton = actionButton;
        this.itemsRecycler = recyclerForm;
        this.listDivider = divider;
        this.toolbar = toolbar;
    }

}
