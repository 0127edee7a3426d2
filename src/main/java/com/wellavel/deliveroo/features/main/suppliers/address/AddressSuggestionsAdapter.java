/*
 * Shows Places autocomplete predictions in a RecyclerView, followed by one extra row for entering
 * an address by hand. The list always has predictions.size() + 1 rows. The last position gets view
 * type 1 and an AddManualViewHolder, and every earlier position gets type 0 and a
 * PredictionViewHolder. A tap on either kind of row goes to OnPredictionClickListener with the
 * adapter position and the place id, which is null for the add-manual row. setPredictions swaps in
 * a new list and redraws every row.
 */
package com.wellavel.deliveroo.features.main.suppliers.address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.wellavel.deliveroo.binding.AbstractTextBinding;
import com.wellavel.deliveroo.binding.StatusTextBinding;

import java.util.List;

public class AddressSuggestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and never null-checked, so it must be non-null: getItemCount and
     * getItemViewType call size() on it.
     */
    private List<AutocompletePrediction> predictions;
    private OnPredictionClickListener listener;

    public interface OnPredictionClickListener {
        /**
         * position is the adapter position at the moment of the tap; placeId is null when the
         * add-manual row was tapped.
         */
        void onPredictionClick(int position, String placeId);
    }

    AddressSuggestionsAdapter(List<AutocompletePrediction> predictions, OnPredictionClickListener listener) {
        this.listener = listener;
        this.predictions = predictions;
    }

    public class AddManualViewHolder extends RecyclerView.ViewHolder {

        private final StatusTextBinding binding;

        AddManualViewHolder(StatusTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Takes the string resource through the view's own context, so the adapter does not need
         * to hold a Context.
         */
        public void bindAddManual() {
            binding.statusText.setText(binding.statusText.getContext().getString(R.string.button_add_manual_address));
        }

    }

    public class PredictionViewHolder extends RecyclerView.ViewHolder {

        private final AbstractTextBinding binding;

        PredictionViewHolder(AbstractTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Reads the adapter position when the tap happens rather than when the row was bound, so
         * the value stays right after items move.
         */
        private void onClick(AutocompletePrediction prediction, View v) {
            if (listener != null) {
                listener.onPredictionClick(getAdapterPosition(), prediction.getPlaceId());
            }
        }

        /**
         * getFullText(null) returns the prediction text with no style spans applied. A null
         * prediction shows the fallback text and attaches no click listener here.
         */
        public void bind(AutocompletePrediction prediction) {
            if (prediction != null) {
                binding.titleText.setText(prediction.getFullText(null));
                itemView.setOnClickListener(v -> onClick(prediction, v));
            } else {
                binding.titleText.setText("n/a");
            }
        }

    }

    public void setPredictions(List<AutocompletePrediction> predictions) {
        this.predictions = predictions;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One more than the prediction count, for the add-manual row; with an empty list the count
        // is 1 and only that row shows.
        return predictions.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 predictions, positions 0 to 2 are type 0 and position 3 is type 1.
        return position == predictions.size() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == 0) {
            AutocompletePrediction prediction = predictions.get(position);
            ((PredictionViewHolder)holder).bind(prediction);
        } else if (getItemViewType(position) == 1){
            ((AddManualViewHolder) holder).bindAddManual();
        }

        // Uses the same test as getItemViewType: the last row has no prediction behind it, so its
        // place id is null.
        String placeId = position == predictions.size() ? null : predictions.get(position).getPlaceId();

        // Set after the holder has bound, so it replaces the listener that
        // PredictionViewHolder.bind attached, and it also covers the add-manual row.
        holder.itemView.setOnClickListener(v -> onItemClicked(holder, placeId, v));
    }

    private void onItemClicked(RecyclerView.ViewHolder holder, String placeId, View v) {
        // Calls the listener without a null check, so the constructor must be given a non-null
        // listener.
        listener.onPredictionClick(holder.getAdapterPosition(), placeId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 inflates a prediction row; any other type inflates the add-manual row.
        if (viewType == 0) {
            AbstractTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.list_item_auto, parent, false);

            return new PredictionViewHolder(binding);
        } else {
            StatusTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_add, parent, false);

            return new AddManualViewHolder(binding);
        }
    }
}
