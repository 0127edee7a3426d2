/*
 * Shows the order's items in a RecyclerView, one card per item with its supplier item label, its
 * quantity and the name of its selected unit. The adapter reads directly from the list it is
 * given, so the owner must call a notify method after changing that list. When a click listener is
 * supplied, each row shows an icon and forwards taps with the row position and the item. With a
 * null listener the icon is hidden and rows are read-only.
 */
package com.wellavel.deliveroo.features.main.orders.createorder.placeorder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.binding.ImageCardBinding;
import com.wellavel.deliveroo.data.model.OrderItemWithSupplierItem;

import java.util.List;

public class PlaceOrderAdapter extends RecyclerView.Adapter<PlaceOrderAdapter.OrderItemViewHolder> {

    /**
     * Held by reference, so adds, sets or removes made by the owner appear only after the matching
     * notify call.
     */
    private final List<OrderItemWithSupplierItem> items;
    private OrderItemClickListener listener;

    public PlaceOrderAdapter(List<OrderItemWithSupplierItem> items, OrderItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderItemViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public OrderItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_order_item, parent, false);
        return new OrderItemViewHolder(binding);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OrderItemClickListener {
        void onItemAction(int position, OrderItemWithSupplierItem item);
    }

    public class OrderItemViewHolder extends RecyclerView.ViewHolder {


        private final ImageCardBinding binding;

        public OrderItemViewHolder(ImageCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onRowClicked(int position, OrderItemWithSupplierItem item, View view) {
            // The listener may have been null when the view holder was bound, so it is checked
            // again before forwarding.
            if (listener != null) {
                listener.onItemAction(position, item);
            }
        }

        public void bind(int position) {
            OrderItemWithSupplierItem item = items.get(position);
            binding.primaryText.setText(item.getSupplierItem().getLabel());
            // Whole quantities print without a decimal part. For example, 3.0 casts to 3, compares
            // equal and shows "3", while 2.5 casts to 2, differs and shows "2.5".
            int quantity = (int) item.getQuantity();
            String number = quantity == item.getQuantity() ? String.valueOf(quantity) : String.valueOf(item.getQuantity());
            binding.secondaryText.setText(number);
            if (item.getSelectedUnit() != null) {
                binding.tertiaryText.setText(item.getSelectedUnit().getName());
            } else {
                // The text is cleared when there is no unit, so a recycled card does not keep the
                // previous row's unit.
                binding.tertiaryText.setText(null);
            }
            if (listener != null) {
                binding.iconImage.setVisibility(View.VISIBLE);
                binding.contentLayout.setOnClickListener(view -> onRowClicked(position, item, view));
            } else {
                itemView.setOnClickListener(null);
                binding.iconImage.setVisibility(View.GONE);
            }
        }


    }

}
