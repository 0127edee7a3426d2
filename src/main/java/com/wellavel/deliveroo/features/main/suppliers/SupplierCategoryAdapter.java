/*
 * Shows chosen supplier categories as a data-bound list; tapping a category's name reports its
 * position to OnCategoryRemoveListener. The adapter keeps its own list, which setCategories
 * replaces and removeAt trims.
 */
package com.wellavel.deliveroo.features.main.suppliers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.binding.SupplierCategoryBaseBinding;
import com.wellavel.deliveroo.data.model.SupplierCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of the supplier category adapter
 */

public class SupplierCategoryAdapter
    extends RecyclerView.Adapter<SupplierCategoryAdapter.SupplierCategoryViewHolder> {

    /**
     * setCategories copies into this list, but getCategories hands out the list itself, so outside
     * edits change what is shown.
     */
    private final List<SupplierCategory> categories = new ArrayList<>();
    private OnCategoryRemoveListener listener;

    public SupplierCategoryAdapter(OnCategoryRemoveListener listener) {
        this.listener = listener;
    }

    private void onRemoveClicked(int position, View view) {
        listener.onRemove(position);
    }

    public interface OnCategoryRemoveListener {
        void onRemove(int position);
    }

    public void removeAt(int index) {
        categories.remove(index);
        notifyItemRemoved(index);
        // Rows from index onward are rebound so each click lambda captures its new position. For
        // example, removing index 0 of three leaves two rows, and both are bound again.
        notifyItemRangeChanged(index, getItemCount());
    }

    public List<SupplierCategory> getCategories() {
        return categories;
    }

    @Override
    public void onBindViewHolder(final SupplierCategoryViewHolder holder, int position) {
        SupplierCategory category = categories.get(position);
        holder.binding.setCategory(category);
        // Tapping the name itself, not a separate button, triggers the remove callback.
        holder.binding.nameText.setOnClickListener(view -> onRemoveClicked(position, view));
    }

    @Override
    public SupplierCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SupplierCategoryBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                                                        R.layout.item_selected_category,
                                                                        parent,
                                                                        false);
        return new SupplierCategoryViewHolder(binding);
    }

    public void setCategories(List<SupplierCategory> categories) {
        // Null just clears the list. No notify call is made, so the view refreshes only when
        // notified elsewhere.
        this.categories.clear();

        if (categories != null) {
            this.categories.addAll(categories);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Implementation of the supplier category view holder
     */
    class SupplierCategoryViewHolder extends RecyclerView.ViewHolder {
        SupplierCategoryBaseBinding binding;

        SupplierCategoryViewHolder(SupplierCategoryBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
