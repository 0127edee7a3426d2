/*
 * Screen that lets the user pick one item category from those matching the supplier categories
 * passed in its intent. onCreate injects the view-model factory and hands the supplier categories
 * to the view model, which filters them off the main thread and publishes the result as LiveData.
 * Each published list refills the adapter and reselects the category the caller passed in.
 * Pressing done returns the adapter's selected category under ARG_ITEM_CATEGORY with RESULT_OK, or
 * RESULT_CANCELED when nothing is selected.
 */
package com.wellavel.deliveroo.features.main.orders.createorder.addsupplieritem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseActivity;
import com.wellavel.deliveroo.binding.CategoriesBaseBinding;
import com.wellavel.deliveroo.data.model.ItemCategory;
import com.wellavel.deliveroo.data.model.SupplierCategory;
import com.wellavel.deliveroo.di.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ItemCategorySelectionActivity extends BaseActivity {

    private static final String ARG_SELECTED_ITEM_CATEGORY = "arg_selected_item_category";
    private static final String ARG_SUPPLIER_CATEGORIES = "arg_supplier_categories";
    /**
     * Public key under which the chosen category comes back in the result intent.
     */
    public static final String ARG_ITEM_CATEGORY = "arg_item_category";

    @Inject
    protected ViewModelFactory viewModelFactory;
    private ItemCategoryAdapter adapter;
    private ItemCategorySelectionViewModel viewModel;

    /**
     * The list is cast to a raw ArrayList for the parcelable-array extra, so callers must pass an
     * actual ArrayList or the cast throws ClassCastException.
     */
    public static Intent createIntent(Context context, List<SupplierCategory> supplierCategories, ItemCategory selectedCategory) {
        Intent intent = new Intent(context, ItemCategorySelectionActivity.class);
        intent.putParcelableArrayListExtra(ARG_SUPPLIER_CATEGORIES, (ArrayList) supplierCategories);
        intent.putExtra(ARG_SELECTED_ITEM_CATEGORY, selectedCategory);

        return intent;
    }

    /**
     * Read from the intent on every call rather than cached, so each refresh of the list restores
     * the caller's original choice; returns null when the extra is absent.
     */
    private ItemCategory getSelectedCategory() {
        Intent intent = getIntent();
        if (intent == null || intent.getExtras() == null || !intent.hasExtra(ARG_SELECTED_ITEM_CATEGORY)) return null;

        return intent.getExtras().getParcelable(ARG_SELECTED_ITEM_CATEGORY);
    }

    /**
     * Without the supplier categories there is nothing to filter, so the activity finishes instead
     * of showing an empty list.
     */
    private void loadSupplierCategories() {
        Intent intent = getIntent();
        if (intent == null || intent.getExtras() == null || !intent.hasExtra(ARG_SUPPLIER_CATEGORIES)) {
            finish();
            return;
        }

        ArrayList<SupplierCategory> supplierCategories = intent.getParcelableArrayListExtra(ARG_SUPPLIER_CATEGORIES);
        viewModel.loadCategories(supplierCategories);
    }

    private void setupAddButton(View addButton) {
        addButton.setOnClickListener(this::onAddClicked);
    }

    private void setupRecycler(RecyclerView recycler) {
        adapter = new ItemCategoryAdapter();
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(this));
    }

    private void observeCategories() {
        viewModel.getCategories().observe(this, this::showCategories);
    }

    private void setupToolbar(Toolbar toolbar) {
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void setupViewModel() {
        getAppComponent().inject(this);
        this.viewModel = ViewModelProviders.of(this, viewModelFactory).get(ItemCategorySelectionViewModel.class);
    }

    private void onAddClicked(View view){
        finishWithResult(adapter.getSelectedItem());
    }


    /**
     * Selection has to follow setCategories, because selectCategory searches the rows that call
     * has just built.
     */
    private void showCategories(List<ItemCategory> categories) {
        adapter.setCategories(categories);
        adapter.selectCategory(getSelectedCategory());
    }

    private void onNavigationClick(View view){
        this.onBackPressed();
    }

    /**
     * A result intent is built only for a non-null category; a cancel carries no data.
     */
    private void finishWithResult(ItemCategory category) {
        if (category == null){
            setResult(RESULT_CANCELED);
        }else {
            Intent resultIntent = new Intent();
            resultIntent.putExtra(ARG_ITEM_CATEGORY, category);
            setResult(RESULT_OK, resultIntent);
        }

        finish();
    }

    @Override
    public int getContainerId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CategoriesBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_item_category_selection);

        setupToolbar(binding.toolbar);
        // setupViewModel must come before loadSupplierCategories, which uses viewModel. The
        // filtered list arrives through LiveData, so observing after the adapter exists still
        // delivers the latest posted value.
        setupViewModel();
        loadSupplierCategories();
        setupRecycler(binding.categoriesList);
        setupAddButton(binding.doneButton);
        observeCategories();
    }
}
