/*
 * Shows the checkout screen for one order passed in as arguments, lets the user change its
 * delivery location, date and instruction, and submits it through CheckoutViewModel. onCreate
 * reads the arguments; onCreateView hands the order to the view model, builds the toolbar, date,
 * instruction and item list, wires the clicks and starts observing. A place-order click shows a
 * loading animation and calls placeOrderAsync or amendOrderAsync. The result comes back through
 * the LiveData from resetOrderResult and opens a confirmation or error dialog. Date and
 * instruction edits return through onActivityResult under request codes 2 and 3.
 */
package com.wellavel.deliveroo.features.main.orders.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.OrderReviewBinding;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.data.model.OrderItemWithSupplierItem;
import com.wellavel.deliveroo.features.main.MainActivity;
import com.wellavel.deliveroo.features.main.orders.createorder.placeorder.PlaceOrderAdapter;
import com.wellavel.deliveroo.features.main.orders.deliverydate.DeliveryDateActivity;
import com.wellavel.deliveroo.features.main.orders.deliveryinstructions.AddDeliveryInstructionActivity;
import com.wellavel.deliveroo.features.main.suppliers.locations.SupplierLocationsDialogFragment;
import com.wellavel.deliveroo.util.DateUtils;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.view.DividerDecoration;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

/**
 * onLocationSelected receives the location picked in the SupplierLocationsDialogFragment that
 * onLocationClicked opens, and applies it the same way as a location observed from the view model.
 */
public class CheckoutFragment extends BaseFragment<CheckoutViewModel> implements SupplierLocationsDialogFragment.OnLocationSelectedListener {
    private OrderReviewBinding binding;
    private LocationSupplier supplier;
    /**
     * Parsed from the JSON argument in readArguments and then changed in place by location, date
     * and notes edits. The same instance is handed to the view model and sent when the order is
     * placed.
     */
    private Order order;
    private Location location;
    /**
     * Replaced in readArguments by the order's own item list, which can be null;
     * updateViewVisibility handles that case.
     */
    private List<OrderItemWithSupplierItem> orderItems = new ArrayList<>();

    private void navigateBack(View view) {
        requireActivity().onBackPressed();
    }

    private boolean onHelpMenuItemClicked(MenuItem item) {
        navigateToHelp();
        return true;
    }

    private void dismissAndGoToOrders(AlertDialog dialog, View view) {
        dialog.dismiss();
        navigateToOrders();
    }

    /**
     * Pops the back stack down to the graph's start destination, which is kept, so checkout leaves
     * the stack. Single-top stops a second orders screen from being stacked on one already on top.
     */
    private void navigateToOrders() {
        NavController controller = NavHostFragment.findNavController(this);
        NavOptions.Builder builder = new NavOptions.Builder();
        builder.setLaunchSingleTop(true);
        builder.setEnterAnim(R.anim.nav_default_enter_anim);
        builder.setExitAnim(R.anim.nav_default_exit_anim);
        builder.setPopEnterAnim(R.anim.nav_default_pop_enter_anim);
        builder.setPopExitAnim(R.anim.nav_default_pop_exit_anim);
        builder.setPopUpTo(controller.getGraph().getStartDestination(), false);
        controller.navigate(R.id.navigation_orders, null, builder.build());
    }

    private void showDeletedSupplierMessage() {
        DialogHelper.showOkDialog(getContext(), R.string.title_deleted_supplier, R.string.message_deleted_supplier);
    }

