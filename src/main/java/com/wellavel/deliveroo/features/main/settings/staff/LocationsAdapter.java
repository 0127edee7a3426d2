/*
 * Shows a list of locations as rows, each with a toggle switch and a text field, and tracks which
 * rows are selected. The selection is kept twice: as Location objects in selectedLocations and as
 * ids in selectedIds. The switch handler, selectAll, clearSelection and addSelected update both,
 * and rows are matched by id rather than by object identity. Each of those paths calls the
 * listener after a change, except addSelected with a non-empty list. setLocations replaces the
 * rows through a diff, and bind reads the shared selection, the enabled flag and the pending
 * labels to draw each row.
 */
package com.wellavel.deliveroo.features.main.settings.staff;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.binding.EditFormBinding;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.util.DiffCallback;
import com.wellavel.deliveroo.view.SimpleTextWatcher2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class LocationsAdapter extends RecyclerView.Adapter<LocationsAdapter.LocationViewHolder> {

    /**
     * Takes no arguments, so callers read the new state from getSelectedLocations or
     * getSelectedIds.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

    /**
     * Rows in display order; adapter position n maps to index n here.
     */
    private final List<Location> locations = new ArrayList<>();
    private final List<Location> selectedLocations = new ArrayList<>();

    /**
     * Kept alongside selectedLocations; bindSwitch also adds to it whenever a bound row turns out
     * to be selected.
     */
    private Set<String> selectedIds = new HashSet<>();
    private boolean enabled = true;
    /**
     * When false, after bind the views driven by setMinLength and setInputType stay GONE whatever
     * the switch state.
     */
    private boolean showSwitch;
    /**
     * Account numbers saved by addSelected, keyed by location id; each entry is consumed by the
     * next bind of that row.
     */
    private Map<String, String> labels = new HashMap<>();
    /**
     * May be null; every call site checks it before notifying.
     */
    private final OnSelectionChangedListener listener;

    public LocationsAdapter(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    /**
     * show sets showSwitch; the one-argument constructor leaves it false.
     */
    public LocationsAdapter(OnSelectionChangedListener listener, boolean show) {
        this.listener = listener;
        this.showSwitch = show;
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    /**
     * Clears both selection collections and redraws all rows, which unchecks every switch through
     * bindSwitch.
     */
    public void clearSelection() {
        selectedLocations.clear();
        selectedIds.clear();

        notifyDataSetChanged();

        if (listener != null) {
            listener.onSelectionChanged();
        }
    }

    /**
     * Returns the adapter's own backing list; changing it without a notify call leaves the views
     * stale.
     */
    public List<Location> getLocations() {
        return locations;
    }

    public Set<String> getSelectedIds() {
        return selectedIds;
    }

    public List<Location> getSelectedLocations() {
        return selectedLocations;
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        holder.bind(locations.get(position));
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EditFormBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_icon_name_switch, parent, false);
        return new LocationViewHolder(binding);
    }

    /**
     * selectedLocations is replaced by all rows, but selectedIds is only added to and never
     * cleared here.
     */
    public void selectAll() {
        selectedLocations.clear();
        selectedLocations.addAll(locations);
        for (Location location : locations) {
            selectedIds.add(location.getId());
        }
        notifyDataSetChanged();

        if (listener != null) {
            listener.onSelectionChanged();
        }
    }

    /**
     * Redraws every row so that bind applies the flag to each switch.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyDataSetChanged();
    }

    public void setLocations(List<Location> locations) {
        // A null list empties the adapter with a full refresh instead of a diff.
        if (locations == null) {
            this.locations.clear();
            notifyDataSetChanged();
        } else {
            // The diff is computed against the current rows before they are replaced, then
            // dispatched so only changed rows are animated and rebound.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback<>(this.locations, locations));
            this.locations.clear();
            this.locations.addAll(locations);
            diffResult.dispatchUpdatesTo(this);
        }
    }

    /**
     * Merges the given locations into the selection, skipping any whose id is already selected,
     * and saves each account number for display. A null or empty list instead clears the whole
     * selection and notifies the listener; the non-empty path redraws rows without calling it.
     */
    public void addSelected(List<Location> selected) {
        if (selected != null && !selected.isEmpty()) {
            for (Location location : selected) {
                if (!containsSelected(location.getId())) {
                    selectedLocations.add(location);
                }
                labels.put(location.getId(), location.getAccountNumber());
                selectedIds.add(location.getId());
            }
            notifyDataSetChanged();
        } else {
            clearSelection();
        }
    }

    /**
     * Linear scan by id, so its cost grows with the size of the selection.
     */
    private boolean containsSelected(String id) {
        for (Location item : selectedLocations) {
            if (Objects.equals(item.getId(), id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The switch listener is set once per holder and reads the adapter position when the event
     * fires, so a recycled holder acts on whichever row it currently shows.
     */
    class LocationViewHolder extends RecyclerView.ViewHolder {
        private EditFormBinding binding;
        private SimpleTextWatcher2 textWatcher;

        LocationViewHolder(EditFormBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.setErrorIcon(R.drawable.ic_settings_locations);
            binding.setPaddingStart(8);

            binding.toggleSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                onCheckedChanged(binding, buttonView, isChecked);
            });
        }

        /**
         * Compares against the current list size, so which row counts as last changes when rows
         * are added or removed.
         */
        private boolean isLastItem() {
            return getAdapterPosition() == locations.size() - 1;
        }

        private boolean isSelected(Location location) {
            if (location == null || selectedLocations.isEmpty()) return false;

            for (Location item : selectedLocations) {
                if (Objects.equals(item.getId(), location.getId())) {
                    return true;
                }
            }

            return false;
        }

        private void onCheckedChanged(EditFormBinding binding, CompoundButton buttonView, boolean isChecked) {
            // These visibility updates run before the position check, so the views change even
            // when the row is detached or the selection is unchanged.
            binding.setMinLength(isChecked && showSwitch  ? View.VISIBLE : View.GONE);
            binding.setInputType(isChecked && !isLastItem() && showSwitch ? View.VISIBLE : View.GONE);
            binding.setPaddingEnd((isLastItem() && !isChecked ? View.GONE : View.VISIBLE));

            // Without a valid adapter position there is no item to update.
            final int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            final Location location = locations.get(position);
            final boolean isSelected = isSelected(location);

            // Only a real change updates the selection and notifies. A switch set to the state
            // already recorded, as happens on rebind, returns early without calling the listener.
            if (isChecked && !isSelected) {
                selectedLocations.add(location);
                selectedIds.add(location.getId());
            } else if (!isChecked  && isSelected) {
                removeSelected(location);
                selectedIds.remove(location.getId());
            } else {
                return;
            }

            if (listener != null) {
                listener.onSelectionChanged();
            }
        }

        /**
         * Removes only the first entry with a matching id and returns at once, so the list is
         * never modified while iteration continues.
         */
        private void removeSelected(Location location) {
            if (location == null || selectedLocations.isEmpty()) return;

            for (Location item : selectedLocations) {
                if (Objects.equals(item.getId(), location.getId())) {
                    selectedLocations.remove(item);
                    return;
                }
            }
        }

        private void bindTextWatcher(Location location) {
            // A recycled holder still carries its old watcher; removing it stops edits from being
            // written into the previously bound location.
            if (textWatcher != null) {
                binding.editText.removeTextChangedListener(textWatcher);
            }
            textWatcher = new SimpleTextWatcher2() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    location.setAccountNumber(s.toString());
                }
            };
            binding.editText.addTextChangedListener(textWatcher);
        }

        private void bindSwitch(Location location) {
            boolean isSelected = isSelected(location);

            // setChecked fires the switch listener when the state actually changes, so
            // onCheckedChanged also runs here; it finds the selection already matching and only
            // updates visibilities.
            binding.toggleSwitch.setChecked(isSelected);
            binding.setMinLength(isSelected && showSwitch ? View.VISIBLE : View.GONE);

            if (isSelected) {
                selectedIds.add(location.getId());
            }

            // This overrides the setInputType from bindVisibility, which bind calls first. For
            // example, a selected middle row with showSwitch on ends VISIBLE, while the last row
            // always ends GONE.
            binding.setInputType(isSelected && !isLastItem() && showSwitch ? View.VISIBLE : View.GONE);
        }

        private void bindVisibility(int position) {
            boolean isLastItem = isLastItem();

            // setGravity's view shows only on the first row, and setMaxLength's view shows only on
            // the last.
            binding.setGravity(position == 0 ? View.VISIBLE : View.GONE);
            binding.setInputType(isLastItem && showSwitch ? View.GONE : View.VISIBLE);
            binding.setPaddingEnd((isLastItem ? View.GONE : View.VISIBLE));
            binding.setMaxLength(!isLastItem ? View.GONE : View.VISIBLE);
        }

        void bind(Location location) {
            // Order matters: bindVisibility sets the defaults, bindSwitch then overrides them from
            // the selection, and the watcher must be attached before the setText below.
            bindVisibility(getAdapterPosition());
            bindSwitch(location);
            bindTextWatcher(location);

            binding.setHintText(location == null ? "" : location.getName());
            // The enabled flag comes from setEnabled and applies to every row alike.
            binding.toggleSwitch.setEnabled(enabled);

            // A label saved by addSelected is shown once, and the watcher copies it into the
            // location; after that the location's own account number is shown.
            String accountNumber = location == null ? null : labels.containsKey(location.getId())
                    ? labels.remove(location.getId()) : location.getAccountNumber();
            binding.editText.setText(accountNumber == null ? "" : accountNumber);

            // Pushes the binding's pending values onto the views now, before the RecyclerView lays
            // out the row.
            binding.executePendingBindings();
        }
    }
}
