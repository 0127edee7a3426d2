/*
 * Hosts StaffDetailsFragment for adding a staff member (no extra) or editing one (a User under
 * "arg_staff"). newIntent builds that intent, and onCreate passes the parcelled user, or null, on
 * to the fragment.
 */
package com.wellavel.deliveroo.features.main.settings.staff;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseActivity;
import com.wellavel.deliveroo.data.model.User;

public class StaffDetailsActivity extends BaseActivity {

    public static Intent newIntent(Context context, User user) {
        Intent intent = new Intent(context, StaffDetailsActivity.class);
        if (user != null) {
            intent.putExtra("arg_staff", user);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_staff_details);
        // On recreation the fragment restored by the system is kept instead of adding a second
        // one.
        if (getCurrentFragment() == null) {
            Intent intent = getIntent();
            replaceFragment(StaffDetailsFragment.newInstance(intent.hasExtra("arg_staff")
                ? (User) intent.getParcelableExtra("arg_staff")
                : null), false, false);
        }
    }

    @Override
    public int getContainerId() {
        // Id of the layout view that holds the fragment.
        return R.id.content_fragment;
    }
}
