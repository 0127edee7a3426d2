/*
 * Adapts supplier rows for a RecyclerView, with an optional loading footer at the end. The footer
 * is a null entry in the suppliers list: setLoading adds or removes it, isLoading tests for it,
 * and getItemViewType maps null to the progress row, type 1. setSuppliers and clear replace the
 * contents and redraw every row. A tap on a supplier row sends that row's LocationSupplier to the
 * listener.
 */
package com.wellavel.deliveroo.features.main.suppliers.choose;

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

public class SupplierListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own list: setSuppliers copies items into it, so later changes to the caller's
     * list do not show until setSuppliers is called again. setLoading never adds a second null.
     */
    private List<LocationSupplier> suppliers = new ArrayList<>();
    private OnSupplierClickListener listener;

    public SupplierListAdapter(OnSupplierClickListener listener) {
        this.listener = listener;
    }

    public void clear() {
        suppliers.clear();
        notifyDataSetChanged();
    }

    public boolean isLoading() {
        // The footer is shown exactly when the list contains a null.
        return suppliers.contains(null);
    }

    /**
     * Sends no change notification, so the caller must send the matching one. Removing takes out
     * the first null only.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            if (!suppliers.contains(null)) {
                suppliers.add(null);
            }
        } else {
            suppliers.remove(null);
        }
    }

    /**
     * Replacing the whole list also drops the footer, unless the given list itself contains a
     * null.
     */
    public void setSuppliers(List<LocationSupplier> suppliers) {
        this.suppliers.clear();
        this.suppliers.addAll(suppliers);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return suppliers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 10 suppliers and the footer, position 10 holds null and gets type 1.
        return suppliers.get(position) == null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The footer row has nothing to bind.
        if (getItemViewType(position) == 0) {
            LocationSupplier supplier = suppliers.get(position);
            ((SupplierViewHolder)holder).bind(supplier);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A null item is shown as the progress bar at the bottom of the list
        if (viewType == 0) {
            SupplierBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_supplier, parent, false);
            return new SupplierViewHolder(binding);

        } else {
            AbstractProgressBinding progressBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_loading, parent, false);

            return new LoadingViewHolder(progressBinding);
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(AbstractProgressBinding binding) {
            super(binding.getRoot());
        }
    }

    public class SupplierViewHolder extends RecyclerView.ViewHolder {

        private final SupplierBaseBinding binding;

        public SupplierViewHolder(SupplierBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;


            // The click listener is attached once per holder rather than on every bind, and it
            // reads the position at the moment of the tap.
            binding.rootLayout.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View v) {
            if (listener != null) {
                int position = getAdapterPosition();
                // Ignores taps while the holder has no adapter position, such as during removal.
                if (position > RecyclerView.NO_POSITION && position <= getItemCount()) {
                    listener.onSupplierClick(suppliers.get(position));
                }
            }
        }

        /**
         * Puts the first category in phoneText and, when there is a second, puts it in nameText.
         * The list must not be empty, because index 0 is read in both branches.
         */
        private void bindCategories(SupplierBaseBinding itemBinding, List<String> categoryList) {

            if (categoryList.size() == 1) {
                itemBinding.phoneText.setText(categoryList.get(0));
                itemBinding.nameText.setVisibility(View.GONE);
            } else {
                itemBinding.phoneText.setText(categoryList.get(0));
                itemBinding.nameText.setText(categoryList.get(1));
                itemBinding.nameText.setVisibility(View.VISIBLE);
            }
        }

        public void bind(LocationSupplier locationSupplier) {
            if (locationSupplier != null) {
                binding.setSupplier(locationSupplier.getSupplier());
                binding.executePendingBindings();

                // getCategories must not return null. An empty list clears the category text and
                // hides the second line.
                List<SupplierCategory> categoryList = locationSupplier.getSupplier().getCategories();

                if (!categoryList.isEmpty()) {
                    // Create a list from the categories we have loaded (at most two)
                    List<String> categoriesToDisplay = CollectionUtils.takeNames(categoryList, 2);

                    // Bind the list of categories
                    bindCategories(binding, categoriesToDisplay);
                } else {
                    binding.phoneText.setText(null);
                    binding.nameText.setVisibility(View.GONE);
                }

                // addressText is shown only when the supplier is flagged as having no products.
                binding.addressText.setVisibility(locationSupplier.isNoProducts() ? View.VISIBLE : View.GONE);

            } else {
                // Only the bound supplier is cleared; category text and visibility set by an
                // earlier bind stay on the recycled view.
                binding.setSupplier(null);
            }
        }
    }

    public interface OnSupplierClickListener {
        void onSupplierClick(LocationSupplier locationSupplier);
    }
}
