/*
 * Binding base for an order status layout. After handing the binding component, root and field
 * count to ViewDataBinding, it keeps the included list header binding and the OrderStatus view as
 * final fields.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.wellavel.deliveroo.view.orderstatus.OrderStatus;

public abstract class AbstractOrderStatusBinding extends ViewDataBinding {
    // views
    public final LabeledValueBinding listHeaderBinding;
    public final OrderStatus orderStatus;

    protected AbstractOrderStatusBinding(Object bindingComponent, View root, int localFieldCount
            , LabeledValueBinding listHeaderBinding
            , OrderStatus orderStatus) {
        super(bindingComponent, root, localFieldCount);
        this.listHeaderBinding = listHeaderBinding;
        this.orderStatus = orderStatus;
    }
}
