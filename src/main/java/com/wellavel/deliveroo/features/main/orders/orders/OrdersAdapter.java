/*
 * Turns a list of orders into RecyclerView rows of three kinds (order 0, loading 1, header 2),
 * kept in the items list that this adapter owns. submitOrders rebuilds every row from the full
 * order list, adding status headers only when headers are enabled and no status filter is set, and
 * pushes the changes through DiffUtil. setLoadingVisible appends or removes the shared loading row
 * without notifying, so the caller must notify. OrderViewHolder.bind reads the row at its current
 * position and draws either a header label or an order's status text, divider colour, icon and
 * date.
 */
package com.wellavel.deliveroo.features.main.orders.orders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.binding.AbstractProgressBinding;
import com.wellavel.deliveroo.binding.LabeledValueBinding;
import com.wellavel.deliveroo.binding.OrderItemBinding2;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.util.DateUtils;
import com.wellavel.deliveroo.util.DiffCallback;

import java.util.ArrayList;
import java.util.List;

public class OrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final OnOrderClickListener listener;
    private final boolean showHeaders;
    private final List<OrderListItem> items = new ArrayList<>();
    /**
     * One shared instance for the loading row, so contains and remove find it through its
     * "loading" key.
     */
    private final OrderListItem loadingItem = new OrderListItem();

    /**
     * -1 or null means no filter; any other value turns off header grouping in submitOrders.
     */
    private Integer statusFilter = -1;

    public OrdersAdapter(Context context, boolean showHeaders, OnOrderClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.showHeaders = showHeaders;
    }

    /**
     * Every row goes at once, so a full data-set change is signalled rather than per-item
     * removals.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public boolean contains(OrderListItem item) {
        return items.contains(item);
    }

    /**
     * Returns the list the adapter draws from, not a copy; a caller that changes it must notify
     * the adapter itself.
     */
    public List<OrderListItem> getItems() {
        return items;
    }

    /**
     * Matches by order id, skipping header and loading rows, which have no order; returns -1 for a
     * null order or one not in the list.
     */
    public int indexOfOrder(Order order) {
        if (order == null) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            Order orderInList = items.get(i).getOrder();
            if (orderInList != null && orderInList.getId().equals(order.getId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is drawn as a loading row.
        return (items.get(position) != null) ? items.get(position).getType() : 1;
    }

    /**
     * Rebinds only the row that holds this order's id, so other rows keep their views; does
     * nothing if the order is not listed.
     */
    public void refreshOrder(Order order) {
        if (order == null) {
            return;
        }
        int index = indexOfOrder(order);
        if ((index >= 0) && (index < getItemCount())) {
            notifyItemChanged(index);
        }
    }

    /**
     * Only changes the list and never notifies; OrdersFragment posts notifyItemInserted after
     * adding. The contains check keeps at most one loading row.
     */
    public void setLoadingVisible(boolean isVisible) {
        if (isVisible) {
            if (!items.contains(loadingItem)) {
                items.add(loadingItem);
            }
        } else {
            items.remove(loadingItem);
        }
    }

    public void setStatusFilter(Integer orderStatus) {
        statusFilter = orderStatus;
    }

    /**
     * Rows are rebuilt from scratch and the new list never includes the loading row, so submitting
     * also removes any loading row shown before.
     */
    public void submitOrders(List<Order> orders) {
        Integer currentStatus = -1;
        List<OrderListItem> newList = new ArrayList<>();
        // With a status filter set, orders are listed flat in the given order, with no headers.
        if ((statusFilter != null) && (statusFilter != -1)) {
            for (Order order : orders) {
                newList.add(new OrderListItem(order));
            }
        } else if (!showHeaders) {
            for (Order order : orders) {
                newList.add(new OrderListItem(order));
            }
        } else {
            // Headers are placed by comparing each order's group with the previous order's, so
            // grouping relies on the input already being sorted by status. The draft header is
            // added only once through this flag, even if drafts are not contiguous.
            boolean addDraftHeader = false;
            for (Order order : orders) {
                // a modified order with status 1 is grouped under status 5
                int status = (order.isModified() && order.getStatus() == 1) ? 5 : order.getStatus();
                if (status == 0) {
                    if (!addDraftHeader) {
                        newList.add(new OrderListItem(context.getString(R.string.draft_orders)));
                        addDraftHeader = true;
                    }
                    newList.add(new OrderListItem(order));
                    currentStatus = status;
                } else {
                    // Trace for statuses 1, 3, 1: current header, 1, accepted header, 3, current
                    // header, 1; an unsorted list repeats headers.
                    if (currentStatus != status) {
                        String statusString = "";
                        // A status outside 1 to 5 gets a header with an empty label.
                        switch (status) {
                            case 5:
                                statusString = context.getString(R.string.modified_orders);
                                break;
                            case 1:
                                statusString = context.getString(R.string.current_orders);
                                break;
                            case 3:
                                statusString = context.getString(R.string.accepted_orders);
                                break;
                            case 2:
                                statusString = context.getString(R.string.rejected_orders);
                                break;
                            case 4:
                                statusString = context.getString(R.string.delivered_orders);
                                break;
                        }
                        newList.add(new OrderListItem(statusString));
                        currentStatus = status;
                    }
                    newList.add(new OrderListItem(order));
                }
            }
        }

        // use DiffUtil
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback<>(this.items, newList));
        // The diff is computed against the old rows before they are replaced, then dispatched so
        // RecyclerView applies only the inserts, removals, moves and changes.
        this.items.clear();
        this.items.addAll(newList);
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loading rows have nothing to bind.
        if ((getItemViewType(position) == 0) || (getItemViewType(position) == 2)) {
            ((OrderViewHolder) holder).bind();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Headers also use OrderViewHolder, so each holder has only one of its two bindings set,
        // and bind picks which to use by view type.
        if (viewType == 0) {
            OrderItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_order, parent, false);
            return new OrderViewHolder(binding);
        } else if (viewType == 2) {
            LabeledValueBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_list_header, parent, false);
            return new OrderViewHolder(headerBinding);
        } else {
            AbstractProgressBinding loadingBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_loading, parent, false);
            return new LoadingViewHolder(loadingBinding);
        }
    }

    /**
     * Only wraps the progress layout; it holds no data.
     */
    class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(AbstractProgressBinding binding) {
            super(binding.getRoot());
        }
    }

    public interface OnOrderClickListener {
        void onOrderClick(Order order);
    }

    /**
     * Serves both order rows and header rows; it is an inner class so bind can read the adapter's
     * items, context and listener directly.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {

        private OrderItemBinding2 binding;
        private LabeledValueBinding headerBinding;

        public OrderViewHolder(OrderItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public OrderViewHolder(LabeledValueBinding headerBinding) {
            super(headerBinding.getRoot());
            this.headerBinding = headerBinding;
        }

        /**
         * The click is ignored when no listener was given.
         */
        private void onItemClick(Order order, View view) {
            if (listener != null) {
                listener.onOrderClick(order);
            }
        }

        void bind() {
            // The type is looked up again from the holder's current position, so the row drawn is
            // whatever sits there at bind time.
            int type = OrdersAdapter.this.getItemViewType(getAdapterPosition());
            if (type == 2) {
                headerBinding.setLabel(items.get(getAdapterPosition()).getText());
            } else if (type == 0) {
                Order order = items.get(getAdapterPosition()).getOrder();
                // The divider is indented when the next row is another order and flush when the
                // next row is a header, so each section's last order spans the full width.
                if (getAdapterPosition() < (items.size() - 1)) {
                    if (OrdersAdapter.this.getItemViewType(getAdapterPosition() + 1) != 2) {
                        binding.separator.setBackgroundResource(R.drawable.last_margin_divider);
                    } else {
                        binding.separator.setBackgroundResource(R.drawable.last_margin_divider_no_indent);
                    }
                } else {
                    // The final row always gets the flush divider.
                    if (getAdapterPosition() == items.size() - 1) {
                        binding.separator.setBackgroundResource(R.drawable.last_margin_divider_no_indent);
                    }
                }
                if (order != null) {
                    binding.setOrder(order);
                    binding.executePendingBindings();
                    String date = DateUtils.convertUtcToLocal("d MMM yyyy", order.getCreatedDate());
                    // The listener captures this order, so a recycled row is rebound with its new
                    // order's click.
                    binding.rootLayout.setOnClickListener(view -> onItemClick(order, view));

                    String statusDescription;
                    if (!order.isModified()) {
                        // The icon is reset to grey first because a recycled view may still show
                        // the pencil from an earlier row; only draft and modified statuses set it
                        // back to the pencil.
                        binding.imageView.setImageResource(R.drawable.ic_status_grey);

                        switch (order.getStatus()) {
                            case 3:
                                binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.colorStatusAccepted));
                                statusDescription = context.getString(R.string.order_status_accepted);
                                break;
                            case 2:
                                binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.colorStatusRejected));
                                statusDescription = context.getString(R.string.order_status_rejected);
                                break;
                            case 5:
                                statusDescription = context.getString(R.string.order_status_modified);
                                binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.colorStatusModified));
                                binding.imageView.setImageResource(R.drawable.ic_edit_pencil_icon);
                                break;
                            case 1:
                                binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.colorStatusPending));
                                statusDescription = context.getString(R.string.order_status_pending);
                                break;
                            case 4:
                            // Any status not listed, as well as 4, is drawn as delivered.
                            default:
                                binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.colorStatusCompleted));
                                statusDescription = context.getString(R.string.order_status_delivered);
                                break;
                            case 0:
                                binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
                                binding.imageView.setImageResource(R.drawable.ic_edit_pencil_icon);
                                statusDescription = context.getString(R.string.order_status_draft);
                        }
                    } else {
                        // Modified orders show "modified" unless accepted, delivered or rejected,
                        // which take their normal colour, grey icon and text; status 1 keeps the
                        // modified text with the pencil.
                        statusDescription = context.getString(R.string.order_status_modified);
                        if (order.getStatus() == 3) {
                            binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.colorStatusAccepted));
                            binding.imageView.setImageResource(R.drawable.ic_status_grey);
                            statusDescription = context.getString(R.string.order_status_accepted);
                        } else if (order.getStatus() == 4) {
                            binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.colorStatusCompleted));
                            binding.imageView.setImageResource(R.drawable.ic_status_grey);
                            statusDescription = context.getString(R.string.order_status_delivered);
                        } else if (order.getStatus() == 2) {
                            binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.colorStatusRejected));
                            binding.imageView.setImageResource(R.drawable.ic_status_grey);
                            statusDescription = context.getString(R.string.order_status_rejected);
                        } else if (order.getStatus() == 1) {
                            binding.imageView.setImageResource(R.drawable.ic_edit_pencil_icon);
                            binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.colorStatusModified));
                        }
                    }

                    // The status text and the local creation date are joined through the
                    // order_status format string, e.g. accepted text plus "3 Mar 2021".
                    statusDescription = context.getString(R.string.order_status, statusDescription, date);
                    binding.titleView.setText(statusDescription);
                }
            }
        }
    }
}
