/*
 * Hosts the supplier item search screen. It reads the supplier id and the add-to-basket flag from
 * the intent extras, rejects a launch without extras or with an empty supplier id, and places a
 * SupplierItemsSearchFragment built from those values. Callers must put both extras under the
 * fragment's key constants.
 */
package com.wellavel.deliveroo.features.main.suppliers.items.search;

import android.os.Bundle;
import android.text.TextUtils;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseActivity;

public class SupplierItemsSearchActivity extends BaseActivity {

    @Override
    public int getContainerId() {
        return R.id.content_fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_items_search);

        Bundle args = getIntent().getExtras();
        // A launch with no extras fails at once with an exception instead of opening an empty
        // screen.
        if(args == null) {
            throw new IllegalArgumentException("Extras can't be null");
        }

        String supplierId = args.getString(SupplierItemsSearchFragment.ARG_SUPPLIER_ID);
        // A missing flag defaults to false, which selects the return-result mode in the fragment.
        boolean addToBasket = args.getBoolean(SupplierItemsSearchFragment.ARG_ADD_TO_BASKET, false);

        if(TextUtils.isEmpty(supplierId)) {
            throw new IllegalArgumentException("Supplier Id can't be null or empty");
        }

        final SupplierItemsSearchFragment fragment = SupplierItemsSearchFragment.newInstance(supplierId, addToBasket);
        replaceFragment(fragment, false, false);
    }
}
