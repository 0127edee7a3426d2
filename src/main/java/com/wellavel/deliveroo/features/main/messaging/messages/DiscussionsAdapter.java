package com.wellavel.deliveroo.features.main.messaging.messages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.data.model.SupplierDiscussion;
import com.wellavel.deliveroo.binding.AbstractProgressBinding;
import com.wellavel.deliveroo.binding.SupplierDiscussionItemBinding;
import com.wellavel.deliveroo.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Discussions plus at most one trailing null entry standing for the loading row. View type 1 is
 * the loading row and 0 is a discussion.
 */
public class DiscussionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SupplierDiscussion> discussions = new ArrayList<>();

    private OnDiscussionClickListener clickListener;

    DiscussionsAdapter(OnDiscussionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * A null entry marks the loading row.
     */
    public boolean hasLoadingItem() {
        return discussions.contains(null);
    }

    /**
     * Neither branch notifies the adapter; callers must do it. A second loading row is never
     * added, and remove(null) removes the first null.
     */
    public void setLoading(boolean show) {
        if (show) {
            if (!discussions.contains(null)) {
                discussions.add(null);
            }
        } else {
            discussions.remove(null);
        }
    }

    /**
     * Replaces the entire list, so the loading row disappears unless the passed list contains
     * null.
     */
    void setDiscussions(List<SupplierDiscussion> discussions) {
        this.discussions.clear();
        this.discussions.addAll(discussions);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return discussions.size();
    }

    @Override
    public int getItemViewType(int position) {
        return discussions.get(position) == null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows have nothing to bind.
        if (getItemViewType(position) == 0) {
            ((DiscussionViewHolder) holder).bind();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new DiscussionViewHolder(
                    SupplierDiscussionItemBinding.inflate(
                            LayoutInflater.from(parent.getContext()), parent, false));
        }
        AbstractProgressBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_loading,
                parent,
                false
        );
        return new LoadingViewHolder(binding);
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewHolder(AbstractProgressBinding binding) {
            super(binding.getRoot());
        }
    }

    class DiscussionViewHolder extends RecyclerView.ViewHolder {

        private final SupplierDiscussionItemBinding binding;

        DiscussionViewHolder(SupplierDiscussionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View view) {
            if (clickListener != null) {
                // An adapter position of -1 is ignored.
                final int position = getAdapterPosition();
                if (position > -1 && position <= getItemCount()) {
                    clickListener.onDiscussionClicked(discussions.get(position));
                }
            }
        }

        /**
         * Data is read by adapter position. Positions out of range and the loading entry are
         * skipped.
         */
        private void bind() {
            final int adapterPosition = getAdapterPosition();
            if (adapterPosition <= -1 || adapterPosition >= getItemCount()) {
                return;
            }

            final SupplierDiscussion supplierDiscussion = discussions.get(adapterPosition);
            if (supplierDiscussion == null) {
                return;
            }

            binding.subtitleView.setText(supplierDiscussion.getSupplier().getCompanyName());
            bindDetails(supplierDiscussion);
        }

        private void bindDetails(SupplierDiscussion supplierDiscussion) {

            String createdAt = DateUtils.convertUtcToLocal("d MMM yyyy", supplierDiscussion.getLastMessageCreatedAt());
            Context context = binding.imageView.getContext();
            // The read state picks both the title string and, below, the icon, so the two always
            // agree.
            String title = supplierDiscussion.isUnread() ? context.getString(R.string.text_message_unread, createdAt) : context.getString(R.string.text_message_read, createdAt);

            int drawableRes = supplierDiscussion.isUnread() ? R.drawable.ic_message_unread : R.drawable.ic_message_read;
            binding.imageView.setImageResource(drawableRes);
            binding.titleView.setText(title);
        }
    }

    interface OnDiscussionClickListener {
        void onDiscussionClicked(SupplierDiscussion discussion);
    }
}
