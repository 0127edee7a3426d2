/*
 * Displays staff members in a RecyclerView, with an optional loading row at the end represented by
 * a null entry. Rows use view type 0 for staff, bound through ItemDetailBinding, and type 1 for
 * the loading row. submitList diffs the old contents against the new list and dispatches the
 * changes; setLoading only edits the list, so its caller must send the notification. Row clicks go
 * to the OnStaffClickListener given at construction.
 */
package com.wellavel.deliveroo.features.main.settings.staff;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.binding.AbstractProgressBinding;
import com.wellavel.deliveroo.binding.ItemDetailBinding;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.util.DiffCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StaffAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final OnStaffClickListener listener;

    // A null entry stands for the loading row at the end of the list
    private final List<User> items = new ArrayList<>();

    class StaffViewHolder extends RecyclerView.ViewHolder {

        private ItemDetailBinding binding;

        StaffViewHolder(ItemDetailBinding itemDetailBinding) {
            super(itemDetailBinding.getRoot());
            binding = itemDetailBinding;
            binding.getRoot().setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View view) {
            if (listener != null) {
                // The item is looked up at the holder's current position when clicked, not taken
                // from the last bind.
                listener.onStaffClicked(items.get(getAdapterPosition()));
            }
        }

        void bind(User item) {
            // The count view is visible only for members of type 0.
            boolean hasAllLocations = item != null && item.getType() == 0;
            binding.setCount(hasAllLocations ? View.VISIBLE : View.GONE);
            // Subtitle is first and last name separated by a space, or empty for a null item.
            binding.setSubtitle(item == null ? "" :
                String.format(Locale.getDefault(), "%s %s", item.getFirstName(), item.getLastName()));
            binding.setTitle(formatLocations(item == null ? null : item.getLocations()));
            binding.executePendingBindings();
        }

        /**
         * Example: locations A, B and C give "A ● B ● C"; null or empty gives "".
         */
        private String formatLocations(List<Location> locations) {
            if (locations == null || locations.isEmpty()) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (Location location : locations) {
                // The separator goes only between names, never before the first.
                if (sb.length() != 0) {
                    sb.append(" \u25cf ");
                }
                sb.append(location.getName());
            }
            return sb.toString();
        }
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(AbstractProgressBinding itemLoadingBinding) {
            super(itemLoadingBinding.getRoot());
        }
    }

    StaffAdapter(OnStaffClickListener listener) {
        this.listener = listener;
    }

    public void clear() {
        items.clear();
        // Every row is gone, so a full data-set change is sent.
        notifyDataSetChanged();
    }

    public boolean hasLoadingItem() {
        // A null entry marks the loading row.
        return items.contains(null);
    }

    public void setLoading(boolean loading) {
        if (loading) {
            // Keeps at most one loading row from this method.
            if (!items.contains(null)) {
                items.add(null);
            }
        } else {
            // Removes the first null entry without notifying the view.
            items.remove(null);
        }
    }

    public void submitList(List<User> locations) {
        // The diff must be computed before items is cleared, because DiffCallback compares the
        // current contents of items with the new list.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(
            new DiffCallback<>(items, locations));
        items.clear();
        // Elements are copied into items, so later changes to the caller's list show only after
        // another submitList.
        items.addAll(locations);
        result.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries are the loading row.
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows have nothing to bind.
        if (getItemViewType(position) == 0) {
            ((StaffViewHolder) holder).bind(items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            ItemDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_staff, parent, false);
            return new StaffViewHolder(binding);
        } else {
            AbstractProgressBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_loading, parent, false);
            return new LoadingViewHolder(binding);
        }
    }

    public interface OnStaffClickListener {

        void onStaffClicked(User user);
    }
}
