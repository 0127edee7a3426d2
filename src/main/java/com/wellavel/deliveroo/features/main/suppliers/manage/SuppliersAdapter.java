/*
 * Backs the supplier list with two row types: a supplier row inflated from item_supplier and a
 * loading row inflated from item_loading. A null entry in the list stands for the loading row.
 * getItemViewType maps it to type 1 and suppliers to type 0, and onCreateViewHolder and
 * onBindViewHolder use that type to choose the holder. setSuppliers and clearSuppliers refresh all
 * rows themselves, while setLoadingItemVisible changes the list without notifying, so the caller
 * must report the change. Taps on a supplier row go to the listener passed in.
 */
package com.wellavel.deliveroo.features.main.suppliers.manage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.binding.AbstractProgressBinding;
import com.wellavel.deliveroo.binding.SupplierBaseBinding;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.SupplierCategory;
import com.wellavel.deliveroo.util.collection.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class SuppliersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A null entry is the loading placeholder; setLoadingItemVisible adds at most one.
     */
    private List<LocationSupplier> suppliers = new ArrayList<>();

    private OnSupplierClickListener listener;

    public SuppliersAdapter(OnSupplierClickListener listener) {
        this.listener = listener;
    }

    public void clearSuppliers() {
        suppliers.clear();
        notifyDataSetChanged();
    }

    /**
     * Scans the list for the null placeholder, so the cost grows with the list size.
     */
    public boolean isLoadingItemShown() {
        return suppliers.contains(null);
    }

    /**
     * Copies the given list and refreshes all rows. Any placeholder that was present is dropped
     * unless the new list contains one itself.
     */
    public void setSuppliers(List<LocationSupplier> locations) {
        this.suppliers.clear();
        this.suppliers.addAll(locations);
        notifyDataSetChanged();
    }

    /**
     * No change is reported here. After adding, the caller must report an insertion at the last
     * position; after removing, it must report the matching removal.
     */
    public void setLoadingItemVisible(boolean visible) {
        if (visible) {
            if (!suppliers.contains(null)) {
                suppliers.add(null); // add the loading item at the end of the list.
            }
        } else {
            suppliers.remove(null);
        }
    }

    /**
     * The index must be valid for this list; only that row is rebound.
     */
    public void updateSupplier(LocationSupplier supplier, int index) {
        suppliers.set(index, supplier);
        notifyItemChanged(index);
    }

    @Override
    public int getItemCount() {
        return suppliers.size();
    }

    @Override
    public int getItemViewType(int position) {
        return suppliers.get(position) == null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows have nothing to bind, so only supplier rows are bound.
        if (getItemViewType(position) == 0) {
            LocationSupplier supplier = suppliers.get(position);
            ((SupplierViewHolder) holder).bind(supplier);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            SupplierBaseBinding binding =
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.getContext()),
                            R.layout.item_supplier,
                            parent,
                            false);
            return new SupplierViewHolder(binding);
        } else {
            AbstractProgressBinding binding =
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.getContext()),
                            R.layout.item_loading,
                            parent,
                            false);
            return new LoadingViewHolder(binding);
        }
    }

    public interface OnSupplierClickListener {
        void onSupplierClicked(LocationSupplier locationSupplier);
    }

    public class SupplierViewHolder extends RecyclerView.ViewHolder {

        private final SupplierBaseBinding binding;

        public SupplierViewHolder(SupplierBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onItemClicked(LocationSupplier supplier, View view) {
            if (listener != null) {
                listener.onSupplierClicked(supplier);
            }
        }

        /**
         * Expects at least one name. With exactly one, it goes into phoneText and nameText is
         * hidden; with two or more, the first two fill phoneText and nameText. For example,
         * ["Dairy", "Bakery"] puts Dairy in phoneText and Bakery in nameText.
         */
        private void bindSubtitles(SupplierBaseBinding binding, List<String> subtitles) {
            if (subtitles.size() == 1) {
                binding.phoneText.setText(subtitles.get(0));
                binding.nameText.setVisibility(View.GONE);
            } else {
                binding.phoneText.setText(subtitles.get(0));
                binding.nameText.setText(subtitles.get(1));
                binding.nameText.setVisibility(View.VISIBLE);
            }
        }

        /**
         * The supplier's categories must be non-null. When they are empty, the subtitle views are
         * cleared.
         */
        public void bind(LocationSupplier locationSupplier) {
            if (locationSupplier != null) {
                binding.setSupplier(locationSupplier.getSupplier());
                // Applies the new supplier to the views right away instead of at the next frame.
                binding.executePendingBindings();

                List<SupplierCategory> categories =
                        locationSupplier.getSupplier().getCategories();
                if (!categories.isEmpty()) {
                    List<String> subtitles =
                            CollectionUtils.toCategoryNames(
                                    categories, 2);
                    bindSubtitles(binding, subtitles);
                } else {
                    binding.phoneText.setText(null);
                    binding.nameText.setVisibility(View.GONE);
                }
                // addressText is shown only when isNoProducts is true.
                binding.addressText.setVisibility(locationSupplier.isNoProducts() ? View.VISIBLE : View.GONE);
                // The listener is set again on every bind, so it captures this row's current
                // supplier rather than the one a recycled holder showed before.
                binding.rootLayout.setOnClickListener(
                        view -> onItemClicked(locationSupplier, view));

            } else {
                // Clears only the bound supplier.
                binding.setSupplier(null);
            }
        }
    }

    /**
     * Holds the inflated progress row, which has nothing to bind.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(AbstractProgressBinding binding) {
            super(binding.getRoot());
        }
    }
}
