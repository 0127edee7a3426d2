/*
 * Hosts the invoice upload screen for one supplier and location name. createIntent puts both
 * values into extras. onCreate requires extras, reads them back, and adds UploadInvoiceFragment
 * with the same values, but only on a first creation with a non-null supplier.
 */
package com.wellavel.deliveroo.features.main.suppliers.invoices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseActivity;
import com.wellavel.deliveroo.data.model.LocationSupplier;

public class UploadInvoiceActivity extends BaseActivity {

    public static Intent createIntent(Context context, LocationSupplier contactSupplier,
        String location) {
        Intent intent = new Intent(context, UploadInvoiceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("arg_contact_supplier", contactSupplier);
        // The location name travels under arg_location_name; the fragment later stores it as the
        // invoice reference.
        intent.putExtra("arg_location_name", location);

        return intent;
    }

    private void showInvoiceFragment(LocationSupplier contactSupplier, String locationName) {
        replaceFragment(UploadInvoiceFragment.newInstance(contactSupplier, locationName), false, false);
    }

    @Override
    public int getContainerId() {
        return R.id.content_fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_invoice);
        Bundle bundle = getIntent().getExtras();
        // Fails fast when the activity is started without the extras that createIntent supplies.
        if(bundle == null) {
           throw new IllegalArgumentException("Extras cant be null");
        }

        LocationSupplier contactSupplier = bundle.getParcelable("arg_contact_supplier");
        String locationName = bundle.getString("arg_location_name");

        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would duplicate it; with no supplier the container stays empty.
        if (contactSupplier != null && savedInstanceState == null) {
            showInvoiceFragment(contactSupplier, locationName);
        }
    }
}
