/*
 * Hosts the address form in a single-fragment activity. createIntent opens it blank, while
 * createIntentWithAddress puts the address under "arg_address", which onCreate reads to choose the
 * form's mode.
 */
package com.wellavel.deliveroo.features.main.suppliers.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseActivity;
import com.wellavel.deliveroo.data.model.Address;

/**
 * Hosts CreateAddressFragment, which returns the address as this activity's result under
 * "arg_supplier_address". An address passed in opens the form in edit mode.
 */
public class ChooseAddressActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, ChooseAddressActivity.class);
    }

    public static Intent createIntentWithAddress(Context context, Address address) {
        return createIntent(context).putExtra("arg_address", address);
    }

    @Override
    public int getContainerId() {
        return R.id.content_fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_with_fragment);

        // Skipped when the container already holds a fragment, as after the activity is recreated,
        // so the restored form and its input are not replaced by a new one.
        if (getCurrentFragment() == null) {
            Address address = getIntent().getParcelableExtra("arg_address");
            replaceFragment(address == null ? CreateAddressFragment.newInstance()
                    : CreateAddressFragment.newInstance(address), false, false);
        }
    }
}
