/*
 * RecyclerView adapter that lists locations by name in settings-style rows. It keeps its own copy
 * of the list; updateLocations diffs the old copy against the new list with DiffCallback and
 * dispatches precise change events. A row click passes the location at the row's current position
 * to the listener.
 */
package com.wellavel.deliveroo.features.main.settings.locations;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.binding.SupplierCategoryItemBinding;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.util.DiffCallback;

import java.util.ArrayList;
import java.util.List;

public class LocationsAdapter extends RecyclerView.Adapter<LocationsAdapter.LocationViewHolder> {
  private final OnLocationClickListener listener;
  /**
   * Owned copy, replaced only in updateLocations, so outside changes to the caller's list do not
   * reach the rows.
   */
  private final List<Location> locations = new ArrayList<>();

  public LocationsAdapter(OnLocationClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onBindViewHolder(LocationViewHolder holder, int position) {
    holder.bind(locations.get(position));
  }

  @Override
  public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    SupplierCategoryItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_setting, parent, false);
    return new LocationViewHolder(binding);
  }

  public void updateLocations(List<Location> locations) {
    // A null list clears every row with a full refresh instead of a diff.
    if (locations == null) {
      this.locations.clear();
      notifyDataSetChanged();
      return;
    }
    // The diff must be computed while the old contents are still present; updates are dispatched
    // after the swap, so rebinding reads the new list.
    final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback<>(this.locations, locations));
    this.locations.clear();
    this.locations.addAll(locations);
    diffResult.dispatchUpdatesTo(this);
  }

  @Override
  public int getItemCount() {
    return locations.size();
  }

  public interface OnLocationClickListener {
    void onLocationClick(Location location);
  }

  class LocationViewHolder extends RecyclerView.ViewHolder {
    private SupplierCategoryItemBinding binding;

    LocationViewHolder(SupplierCategoryItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      binding.setEnabled(true);
      binding.setSelected(true);
      binding.iconView.setImageResource(R.drawable.ic_settings_locations);
      binding.getRoot().setOnClickListener(this::onItemClick);
    }

    private void onItemClick(View view) {
       // Position is NO_POSITION while the row is being removed or laid out, and a click in that
       // moment is ignored.
       int position = getAdapterPosition();
       if (listener != null && position != RecyclerView.NO_POSITION) {
         listener.onLocationClick(locations.get(position));
       }
    }

    void bind(Location location) {
      // With three items, row 0 gets the top divider and row 2 the bottom one.
      binding.setShowTopDivider(getAdapterPosition() == 0);
      binding.setShowBottomDivider(getAdapterPosition() == getItemCount() - 1);
      // A null entry shows an empty subtitle rather than failing.
      binding.setSubtitle(location == null ? "" : location.getName());
    }
  }
}
