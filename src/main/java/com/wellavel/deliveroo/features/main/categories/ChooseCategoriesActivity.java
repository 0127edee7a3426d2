/*
 * Hosts ChooseCategoriesFragment in a single container and returns the user's choice to the
 * caller. createIntent packs the preselected categories and the filter flag as extras. onCreate
 * passes them to the fragment with the toolbar shown. When the fragment reports a choice, the
 * activity sets RESULT_OK with the list under the same extra key and finishes.
 */
package com.wellavel.deliveroo.features.main.categories;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseActivity;
import com.wellavel.deliveroo.data.model.SupplierCategory;

import java.util.ArrayList;
import java.util.List;

public class ChooseCategoriesActivity extends BaseActivity
    implements ChooseCategoriesFragment.OnCategoriesChosenListener {

  public static Intent createIntent(Context context, List<SupplierCategory> categories, boolean isFilter) {
    Intent i = new Intent(context, ChooseCategoriesActivity.class);
    // REORDER_TO_FRONT brings an existing instance of this activity forward instead of starting
    // another on top.
    i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    // With null categories the extra is left out. The fragment then gets null and preselects
    // nothing.
    if (categories != null) {
      i.putParcelableArrayListExtra("arg_selected_categories", new ArrayList<>(categories));
    }
    i.putExtra("arg_is_filter", isFilter);
    return i;
  }

  @Override
  public int getContainerId() {
    return R.id.content_fragment;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DataBindingUtil.setContentView(this, R.layout.activity_with_fragment);

    // The fragment is added only when getCurrentFragment returns null, so a fragment that is
    // already in the container is not replaced.
    if (getCurrentFragment() == null) {
      replaceFragment(
          ChooseCategoriesFragment.newInstance(getIntent().getParcelableArrayListExtra(
              "arg_selected_categories"), true,
              getIntent().getExtras().getBoolean("arg_is_filter", false)), false, false);
    }
  }

  @Override
  public void onCategoriesChosen(List<SupplierCategory> categories) {
    Intent intent = new Intent();
    // Uses the same key as the incoming extra, so callers read the result the way they sent the
    // selection.
    intent.putParcelableArrayListExtra("arg_selected_categories", new ArrayList<>(categories));
    setResult(RESULT_OK, intent);
    finish();
  }
}
