/*
 * Hosts the status filter screen and returns the chosen status to the caller. The optional current
 * status id travels in an int extra, with -1 meaning none, and is handed to the fragment as a
 * nullable Integer. When the fragment reports a choice, the activity returns that StatusItem, or
 * null after a clear, under the same key with RESULT_OK and finishes.
 */
package com.wellavel.deliveroo.features.main.orders.filterorders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseActivity;
import com.wellavel.deliveroo.data.model.StatusItem;

public class StatusFilterActivity extends BaseActivity implements StatusFilterFragment.StatusSelectedListener {
    /**
     * The same key carries an int id into the screen and a StatusItem back out of it.
     */
    public static String EXTRA_SELECTED_STATUS = "arg_selected_status_order";

    public static Intent newIntent(Context context, Integer selectedStatus) {
        Intent intent = new Intent(context, StatusFilterActivity.class);
        // Brings an existing instance of this activity to the front instead of stacking another
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (selectedStatus != null) {
            intent.putExtra(EXTRA_SELECTED_STATUS, selectedStatus);
        }
        return intent;
    }

    @Override
    public void onStatusSelected(StatusItem status) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_SELECTED_STATUS, status);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int getContainerId() {
        return R.id.content_fragment;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int selectedStatus = getIntent().getIntExtra(EXTRA_SELECTED_STATUS, -1);
        DataBindingUtil.setContentView(this, R.layout.activity_status_filter);
        // Skips adding the fragment when one is already current, for example after a configuration
        // change has restored it.
        if (getCurrentFragment() == null) {
            replaceFragment(StatusFilterFragment.newInstance(selectedStatus != -1 ? selectedStatus : null), false, false);
        }
    }
}
