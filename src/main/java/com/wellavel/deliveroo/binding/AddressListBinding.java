/*
 * Holds direct references to the views of an address list layout. The class only stores what a
 * subclass constructor passes on to the ViewDataBinding base class.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class AddressListBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton addLocationButton;
    @NonNull
    public final RecyclerView locationsRecycler;

    /**
     * Three views arrive here, but only the button and the recycler are kept as fields. The
     * textViewYourLocation argument is accepted and then dropped, so outside code cannot reach it
     * through this class.
     */
    protected AddressListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton buttonAddNewLocation
        , RecyclerView recyclerLocations
        , AppCompatTextView textViewYourLocation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addLocationButton = buttonAddNewLocation;
        this.locationsRecycler = recyclerLocations;
    }

}
