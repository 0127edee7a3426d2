/*
 * Opens the add-to-basket screen for either a catalogue item or an existing basket line, and hosts
 * AddToBasketFragment, which does the editing. Callers build the launch intent with one of the two
 * static helpers, and onCreate reads the same extras back to pick the matching fragment factory.
 * Both helpers also put a location supplier extra.
 */
package com.wellavel.deliveroo.features.main.orders.createorder.addtobasket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseActivity;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.OrderItemWithSupplierItem;
import com.wellavel.deliveroo.data.model.SupplierItem;

public class AddToBasketActivity extends BaseActivity {

    /**
     * Intent for adding a new item: only the supplier item and location supplier extras are set,
     * so onCreate finds no order item and takes the new-item path.
     */
    public static Intent newIntentForSupplierItem(Context context, SupplierItem supplierItem, LocationSupplier locationSupplier) {
        Intent intent = new Intent(context, AddToBasketActivity.class);
        intent.putExtra(AddToBasketFragment.ARG_SUPPLIER_ITEM, supplierItem);
        intent.putExtra(AddToBasketFragment.ARG_LOCATION_SUPPLIER, locationSupplier);
        return intent;
    }

    /**
     * Intent for editing an existing basket line; the order item extra is what makes onCreate
     * choose the edit path.
     */
    public static Intent newIntentForOrderItem(Context context, OrderItemWithSupplierItem item, LocationSupplier locationSupplier) {
        Intent intent = new Intent(context, AddToBasketActivity.class);
        intent.putExtra(AddToBasketFragment.ARG_ORDER_ITEM_WITH_SUPPLIER_ITEM, item);
        intent.putExtra(AddToBasketFragment.ARG_LOCATION_SUPPLIER, locationSupplier);
        return intent;
    }

    @Override
    public int getContainerId() {
        return R.id.content_fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_add_to_basket);

        // A fragment is built only when none is current, so a recreated activity that already
        // holds one does not get a second copy.
        if(getCurrentFragment() == null) {
            SupplierItem supplierItem = getIntent().getParcelableExtra(AddToBasketFragment.ARG_SUPPLIER_ITEM);
            OrderItemWithSupplierItem item = getIntent().getParcelableExtra(AddToBasketFragment.ARG_ORDER_ITEM_WITH_SUPPLIER_ITEM);
            LocationSupplier locationSupplier = getIntent().getParcelableExtra(AddToBasketFragment.ARG_LOCATION_SUPPLIER);
            // An order item extra wins over a supplier item extra when both are present.
            AddToBasketFragment fragment = item != null ?
                    AddToBasketFragment.newInstanceForOrderItem(item, locationSupplier) :
                    AddToBasketFragment.newInstanceForSupplierItem(supplierItem, locationSupplier);
            replaceFragment(fragment, false, false);
        }
    }
}
