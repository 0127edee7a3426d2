/*
 * Passes the adapter's quantity callback on to the static ViewBasketFragment.onQuantityChanged for
 * the held fragment.
 */
package com.wellavel.deliveroo.features.main.orders.viewbasket;

import com.wellavel.deliveroo.data.model.SupplierItem;
import com.wellavel.deliveroo.features.main.orders.createorder.CreateOrderItemAdapter;

public final class QuantityChangeListener implements CreateOrderItemAdapter.OnQuantityChangedListener {
    public final ViewBasketFragment fragment;

    public QuantityChangeListener(ViewBasketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onQuantityChanged(SupplierItem supplierItem, float quantity) {
        // The float quantity is boxed to Float here and reaches addOrUpdateItem unchanged.
        ViewBasketFragment.onQuantityChanged(this.fragment, supplierItem, quantity);
    }
}
