/*
 * Shows the location details form as a standalone screen. createIntent builds the launching
 * intent, and onCreate inflates the layout and hosts a LocationDetailsFragment.
 */
package com.wellavel.deliveroo.features.main.settings.locations;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseActivity;

public class LocationDetailsActivity extends BaseActivity {
  public static Intent createIntent(Context context) {
    return new Intent(context, LocationDetailsActivity.class);
  }

  @Override public int getContainerId() {
    return R.id.content_fragment;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_new_location);
    // A recreated activity already holds its restored fragment, so a new one is added only on
    // first creation, which avoids stacking a duplicate.
    if (getCurrentFragment() == null) {
      replaceFragment(LocationDetailsFragment.newInstance(), false, false);
    }
  }
}
