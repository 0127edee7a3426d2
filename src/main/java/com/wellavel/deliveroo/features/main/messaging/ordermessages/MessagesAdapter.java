/*
 * Shows an order's messages in a RecyclerView, with a different row layout and holder per kind of
 * message. getItemViewType maps each message's type (and, for notes, its sender) to a numeric view
 * type, and onCreateViewHolder turns that number back into a holder over the matching data-binding
 * layout. Every holder extends MessageViewHolder and fills its row in bind, which onBindViewHolder
 * calls for each position. The adapter keeps its own copy of the list, and setItems is the only
 * method that refreshes the list view by itself.
 */
package com.wellavel.deliveroo.features.main.messaging.ordermessages;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.api.ioc.modules.ImageLoader;
import com.wellavel.deliveroo.binding.ItemSummaryBinding;
import com.wellavel.deliveroo.binding.IssueItemBinding2;
import com.wellavel.deliveroo.binding.MessageBaseBinding;
import com.wellavel.deliveroo.binding.MessageBaseBinding2;
import com.wellavel.deliveroo.binding.MessageBaseBinding3;
import com.wellavel.deliveroo.binding.MessageItemBinding;
import com.wellavel.deliveroo.binding.MessageReceivedBinding;
import com.wellavel.deliveroo.data.model.Attributes;
import com.wellavel.deliveroo.data.model.Message;
import com.wellavel.deliveroo.util.OrderIssues;

