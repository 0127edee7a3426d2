/*
 * Hosts the supplier-linking screen. It reads a supplier id from the launching intent and adds the
 * linking fragment for that id, only on first creation. If the extras are missing or the id is
 * empty, it finishes at once.
 */
package com.wellavel.deliveroo.features.main.suppliers.linksupplier;

import android.os.Bundle;
import android.text.TextUtils;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseActivity;

public class LinkSupplierActivity extends BaseActivity {

  @Override
  public int getContainerId() {
    return R.id.content_fragment;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_link_supplier);
    Bundle extras = getIntent().getExtras();

    if (extras != null) {
      String supplierId = extras.getString("arg_supplier_id");
      if (!TextUtils.isEmpty(supplierId)) {
        // On recreation this step is skipped, because the fragment manager restores the fragment
        // it already holds.
        if (savedInstanceState == null) {
          replaceFragment(LinkSupplierFragment.newInstance(supplierId), false, false);
        }
        return;
      }
    }
    finish();
  }
}
