/*
 * Shows a supplier's locations as a clickable list. submitLocations replaces the adapter's own
 * copy of the data and reports the changes, each row shows a name and a formatted address, and a
 * tap passes that row's location to the listener given at construction. The view holder is an
 * inner class, so it reads the adapter's list and listener directly.
 */
package com.wellavel.deliveroo.features.main.suppliers.locations;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.binding.LabelBaseBinding;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.util.DiffCallback;

import java.util.ArrayList;
import java.util.List;

public class LocationsAdapter extends RecyclerView.Adapter<LocationsAdapter.LocationViewHolder> {

    /**
     * The adapter's own copy of the data; lists from callers are copied in with addAll and never
     * kept.
     */
    private final List<Location> locations = new ArrayList<>();

    private final OnLocationClickListener listener;

    public LocationsAdapter(OnLocationClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        holder.bind(locations.get(position));
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocationViewHolder(
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_dialog_supplier_location,
                        parent,
                        false));
    }

    /**
     * A null list clears every row with a full refresh. Otherwise the diff is computed against the
     * old contents before they are replaced, and the updates are dispatched only after the new
     * contents are in place. That order makes the item counts seen during the notifications match
     * the new list.
     */
    public void submitLocations(List<Location> locations) {
        if (locations == null) {
            this.locations.clear();
            notifyDataSetChanged();
            return;
        }

        DiffUtil.DiffResult result =
                DiffUtil.calculateDiff(new DiffCallback<>(this.locations, locations));
        this.locations.clear();
        this.locations.addAll(locations);
        result.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    public interface OnLocationClickListener {
        void onLocationClicked(Location location);
    }

    class LocationViewHolder extends RecyclerView.ViewHolder {

        private LabelBaseBinding binding;

        LocationViewHolder(LabelBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View view) {
            // NO_POSITION comes back while the row is being removed or adapter changes are still
            // pending, so the tap is ignored instead of indexing the list with -1.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onLocationClicked(locations.get(position));
            }
        }

        /**
         * Needs a non-null address. A location named Kitchen whose formatted address is 1 Main St
         * shows as "Kitchen, 1 Main St".
         */
        void bind(Location location) {
            binding.label.setText(
                    String.format("%s, %s", location.getName(), location.getAddress().getFormattedAddress()));
        }
    }
}
