/*
 * Shows one header row for an order followed by one row for each reported issue, and lets the user
 * attach a photo and notes to each issue. The adapter keeps a list of IssueItem wrappers whose
 * type picks the view holder. Photos are held on the wrapper, while notes and image names are
 * written straight onto each RequestOrderIssue, so getSelectedIssues hands back the edited request
 * objects. Clicks in an issue row reach OnIssueActionListener with the adapter position, and the
 * host calls back into setPhoto, clearPhoto or setAdditionalInfo with that same position. Because
 * the header takes position 0, the first issue sits at position 1.
 */
package com.wellavel.deliveroo.features.main.orders.reportissues;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.binding.AbstractOrderStatusBinding;
import com.wellavel.deliveroo.binding.ItemSummaryBinding2;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.data.model.OrderItemWithSupplierItem;
import com.wellavel.deliveroo.data.model.requests.RequestOrderIssue;
import com.wellavel.deliveroo.util.OrderIssues;

import java.util.ArrayList;
import java.util.List;

public class IssueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final OnIssueActionListener listener;
    /**
     * An index in this list equals the adapter position, and position 0 is always the header.
     */
    private final List<IssueItem> items = new ArrayList<>();
    private final Order order;

    /**
     * A null order is rejected up front because the header binds it as soon as its view holder is
     * created.
     */
    public IssueAdapter(Order order, List<RequestOrderIssue> issues, OnIssueActionListener listener) {
        if (order == null) {
            throw new IllegalArgumentException("Order can't be null");
        }
        this.order = order;
        this.listener = listener;

        setIssues(issues);
    }

    /**
     * Rebuilds the list from scratch; a null issue list leaves only the header row.
     */
    private void setIssues(List<RequestOrderIssue> issues) {
        items.clear();
        // The first row is the order header
        items.add(new IssueItem());
        if (issues != null) {
            for (RequestOrderIssue item : issues) {
                items.add(new IssueItem(item));
            }
        }
    }

    public String getInfoText(int id) {
        return items.get(id).getAdditionalInfo();
    }

    /**
     * Collects the request of every issue row in display order and skips the header. There is no
     * per-row selection filter, so every issue passed to the constructor comes back carrying any
     * notes and image names set on it.
     */
    public List<RequestOrderIssue> getSelectedIssues() {
        ArrayList<RequestOrderIssue> result = new ArrayList<>();
        for (IssueItem item : items) {
            if (item.getType() == 0) {
                result.add(item.getIssue());
            }
        }
        return result;
    }

    /**
     * Nulls both the image name and the bitmap, so the next bind shows the add-photo container
     * again.
     */
    public void clearPhoto(int position) {
        items.get(position).setInfoAndPhoto(null, null);
        notifyItemChanged(position);
    }

    /**
     * Writes to the issue's notes without notifying, so the caller must call notifyItemChanged for
     * the row to redraw.
     */
    public void setAdditionalInfo(String info, int position) {
        items.get(position).setInfo(info);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    /**
     * The name is stored as the issue's image name, and the row shows the photo only when that
     * name is non-empty and the bitmap is non-null.
     */
    public void setPhoto(int position, String name, Bitmap photo) {
        items.get(position).setInfoAndPhoto(name, photo);
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header rows need no binding here because HeaderViewHolder fills itself in its
        // constructor.
        if (getItemViewType(position) == 0) {
            ((IssueViewHolder) holder).bind();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 is an issue row, and any other type gets the header layout.
        if (viewType == 0) {
            return new IssueViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_report_issue, parent, false));
        }
        AbstractOrderStatusBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_report_issue_header, parent, false);

        return new HeaderViewHolder(binding);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        private AbstractOrderStatusBinding binding;

        public HeaderViewHolder(AbstractOrderStatusBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Binds once at creation from the adapter's order, so later rebinds of position 0 do
            // not refresh it.
            bindHeader(order);
        }

        private void bindHeader(Order order) {
            // The list header inside the header row is visible only for modified orders.
            binding.listHeaderBinding.getRoot().setVisibility(order.isModified() ? View.VISIBLE : View.GONE);
            int status;
            // A modified order in status 1 is shown with status 5
            if (order.isModified() && order.getStatus() == 1) {
                status = 5;
            } else {
                status = order.getStatus();
            }
            binding.orderStatus.setStatus(status);
            binding.orderStatus.setText(order.getOrderReference());
        }
    }

    public class IssueViewHolder extends RecyclerView.ViewHolder {
        private final ItemSummaryBinding2 binding;

        public IssueViewHolder(ItemSummaryBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
            setAddPhotoClick();
            setRemovePhotoClick();
            setAdditionalInfoClick();
        }

        private void setAdditionalInfoClick() {
            // Each listener is set once per holder and reads getAdapterPosition at click time, so
            // a recycled holder reports the row it currently shows.
            binding.dateText.setOnClickListener(this::onAdditionalInfoClicked);
        }

        private void setAddPhotoClick() {
            binding.container.setOnClickListener(this::onAddPhotoClicked);
        }

        private void setRemovePhotoClick() {
            // Tapping the photo, which is visible only once one is attached, asks the host for the
            // remove or change options.
            binding.icon.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPhotoOptionsRequested(getAdapterPosition());
                    }
                }
            });
        }

        private void onAdditionalInfoClicked(View v) {
            if (listener != null) {
                listener.onInfoRequested(getAdapterPosition());
            }
        }

        private void onAddPhotoClicked(View v) {
            if (listener != null) {
                listener.onPhotoRequested(getAdapterPosition());
            }
        }

        /**
         * Reads the wrapper at the holder's current position, and is only called for issue rows
         * (type 0).
         */
        public void bind() {
            final int index = getAdapterPosition();
            final IssueItem itemWrapper = items.get(index);
            final RequestOrderIssue item = itemWrapper.getIssue();
            final OrderItemWithSupplierItem orderItem = item.getOrderItem();
            final String file = itemWrapper.getIssueName();
            final Bitmap bitmap = itemWrapper.getPhoto();
            if (!TextUtils.isEmpty(file) && bitmap != null) {
                binding.container.setVisibility(View.GONE);
                binding.icon.setImageBitmap(bitmap);
                binding.icon.setVisibility(View.VISIBLE);
            } else {
                // Resource id 0 clears the image, so a recycled holder does not keep showing
                // another row's photo.
                binding.icon.setImageResource(0);
                binding.icon.setVisibility(View.GONE);
                binding.container.setVisibility(View.VISIBLE);
            }
            binding.valueText.setText(orderItem.getItemName());
            // Whole quantities are shown without a fractional part
            final int intValue = (int) orderItem.getQuantity();
            // For example, 3.0 casts to 3 and compares equal, giving "3", while 2.5 casts to 2,
            // does not compare equal, and gives "2.5".
            final String amount = intValue == orderItem.getQuantity() ? String.valueOf(intValue) : String.valueOf(orderItem.getQuantity());
            binding.amountText.setText(amount);
            binding.labelText.setText(OrderIssues.getOrderIssueLabel(item.getType()));
            final String additionalInfo = itemWrapper.getAdditionalInfo();
            // Empty or null notes show the hint text instead.
            if (TextUtils.isEmpty(additionalInfo)) {
                binding.dateText.setText(R.string.hint_add_additional_information);
            } else {
                binding.dateText.setText(additionalInfo);
            }
            // With no selected unit the text is set to null, which a TextView shows as empty.
            binding.statusText.setText(orderItem.getSelectedUnit() != null ? orderItem.getSelectedUnit().getName() : null);
        }
    }

    /**
     * Wraps one row: type 1 is the header and is built with no issue, while type 0 wraps an issue.
     */
    private static class IssueItem {
        final private int type;

        private RequestOrderIssue issue;
        private Bitmap photo;

        private IssueItem() {
            this.type = 1;
        }

        private IssueItem(RequestOrderIssue item) {
            this.issue = item;
            this.type = 0;
        }

        /**
         * Every accessor that reads the issue assumes an issue row, because the header's issue is
         * left null.
         */
        public String getAdditionalInfo() {
            return issue.getNotes();
        }

        public Bitmap getPhoto() {
            return photo;
        }

        public String getIssueName() {
            return issue.getImageName();
        }

        public RequestOrderIssue getIssue() {
            return issue;
        }

        public int getType() {
            return type;
        }

        public void setInfo(String info) {
            issue.setNotes(info);
        }

        /**
         * The name goes into the issue's image name field, which getIssueName reads back.
         */
        public void setInfoAndPhoto(String info, Bitmap photo) {
            this.issue.setImageName(info);
            this.photo = photo;
        }
    }

    /**
     * Each callback receives the adapter position of the issue row that was clicked.
     */
    public interface OnIssueActionListener {
        void onPhotoRequested(int position);

        void onInfoRequested(int position);

        void onPhotoOptionsRequested(int position);
    }
}
