/*
 * Abstract binding that keeps references to two MaterialButtons, a RecyclerView and a Toolbar for
 * a screen with an app bar, a list and a row of buttons. The fields are final and are filled once
 * from the positional arguments a subclass passes to the constructor.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class SelectionBinding extends ViewDataBinding {

    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    protected SelectionBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout
            , MaterialButton firstButton, LinearLayoutCompat buttonsLayout, MaterialButton secondButton
            , RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
