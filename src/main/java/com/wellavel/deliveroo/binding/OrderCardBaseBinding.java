/*
 * Abstract binding base for an order card. The constructor takes the card's button, image,
 * subtitle and title views but forwards only bindingComponent, root and localFieldCount to
 * ViewDataBinding, and it keeps no fields.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OrderCardBaseBinding extends ViewDataBinding {

    protected OrderCardBaseBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.button.MaterialButton btnGoToOrders
        , androidx.appcompat.widget.AppCompatImageView image
        , androidx.appcompat.widget.AppCompatTextView subTitle
        , androidx.appcompat.widget.AppCompatTextView title
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
