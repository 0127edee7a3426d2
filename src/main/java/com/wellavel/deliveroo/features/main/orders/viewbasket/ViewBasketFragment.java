/*
 * Shows the basket lines in a list with swipe-to-delete. From it the user can change quantities,
 * check out, place or update the order, or return to the create order screen. Adapter edits,
 * swipes and onActivityResult update items and the order's item list, then call
 * updateBasketVisibility to show or hide the bottom bar and header. Orders are parsed in onCreate,
 * compared with MainActivity's copies in onStart and handed back to MainActivity on back press, so
 * the host must be a MainActivity. Placing or updating reports through the view model's order
 * LiveData, which leads either to the orders screen or to an error dialog.
 */
package com.wellavel.deliveroo.features.main.orders.viewbasket;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BackPressHandler;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.ListScreenBinding2;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.data.model.OrderItemWithSupplierItem;
import com.wellavel.deliveroo.data.model.SupplierItem;
import com.wellavel.deliveroo.features.main.MainActivity;
import com.wellavel.deliveroo.features.main.orders.createorder.CreateOrderItemAdapter;
import com.wellavel.deliveroo.features.main.orders.createorder.CreateOrderViewModel;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.util.KeyboardUtils;
import com.wellavel.deliveroo.view.DividerDecoration;
import com.wellavel.deliveroo.view.swipe.SwipeCallback;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Basket screen for one order, which arrives as a JSON string in the arguments. items is kept in
 * step with the order's item list and with the pending order held by MainActivity.
 */
public class ViewBasketFragment extends BaseFragment<CreateOrderViewModel> implements BackPressHandler {