    private void playLoadingAnimation(Context context) {
        if (context != null) {
            binding.loadingView.setAnimation(context.getString(R.string.lottie_ordering));
            binding.loadingView.playAnimation();
            binding.loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog cannot be cancelled, so its button, which dismisses it and opens the orders
     * screen, is the only way out. The transparent window background lets the inflated layout's
     * own shape show.
     */
    private void showOrderPlacedDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_order_placed, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setView(view);
        AlertDialog dialog = builder.create();
        view.findViewById(R.id.btn_go_to_orders)
                .setOnClickListener(clickedView -> dismissAndGoToOrders(dialog, clickedView));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        dialog.show();
    }

    private void showLoading() {
        playLoadingAnimation(getContext());
    }

    /**
     * The order section is hidden when there are no items. The separator is hidden only for an
     * empty list on an order whose status is neither -1 nor 0. For example, status 1 with no items
     * hides it, while status -1 with no items keeps it visible.
     */
    private void updateViewVisibility() {
        if (orderItems != null) {
            binding.linearLayoutOrder.setVisibility(orderItems.isEmpty() ? View.GONE : View.VISIBLE);
            boolean noSupplierItems = orderItems.isEmpty() && order.getStatus() != -1 && order.getStatus() != 0;
            binding.separatorThird.getRoot().setVisibility(noSupplierItems ? View.GONE : View.VISIBLE);
        } else {
            binding.separatorThird.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Writes the location into the order, then sets the order on the view model again, which also
     * refreshes its order type. The address reads "name, formatted address", so the location must
     * have an address.
     */
    private void applyLocation(Location location) {
        order.setLocation(location);
        viewModel.setOrder(order);
        binding.textViewAddress.setText(String.format("%s, %s", location.getName(), location.getAddress().getFormattedAddress()));
    }

    private void navigateToHelp() {
        NavHostFragment.findNavController(this)
                .navigate(R.id.action_checkout_to_help);
    }

    /**
     * Throws when there is no argument bundle or when the order JSON yields null. The supplier and
     * location arguments are not checked; they are read only by the error branch of
     * handleOrderResult.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalArgumentException("Args cant tbe null");
        }
        supplier = arguments.getParcelable("arg_contact_supplier");
        location = arguments.getParcelable("arg_location");
        String orderJson = arguments.getString("arg_order");
        order = new com.google.gson.Gson().fromJson(orderJson, Order.class);
        if (order == null) {
            throw new IllegalArgumentException("Order cant tbe null");
        }
        orderItems = order.getOrderItemWithSupplierItems();
    }

    private void bindClickListeners() {
        binding.buttonPlaceOrder.setOnClickListener(view -> onPlaceOrderClicked(view));
        binding.textViewAddress.setOnClickListener(view -> onLocationClicked(view));
        binding.textViewDeliveryInstruction.setOnClickListener(view -> onDeliveryInstructionClicked(view));
        binding.textViewDeliveryDate.setOnClickListener(view -> onDeliveryDateClicked(view));
    }

    /**
     * Reads the view model's order, so setOrder must run first. Only an order without a delivery
     * date gets tomorrow's timestamp as the view model's date, and the text shows whatever date
     * the view model holds.
     */
    private void setupDeliveryDate() {
        if (viewModel.getOrder().getDeliveryDate() == null) {
            viewModel.setDeliveryDate(DateUtils.getTomorrowIsoTimestamp());
        }
        binding.textViewDeliveryDate.setText(DateUtils.formatRelativeDate(viewModel.getDeliveryDate()));
    }

    /**
     * A fresh result LiveData is observed, so a result kept from an earlier view is not replayed
     * into a second dialog. When the order already carries a location it is shown at once.
     * Otherwise the selected location is observed, and null emissions are skipped in
     * onLocationChanged.
     */
    private void observeViewModel() {
        viewModel.resetOrderResult().observe(getViewLifecycleOwner(), resource -> handleOrderResult(resource));

        if (viewModel.getOrder().getLocation() != null
                && (viewModel.getOrder().getLocation() != null || viewModel.getOrder().getStatus() != -1)) {
            applyLocation(viewModel.getOrder().getLocation());
        } else {
            viewModel.getLocation().observe(getViewLifecycleOwner(), location -> onLocationChanged(location));
        }
    }

    /**
     * An empty or null note shows the hint text. Only orders with status 1 get the note icon on
     * the left.
     */
    private void setupDeliveryInstruction() {
        if (!TextUtils.isEmpty(order.getNotes())) {
            binding.textViewDeliveryInstruction.setText(order.getNotes());
        } else {
            binding.textViewDeliveryInstruction.setText(getString(R.string.hint_any_delivery_instruction));
        }
        if (order.getStatus() == 1) {
            binding.textViewDeliveryInstruction.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_note, 0, 0, 0);
        }
    }

    /**
     * Nested scrolling is off so the list scrolls with its parent rather than on its own. The
     * divider is added only while a context is attached.
     */
    private void setupOrderItems() {
        Context context = getContext();
        PlaceOrderAdapter adapter = new PlaceOrderAdapter(orderItems, null);
        binding.recyclerViewOrderItems.setAdapter(adapter);
        binding.recyclerViewOrderItems.setNestedScrollingEnabled(false);
        if (context != null) {
            binding.recyclerViewOrderItems.addItemDecoration(new DividerDecoration(context, 1));
        }
    }

    /**
     * The cast assumes the host activity is an AppCompatActivity. Back navigation and the help
     * item are handled directly on the toolbar.
     */
    private void setupToolbar() {
        Context context = getContext();
        if (context != null) {
            ((AppCompatActivity) context).setSupportActionBar(binding.toolbar);
        }
        binding.toolbar.setNavigationOnClickListener(view -> navigateBack(view));
        binding.toolbar.setOnMenuItemClickListener(item -> onHelpMenuItemClicked(item));
    }

    /**
     * Without a location supplier a message is shown and nothing is sent. Otherwise the view
     * model's date and selected location id are copied into the order just before it is sent.
     */
    private void onPlaceOrderClicked(View view) {
        if (order.getLocationSupplier() == null) {
            showDeletedSupplierMessage();
        } else {
            order.setDeliveryDate(viewModel.getDeliveryDate());
            order.setLocationId(viewModel.getSelectedLocationId());
            int status = order.getStatus();
            showLoading();
            // Status -1 goes through the place call; every other status amends the existing order.
            if (status == -1) {
                viewModel.placeOrderAsync(order, true);
            } else {
                viewModel.amendOrderAsync(order, true);
            }
        }
    }

    /**
     * The dialog lists the locations of the order's supplier and reports the choice back through
     * onLocationSelected.
     */
    private void onLocationClicked(View view) {
        if (order.getLocationSupplier() == null) {
            showDeletedSupplierMessage();
        } else {
            SupplierLocationsDialogFragment.newInstance(order.getLocationSupplier().getSupplier().getId())
                    .show(getChildFragmentManager(), SupplierLocationsDialogFragment.class.getName());
        }
    }

    /**
     * Request code 3 is matched in onActivityResult, which stores the returned text as the order's
     * notes.
     */
    private void onDeliveryInstructionClicked(View view) {
        Context context = getContext();
        if (context != null) {
            startActivityForResult(
                    AddDeliveryInstructionActivity.newIntent(context, order.getNotes()),
                    3
            );
        }
    }

    /**
     * Request code 2 is matched in onActivityResult, which stores the returned date in the view
     * model.
     */
    private void onDeliveryDateClicked(View view) {
        Context context = getContext();
        if (context != null) {
            startActivityForResult(
                    DeliveryDateActivity.newIntent(context, viewModel.getDeliveryDate()),
                    2);
        }
    }

    /**
     * LOADING only logs, because the animation was already started by the click. Both SUCCESS and
     * ERROR hide the animation. The success dialog and tracking run only when the result carries
     * an order, and a missing error code is passed to the dialog as 0.
     */
    private void handleOrderResult(final Resource<Order> resource) {
        switch (resource.getStatus()) {
            case LOADING:
                Timber.d("Loading");
                break;
            case SUCCESS:
                Timber.d("Success");
                binding.loadingView.setVisibility(View.GONE);
                Order order = resource.getData();
                if (order != null) {
                    showOrderPlacedDialog();
                    viewModel.trackOrderSuccess(getContext(), order.getLocationSupplier().getSupplier().getCompanyName(), order.getLocation().getName());
                }
                break;
            case ERROR:
                Timber.d("Error");
                binding.loadingView.setVisibility(View.GONE);
                DialogHelper.showErrorForStatus(getContext(),
                        resource.getCode() != null ? resource.getCode() : 0,
                        R.string.dialog_title_error, resource.getMessage());
                // Error tracking takes its names from the supplier and location arguments, not
                // from the order being sent.
                viewModel.trackOrderError(getContext(), supplier.getSupplier().getCompanyName(), location.getName(), resource.getMessage());
                break;
        }
    }

    private void onLocationChanged(Location location) {
        if (location != null) {
            applyLocation(location);
        }
    }

    @Override
    public void onLocationSelected(Location location) {
        applyLocation(location);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String deliveryInstruction;
        // Codes 2 and 3 match the requests made by the date and instruction clicks. A result other
        // than RESULT_OK leaves everything unchanged, and an empty date is ignored.
        switch (requestCode) {
            case 2:
                if (resultCode != Activity.RESULT_OK) return;
                String deliveryDate = data.getStringExtra("arg_request_delivery_date");
                if (TextUtils.isEmpty(deliveryDate)) return;
                viewModel.setDeliveryDate(deliveryDate);
                binding.textViewDeliveryDate.setText(DateUtils.formatRelativeDate(deliveryDate));
                break;
            case 3:
                if (resultCode != Activity.RESULT_OK) return;
                deliveryInstruction = data.getStringExtra("arg_request_delivery_instruction");
                // An empty instruction clears the order's notes and the text, and shows the hint instead.
                if (TextUtils.isEmpty(deliveryInstruction)) {
                    order.setNotes(deliveryInstruction);
                    binding.textViewDeliveryInstruction.setText("");
                    binding.textViewDeliveryInstruction.setHint(getString(R.string.hint_any_delivery_instruction));
                } else {
                    order.setNotes(deliveryInstruction);
                    binding.textViewDeliveryInstruction.setText(deliveryInstruction);
                }
                break;
        }
    }

    /**
     * Arguments are read here so the order exists before onCreateView hands it to the view model.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_help, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Injection and initViewModel come first because the view model is used right after. setOrder
     * must precede setupDeliveryDate and observeViewModel, which both read the view model's order,
     * and start loads the company name used in tracking.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_checkout, container, false);
        getAppComponent().inject(this);
        initViewModel(CheckoutViewModel.class, true);

        viewModel.setOrder(order);
        viewModel.start();

        setupToolbar();
        setupDeliveryDate();
        setupDeliveryInstruction();
        setupOrderItems();
        bindClickListeners();
        observeViewModel();

        // Without this call onCreateOptionsMenu would not run and the help item would not appear.
        setHasOptionsMenu(true);
        updateViewVisibility();

        return binding.getRoot();
    }

    /**
     * The cast assumes the fragment is hosted by MainActivity. The bottom navigation is hidden
     * each time the fragment starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        MainActivity context = (MainActivity) getContext();
        if (context != null) {
            context.setBottomNavVisible(false);
        }
    }
}
