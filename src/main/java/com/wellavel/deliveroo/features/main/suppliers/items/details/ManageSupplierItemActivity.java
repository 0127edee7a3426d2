/*
 * Hosts ManageSupplierItemFragment in one of two modes: adding an item for a supplier, or showing
 * an existing supplier item. The two static intent builders put extras under keys that onCreate
 * reads back. onCreate chooses the mode by which parcelable is present, with the supplier taking
 * precedence. It throws if the extras are missing or neither parcelable is present.
 */
package com.wellavel.deliveroo.features.main.suppliers.items.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseActivity;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.SupplierItem;

public class ManageSupplierItemActivity extends BaseActivity {

  /**
   * Provides intent to create supplier item.
   */
  public static Intent createSupplierIntent(
      Context context, LocationSupplier supplier, String note, String name) {
    Intent intent = new Intent(context, ManageSupplierItemActivity.class);
    // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of this activity to the front
    // instead of stacking a new one.
    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    intent.putExtra("arg_contact_supplier", supplier);
    intent.putExtra("arg_location_id", note);
    intent.putExtra("arg_search_query", name);

    return intent;
  }

  /**
   * Provides intent to show supplier item details.
   */
  public static Intent createItemIntent(Context context, SupplierItem item) {
    Intent intent = new Intent(context, ManageSupplierItemActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    intent.putExtra("arg_supplier_item", item);

    return intent;
  }

  private void showSupplierFragment(LocationSupplier supplier, String note, String name) {
    ManageSupplierItemFragment fragment =
        ManageSupplierItemFragment.newInstanceForSupplier(supplier, note, name);

    replaceFragment(fragment, false, false);
  }

  private void showItemFragment(SupplierItem item) {
    ManageSupplierItemFragment fragment = ManageSupplierItemFragment.newInstanceForItem(item);
    replaceFragment(fragment, false, false);
  }

  @Override
  public int getContainerId() {
    return R.id.content_fragment;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_manage_supplier_item);

    Bundle bundle = getIntent().getExtras();

    if (bundle == null) {
      throw new IllegalArgumentException("Extras cant be null");
    }

    // Defaults to an empty string when the key is absent, as it is for intents built by
    // createItemIntent.
    String note = "";

    if (bundle.containsKey("arg_location_id")) {
      note = bundle.getString("arg_location_id");
    }

    LocationSupplier supplier = bundle.getParcelable("arg_contact_supplier");
    SupplierItem item = bundle.getParcelable("arg_supplier_item");

    // On recreation the restored fragment is kept as is.
    if (savedInstanceState != null) {
      return;
    }

    if (supplier != null) {
      String name = bundle.getString("arg_search_query");
      showSupplierFragment(supplier, note, name);
    } else if (item != null) {
      showItemFragment(item);
    } else {
      throw new IllegalArgumentException("Incorrect args");
    }
  }
}