import java.util.ArrayList;
import java.util.List;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MessageViewHolder> {

    /**
     * The adapter's own list. setItems copies the caller's list into it, so later changes to the
     * caller's list show only after the next setItems.
     */
    private List<Message> messages = new ArrayList<>();
    /**
     * Shown as text by SupplierNotesViewHolder; the fragment passes the order's supplier email
     * here.
     */
    private String userId;

    public MessagesAdapter(String userId) {
        this.userId = userId;
    }

    /**
     * Does not notify the RecyclerView, so the caller must call notifyDataSetChanged or setItems
     * afterwards, as the fragment does.
     */
    public void clearItems() {
        messages.clear();
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        // bind is abstract in MessageViewHolder, so each holder subclass fills its own layout
        // here.
        holder.bind(messages.get(position));
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType comes from getItemViewType: notes give 31 (supplier) or 32 (other senders),
        // placed, confirmed and rejected give 0, 1 and 2, and issue gives 4. Any other value,
        // including the 5 used for unknown types, falls to default and gets the issue layout.
        switch (viewType) {
            case 31:
                return new SupplierNotesViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_message_notes_supplier, parent, false));

            case 32:
                return new LocationNotesViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_message_notes_location, parent, false));

            case 0:
                return new PlacedViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_message_order_placed, parent, false));

            case 1:
                return new ConfirmedViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_message_order_confirmed, parent, false));

            case 2:
                return new RejectedViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_message_order_rejected, parent, false));

            case 4:
                return new SubmittedViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_message_issue_submitted, parent, false));

            default:
                return new IssueViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_message_issue, parent, false));
        }
    }

    /**
     * A null list empties the adapter rather than failing.
     */
    public void setItems(List<Message> messages) {
        this.messages.clear();
        if (messages != null) {
            this.messages.addAll(messages);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        Message message = messages.get(position);
        switch (message.getType()) {
            case Message.MESSAGE_TYPE_NOTES:
                // Notes are split into two layouts depending on the sender type
                return message.getSender() != Message.SENDER_SUPPLIER ? 32 : 31;

            case Message.MESSAGE_TYPE_ORDER_PLACED:
                return 0;

            case Message.MESSAGE_TYPE_ORDER_CONFIRMED:
                return 1;

            case Message.MESSAGE_TYPE_ORDER_REJECTED:
                return 2;

            case Message.MESSAGE_TYPE_ISSUE:
                return 4;

            default:
                return 5;
        }
    }


    /**
     * A non-static inner class, unlike the other holders, because bind reads the adapter's userId
     * field.
     */
    private class SupplierNotesViewHolder extends MessageViewHolder {
        MessageItemBinding binding;

        SupplierNotesViewHolder(MessageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override void bind(Message message) {
            binding.setMessage(message);
            // Overrides the messageTextDate view with the adapter's userId, after setMessage has
            // handed the message to the binding.
            binding.messageTextDate.setText(userId);
            binding.executePendingBindings();
        }
    }

    private static class LocationNotesViewHolder extends MessageViewHolder {
        ItemSummaryBinding binding;

        LocationNotesViewHolder(ItemSummaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override void bind(Message message) {
            String title = message.getSubject();
            // The title falls back from subject to body. For example, an empty subject and a body
            // of "Left at door" gives the title "Left at door". When both are empty, the title
            // view is hidden.
            if (TextUtils.isEmpty(title)) {
                title = message.getBody();
            }

            if (TextUtils.isEmpty(title)) {
                binding.titleText.setVisibility(View.GONE);
            } else {
                binding.titleText.setText(title);
                binding.titleText.setVisibility(View.VISIBLE);
            }

            binding.subtitleText.setText(message.formatCreatedTime());

            // Clips the image to the outline of its view, so the loaded picture takes the view's
            // outline shape.
            binding.badgeImage.setClipToOutline(true);

            String badgeUrl = message.getPreSignedUrl();
            // Visibility is set in both branches because holders are recycled. Without the GONE
            // branch, a row without a URL would keep the previous message's image view visible.
            if (!TextUtils.isEmpty(badgeUrl)) {
                binding.badgeImage.setVisibility(View.VISIBLE);

                ImageLoader.with(itemView.getContext())
                        .load(badgeUrl)
                        .placeholder(R.drawable.img_placeholder)
                        .centerCrop().into(binding.badgeImage);
            } else {
                binding.badgeImage.setVisibility(View.GONE);
            }
        }
    }

    private static class PlacedViewHolder extends MessageViewHolder {
        MessageBaseBinding binding;

        PlacedViewHolder(MessageBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        void bind(Message message) {
            binding.setMessage(message);
            binding.executePendingBindings();
        }
    }

    private static class ConfirmedViewHolder extends MessageViewHolder {
        MessageReceivedBinding binding;

        ConfirmedViewHolder(MessageReceivedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        void bind(Message message) {
            binding.setMessage(message);
            binding.executePendingBindings();
        }
    }

    private static class RejectedViewHolder extends MessageViewHolder {
        MessageBaseBinding2 binding;

        RejectedViewHolder(MessageBaseBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Runs once per holder in the constructor rather than in bind, because the background
            // does not depend on the message.
            setRoundedBackground(binding.rootLayout, R.drawable.bg_rejected);
        }

        @Override
        void bind(Message message) {
            binding.setMessage(message);
            binding.executePendingBindings();
        }
    }

    private static class SubmittedViewHolder extends MessageViewHolder {
        IssueItemBinding2 binding;

        SubmittedViewHolder(IssueItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override void bind(Message message) {
            binding.setMessage(message);
            binding.executePendingBindings();
        }
    }

    private static class IssueViewHolder extends MessageViewHolder {
        private MessageBaseBinding3 binding;

        IssueViewHolder(MessageBaseBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        void bind(Message message) {
            binding.setMessage(message);
            binding.executePendingBindings();

            // executePendingBindings has already applied the data binding, so the manual settings
            // below come after it.
            binding.iconImage.setClipToOutline(true);
            String imageUrl = message.getPreSignedUrl();

            if (!TextUtils.isEmpty(imageUrl)) {
                binding.iconImage.setVisibility(View.VISIBLE);
                ImageLoader.with(itemView.getContext())
                        .load(imageUrl)
                        .placeholder(R.drawable.img_placeholder)
                        .centerCrop()
                        .into(binding.iconImage);
            } else {
                binding.iconImage.setVisibility(View.GONE);
            }

            // The else branch clears all three texts, so a recycled row never shows the attributes
            // of the message it showed before.
            Attributes attrs = message.getAttributes();
            if (attrs != null) {
                // getOrderIssueLabel yields a string resource id, which setText(int) resolves.
                int typeRes = OrderIssues.getOrderIssueLabel(attrs.type);
                binding.subtitleText.setText(typeRes);
                // Status is an int shown through String.valueOf. Passing the int straight to
                // setText would treat it as a string resource id.
                binding.statusText.setText(String.valueOf(attrs.getStatus()));
                binding.priceText.setText(attrs.getPrice());
            } else {
                binding.subtitleText.setText(null);
                binding.statusText.setText(null);
                binding.priceText.setText(null);
            }
        }
    }

    abstract static class MessageViewHolder extends RecyclerView.ViewHolder {

        MessageViewHolder(View itemView) {
            super(itemView);
        }

        abstract void bind(Message message);

        /**
         * Decodes the drawable resource into a bitmap, wraps it in a RoundedBitmapDrawable with
         * the small corner-radius dimension, and uses that as the view's background.
         */
        void setRoundedBackground(View view, int resource) {
            Resources resources = itemView.getResources();
            Bitmap image = BitmapFactory.decodeResource(resources, resource);
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(resources, image);
            drawable.setCornerRadius(resources.getDimension(R.dimen.corner_radius_small_4));

            view.setBackground(drawable);
        }
    }
}
