/*
 * Lists supplier items found by a search, with a null entry acting as a loading row that gets its
 * own holder. Each item row shows the item's category label as its title and the item's own label
 * as its subtitle. Tapping a row hands that SupplierItem to the click listener given in the
 * constructor.
 */
package com.wellavel.deliveroo.features.main.orders.createorder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.binding.ItemHeaderBinding;
import com.wellavel.deliveroo.data.model.SupplierItem;

import java.util.ArrayList;
import java.util.List;

public class SupplierItemSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<SupplierItem> items = new ArrayList();
    private OnSupplierItemClickListener itemClickListener;

    public interface OnSupplierItemClickListener {
        void onItemClick(SupplierItem supplierItem);
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class SupplierItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemHeaderBinding binding;

        public SupplierItemViewHolder(ItemHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public SupplierItemSearchAdapter(OnSupplierItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * With a null listener, taps do nothing.
     */
    private void onItemClicked(SupplierItem item, View view) {
        if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick(item);
        }
    }

    /**
     * Does not notify the RecyclerView.
     */
    public void clearItems() {
        this.items.clear();
    }

    public boolean hasLoadingItem() {
        return this.items.contains(null);
    }

    // A null entry stands for the loading row.
    public void setLoading(boolean load) {
        // Adds at most one loading row, at the end; neither branch sends a notify.
        if (load) {
            if (!this.items.contains(null)) {
                this.items.add(null);
            }
            return;
        }
        this.items.remove(null);
    }

    public void setItems(List<SupplierItem> input) {
        this.items.clear();
        // A null list empties the adapter without a notify call; a non-null list replaces the rows
        // and redraws everything.
        if (input != null) {
            this.items.addAll(input);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Here 0 is the loading row and 1 an item row, the reverse of CreateOrderItemAdapter.
        return this.items.get(position) == null ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows have nothing to bind. The click listener is set on every bind, so it
        // captures the item now at this position.
        if (holder instanceof SupplierItemViewHolder) {
            SupplierItemViewHolder itemViewHolder = (SupplierItemViewHolder) holder;
            SupplierItem supplierItem = this.items.get(position);
            itemViewHolder.binding.subtitleText.setText(supplierItem.getLabel());
            itemViewHolder.binding.titleText.setText(supplierItem.getCategory().getLabel());
            itemViewHolder.itemView.setOnClickListener(view -> onItemClicked(supplierItem, view));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new SupplierItemViewHolder((ItemHeaderBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_supplier_item_search, parent, false));
        } else if (viewType == 0) {
            return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false));
        } else {
            // Only types 0 and 1 exist; any other value is rejected.
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }
}
