/*
 * Lets the user pick supplier categories and hands the choice back to the launching screen as an
 * activity result. createIntent packs any current categories and list type into extras. onCreate
 * reads the list type and shows a category-choosing fragment seeded with those categories. When
 * that fragment reports a choice through onCategoriesChosen, the activity returns the categories
 * with list type MY under the same extra keys and finishes.
 */
package com.wellavel.deliveroo.features.main.suppliers.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseActivity;
import com.wellavel.deliveroo.binding.ToolbarLayoutBinding2;
import com.wellavel.deliveroo.data.model.SupplierCategory;
import com.wellavel.deliveroo.features.main.categories.ChooseCategoriesFragment;
import com.wellavel.deliveroo.features.main.suppliers.SuppliersFragment;

import java.util.ArrayList;
import java.util.List;

public class SupplierFilterActivity extends BaseActivity implements
    ChooseCategoriesFragment.OnCategoriesChosenListener {

  private ToolbarLayoutBinding2 binding;
  private SuppliersFragment.SupplierFilter listType;

  public static Intent createIntent(Context context, List<SupplierCategory> selectedCategories,
      SuppliersFragment.SupplierFilter selectedListType) {
    Intent intent = new Intent(context, SupplierFilterActivity.class);
    // REORDER_TO_FRONT brings an existing instance of this activity forward instead of stacking a
    // second one.
    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    // Either extra may be left out; on the reading side a missing key simply yields null.
    if (selectedCategories != null) {
      intent.putParcelableArrayListExtra("arg_selected_categories",
          new ArrayList<>(selectedCategories));
    }
    if (selectedListType != null) {
      intent.putExtra("arg_selected_supplier_list_type", selectedListType);
    }
    return intent;
  }

  private void loadCategoriesFragment() {
    // Adds the chooser only when getCurrentFragment reports none, so a fragment already in the
    // container is kept rather than replaced.
    if (getCurrentFragment() == null) {
      replaceFragment(
          ChooseCategoriesFragment.newInstance(
              getIntent().getParcelableArrayListExtra("arg_selected_categories"), false, true), false, false);
    }
  }

  private void setupToolbar() {
    setSupportActionBar(binding.toolbar);
    binding.toolbar.setTitle(R.string.text_categories);
    binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
  }

  private void onNavigationClick(View view) {
    onBackPressed();
  }

  @Override
  public void onCategoriesChosen(List<SupplierCategory> categoryList) {
    Intent intent = new Intent();
    // Copied into an ArrayList because putParcelableArrayListExtra takes only that type; the keys
    // match createIntent, so the caller reads results the same way it wrote arguments.
    intent.putParcelableArrayListExtra("arg_selected_categories", new ArrayList<>(categoryList));
    // The returned list type is MY whatever type the activity was launched with.
    listType = SuppliersFragment.SupplierFilter.MY;
    intent.putExtra("arg_selected_supplier_list_type", listType);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  public int getContainerId() {
    return R.id.content_fragment;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_supplier_filter);
    // Null when createIntent was given no list type.
    listType = (SuppliersFragment.SupplierFilter) getIntent()
        .getSerializableExtra("arg_selected_supplier_list_type");
    loadCategoriesFragment();
    setupToolbar();
  }
}
