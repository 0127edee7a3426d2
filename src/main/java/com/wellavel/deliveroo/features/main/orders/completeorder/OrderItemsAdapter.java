/*
 * Turns one order into a flat list of Row objects and renders each with a matching view holder.
 * The list holds a header row, the items with history, a details row, then the items without
 * history. Each item row keeps an issue id, -1 meaning none. It starts from the item's stored
 * issue and changes through a nested IssueListAdapter; getSelectedIssues gathers the rows with an
 * id. The details row shows the location and a delivered checkbox and forwards clicks to Listener.
 * setOrder must be called before the list is shown, since every binder reads the order and rows.
 */
package com.wellavel.deliveroo.features.main.orders.completeorder;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.binding.CheckBoxHelperBaseBinding;
import com.wellavel.deliveroo.binding.ListItemBinding;
import com.wellavel.deliveroo.binding.OrderStatusBinding3;
import com.wellavel.deliveroo.binding.ProductListBinding;
import com.wellavel.deliveroo.data.model.BaseOrderIssue;
import com.wellavel.deliveroo.data.model.ItemHistory;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.data.model.OrderIssue;
import com.wellavel.deliveroo.data.model.OrderItemWithSupplierItem;
import com.wellavel.deliveroo.data.model.requests.RequestOrderIssue;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrderItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; every callback checks before calling it.
     */
    private final Listener listener;
    /**
     * Only ever set to true, inside buildRows, when any item carries a stored issue. Once true,
     * issue selection is disabled in every item row.
     */
    private boolean hasModifiedItems;
    /**
     * Indexed directly by adapter position; buildRows replaces its whole contents.
     */
    private final List<Row> rows = new ArrayList<>();
    private Order order;

    public OrderItemsAdapter(Listener listener) {
        this.listener = listener;
    }

    /**
     * Header and details rows are skipped by type, and ids below zero mean nothing is selected.
     * Rows [header, history item with id 2, details, plain item with -1] give one request, for the
     * history item with id 2.
     */
    public List<RequestOrderIssue> getSelectedIssues() {
        List<RequestOrderIssue> items = new ArrayList<>();
        for (Row row : rows) {
            int issueId = row.getIssueId();
            int type = row.getType();
            boolean isValidRowType = type == OrderItemType.UNMODIFIED || type == OrderItemType.MODIFIED;
            if (issueId >= 0 && isValidRowType) { //Row is a valid type and has a selected id
                items.add(new RequestOrderIssue(row.getItem(), issueId));
            }
        }

        return items;
    }

    /**
     * Rejects null, then rebuilds every row and refreshes the whole list. Any issue selection not
     * stored on the items is lost.
     */
    public void setOrder(Order order) {
        if (order == null) {
            throw new IllegalArgumentException("Order can't be null");
        }
        this.order = order;
        buildRows();
        notifyDataSetChanged();
    }

    //Rows Builder
    public void buildRows() {
        rows.clear();

        List<OrderItemWithSupplierItem> unembeddedItems = new ArrayList<>();
        List<OrderItemWithSupplierItem> embeddedItems = new ArrayList<>();

        List<OrderItemWithSupplierItem> orderItems = order.getOrderItemWithSupplierItems();
        // A null or empty item list still gives two rows: the header and the details row.
        if (orderItems != null && !orderItems.isEmpty()) {
            for (OrderItemWithSupplierItem orderItem : orderItems) {
                if (orderItem.hasHistory()) {
                    embeddedItems.add(orderItem);
                } else {
                    unembeddedItems.add(orderItem);
                }

                if (orderItem.getIssue() != null) {
                    hasModifiedItems = true;
                }
            }
        }

        rows.add(new Row(OrderItemType.HEADER_UNMODIFIED_ITEMS));
        for (OrderItemWithSupplierItem embeddedItem : embeddedItems) {
            rows.add(new Row(embeddedItem, true));
        }

        rows.add(new Row(OrderItemType.HEADER_DETAILS));
        for (OrderItemWithSupplierItem unembeddedItem : unembeddedItems) {
            rows.add(new Row(unembeddedItem, false));
        }
    }

    //Recycler list data
    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row-type ints double as RecyclerView view types, so the holder chosen in
        // onCreateViewHolder matches the cast in onBindViewHolder.
        return rows.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        // Any type other than the item and details types binds as a header.
        if (itemType == OrderItemType.UNMODIFIED) {
            ((UnmodifiedItemViewHolder) holder).bindUnmodifiedItem();
        } else if (itemType == OrderItemType.MODIFIED) {
            ((ModifiedItemViewHolder) holder).bindModifiedItem();
        } else if (itemType == OrderItemType.HEADER_DETAILS) {
            ((DetailsViewHolder) holder).bindDetails();
        } else {
            ((HeaderViewHolder) holder).bindHeader();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == OrderItemType.UNMODIFIED) {
            ListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_complete_order_unmodified_item, parent, false);
            return new UnmodifiedItemViewHolder(binding);
        } else if (viewType == OrderItemType.MODIFIED) {
            ProductListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_complete_order_modified_item, parent, false);
            return new ModifiedItemViewHolder(binding);
        } else if (viewType == OrderItemType.HEADER_DETAILS) {
            CheckBoxHelperBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_complete_order_details, parent, false);
            return new DetailsViewHolder(binding);
        }

        //Header
        OrderStatusBinding3 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_complete_order_header, parent, false);
        return new HeaderViewHolder(binding);
    }
    //End

    public class ModifiedItemViewHolder extends RecyclerView.ViewHolder {

        private final ProductListBinding binding;
        private final IssueListAdapter issuesAdapter;

        public ModifiedItemViewHolder(ProductListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            issuesAdapter = new IssueListAdapter(new IssueListAdapter.IssueSelectionListener() {
                @Override
                public void onIssueSelected(OrderIssue item) {
                    // Stores the selected issue's type as the row's issue id, at the holder's
                    // current position.
                    rows.get(getAdapterPosition()).setIssueId(item.getType());
                    if (listener != null) {
                        listener.onIssueChanged(true);
                    }
                }

                @Override
                public void onSelectionCleared() {
                    rows.get(getAdapterPosition()).setIssueId(-1);
                    if (listener != null) {
                        listener.onIssueChanged(false);
                    }
                }
            });
            binding.itemsList.setAdapter(issuesAdapter);
        }

        public void bindModifiedItem() {
            int position = getAdapterPosition();
            Row row = rows.get(position);
            OrderItemWithSupplierItem item = row.getItem();

            // Holders are recycled, so the nested selection is reset from the row on every bind.
            issuesAdapter.selectIssueById(row.getIssueId());
            issuesAdapter.setSelectionDisabled(hasModifiedItems);
            issuesAdapter.notifyDataSetChanged();

            // Reads the first history entry; buildRows sends only items with history to this row
            // type. With history 3 "kg", the struck-through subtitle reads "3 kg".
            ItemHistory itemHistory = item.getHistory().get(0);
            Integer historicQuantity = itemHistory.getQuantity();
            String historicUnits = itemHistory.getUnits();
            String selectedQuantity;

            int actual = (int) item.getQuantity();
            // Whole quantities print without a decimal part: 2.0 becomes "2", while 2.5 stays
            // "2.5".
            if (actual == item.getQuantity()) {
                selectedQuantity = String.valueOf(actual);
            } else {
                selectedQuantity = String.valueOf(item.getQuantity());
            }
            String selectedUnits = item.getSelectedUnit() != null ? item.getSelectedUnit().getName() : "";

            StringBuilder quantityAndUnitsLabel = new StringBuilder();
            quantityAndUnitsLabel.append(historicQuantity != null ? historicQuantity : selectedQuantity);
            quantityAndUnitsLabel.append(historicUnits != null ? String.format(" %s", historicUnits) : String.format(" %s", selectedUnits));

            String quantityAndUnitsStr = quantityAndUnitsLabel.toString();

            binding.iconImage.setAlpha(hasModifiedItems ? 0.5f : 1f);
            binding.iconImage.setEnabled(!hasModifiedItems);
            binding.titleText.setText(item.getSupplierItem().getLabel());
            binding.subtitleText.setText(quantityAndUnitsStr);
            binding.subtitleText.setPaintFlags(binding.subtitleText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (item.getSelectedUnit() != null) {
                binding.priceText.setText(String.format(Locale.getDefault(), "%s %s", selectedQuantity, item.getSelectedUnit().getName()).trim());
            } else {
                binding.priceText.setText(null);
            }

            // Every row except the last shows the divider; the last row shows the footer separator
            // instead.
            if (rows.size() > 1 && position < rows.size() - 1) {
                binding.divider.setVisibility(View.VISIBLE);
                binding.includedSeparator.getRoot().setVisibility(View.GONE);
            } else {
                binding.divider.setVisibility(View.GONE);
                binding.includedSeparator.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }

    public class UnmodifiedItemViewHolder extends RecyclerView.ViewHolder {

        private final ListItemBinding binding;
        private final IssueListAdapter issuesAdapter;

        public UnmodifiedItemViewHolder(ListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            issuesAdapter = new IssueListAdapter(new IssueListAdapter.IssueSelectionListener() {
                @Override
                public void onIssueSelected(OrderIssue item) {
                    rows.get(getAdapterPosition()).setIssueId(item.getType());
                    if (listener != null) {
                        listener.onIssueChanged(true);
                    }
                }

                @Override
                public void onSelectionCleared() {
                    rows.get(getAdapterPosition()).setIssueId(-1);
                    if (listener != null) {
                        listener.onIssueChanged(false);
                    }
                }
            });
            binding.listItemRecycler.setAdapter(issuesAdapter);
        }

        public void bindUnmodifiedItem() {
            int position = getAdapterPosition();
            Row row = rows.get(position);

            OrderItemWithSupplierItem item = row.getItem();

            // Same recycling reset as in the history-item holder.
            issuesAdapter.selectIssueById(row.getIssueId());
            issuesAdapter.setSelectionDisabled(hasModifiedItems);
            issuesAdapter.notifyDataSetChanged();

            binding.expandStateImageView.setAlpha(hasModifiedItems ? 0.5f : 1f);
            binding.expandStateImageView.setEnabled(!hasModifiedItems);
            binding.listItemTitle.setText(item.getItemName());
            int actual = (int) item.getQuantity();
            String value;
            if (actual == item.getQuantity()) {
                value = String.valueOf(actual);
            } else {
                value = String.valueOf(item.getQuantity());
            }
            binding.listItemSubTitle.setText(value);

            if (item.getSelectedUnit() != null) {
                binding.listItemStatusText.setText(item.getSelectedUnit().getName());
            } else {
                binding.listItemStatusText.setText(null);
            }

            // Same rule as in the history-item holder: the divider on all rows but the last, the
            // footer separator on the last.
            if (rows.size() > 1 && position < rows.size() - 1) {
                binding.listItemDivider.setVisibility(View.VISIBLE);
                binding.listItemFooterDivider.getRoot().setVisibility(View.GONE);
            } else {
                binding.listItemDivider.setVisibility(View.GONE);
                binding.listItemFooterDivider.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }

    public class DetailsViewHolder extends RecyclerView.ViewHolder {

        private CheckBoxHelperBaseBinding binding;

        /**
         * Title clicks ask for email export, subtitle clicks open details, and checkbox toggles
         * report the new delivered state.
         */
        public DetailsViewHolder(CheckBoxHelperBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            setupClicks();

            binding.subtitleText.setOnClickListener(this::onHelpClick);
            binding.checkBoxView.setOnToggleListener(this::onToggleChanged);
        }

        private void bindDetails() {
            // Filled in later by the fragment's applyLocation; until then the subtitle is hidden.
            Location location = order.getLocation();
            if (location != null) {
                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.subtitleText.setText(String.format("%s, %s", location.getName(), location.getAddress().getFormattedAddress()));
            } else {
                binding.subtitleText.setVisibility(View.GONE);
            }

            // Status 3 is the only case that makes the checkbox visible here. Any other status
            // leaves its current visibility.
            if (order.getStatus() == 3) {
                binding.checkBoxView.setVisibility(View.VISIBLE);
            }

            // Status 4, the value the fragment sets after a successful mark-delivered call, shows
            // the box checked and locked.
            binding.checkBoxView.setChecked(order.getStatus() == 4);
            binding.checkBoxView.setEnabled(order.getStatus() != 4);
        }

        private void setupClicks() {
            binding.titleText.setOnClickListener(this::onReorderClick);
        }

        private void onReorderClick(View view) {
            if (listener != null) {
                listener.onEmailRequested();
            }
        }

        private void onHelpClick(View view) {
            if (listener != null) {
                listener.onDetailsClick();
            }
        }

        private void onToggleChanged(boolean isDelivered) {
            if (listener != null) {
                listener.onItemToggled(isDelivered);
            }
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        private OrderStatusBinding3 binding;

        public HeaderViewHolder(OrderStatusBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindHeader() {
            // A status of -1 hides the status view. A modified order with status 1 shows status 5
            // instead; every other status shows as is.
            int status = order.getStatus();
            boolean isModified = order.isModified();

            binding.itemListHeader.getRoot().setVisibility(isModified ? View.VISIBLE : View.GONE);
            if (status != -1) {
                binding.orderStatus.setVisibility(View.VISIBLE);
                if (isModified && status == 1) {
                    binding.orderStatus.setStatus(5);
                } else {
                    binding.orderStatus.setStatus(status);
                }
                binding.orderStatus.setText(order.getOrderReference());
            } else {
                binding.orderStatus.setVisibility(View.GONE);
            }
        }
    }

    //Elements
    private static class Row {

        private OrderItemWithSupplierItem item;
        private final int type;
        /**
         * -1 means no issue; the first constructor may replace it with the item's stored issue
         * type.
         */
        private int issueId = -1;

        private Row(OrderItemWithSupplierItem item, boolean modified) {
            this.item = item;
            type = modified ? OrderItemType.MODIFIED : OrderItemType.UNMODIFIED;

            BaseOrderIssue orderIssue = item.getIssue();
            if (orderIssue != null) {
                issueId = orderIssue.getType();
            }
        }

        /**
         * Used for header and details rows, which have no item.
         */
        private Row(int type) {
            this.type = type;
        }

        public OrderItemWithSupplierItem getItem() {
            return item;
        }

        public int getType() {
            return type;
        }

        public int getIssueId() {
            return issueId;
        }

        public void setIssueId(int issueId) {
            this.issueId = issueId;
        }
    }
    //end

    public interface Listener {

        void onDetailsClick();

        /**
         * The adapter passes true when an issue is selected and false when a selection is cleared.
         */
        void onIssueChanged(boolean hasIssue);

        void onItemToggled(boolean isDelivered);

        void onEmailRequested();
    }

    /**
     * Row kinds, which double as view types.
     */
    private static class OrderItemType {

        static final int UNMODIFIED = 0;
        static final int MODIFIED = 2;
        static final int HEADER_UNMODIFIED_ITEMS = 3;
        static final int HEADER_DETAILS = 4;
    }
}
