/*
 * Shows one order for review and lets the user change it or submit it. The order arrives as JSON
 * under "arg_order" and is parsed in onCreate, before any view is built. Its status decides what
 * can be done: -1 and 0 allow editing items, notes, contact and location, while 1 and 2 enable the
 * message button. The item and delivery-instruction screens send edits back through
 * onActivityResult with request codes 1 and 3, and these change the shared items list and the
 * order in place. Place and save hand the order to PlaceOrderViewModel, and its result LiveData
 * drives handleOrderResult, which either navigates away or shows an error.
 */
package com.wellavel.deliveroo.features.main.orders.createorder.placeorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.AbstractPlaceOrderBinding;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.data.model.OrderItemWithSupplierItem;
import com.wellavel.deliveroo.features.main.messaging.ordermessages.OrderMessagesActivity;
import com.wellavel.deliveroo.features.main.orders.createorder.addtobasket.AddToBasketActivity;
import com.wellavel.deliveroo.features.main.orders.deliveryinstructions.AddDeliveryInstructionActivity;
import com.wellavel.deliveroo.features.main.suppliers.locations.SupplierLocationsDialogFragment;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.view.DividerDecoration;
import com.wellavel.deliveroo.view.swipe.SwipeCallback;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class PlaceOrderFragment extends BaseFragment<PlaceOrderViewModel> implements SupplierLocationsDialogFragment.OnLocationSelectedListener {

    private AbstractPlaceOrderBinding binding;
    private PlaceOrderAdapter adapter;
    private Order order;
    /**
     * readOrderArgument replaces this with the order's own list. The adapter is built on that same
     * instance, so every add, set or remove here must be followed by an adapter notify.
     */
    private List<OrderItemWithSupplierItem> items = new ArrayList<>();
    /**
     * Only the place button sets this, so a successful save never sends the order-placed analytics
     * event. An error clears it.
     */
    private boolean orderRequested = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_place_order, container, false);
        getAppComponent().inject(this);
        initViewModel(PlaceOrderViewModel.class, true);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        // Each setup step below reads order, which onCreate has already parsed, so these steps
        // depend on that earlier parse.
        setupToolbar();
        bindDeliveryInstruction();
        setupRecyclerView();
        setupClickListeners();
        observeViewModel();
        // observeOrder must run before setOrder. getOrderState returns a fresh LiveData on every
        // call, so the status pushed by setOrder reaches the observer only if it lands on that
        // latest instance.
        observeOrder();
        setHasOptionsMenu(true);
        viewModel.setOrder(order);
        viewModel.loadCompany();
        // Sets the first button and separator visibility from the parsed items.
        updateEmptyState();
        return binding.getRoot();
    }

    private void onMessageClick(View view) {
        // If the order's supplier link is gone, the order cannot be messaged, so the user gets a
        // dialog instead.
        if (order.getLocationSupplier() == null) {
            showDeletedSupplierMessage();
            return;
        }
        openMessages(order);
    }

    /**
     * Handles each result posted by a place or update call. Success and error both make the two
     * buttons clickable again, undoing the disable done on click. Loading is only logged.
     */
    private void handleOrderResult(Resource<Order> result) {
        switch (result.getStatus()) {
            case SUCCESS:
                Timber.d("Success");
                Order order = result.getData();
                // Stores the location used for the request as the new selected location. That is
                // the location picked in the location dialog if there was one, otherwise the one
                // already stored.
                viewModel.saveLocationId(viewModel.getLocationId());
                if (order != null) {
                    navigateToOrders();
                    // The analytics event fires only for a confirmed order, not for a save.
                    if (orderRequested) {
                        viewModel.openOrderTracking(getContext(), order.getLocationSupplier().getSupplier().getCompanyName(), order.getLocation().getName());
                    }
                }
                binding.secondButton.setClickable(true);
                binding.thirdButton.setClickable(true);
                break;
            case LOADING:
                Timber.d("Loading");
                break;
            case ERROR:
                orderRequested = false;
                binding.secondButton.setClickable(true);
                binding.thirdButton.setClickable(true);
                Timber.d("Error");
                // Only the error path hides the animation here.
                binding.loadingView.setVisibility(View.GONE);
                DialogHelper.showErrorForStatus(getContext(), result.getCode(), R.string.dialog_title_error, result.getMessage());
                break;
        }
    }

    /**
     * Pops everything above the graph's start destination while keeping the start, then opens the
     * orders screen single-top. As a result, going back from orders does not return to this
     * submitted order.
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

    private boolean onHelpMenuClick(MenuItem item) {
        navigateToHelp();
        return true;
    }

    private void onNavigateUp(View view) {
        requireActivity().onBackPressed();
    }

    private void handleLocation(Location location) {
        if (location != null) {
            showLocation(location);
        }
    }

    /**
     * Status -1 has no badge. Any other status shows the badge, with the order reference as its
     * text.
     */
    private void bindOrderStatus(Order order) {
        if (order != null) {
            if (order.getStatus() != -1) {
                binding.orderStatus.setVisibility(View.VISIBLE);
                binding.orderStatus.setStatus(order.getStatus());
                binding.orderStatus.setText(order.getOrderReference());
            } else {
                binding.orderStatus.setVisibility(View.GONE);
            }
        }
    }

    private void openAddToBasket(Context context, int position, OrderItemWithSupplierItem item) {
        if (context != null) {
            // Request code 1. The edited item comes back in onActivityResult.
            startActivityForResult(AddToBasketActivity.newIntentForOrderItem(context, item, order.getLocationSupplier()), 1);
        }
    }

    private void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        removeItemAt(position);
    }

    private void removeItemAt(int position) {
        // position indexes items, which the adapter shows in the same order, so the swiped row and
        // the removed item match.
        removeItem(position, items.get(position));
    }

    private void removeItem(int position, OrderItemWithSupplierItem item) {
        // Removes the item by object, then tells the adapter which row went away, so the rows
        // below shift without a full rebind.
        items.remove(item);
        adapter.notifyItemRemoved(position);
        updateEmptyState();
    }

    private void showDeletedSupplierMessage() {
        DialogHelper.showOkDialog(getContext(), R.string.title_deleted_supplier, R.string.message_deleted_supplier);
    }

    private void showLoading() {
        showAnimation(getContext(), R.string.lottie_loading);
    }

    private void showAnimation(Context context, int anim) {
        // A null context, as when the fragment is detached, skips the animation entirely.
        if (context != null) {
            binding.loadingView.setAnimation(context.getString(anim));
            binding.loadingView.playAnimation();
            binding.loadingView.setVisibility(View.VISIBLE);
        }
    }

    private void showOrderingAnimation() {
        showAnimation(getContext(), R.string.lottie_ordering);
    }

    /**
     * Buttons show only when there is at least one item. The separator hides only when the list is
     * empty and the order is not editable. For example, status 1 with no items hides it, while
     * status 0 with no items keeps it.
     */
    private void updateEmptyState() {
        if (items != null) {
            binding.buttonsLayout.setVisibility(!items.isEmpty() ? View.VISIBLE : View.GONE);
            boolean emptyStatus = items.isEmpty() && order.getStatus() != -1
                    && order.getStatus() != 0;
            binding.separatorBinding.getRoot().setVisibility(emptyStatus ? View.GONE : View.VISIBLE);
        } else {
            binding.separatorBinding.getRoot().setVisibility(View.GONE);
        }

    }

    private void showLocation(Location location) {
        // Produces text of the form "name, formatted address".
        binding.titleText.setText(String.format("%s, %s", location.getName(), location.getAddress().getFormattedAddress()));
    }

    private void navigateToCreateOrder() {
        Bundle bundle = new Bundle();
        // Sends the order back as JSON under the same "arg_order" key that readOrderArgument
        // parses, together with its location supplier.
        bundle.putParcelable("arg_contact_supplier", order.getLocationSupplier());
        bundle.putString("arg_order", new com.google.gson.Gson().toJson(order));
        NavHostFragment.findNavController(this).navigate(R.id.action_place_order_to_create_order, bundle);
    }

    private void navigateToHelp() {
        NavHostFragment.findNavController(this).navigate(R.id.action_place_order_to_help);
    }

    private void openMessages(Order order) {
        Context context = getContext();
        if (context != null && order != null) {
            startActivity(OrderMessagesActivity.createIntent(context, order));
        }
    }

    private void readOrderArgument() {
        Bundle arguments = getArguments();
        // Throws when the arguments or the parsed order are missing, because every other method
        // dereferences order.
        if (arguments == null) {
            throw new IllegalArgumentException("Args cant tbe null");
        }
        String orderJson = arguments.getString("arg_order");
        order = new com.google.gson.Gson().fromJson(orderJson, Order.class);
        if (order == null) {
            throw new IllegalArgumentException("Order cant tbe null");
        }
        Timber.d("order id %s", order.getId());
        // This list is used both by the adapter and in onActivityResult.
        items = order.getOrderItemWithSupplierItems();
    }

    private void setupClickListeners() {
        // Place and save are wired for every status, and the other listeners depend on status. A
        // status outside -1 to 2 gets neither branch.
        binding.secondButton.setOnClickListener(this::onPlaceOrderClick);
        binding.thirdButton.setOnClickListener(this::onSaveOrderClick);
        if (order.getStatus() == -1 || order.getStatus() == 0) {
            // the order can still be edited
            binding.subtitleText.setOnClickListener(this::onDeliveryInstructionClick);
            binding.summaryBinding.getRoot().setOnClickListener(this::onEditContactClick);
            Context context = getContext();
            if (context != null) {
                // The title gets a touch background only when it is clickable.
                binding.titleText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_item));
            }
            binding.titleText.setOnClickListener(this::onLocationClick);

        } else if (order.getStatus() == 1 || order.getStatus() == 2) {
            binding.firstButton.setOnClickListener(this::onMessageClick);
        }
    }

    private void observeViewModel() {
        viewModel.getPlaceOrderResult().observe(getViewLifecycleOwner(), this::handleOrderResult);
        viewModel.getLocation().observe(getViewLifecycleOwner(), this::handleLocation);
    }

    private void bindDeliveryInstruction() {
        // Null or empty notes fall back to the hint text.
        binding.subtitleText.setText(!TextUtils.isEmpty(order.getNotes()) ? order.getNotes() : getString(R.string.hint_add_delivery_instruction));
        // Only status 1 gets the note icon.
        if (order.getStatus() == 1) {
            binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_note, 0, 0, 0);
        }
    }

    private void observeOrder() {
        viewModel.getOrderState().observe(getViewLifecycleOwner(), this::bindOrderStatus);
    }

    private void setupRecyclerView() {
        Context context = getContext();
        // A null listener makes the adapter hide the row icon and ignore taps, so items of an
        // order not in status -1 or 0 cannot be opened for editing.
        adapter = new PlaceOrderAdapter(items, order.getStatus() != -1
                && order.getStatus() != 0 ? null : (PlaceOrderAdapter.OrderItemClickListener) (position, item) -> openAddToBasket(context, position, item));
        binding.itemsRecycler.setAdapter(adapter);
        binding.itemsRecycler.setNestedScrollingEnabled(false);
        if (context != null) {
            binding.itemsRecycler.addItemDecoration(new DividerDecoration(context, 1));
        }
        if (order.getStatus() == -1 || order.getStatus() == 0) {
            // swipe left to remove an item
            SwipeCallback swipeCallback = new SwipeCallback(0, ItemTouchHelper.LEFT, R.id.item_order_foreground, (viewHolder, direction, position) -> onItemSwiped(viewHolder, direction, position));
            // Only editable orders get the swipe-to-remove helper.
            new ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.itemsRecycler);
        }
    }

    private void setupToolbar() {
        // Set before setSupportActionBar, so the action bar keeps it instead of the activity's title.
        if (order.getLocationSupplier() != null) {
            binding.toolbar.setTitle(order.getLocationSupplier().getSupplier().getCompanyName());
        }
        Context context = getContext();
        // The context is the host activity, which this cast requires to be an AppCompatActivity.
        if (context != null) {
            ((AppCompatActivity) context).setSupportActionBar(binding.toolbar);
        }
        binding.toolbar.setNavigationOnClickListener(this::onNavigateUp);
        binding.toolbar.setOnMenuItemClickListener(this::onHelpMenuClick);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsing here, before onCreateView, means order is set for all of the view setup.
        readOrderArgument();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_help, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) { //order item action
            if (resultCode == Activity.RESULT_OK) { //add to basket result
                OrderItemWithSupplierItem orderItem = data.getParcelableExtra("arg_order_item_with_supplier_item");
                if (orderItem != null) {
                    boolean removed = data.getBooleanExtra("arg_item_removed", false);
                    if (removed) { //remove from list
                        items.remove(orderItem);
                    } else if (items.contains(orderItem)) { //update order item
                        items.set(items.indexOf(orderItem), orderItem);
                    } else { //add order item
                        items.add(orderItem);
                    }
                    // A full refresh is used because the change may be a remove, a replace or an
                    // add.
                    adapter.notifyDataSetChanged(); //notify adapter that data changed
                    // Keeps the order's list in step, so a later place, save or edit-contact call
                    // sends the edited items.
                    order.setOrderItemWithSupplierItems(items); //assign to current order
                    updateEmptyState();
                }
            }
        } else if (requestCode == 3) {//delivery instruction result
            if (resultCode == Activity.RESULT_OK) {
                String deliveryInstruction = data.getStringExtra("arg_request_delivery_instruction");
                if (deliveryInstruction != null) {
                    // Stored on the order, so the next request's notes carry it.
                    order.setNotes(deliveryInstruction);
                    binding.subtitleText.setText(deliveryInstruction);
                }
            }

        }
    }

    /**
     * Disables the place button until handleOrderResult enables it again, which blocks a double
     * submit. Status -1 goes through placeOrder and any other status through updateOrder. In both
     * cases book is true.
     */
    private void onPlaceOrderClick(View v) {
        if (order.getLocationSupplier() == null) {
            showDeletedSupplierMessage();
            return;
        }
        binding.secondButton.setClickable(false);
        orderRequested = true;
        int status = order.getStatus();
        showOrderingAnimation();
        if (status == -1) {
            viewModel.placeOrder(order, true);
        } else {
            viewModel.updateOrder(order, true);
        }
    }

    /**
     * Follows the same flow as placing, but with book set to false. It leaves orderRequested
     * unchanged and shows the plain loading animation instead of the ordering one.
     */
    private void onSaveOrderClick(View v) {
        if (order.getLocationSupplier() == null) {
            showDeletedSupplierMessage();
            return;
        }
        binding.thirdButton.setClickable(false);
        if (order.getStatus() == -1) {
            viewModel.placeOrder(order, false);
            showLoading();
        } else {
            showLoading();
            viewModel.updateOrder(order, false);
        }
    }

    private void onDeliveryInstructionClick(View view) {
        Context context = getContext();
        if (context != null) {
            // Request code 3. The edited text comes back in onActivityResult.
            startActivityForResult(AddDeliveryInstructionActivity.newIntent(context, order.getNotes()), 3);
        }
    }

    private void onEditContactClick(View view) {
        navigateToCreateOrder();
    }

    private void onLocationClick(View v) {
        // The supplier's id is needed to build the dialog, so a missing supplier link shows the
        // deleted-supplier dialog instead.
        if (order.getLocationSupplier() == null) {
            showDeletedSupplierMessage();
            return;
        }
        (SupplierLocationsDialogFragment.newInstance(order.getLocationSupplier().getSupplier().getId())).show(getChildFragmentManager(), SupplierLocationsDialogFragment.class.getName());
    }

    @Override
    public void onLocationSelected(Location location) {
        // Only the view model's in-memory id changes here. The next request uses it, and it is
        // stored in preferences only after a successful place or save.
        viewModel.setLocationId(location.getId());
        showLocation(location);
    }
}
