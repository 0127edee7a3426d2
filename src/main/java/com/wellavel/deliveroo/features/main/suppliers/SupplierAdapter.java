/*
 * Shows a list of HasSupplier entries in a RecyclerView, where a null entry stands for the loading
 * row. getItemViewType maps null to type 1 and any supplier to type 0, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder binds only type 0 rows. The adapter owns the items
 * list but hands it out through getItems, so outside edits change what is shown without a
 * notification; setItems, clearItems and setSearchQuery notify on their own, setLoadingVisible
 * does not.
 */
package com.wellavel.deliveroo.features.main.suppliers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.binding.AbstractProgressBinding;
import com.wellavel.deliveroo.binding.SupplierBaseBinding;
import com.wellavel.deliveroo.data.model.HasSupplier;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.Supplier;
import com.wellavel.deliveroo.data.model.SupplierCategory;
import com.wellavel.deliveroo.util.collection.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplier rows (type 0) plus an optional trailing loading row (a null entry, type 1). The row
 * whose supplier id equals the search query is marked as new.
 */
public class SupplierAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setLoadingVisible adds null only when none is present, so when it is the only source of
     * nulls the list holds at most one loading entry.
     */
    private final List<HasSupplier> items = new ArrayList<>();
    private final OnSupplierClickListener listener;
    /**
     * Compared with each supplier's id in bind; while null, no row is marked as new.
     */
    private String searchQuery;

    public SupplierAdapter(OnSupplierClickListener listener) {
        this.listener = listener;
    }

    public List<HasSupplier> getItems() {
        return items;
    }

    public void setItems(List<HasSupplier> suppliers) {
        items.clear();
        // Copies the given entries, so later changes to the caller's list do not reach the
        // adapter; a null in it becomes a loading row.
        items.addAll(suppliers);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public boolean hasLoadingItem() {
        return items.contains(null);
    }

    /**
     * Only edits the list; the caller notifies the change.
     */
    public void setLoadingVisible(boolean visible) {
        if (!visible) {
            // remove(Object) drops only the first null, which is enough given the add guard below.
            items.remove(null);
        } else if (!items.contains(null)) {
            items.add(null);
        }
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
        notifyDataSetChanged();
    }

    public void notifySupplierChanged(String locationSupplierId) {
        for (int i = 0; i < items.size(); i++) {
            HasSupplier item = items.get(i);
            // Matches on the location supplier id, not the supplier id, so plain Supplier entries
            // are never notified; every matching position is refreshed, duplicates included.
            if (item instanceof LocationSupplier && ((LocationSupplier) item).getId() != null
                    && ((LocationSupplier) item).getId().equals(locationSupplierId)) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            SupplierBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_supplier, parent, false);
            return new SupplierViewHolder(binding);
        }
        AbstractProgressBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_loading, parent, false);
        // The loading row has nothing to bind, so an anonymous holder is enough.
        return new RecyclerView.ViewHolder(binding.getRoot()) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows fall through with nothing to bind.
        if (getItemViewType(position) == 0) {
            ((SupplierViewHolder) holder).bind(items.get(position));
        }
    }

    public interface OnSupplierClickListener {
        void onSupplierClick(HasSupplier supplier);
    }

    class SupplierViewHolder extends RecyclerView.ViewHolder {

        private final SupplierBaseBinding binding;

        SupplierViewHolder(SupplierBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(HasSupplier item) {
            Supplier supplier = item.getSupplier();
            binding.setSupplier(supplier);
            binding.executePendingBindings();

            // The first name from CollectionUtils.toCategoryNames goes into phoneText and a
            // second, if returned, into nameText; nameText is hidden when fewer than two names
            // come back.
            List<SupplierCategory> categories = supplier.getCategories();
            if (categories != null && !categories.isEmpty()) {
                List<String> names = CollectionUtils.toCategoryNames(categories, 2);
                binding.phoneText.setText(names.get(0));
                binding.nameText.setVisibility(names.size() > 1 ? View.VISIBLE : View.GONE);
                if (names.size() > 1) {
                    binding.nameText.setText(names.get(1));
                }
            } else {
                // Clears text left by an earlier binding, since holders are reused across rows.
                binding.phoneText.setText(null);
                binding.nameText.setVisibility(View.GONE);
            }
            // addressText is visible only for a LocationSupplier flagged as having no products;
            // plain Supplier rows always hide it.
            binding.addressText.setVisibility(item instanceof LocationSupplier
                    && ((LocationSupplier) item).isNoProducts() ? View.VISIBLE : View.GONE);

            // The row whose supplier id equals searchQuery shows both new indicators; every other
            // row hides them.
            int newVisibility = searchQuery != null && searchQuery.equals(supplier.getId()) ? View.VISIBLE : View.GONE;
            itemView.findViewById(R.id.view_new_supplier_indicator).setVisibility(newVisibility);
            itemView.findViewById(R.id.text_view_new_indicator).setVisibility(newVisibility);

            // The listener receives the original entry, so a LocationSupplier reaches it as a
            // LocationSupplier rather than its bare Supplier.
            binding.rootLayout.setOnClickListener(view -> listener.onSupplierClick(item));
        }
    }
}