    private ListScreenBinding2 binding;
    private List<OrderItemWithSupplierItem> items = new ArrayList<>();
    private CreateOrderItemAdapter adapter;
    private Order order;
    /**
     * Snapshot of the order before edits. Without original JSON it is a second parse of the order
     * JSON, so it is a separate object from order.
     */
    private Order originalOrder;
    private Location location;
    /**
     * True when this fragment was opened with arg_recycle_previous_fragment; returnToCreateOrder
     * then pops back instead of navigating forward.
     */
    private boolean recyclePrevious;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here so that order and items exist before onCreateView builds the
        // adapter from items.
        readArguments();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_help, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_basket, container, false);
        // Injection and the view model come before setupItemList and observeOrderState, both of
        // which use viewModel or its callbacks.
        getAppComponent().inject(this);
        initViewModel(CreateOrderViewModel.class, true);
        setupToolbar();
        setupItemList();
        setClickListeners();
        observeOrderState();
        setHasOptionsMenu(true);
        // Sets bar and header visibility from the items parsed in onCreate before the view is
        // first shown.
        updateBasketVisibility();
        return binding.getRoot();
    }

    /**
     * Static entry used by QuantityChangeListener. The value goes to addOrUpdateItem, where 0
     * removes an existing line.
     */
    public static void onQuantityChanged(ViewBasketFragment fragment, SupplierItem supplierItem, Float value) {
        fragment.addOrUpdateItem(supplierItem, value);
    }

    private void onCheckoutClick(View view) {
        // A null location supplier blocks checkout with a dialog. Otherwise the button is made
        // unclickable against repeated taps, and zero-quantity lines are dropped from the order
        // before navigating.
        if (order.getLocationSupplier() == null) {
            showDeletedSupplierMessage();
        } else {
            binding.primaryButton.setClickable(false);
            removeZeroQuantityItems(order.getOrderItemWithSupplierItems());
            navigateToCheckout();
        }
    }

    private void onPlaceOrderClick(View view) {
        if (order.getLocationSupplier() == null) {
            showDeletedSupplierMessage();
        } else {
            binding.secondaryButton.setClickable(false);
            // A status of -1 goes to placeOrder and any other status to updateOrder. The secondary
            // button becomes clickable again only in the ERROR branch of handleOrderResult.
            if (order.getStatus() == -1) {
                viewModel.placeOrder(order, false);
                showLoading();
            } else {
                showLoading();
                viewModel.updateOrder(order, false);
            }
        }
    }

    private void onReturnClick(View view) {
        returnToCreateOrder();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getContext is cast to MainActivity, which fails for any other host; it is null only
        // while detached.
        MainActivity activity = (MainActivity) getContext();
        if (activity != null) {
            activity.setBottomNavVisible(false);
            Order lastEditedOrder = activity.getPendingOrder();
            Order lastOriginalOrder = activity.getOriginalOrder();
            // When the view model reports a difference from the activity's pending order, the
            // activity's pending and original orders replace the local ones, and the list and
            // visibility are rebuilt from them.
            if (viewModel.hasOrderChanged(-1, order, lastEditedOrder)) {
                order = lastEditedOrder;
                originalOrder = lastOriginalOrder;
                items = lastEditedOrder.getOrderItemWithSupplierItems();
                adapter.setItems(items);
                updateBasketVisibility();
            }
            // Bottom navigation is enabled only when hasOrderChanged finds no difference between
            // the local and stored originals. The stored original is then adopted in either case.
            activity.setBottomNavEnabled(!viewModel.hasOrderChanged(-1, originalOrder, lastOriginalOrder));
            originalOrder = lastOriginalOrder;
        }
    }

    @Override
    public boolean handlesBackPress() {
        // Writes the current list into the order and stores it in MainActivity, so a later onStart
        // compares against it. Always returns false.
        order.setOrderItemWithSupplierItems(items);
        MainActivity activity = (MainActivity) getContext();
        if (activity != null) {
            activity.setPendingOrder(order);
        }
        return false;
    }

    private void handleOrderResult(Resource<Order> resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                timber.log.Timber.d("Success");
                Order placedOrder = resource.getData();
                // Navigation happens only on SUCCESS with data; a null order leaves the loading
                // view showing.
                if (placedOrder != null) {
                    navigateToOrders();
                }
                break;
            case LOADING:
                timber.log.Timber.d("Loading");
                break;
            case ERROR:
                timber.log.Timber.d("Error");
                binding.loadingView.setVisibility(View.GONE);
                binding.secondaryButton.setClickable(true);
                // A missing code is passed to the dialog helper as 0.
                DialogHelper.showErrorForStatus(getContext(), resource.getCode() != null ? resource.getCode() : 0,
                        R.string.dialog_title_error,
                        resource.getMessage());
                break;
        }
    }

    private void setupToolbar() {
        Context context = getContext();
        if (context != null) {
            AppCompatActivity activity = (AppCompatActivity) context;
            activity.setSupportActionBar(binding.toolbar);
            // The up arrow goes through the activity's onBackPressed, so it takes the same route
            // as a hardware back press.
            binding.toolbar.setNavigationOnClickListener(view -> activity.onBackPressed());

        }
        binding.toolbar.setOnMenuItemClickListener(this::onHelpSelected);
    }

    private void setupItemList() {
        Context context = getContext();
        // The adapter gets three callbacks: adding an item, quantity changes through
        // QuantityChangeListener, and focusInput.
        adapter = new CreateOrderItemAdapter(this::onItemAdded, new QuantityChangeListener(this), this::focusInput);

        adapter.setItems(items);
        binding.itemsList.setAdapter(adapter);
        binding.itemsList.setNestedScrollingEnabled(false);
        if (context != null) {
            binding.itemsList.addItemDecoration(new DividerDecoration(context, DividerItemDecoration.VERTICAL));
        }
        // No drag directions and only left swipes are set; a swipe removes the line at the
        // position passed to onItemSwiped.
        SwipeCallback swipeCallback = new SwipeCallback(0, ItemTouchHelper.LEFT, R.id.item_supplier_foreground, this::onItemSwiped);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(binding.itemsList);
    }

    private void focusInput() {
        // Focus moves to the content layout so the edited field gives up focus before the keyboard
        // is hidden.
        binding.contentLayout.requestFocus();
        KeyboardUtils.hideKeyboard(binding.contentLayout);
    }

    private void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        removeItemAt(position);
    }

    private boolean onHelpSelected(MenuItem item) {
        openHelp();
        return true;
    }

    private void openHelp() {
        MainActivity activity = (MainActivity) getContext();
        if (activity != null) {
            // Bottom navigation is disabled before the help screen opens.
            activity.setBottomNavEnabled(false);
        }
        NavController controller = NavHostFragment.findNavController(this);
        controller.navigate(R.id.action_view_basket_to_help);
    }

    private void setClickListeners() {
        binding.primaryButton.setOnClickListener(this::onCheckoutClick);
        binding.secondaryButton.setOnClickListener(this::onPlaceOrderClick);
        binding.buttonRow.getRoot().setOnClickListener(this::onReturnClick);
    }

    private void observeOrderState() {
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed
        // rather than when the fragment is.
        viewModel.resetPlaceOrderResult().observe(getViewLifecycleOwner(), this::handleOrderResult);
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args == null) {
            // A missing bundle, or an order string that is absent or empty, throws
            // IllegalArgumentException during onCreate.
            throw new IllegalArgumentException("Args cant tbe null");
        }
        location = args.getParcelable("arg_location");
        restoreOrders(args.getString("arg_order"), args.getString("arg_original_order"));
        if (order == null) {
            throw new IllegalArgumentException("Order cant tbe null");
        }

        timber.log.Timber.d("Order id %s", order.getId());

        // items starts from the parsed order's list; the recycle flag defaults to false when
        // absent.
        items = order.getOrderItemWithSupplierItems();
        if (args.getBoolean("arg_recycle_previous_fragment", false)) {
            recyclePrevious = true;
        }
    }

    /**
     * items, without its zero-quantity entries, is written into the order before the order is
     * converted with Gson. The checkout screen therefore gets the current list together with the
     * supplier and location.
     */
    private void navigateToCheckout() {
        MainActivity activity = (MainActivity) getContext();
        if (activity != null) {
            activity.setBottomNavEnabled(false);
        }
        Bundle args = new Bundle();
        removeZeroQuantityItems(items);
        args.putParcelable("arg_contact_supplier", order.getLocationSupplier());
        args.putParcelable("arg_location", location);
        args.putString("arg_order", new Gson().toJson(order));
        NavController controller = NavHostFragment.findNavController(this);
        controller.navigate(R.id.action_view_basket_to_checkout, args);
    }

    private void returnToCreateOrder() {
        MainActivity activity = (MainActivity) getContext();
        if (activity != null) {
            // When this basket was opened with the recycle flag, a plain back press returns to the
            // screen underneath.
            if (recyclePrevious) {
                activity.onBackPressed();
            } else {
                // Otherwise the current list is written into the order, and both orders are sent
                // as Gson JSON along with the same recycle flag that readArguments reads.
                order.setOrderItemWithSupplierItems(items);
                Bundle args = new Bundle();
                args.putParcelable("arg_contact_supplier", order.getLocationSupplier());
                args.putParcelable("arg_location", location);
                args.putString("arg_order", new Gson().toJson(order));
                args.putString("arg_original_order", new Gson().toJson(originalOrder));
                args.putBoolean("arg_recycle_previous_fragment", true);
                NavController controller = NavHostFragment.findNavController(this);
                controller.navigate(R.id.action_view_basket_to_create_order, args);
            }

        }

    }

    private void restoreOrders(String order, String originalOrder) {
        // Parses only when no order is held yet. The order JSON is parsed twice so that
        // originalOrder is a separate object; it is then replaced by the original JSON when one is
        // given. Example: with an empty arg_original_order, later edits to order's items leave
        // originalOrder's items as they were parsed.
        if (this.order == null && !TextUtils.isEmpty(order)) {
            Gson gson = new Gson();
            this.order = gson.fromJson(order, Order.class);
            this.originalOrder = gson.fromJson(order, Order.class);
            if (!TextUtils.isEmpty(originalOrder)) {
                this.originalOrder = gson.fromJson(originalOrder, Order.class);
            }
        }
        // Both orders are pushed to MainActivity whenever an activity is attached, even when
        // nothing was parsed on this call.
        MainActivity activity = (MainActivity) getContext();
        if (activity != null) {
            activity.setPendingOrder(this.order);
            activity.setOriginalOrder(this.originalOrder);
        }
    }

    /**
     * Opens the orders destination single-top. It pops back to the graph's start destination
     * and keeps that destination (false).
     */
    private void navigateToOrders() {
        MainActivity activity = (MainActivity) getContext();
        if (activity != null) {
            activity.setBottomNavEnabled(false);
        }
        NavController controller = NavHostFragment.findNavController(this);
        NavOptions.Builder options = new NavOptions.Builder();
        options
                .setLaunchSingleTop(true)
                .setEnterAnim(R.anim.nav_default_enter_anim)
                .setExitAnim(R.anim.nav_default_exit_anim)
                .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                .setPopExitAnim(R.anim.nav_default_pop_exit_anim);
        options.setPopUpTo(controller.getGraph().getStartDestination(), false);
        controller.navigate(R.id.navigation_orders, null, options.build());
    }

    private void removeItemAt(int position) {
        // position comes from the swipe and indexes items directly.
        removeItem(items.get(position));
    }

    private void removeItem(OrderItemWithSupplierItem item) {
        // The line is removed by equals, and then the order, the adapter and the visibility are
        // all refreshed from items.
        items.remove(item);
        order.setOrderItemWithSupplierItems(items);
        adapter.setItems(items);
        updateBasketVisibility();
    }

    private void removeZeroQuantityItems(List<OrderItemWithSupplierItem> items) {
        // Filters a copy, so the list passed in is left untouched. Example: quantities 2, 0 and 1
        // leave the order with the lines of 2 and 1.
        List<OrderItemWithSupplierItem> newItems = new ArrayList<>(items);
        for (OrderItemWithSupplierItem item : items) {
            if (item.getQuantity() == 0) {
                newItems.remove(item);
            }
        }
        order.setOrderItemWithSupplierItems(newItems);
    }

    private void showDeletedSupplierMessage() {
        DialogHelper.showOkDialog(getContext(), R.string.title_deleted_supplier, R.string.message_deleted_supplier);
    }

    private void showLoading(){
        Context context = getContext();
        showLoadingAnimation(context);
    }

    private void showLoadingAnimation(Context context) {
        if (context != null) {
            binding.loadingView.setAnimation(context.getString(R.string.lottie_loading));
            binding.loadingView.playAnimation();
            binding.loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies the order item and supplier item changes returned with the result.
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode The integer result code returned by the child activity
     *                   through its setResult().
     * @param data The intent returned with the result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1
                && resultCode == Activity.RESULT_OK) {
            // Only requestCode 1 with RESULT_OK is handled. The returned line is matched by
            // equals: it is removed when arg_item_removed is true, otherwise it is replaced in
            // place, or appended to the end when it is not in the list.
            OrderItemWithSupplierItem item = data.getParcelableExtra("arg_order_item_with_supplier_item");
            SupplierItem removedSupplierItem = data.getParcelableExtra("arg_supplier_item_removed_from_my_items");
            SupplierItem addedSupplierItem = data.getParcelableExtra("arg_supplier_item_added_to_my_items");
            SupplierItem updatedSupplierItem = data.getParcelableExtra("arg_supplier_item_updated");
            if (item != null) {
                if (data.getBooleanExtra("arg_item_removed", false)) {
                    items.remove(item);
                } else {
                    if (items.contains(item)) {
                        items.set(items.indexOf(item), item);
                    } else {
                        items.add(item);
                    }
                }
                adapter.notifyDataSetChanged();

                order.setOrderItemWithSupplierItems(items);
                updateBasketVisibility();
            }
            // At most one supplier-item extra is applied, checked in the order updated, removed,
            // added.
            if (updatedSupplierItem != null) {
                updateItem(updatedSupplierItem);
            } else if (removedSupplierItem != null) {
                refreshItemsFor(removedSupplierItem);
            } else if(addedSupplierItem != null) {
                refreshItemsFor(addedSupplierItem);
            }
        }
    }

    private void refreshItemsFor(SupplierItem supplierItem) {
        // sync the my items flag of every order item that holds this supplier item
        if (supplierItem != null) {
            for (OrderItemWithSupplierItem item : order.getOrderItemWithSupplierItems()) {
                if (item.getSupplierItemId().equals(supplierItem.getId())) {
                    item.getSupplierItem().setMyItem(supplierItem.isMyItem());
                }
            }
        }
    }

    private void updateItem(SupplierItem updatedItem) {
        if (updatedItem != null) {
            List<OrderItemWithSupplierItem> itemsToUpdate = order.getOrderItemWithSupplierItems();
            if (itemsToUpdate != null) {
                for (OrderItemWithSupplierItem item : itemsToUpdate) {
                    // Only the first order item with a matching supplier item id is updated,
                    // because of the break. The adapter is redrawn even when nothing matched.
                    if (item.getSupplierItemId().equals(updatedItem.getId())) {
                        item.setSupplierItem(updatedItem);
                        break;
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Called from adapter when user adds an item
     * @param item added
     */
    private void onItemAdded(SupplierItem item) {
        addOrUpdateItem(item, 1f);
    }

    private void addOrUpdateItem(SupplierItem git, Float value) {
        // The line is built with the supplier item's first unit, so the item needs at least one
        // unit or get(0) throws.
        OrderItemWithSupplierItem item = new OrderItemWithSupplierItem(git);
        item.setSelectedUnit(git.getUnits().get(0));
        item.setQuantity(value);
        // Matching uses OrderItemWithSupplierItem.equals. For an existing line, 0 removes it and
        // any other value replaces it at the same index, after which items points at the order's
        // list. A line not yet present is appended even when the value is 0.
        if (order.getOrderItemWithSupplierItems().contains(item)) {
            if (value == 0) {
                removeItem(item);
            } else {
                order.getOrderItemWithSupplierItems().set(order.getOrderItemWithSupplierItems().indexOf(item), item);
                this.items = order.getOrderItemWithSupplierItems();
            }
        } else {
            item.setSelectedUnit(git.getUnits().get(0));
            item.setQuantity(value);
            order.getOrderItemWithSupplierItems().add(item);
        }
        updateBasketVisibility();
    }

    private void updateBasketVisibility() {
        // Example: quantities 2 and 0 give a nonzero total, so the bottom bar and header show. An
        // empty list totals 0, so the bottom bar hides, and the header also hides unless the
        // status is -1 or 0. A null items counts as a zero total and leaves the header unchanged.
        if (this.items != null && !isTotalZero(this.items)) {
            binding.bottomBar.setVisibility(this.items.isEmpty() ? View.GONE : View.VISIBLE);
            binding.headerSection.getRoot().setVisibility((this.items.isEmpty() && order.getStatus() != -1 && order.getStatus() != 0) ? View.GONE : View.VISIBLE);
        } else if (isTotalZero(this.items)) {
            binding.bottomBar.setVisibility(View.GONE);
            if (this.items != null && this.items.isEmpty() && order.getStatus() != -1 && order.getStatus() != 0) {
                binding.headerSection.getRoot().setVisibility(View.GONE);
            }
        } else {
            binding.headerSection.getRoot().setVisibility(View.GONE);
        }
    }

    private boolean isTotalZero(List<OrderItemWithSupplierItem> itemWithOrderItems) {
        // Quantities are summed as floats, so 1.5 and 0 give 1.5 and return false. A null or empty
        // list returns true.
        float total = 0f;
        if (itemWithOrderItems != null) {
            for (OrderItemWithSupplierItem git : itemWithOrderItems) {
                total += git.getQuantity();
            }
        }
        return total == 0;
    }

}
