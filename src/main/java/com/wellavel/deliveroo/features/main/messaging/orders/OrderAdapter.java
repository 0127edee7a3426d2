/*
 * Shows a list of orders in which a null entry stands for a trailing loading row: view type 0
 * binds an order through a data-binding layout, and view type 1 shows a progress layout.
 * updateOrders computes a DiffUtil diff of the old list against the new one, swaps the contents,
 * then dispatches the changes. setLoading and clearOrders change the list without notifying the
 * RecyclerView, so callers must issue their own notify calls. A tap on a row looks up the order at
 * the holder's current position and passes it to the listener.
 */
package com.wellavel.deliveroo.features.main.messaging.orders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.binding.AbstractProgressBinding;
import com.wellavel.deliveroo.binding.OrderDiscussionBinding;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.util.DateUtils;
import com.wellavel.deliveroo.util.DiffCallback;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Null entries mark the loading row, and setLoading adds at most one of them.
   */
  private List<Order> orders = new ArrayList<>();
  private OnOrderClickListener listener;

  OrderAdapter(OnOrderClickListener listener) {
    this.listener = listener;
  }

  void clearOrders() {
    orders.clear();
  }

  /**
   * Returns the backing list itself, so changes made through it skip DiffUtil and notifications.
   */
  public List<Order> getOrders() {
    return orders;
  }

  public boolean hasLoadingItem() {
    return orders.contains(null);
  }

  /**
   * Matches by id rather than identity, so a new Order instance with the same id refreshes the
   * existing row, and only the first match is notified.
   */
  public void notifyOrderChanged(Order order) {
    if (order == null) {
      return;
    }
    for (int i = 0; i < orders.size(); i++) {
      if (orders.get(i).getId().equals(order.getId())) {
        notifyItemChanged(i);
        break;
      }
    }
  }

  /**
   * The loading row is appended at the end, and removal takes the first null.
   */
  public void setLoading(boolean isLoading) {
    if (isLoading) {
      if (!orders.contains(null)) {
        orders.add(null);
      }
    } else {
      orders.remove(null);
    }
  }

  @Override
  public int getItemCount() {
    return orders.size();
  }

  @Override
  public int getItemViewType(int position) {
    Order order = orders.get(position);
    final int type;
    if (order == null) {
      type = 1;
    } else {
      type = 0;
    }
    return type;
  }

  void updateOrders(List<Order> newOrders) {
    // calculateDiff runs synchronously here, so it reads the old contents before they are cleared,
    // and dispatching after the swap makes the notified positions match the new list.
    DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffCallback<>(orders, newOrders));
    orders.clear();
    orders.addAll(newOrders);
    diff.dispatchUpdatesTo(this);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    int type = getItemViewType(position);
    // bindOrder reads its own adapter position instead of the position argument, and loading rows
    // need no binding.
    if (type == 0) {
      ((OrderViewHolder) holder).bindOrder();
    }
    //ignore the loading item
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == 0) {
      OrderDiscussionBinding binding = OrderDiscussionBinding.inflate(
          LayoutInflater.from(parent.getContext()), parent, false);
      return new OrderViewHolder(binding);
    } else {
      AbstractProgressBinding progressBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
          R.layout.item_loading, parent, false);
      return new LoadingViewHolder(progressBinding);
    }
  }

  interface OnOrderClickListener {

    void onOrderClick(Order order);
  }

  class LoadingViewHolder extends RecyclerView.ViewHolder {

    public LoadingViewHolder(AbstractProgressBinding loadingBinding) {
      super(loadingBinding.getRoot());
    }
  }

  class OrderViewHolder extends RecyclerView.ViewHolder {

    private final OrderDiscussionBinding binding;

    OrderViewHolder(OrderDiscussionBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      // The order is looked up at click time, so a recycled holder reports the item it currently
      // shows.
      binding.rootLayout.setOnClickListener(this::onItemClick);
    }

    private void onItemClick(View view) {
      if (listener != null) {
        int position = getAdapterPosition();
        // getAdapterPosition returns -1 while the holder has no position, for example during a
        // pending layout.
        if (position > -1 && position <= getItemCount()) {
          Order order = orders.get(position);
          listener.onOrderClick(order);
        }
      }
    }

    private void bindDetails(Order order) {
      // Formats as day, abbreviated month and four-digit year.
      String date = DateUtils.convertUtcToLocal("d MMM yyyy", order.getLastMessageCreatedAt());
      Context context = binding.imageView.getContext();
      String subtitle;
      // The unread flag picks both the subtitle string and the icon.
      if (order.isUnread()) {
        subtitle = context.getString(R.string.text_message_unread, date);
      } else {
        subtitle = context.getString(R.string.text_message_read, date);
      }
      int icon;
      if (order.isUnread()) {
        icon = R.drawable.ic_message_unread;
      } else {
        icon = R.drawable.ic_message_read;
      }
      binding.imageView.setImageResource(icon);
      binding.titleText.setText(subtitle);
    }

    void bindOrder() {
      int position = getAdapterPosition();
      // Guards against a missing position or a stale one after the list shrank.
      if (position <= -1 || position >= getItemCount()) {
        return;
      }
      Order order = orders.get(position);
      if (order == null) {
        return;
      }
      binding.setOrder(order);
      // Applies the binding now, so the row is filled before it is drawn, and then sets the icon
      // and title directly.
      binding.executePendingBindings();
      bindDetails(order);
    }
  }
}
