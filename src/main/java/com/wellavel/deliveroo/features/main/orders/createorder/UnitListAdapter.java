/*
 * Shows units as checkable rows with a single selection held as a position, starting from the one
 * passed to the constructor. A tap moves the check by rebinding the old and new rows, then passes
 * the chosen Unit to the listener. After setSelectionLocked(true), taps are ignored and rebound
 * rows lose their check mark.
 */
package com.wellavel.deliveroo.features.main.orders.createorder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.binding.CheckedTextBaseBinding;
import com.wellavel.deliveroo.data.model.Unit;

import java.util.List;

public class UnitListAdapter extends RecyclerView.Adapter<UnitListAdapter.UnitViewHolder> {
    private boolean selectionLocked;
    /**
     * Index in units of the checked row; -1 means no row is checked.
     */
    private int selectedPosition = -1;
    private OnUnitSelectedListener selectionListener;
    private final List<Unit> units;

    class UnitViewHolder extends RecyclerView.ViewHolder {
        private CheckedTextBaseBinding binding;

        public UnitViewHolder(CheckedTextBaseBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            itemView.getRoot().setOnClickListener(view -> onItemClicked(view));
        }

        private void onItemClicked(View view) {
            if (!UnitListAdapter.this.selectionLocked) {
                // Rebinding the old row clears its check. The new position is then stored and
                // rebound, so only that row ends up checked.
                UnitListAdapter.this.notifyItemChanged(UnitListAdapter.this.selectedPosition);
                UnitListAdapter.this.selectedPosition = getAdapterPosition();
                UnitListAdapter.this.notifyItemChanged(UnitListAdapter.this.selectedPosition);
                if (UnitListAdapter.this.selectionListener != null) {
                    UnitListAdapter.this.selectionListener.onUnitSelected(UnitListAdapter.this.units.get(UnitListAdapter.this.selectedPosition));
                }
            }
        }

        public void bind() {
            if (UnitListAdapter.this.selectionLocked) {
                // The check mark is removed only at bind time, so locking changes a row's look
                // only once that row is rebound.
                this.binding.checkedText.setCheckMarkDrawable(null);
            }
            int position = getAdapterPosition();
            Unit unit = UnitListAdapter.this.units.get(getAdapterPosition());
            this.binding.checkedText.setText(unit.getName());
            this.binding.checkedText.setChecked(UnitListAdapter.this.selectedPosition == position);
        }
    }

    interface OnUnitSelectedListener {
        void onUnitSelected(Unit unit);
    }

    UnitListAdapter(List<Unit> units, int selectedPos, OnUnitSelectedListener listener) {
        this.units = units;
        this.selectedPosition = selectedPos;
        this.selectionListener = listener;
    }

    /**
     * Does not rebind rows; visible rows change after their next bind.
     */
    public void setSelectionLocked(boolean locked) {
        this.selectionLocked = locked;
    }

    @Override
    public void onBindViewHolder(UnitViewHolder holder, int position) {
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return this.units.size();
    }

    @Override
    public UnitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UnitViewHolder((CheckedTextBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_unit_list_dialog_item, parent, false));
    }
}
