/*
 * Abstract binding base for an item that shows a Location through a title text view. setLocation
 * is left to subclasses, which store the value in the protected location field for their bindings
 * to read.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LocationBaseBinding extends ViewDataBinding {
    // views
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    protected com.wellavel.deliveroo.data.model.Location location;

    protected LocationBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
    /**
     * A concrete subclass keeps the location and schedules a rebind.
     */
    public abstract void setLocation(com.wellavel.deliveroo.data.model.Location location);
}
