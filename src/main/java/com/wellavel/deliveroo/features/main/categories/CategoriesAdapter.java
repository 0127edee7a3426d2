/*
 * Shows supplier categories as checkable labels in a RecyclerView and reports which ones are
 * checked. The adapter keeps its own list, but the SupplierCategory objects inside it are shared
 * with the caller. replaceCategories swaps the contents, and selectCategories checks items whose
 * ids match. A row click toggles the label and writes the new state back into the category object,
 * so getSelectedCategories reads the checked flags straight off those objects.
 */
package com.wellavel.deliveroo.features.main.categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.binding.CheckedLabelBinding;
import com.wellavel.deliveroo.data.model.SupplierCategory;
import com.wellavel.deliveroo.util.SupplierUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder> {

  /**
   * Only the list is copied from callers. Checking a row changes the caller's SupplierCategory
   * objects too, because they are not copied.
   */
  private final List<SupplierCategory> categories = new ArrayList<>();

  CategoriesAdapter(List<SupplierCategory> categories) {
    if (categories != null) {
      this.categories.addAll(categories);
    }
  }

  @Override
  public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    CheckedLabelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
        R.layout.item_supplier_category_option, parent, false);
    return new CategoryViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(CategoryViewHolder holder, int position) {
    holder.bind();
  }

  /**
   * Filters on the checked flag held by each category object. Row clicks and selectCategories set
   * that flag, so the view state is never read here.
   */
  public List<SupplierCategory> getSelectedCategories() {
    return SupplierUtils.filterList(categories, SupplierCategory::isChecked);
  }

  /**
   * This method only turns flags on, so a category that is already checked stays checked even if
   * it is absent from selectedCategories. Matching calls getId().equals, so an item in categories
   * with a null id throws. The work is rows times selections: 20 categories and 3 selections make
   * 60 comparisons. A duplicate id in the selection notifies the same row again.
   */
  public void selectCategories(List<SupplierCategory> selectedCategories) {
    if (selectedCategories == null) return;
    for (int i = 0; i < categories.size(); i++) {
      SupplierCategory category = categories.get(i);
      for (SupplierCategory selectedCategory : selectedCategories) {
        if (category.getId()
            .equals(selectedCategory.getId())) {
          category.setChecked(true);
          notifyItemChanged(i);
        }
      }
    }
  }

  /**
   * A null list leaves the adapter empty. A full refresh is used because both the size and the
   * contents may change.
   */
  void replaceCategories(List<SupplierCategory> categories) {
    this.categories.clear();
    if (categories != null) {
      this.categories.addAll(categories);
    }
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return categories.size();
  }

  class CategoryViewHolder extends RecyclerView.ViewHolder {

    CheckedLabelBinding binding;

    CategoryViewHolder(CheckedLabelBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    /**
     * The label is toggled first and its new state copied into the category, so the view and the
     * model flag stay in step.
     */
    private void onItemClicked(SupplierCategory category, View view) {
      binding.checkedLabel.toggle();
      category.setChecked(binding.checkedLabel.isChecked());
    }

    /**
     * Looks the item up by the holder's current adapter position. The click listener captures that
     * category object, so a click updates the item this row showed when it was bound.
     */
    public void bind() {
      int position = getAdapterPosition();
      SupplierCategory category = categories.get(position);
      binding.checkedLabel.setText(category.getName());
      binding.checkedLabel.setChecked(category.isChecked());
      binding.checkedLabel.setOnClickListener(view -> onItemClicked(category, view));
    }
  }
}
