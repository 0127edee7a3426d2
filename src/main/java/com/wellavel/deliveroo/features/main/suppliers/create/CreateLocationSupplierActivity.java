/*
 * Hosts the supplier-creation screen: newIntent builds the Intent that opens it, onCreate inflates
 * a generic fragment layout, and the creation fragment goes into the container that getContainerId
 * reports.
 */
package com.wellavel.deliveroo.features.main.suppliers.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseActivity;

public class CreateLocationSupplierActivity extends BaseActivity {

    public static Intent newIntent (Context context) {
        return new Intent (context, CreateLocationSupplierActivity.class);
    }

    @Override
    public int getContainerId () {
        return R.id.content_fragment;
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        DataBindingUtil.setContentView (this, R.layout.activity_with_fragment);

        // When a fragment is already present, for example after the activity is recreated, it is
        // kept rather than replaced.
        if (getCurrentFragment () == null) {
            replaceFragment (CreateLocationSupplierFragment.newInstance (), false, false);
        }
    }
}
