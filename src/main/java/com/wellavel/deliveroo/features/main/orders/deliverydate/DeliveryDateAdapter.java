/*
 * Shows a list of ISO date strings as radio options with one checked. The adapter keeps the
 * selected position. Tapping a row moves the selection to that row's position and redraws every
 * row, and each bind checks the radio button whose position matches. The activity reads the chosen
 * string back through getSelectedDate.
 */
package com.wellavel.deliveroo.features.main.orders.deliverydate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.binding.RadioOptionBinding;
import com.wellavel.deliveroo.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class DeliveryDateAdapter extends RecyclerView.Adapter<DeliveryDateAdapter.DeliveryDateViewHolder> {
    private List<String> dates = new ArrayList<>();

    /**
     * Index into dates; it defaults to 0, so the first row is checked until setDates supplies
     * another index.
     */
    private int selectedPosition;

    /**
     * With an empty list there is no index 0, so this call throws.
     */
    String getSelectedDate() {
        return dates.get(selectedPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull DeliveryDateViewHolder holder, int position) {
        holder.bind(dates.get(position));
    }

    @NonNull
    @Override
    public DeliveryDateViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RadioOptionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_delivery_date, viewGroup, false);
        return new DeliveryDateViewHolder(binding);
    }

    void setDates(List<String> dates, int selectedIndex) {
        this.dates = dates;
        this.selectedPosition = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Both branches give the list size; an empty list yields 0.
        return dates.isEmpty() ? 0 : dates.size();
    }

    class DeliveryDateViewHolder extends RecyclerView.ViewHolder {
        private final RadioOptionBinding binding;

        DeliveryDateViewHolder(RadioOptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(view -> onItemClicked(view));
        }

        private void onItemClicked(View v) {
            // A full refresh is used so the previously checked row is unchecked as well as the new
            // one checked.
            selectedPosition = getAdapterPosition();
            DeliveryDateAdapter.this.notifyDataSetChanged();
        }

        void bind(String date) {
            binding.radioButton.setChecked(getAdapterPosition() == selectedPosition);
            // Only the label is formatted relative to today; the stored value stays the ISO
            // string.
            binding.labelText.setText(DateUtils.formatRelativeDate(date));
        }
    }
}
