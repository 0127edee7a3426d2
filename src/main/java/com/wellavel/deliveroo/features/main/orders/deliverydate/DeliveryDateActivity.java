/*
 * Lets the user pick a delivery date from a list and returns it to the caller. onCreate reads the
 * current date from the launching intent, inflates the layout, obtains the view model, then wires
 * the toolbar, list and confirm button in that order; the list setup needs both the binding and
 * the view model, so it must come after them. On confirm, the adapter's selected date goes back
 * under the same extra key as the request, with RESULT_OK. Back and the toolbar arrow finish
 * without setting a result.
 */
package com.wellavel.deliveroo.features.main.orders.deliverydate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.binding.ListScreenBinding;
import com.wellavel.deliveroo.di.viewmodel.ViewModelFactory;
import com.wellavel.deliveroo.util.KeyboardUtils;

import javax.inject.Inject;

public class DeliveryDateActivity extends AppCompatActivity {
    private ListScreenBinding binding;

    private DeliveryDateViewModel viewModel;

    private DeliveryDateAdapter adapter;

    @Inject
    protected ViewModelFactory viewModelFactory;

    /**
     * Null until onCreate copies the request extra, and stays null when the caller passed none.
     */
    private String deliveryDate;

    /**
     * The same extra key later carries the chosen date back in the result intent.
     */
    public static Intent newIntent(Context context, String deliveryDate) {
        Intent intent = new Intent(context, DeliveryDateActivity.class);
        intent.putExtra("arg_request_delivery_date", deliveryDate);
        return intent;
    }

    private void setupConfirmButton() {
        binding.addItemButton.setOnClickListener(view -> onConfirmClicked(view));
    }

    private void setupRecyclerView() {
        adapter = new DeliveryDateAdapter();
        binding.itemsRecycler.setAdapter(adapter);
        // buildDates must run before getSelectedIndex, because it is the call that sets the index.
        adapter.setDates(viewModel.buildDates(deliveryDate), viewModel.getSelectedIndex());
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> onNavigationClicked(view));
    }

    private void onConfirmClicked(View view) {
        Intent intent = new Intent();
        intent.putExtra("arg_request_delivery_date", adapter.getSelectedDate());
        setResult(RESULT_OK, intent);
        // Goes through the override below, so the keyboard is hidden before the activity closes.
        onBackPressed();
    }

    private void onNavigationClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard first so it does not stay on screen over the previous activity.
        KeyboardUtils.hideKeyboardFromActivity(this);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getStringExtra("arg_request_delivery_date") != null) {
            deliveryDate = getIntent().getStringExtra("arg_request_delivery_date");
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_delivery_date);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DeliveryDateViewModel.class);
        setupToolbar();
        setupRecyclerView();
        setupConfirmButton();
    }
}
