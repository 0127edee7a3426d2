/*
 * Declares a layout that holds an included labeled-value header binding and an OrderStatus view,
 * both stored as public final fields for callers to configure.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OrderStatusBinding3 extends ViewDataBinding {
    // views
    public final com.wellavel.deliveroo.binding.LabeledValueBinding itemListHeader;
    public final com.wellavel.deliveroo.view.orderstatus.OrderStatus orderStatus;

    protected OrderStatusBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , com.wellavel.deliveroo.binding.LabeledValueBinding itemListHeader
        , com.wellavel.deliveroo.view.orderstatus.OrderStatus orderStatus
    ) {
        // No variables are declared, so subclasses have nothing to set beyond these two
        // references.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemListHeader = itemListHeader;
        this.orderStatus = orderStatus;
    }
}
