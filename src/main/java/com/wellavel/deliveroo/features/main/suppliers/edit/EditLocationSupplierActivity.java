/*
 * Hosts the supplier edit screen. Callers build the launch Intent with createIntent. onCreate
 * reads the LocationSupplier back from the extras and shows an EditLocationSupplierFragment for
 * it. If the extras or the supplier are missing, the activity finishes at once.
 */
package com.wellavel.deliveroo.features.main.suppliers.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseActivity;
import com.wellavel.deliveroo.data.model.LocationSupplier;

public class EditLocationSupplierActivity extends BaseActivity {

    public static Intent createIntent(Context context, LocationSupplier locationSupplier) {
        Intent intent = new Intent(context, EditLocationSupplierActivity.class);
        // The fragment's newInstance and the saved result use this same key, so all of them must
        // stay in step.
        intent.putExtra("arg_location_supplier", locationSupplier);
        return intent;
    }

    @Override
    public int getContainerId() { return R.id.content_fragment; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_location_supplier);
        // A missing bundle and a missing supplier both end the screen, because the fragment cannot
        // work without a supplier.
        Bundle args = getIntent().getExtras();
        if (args == null) {
            finish();
            return;
        }
        LocationSupplier supplier = args.getParcelable("arg_location_supplier");
        if (supplier == null) {
            finish();
            return;
        }
        // The fragment is only created on first launch, because a recreated activity gets its
        // fragment back from the fragment manager.
        if (savedInstanceState == null) {
            replaceFragment(EditLocationSupplierFragment.newInstance(supplier), false, false);
        }
    }
}
