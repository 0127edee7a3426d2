/*
 * Shows the details of one order that arrives as JSON in the fragment arguments. onCreate decodes
 * the order before any view exists; onCreateView then inflates the layout, sets up the toolbar and
 * fills the views from that order. Generic binding fields are reused: the reference goes in
 * dateView, the delivery date in titleView, the notes in totalView and the location in
 * subtitleView. Views whose data is missing are hidden.
 */
package com.wellavel.deliveroo.features.main.orders.details;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.deliveroo.sourcedapp.R;
import com.google.gson.Gson;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.TextSummaryBinding;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.util.DateUtils;

import timber.log.Timber;

public class OrderDetailsFragment extends BaseFragment {
    private TextSummaryBinding binding;

    private Order order;

    /**
     * Throws IllegalArgumentException when the arguments or the decoded order are missing, so
     * bindOrder can assume a non-null order.
     */
    private void loadOrder() {
        Bundle args = getArguments();
        if (args == null) {
            throw new IllegalArgumentException("Args cant tbe null");
        }
        String orderJson = args.getString("arg_order");
        // Gson returns null for a null or empty JSON string, and the check below turns that into
        // an exception.
        order = new Gson().fromJson(orderJson, Order.class);
        if (order == null) {
            throw new IllegalArgumentException("Order cant tbe null");
        } else {
            Timber.d("order id %s", order.getId());
        }
    }

    private void bindOrder() {
        String note = order.getNotes();
        Location location = order.getLocation();
        binding.dateView.setText(order.getOrderReference());
        // A null or empty delivery date hides the title view instead of formatting it.
        binding.titleView.setVisibility(TextUtils.isEmpty(order.getDeliveryDate()) ? View.GONE : View.VISIBLE);
        binding.titleView.setText(TextUtils.isEmpty(order.getDeliveryDate()) ? "" : DateUtils.formatDayMonthYear(order.getDeliveryDate()));
        // When there are no notes, statusView is hidden together with the notes text.
        if (!TextUtils.isEmpty(note)) {
            binding.totalView.setText(note);
        } else {
            binding.totalView.setVisibility(View.GONE);
            binding.statusView.setVisibility(View.GONE);
        }
        TextView subtitleView = binding.subtitleView;
        if (location != null) {
            // Joins the location name and its formatted address into one line, separated by a
            // comma and a space.
            subtitleView.setText(String.format("%s, %s", location.getName(), location.getAddress().getFormattedAddress()));
        } else {
            subtitleView.setVisibility(View.GONE);
            // priceView is hidden together with the location view, so both disappear when the
            // order has no location.
            binding.priceView.setVisibility(View.GONE);
        }
    }

    private void setupToolbar() {
        Context context = getContext();
        // The cast assumes the host is an AppCompatActivity. getContext returns null once the
        // fragment is detached, and the check skips the toolbar setup then.
        if (context != null) {
            ((AppCompatActivity) context).setSupportActionBar(binding.toolbar);
        }
        binding.toolbar.setNavigationOnClickListener(view -> onNavigationClicked(view));
    }

    private void onNavigationClicked(View view) {
        // requireActivity throws if the fragment is no longer attached to an activity.
        requireActivity().onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadOrder();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_details,
                container, false);
        setupToolbar();
        bindOrder();
        return binding.getRoot();
    }
}
