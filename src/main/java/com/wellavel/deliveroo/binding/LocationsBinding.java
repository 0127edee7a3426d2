/*
 * Abstract binding for a locations screen. It keeps the included loading-item binding and the
 * locations list as public final fields, which are set once by the subclass constructor from the
 * views it mapped.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LocationsBinding extends ViewDataBinding {
    public final AbstractProgressBinding loadingItem;

    public final RecyclerView locationsList;

    protected LocationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AbstractProgressBinding loadingItem, RecyclerView locationsList,
        AppCompatTextView yourLocationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingItem = loadingItem;
        this.locationsList = locationsList;
    }

}
