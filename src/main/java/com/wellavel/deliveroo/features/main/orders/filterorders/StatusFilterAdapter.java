/*
 * Lists order statuses as checkable rows, with the selected status tracked by its status index
 * rather than by list position. A tap refreshes the row of the old selection and the row of the
 * new one, so only those two rows are redrawn. The fragment seeds the selection with setSelectedId
 * before calling setStatuses, and reads the result back through getSelectedStatus.
 */
package com.wellavel.deliveroo.features.main.orders.filterorders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.binding.CheckedItemBinding;
import com.wellavel.deliveroo.data.model.StatusItem;

import java.util.List;
import java.util.Locale;

public class StatusFilterAdapter extends RecyclerView.Adapter<StatusFilterAdapter.StatusFilterViewHolder> {

    private List<StatusItem> statuses;
    /**
     * -1 means nothing is selected; no status built by the view model uses index -1.
     */
    private Integer selectedId = -1;

    /**
     * Scans the list from position 0 and returns -1 when no status has the id, as with the initial
     * -1 selection.
     */
    private int indexOfId(Integer id) {
        for (int i = 0; i < statuses.size(); i++) {
            if (statuses.get(i).getStatusIndex() == id) {
                return i;
            }
        }
        return -1;
    }

    private void onItemClicked(StatusItem status, View view) {
        // The old row is redrawn first and the new row after the id changes, so the check moves
        // from one to the other.
        notifyItemChanged(indexOfId(selectedId));
        selectedId = status.getStatusIndex();
        notifyItemChanged(indexOfId(selectedId));
    }

    void setStatuses(List<StatusItem> statuses) {
        this.statuses = statuses;
        notifyDataSetChanged();
    }

    @Nullable
    StatusItem getSelectedStatus() {
        for (StatusItem status : statuses) {
            if (status.getStatusIndex() == selectedId) {
                return status;
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull StatusFilterViewHolder holder, int position) {
        StatusItem status = statuses.get(position);
        if (selectedId == status.getStatusIndex()) {
            holder.binding.checkedText.setChecked(true);
        } else {
            holder.binding.checkedText.setChecked(false);
        }
        // Upper-case the first letter and lower-case the rest
        String statusName = status.getName();
        // For example "DELIVERED" becomes "Delivered"; a one-character name is left as it is.
        statusName = statusName.length() > 1 ? Character.toUpperCase(statusName.charAt(0)) + statusName.substring(1).toLowerCase(Locale.getDefault()) : statusName;
        holder.binding.checkedText.setText(statusName);
        // The listener is set again on every bind, so a recycled holder always refers to the
        // status it currently shows.
        holder.itemView.setOnClickListener(view -> onItemClicked(status, view));
    }

    @NonNull
    @Override
    public StatusFilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckedItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_status_filter, parent, false);
        return new StatusFilterViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // The list is null until setStatuses is first called.
        if (statuses == null) {
            return 0;
        }
        return statuses.size();
    }

    void setSelectedId(int selectedId) {
        // Triggers no redraw itself; it relies on the later setStatuses call, whose full refresh
        // shows the selection.
        this.selectedId = selectedId;
    }

    class StatusFilterViewHolder extends RecyclerView.ViewHolder {
        private CheckedItemBinding binding;

        public StatusFilterViewHolder(CheckedItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
