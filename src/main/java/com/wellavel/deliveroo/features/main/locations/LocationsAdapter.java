/*
 * Backs a RecyclerView of locations with an internal list. setLocations replaces the whole list
 * and addLocation grows it by one item. Each row is inflated from item_dialog_my_location through
 * data binding and receives its Location. Each bound row gets a click handler that passes that
 * Location to the listener given at construction.
 */
package com.wellavel.deliveroo.features.main.locations;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.binding.LocationBaseBinding;

import java.util.ArrayList;
import java.util.List;

public class LocationsAdapter extends RecyclerView.Adapter<LocationsAdapter.LocationViewHolder> {

    /**
     * Owned by the adapter: callers' lists are copied in, never stored.
     */
    private final List<Location> locations = new ArrayList<>();

    private OnLocationClickListener clickListener;

    public LocationsAdapter(OnLocationClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void onItemClicked(Location location, View view) {
        // With a null listener, taps do nothing.
        if (clickListener != null) {
            clickListener.onLocationClicked(location);
        }
    }

    public void addLocation(Location location) {
        if (null != location) {
            locations.add(location);
            // The new item is last, so its position is the size minus one after the add. For
            // example, a list of 3 becomes 4 and position 3 is announced.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        final Location location = locations.get(position);
        holder.binding.setLocation(location);
        // The lambda captures the Location rather than the position, so a tap reports the bound
        // item even if positions shift before the next bind.
        holder.itemView.setOnClickListener(v -> onItemClicked(location, v));

    }

    @Override
    public LocationsAdapter.LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LocationBaseBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_dialog_my_location,
                parent,
                false
        );
        return new LocationViewHolder(binding);
    }

    public void setLocations(List<Location> locations) {
        this.locations.clear();
        // A null list empties the adapter. Contents are copied, so later changes to the caller's
        // list do not show up here.
        this.locations.addAll(locations == null ? new ArrayList<>() : locations);
        // Full refresh, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    public interface OnLocationClickListener {
        void onLocationClicked(Location location);
    }

    class LocationViewHolder extends RecyclerView.ViewHolder {
        LocationBaseBinding binding;

        public LocationViewHolder(LocationBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
