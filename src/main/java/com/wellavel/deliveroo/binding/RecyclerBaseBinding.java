/*
 * Abstract binding that wraps one RecyclerView, which a subclass passes in and which is exposed as
 * a public final field so callers can attach adapters and layout managers.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBaseBinding extends ViewDataBinding {


    public final androidx.recyclerview.widget.RecyclerView recyclerView;


    protected RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }


}
