/*
 * Shows the orders for the chosen location as a paged, pull-to-refresh list with an optional
 * status filter. On first view creation it wires the view model, toolbar, list and clicks, then
 * waits for the saved location, whose first value loads page 1. handleOrdersResult takes each
 * page: page 1 replaces the kept orders and installs a scroll listener that requests the next page
 * near the end, later pages append, and the whole list goes to OrdersAdapter.submitOrders each
 * time. Swiping a draft left calls processOrder, and its success removes the order and reloads a
 * page. Changing location or filter, or refreshing, restarts from page 1.
 */
package com.wellavel.deliveroo.features.main.orders.orders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.OrdersBinding2;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.data.model.StatusItem;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.features.main.locations.ChooseLocationDialogFragment;
import com.wellavel.deliveroo.features.main.orders.filterorders.StatusFilterActivity;
import com.wellavel.deliveroo.util.DialogHelper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class OrdersFragment extends BaseFragment<OrderActionViewModel> implements ChooseLocationDialogFragment.OnLocationChosenListener {
    private OrdersBinding2 binding;
    /**
     * Orders gathered across every loaded page; this whole list is what the adapter receives.
     */
    private List<Order> orders = new ArrayList<>();
    /**
     * Next page to request, taken from each response's next value; the scroll listener loads more
     * only while it is above 1.
     */
    private int page = 1;
    /**
     * -1 means no status filter; loadOrders turns it into null for the view model.
     */
    private Integer statusId = -1;
    private Location location;
    private OrdersAdapter adapter;
    private StatusItem statusFilter;
    private LinearLayoutManager layoutManager;
    /**
     * Set in the scroll listener to the layout manager's total item count, not to a position.
     */
    private int firstVisiblePosition;
    private int lastVisiblePosition;
    /**
     * Set by loadNextPage so the next successful page is merged into the kept orders without
     * duplicates.
     */
    private boolean appendingPage = false;
    /**
     * Keeps the scroll listener from sending a second request while one is running.
     */
    private boolean loadingInProgress;

    /**
     * Both observers are tied to the view lifecycle owner and end with the view, which is why
     * onCreateView registers them again for each new view.
     */
    private void observeViewModel() {
        viewModel.getSubmitResult().observe(getViewLifecycleOwner(), this::handleOrdersResult);
        viewModel.getActionResult().observe(getViewLifecycleOwner(), this::handleOrderResult);
    }

    private void setupRecyclerView() {
        Context context = getContext();

        binding.ordersRefresh.setOnRefreshListener(this::onRefresh);

        if (context != null) {
            // Headers are enabled here; the adapter drops them while a status filter is set.
            adapter = new OrdersAdapter(context, true, this::onOrderClick);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            this.layoutManager = linearLayoutManager;
            binding.ordersRecycler.setLayoutManager(linearLayoutManager);
            binding.ordersRecycler.setAdapter(adapter);
            binding.ordersRecycler.setHasFixedSize(false);
        }

        // Left swipes are declared here, and getSwipeDirs below narrows them to draft rows only.
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(0, ItemTouchHelper.LEFT, R.id.item_order_foreground, this::onSwipeOrder) {
            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int position = viewHolder.getAdapterPosition();
                // The adapter position can be -1 or stale while the list is changing, so
                // out-of-range rows cannot be swiped.
                if ((position < 0) || (position >= adapter.getItems().size())) {
                    return 0;
                }
                Order order = adapter.getItems().get(position).getOrder();
                // only draft orders (status 0) can be swiped
                if (order != null && order.getStatus() == 0) {
                    return ItemTouchHelper.LEFT;
                }
                return 0;
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchHelper.attachToRecyclerView(binding.ordersRecycler);
    }

    private void setupToolbar() {
        Context context = getContext();
        // The context is cast to AppCompatActivity, so the host activity must be one.
        if (context != null) {

            ((AppCompatActivity) context).setSupportActionBar(binding.toolbar);
        }
    }

    private void onLocationClick(View view) {
        ChooseLocationDialogFragment.newInstance().show(getChildFragmentManager(), ChooseLocationDialogFragment.class.getName());
    }

    private void onChangeSupplierClick(View view) {
        openSupplierChooser();
        // Also reports an order-created event, with the current context, through the view model.
        viewModel.trackOrderCreated(getContext());
    }

    private void onSearchClick(View view) {
        openSearch();
    }

    private void handleOrdersResult(Resource result) {
        switch (result.getStatus()) {
            case SUCCESS:
                loadingInProgress = false;
                handleOrdersSuccess(result);
                break;
            case LOADING:
                loadingInProgress = true;
                // The full-screen loading view is shown only for the first page; later pages rely
                // on the loading row at the list's end.
                if (page == 1) {
                    binding.loadingView.setVisibility(View.VISIBLE);
                }
                // The pull-to-refresh spinner stops as soon as a request starts, leaving progress
                // to the loading view or row.
                binding.ordersRefresh.setRefreshing(false);
                break;
            default:
                loadingInProgress = false;
                binding.loadingView.setVisibility(View.GONE);
                DialogHelper.showErrorForStatus(getContext(), result.getCode(), R.string.dialog_title_error, result.getMessage());
        }
    }

    private void handleOrderResult(Resource result) {
        switch (result.getStatus()) {
            case SUCCESS:
                // Removes the order using the Order class's equality before the list is reloaded.
                orders.remove(result.getData());
                loadNextPage();
                break;
            case LOADING:
                binding.loadingView.setVisibility(View.VISIBLE);
                // Redraws the swiped row while the action runs.
                adapter.refreshOrder((Order) result.getData());
                break;
            default:
                binding.loadingView.setVisibility(View.GONE);
                DialogHelper.showErrorForStatus(getContext(), result.getCode(), R.string.dialog_title_error, result.getMessage());
        }
    }

    /**
     * Refresh clears everything and starts again from page 1 with the current filter.
     */
    private void onRefresh() {
        resetList();
        loadOrders(statusId, page);
    }

    private void onSwipeOrder(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // The swiped position may be out of range by the time this runs, and header and loading
        // rows have no order to process.
        if ((position < 0) || (position >= adapter.getItems().size())) {
            return;
        }
        Order order = adapter.getItems().get(position).getOrder();
        if (order == null) {
            return;
        }
        viewModel.processOrder(order);
    }

    private void notifyLoadingItemInserted() {
        // Posted from loadMoreOrders because RecyclerView rejects change notifications made while
        // it is scrolling, and loading more starts inside onScrolled.
        adapter.notifyItemInserted(adapter.getItemCount() - 1);
    }

    private void onStatusFilterCleared(View view) {
        // Hides the filter chip, clears the filter and reloads page 1 unfiltered.
        binding.addOrderFrame.setVisibility(View.GONE);
        setStatusFilter(null);
        resetList();
        loadOrders(statusId, page);
    }

    private void setStatusFilter(StatusItem statusFilter) {
        this.statusFilter = statusFilter;
        // statusId and the adapter's filter are kept in step, so loading and header grouping
        // agree.
        this.statusId = statusFilter != null ? statusFilter.getStatusIndex() : -1;
        adapter.setStatusFilter(statusId);
    }

    private void loadNextPage() {
        appendingPage = true;
        // Steps back one page and reloads it, e.g. next page 3 reloads page 2, while 1 or less
        // reloads page 1; the merge in handleOrdersSuccess drops repeats.
        page = page > 1 ? page - 1 : 1;
        loadOrders(statusId, page);
    }

    private void loadMoreOrders() {
        if (!adapter.contains(null)) {
            // The adapter does not notify when the loading row is added, so the insert is
            // announced on the next frame.
            adapter.setLoadingVisible(true);
            binding.ordersRecycler.post(this::notifyLoadingItemInserted);
        }
    }

    private void showStatusFilter() {
        if (statusFilter != null) {
            binding.addOrderFrame.setVisibility(View.VISIBLE);
            String statusLabel = statusFilter.getName();
            // Only the first letter stays capitalised, e.g. "ACCEPTED" becomes "Accepted"; labels
            // of one character or none are left as they are.
            statusLabel = statusLabel.length() > 1 ? Character.toUpperCase(statusLabel.charAt(0)) + statusLabel.substring(1).toLowerCase(Locale.getDefault()) : statusLabel;
            binding.statusChip.setText(statusLabel);
            binding.statusChip.setOnCloseIconClickListener(this::onStatusFilterCleared);
        } else {
            binding.addOrderFrame.setVisibility(View.GONE);
        }
    }

    private void openSupplierChooser() {

        Bundle args = new Bundle();
        // The current location is passed on so the supplier chooser opens for it.
        args.putParcelable("arg_location", location);

        NavHostFragment.findNavController(this).navigate(R.id.action_orders_to_choose_supplier, args);
    }

    private void resetList() {
        page = 1;
        orders.clear();
        adapter.clear();
        // The paging listener goes with the old list, so no next-page request fires before page 1
        // returns; handleOrdersSuccess adds a fresh one.
        binding.ordersRecycler.clearOnScrollListeners();
    }

    private void loadOrders(Integer orderStatus, int page) {
        // The view model receives null for no filter rather than -1.
        viewModel.loadOrdersForStatus(orderStatus == -1 ? null : orderStatus, page);
    }

    private void observeLocation() {

        // The loading view stays up until the first location arrives and its orders load.
        binding.loadingView.setVisibility(View.VISIBLE);
        final LiveData<Location> locationLiveData = viewModel.getLocation();
        locationLiveData.observe(getViewLifecycleOwner(), new Observer<Location>() {
            @Override
            public void onChanged(Location loc) {
                // The observer removes itself after the first value, so later location changes do
                // not trigger another reload here; onLocationChosen starts the load.
                locationLiveData.removeObserver(this);
                onLocationChosen(loc);
                location = loc;
            }
        });
    }

    private void onOrderClick(Order order) {
        Bundle bundle = new Bundle();
        // The order travels as JSON produced by Gson, while the location is passed as a
        // Parcelable.
        bundle.putString("arg_order", new com.google.gson.Gson().toJson(order));
        bundle.putParcelable("arg_location", location);
        // Drafts open in the basket screen; any other status opens the complete-order screen.
        if (order.getStatus() == 0) {
            NavHostFragment.findNavController(this).navigate(R.id.action_orders_to_view_basket, bundle);
        } else {
            NavHostFragment.findNavController(this).navigate(R.id.action_orders_to_complete_order, bundle);
        }
    }

    private void openSearch() {
        // open a screen for searching orders

        Bundle bundle = new Bundle();
        // The current filter, which may be null, is passed so the search screen can start with the
        // same status.
        bundle.putParcelable("ARG_ORDER_STATUS", statusFilter);

        NavHostFragment.findNavController(this).navigate(R.id.action_orders_to_order_search, bundle);
    }

    private void handleOrdersSuccess(Resource<ResponseBaseModel<Order>> result) {
        ResponseBaseModel<Order> responseBaseModel = result.getData();
        // A success without data leaves the list as it is.
        if (responseBaseModel == null) {
            return;
        }
        // A response marked as page 1 replaces the kept orders, even after an append request.
        if (responseBaseModel.getCurrent() == 1) {
            // first page
            orders.clear();
            List<Order> results = responseBaseModel.getResults();
            if ((results == null) || (results.isEmpty())) {
                binding.noResultView.setVisibility(View.VISIBLE);
                // The empty view's message depends on whether a status filter is active.
                if (statusId == -1) {
                    binding.noResultView.showNoOrders();
                } else {
                    binding.noResultView.showNoFilteredOrders();
                }
            } else {
                binding.noResultView.setVisibility(View.GONE);
            }
            binding.ordersRecycler.clearOnScrollListeners();
            // The paging listener is installed only when page 1 arrives, so every reset starts
            // with a single fresh listener.
            binding.ordersRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    firstVisiblePosition = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    //Load data to list
                    if (!loadingInProgress) {
                        // Loads once the end is within three rows, e.g. 20 items with row 17 the
                        // last visible gives 20 <= 20, so the next page is requested.
                        if (firstVisiblePosition <= (lastVisiblePosition + 3) && page > 1) {
                            // load more
                            loadMoreOrders();
                            loadOrders(statusId, page);
                            // Set at once so further scroll events before the LOADING result
                            // arrives do not repeat the request.
                            loadingInProgress = true;
                        }
                    }
                }
            });
        }

        // From here on page is the number of the next page the server reports.
        page = responseBaseModel.getNext();

        if (appendingPage) {
            // A LinkedHashSet keeps the order already shown and drops orders the reloaded page
            // repeats, e.g. kept A, B, C plus reloaded B, C, D gives A, B, C, D, using Order's
            // equality.
            Set<Order> orderList = new LinkedHashSet<>(orders);
            if (responseBaseModel.getResults() != null) {
                orderList.addAll(responseBaseModel.getResults());
            }
            orders = new ArrayList<>(orderList);
        } else if (responseBaseModel.getResults() != null) {
            orders.addAll(responseBaseModel.getResults());
        }
        appendingPage = false;

        binding.loadingView.setVisibility(View.GONE);

        // The whole list goes to the adapter, which diffs it against the rows shown and drops any
        // loading row.
        adapter.submitOrders(orders);
    }

    private void setupListeners() {
        binding.locationPicker.valueText.setOnClickListener(this::onLocationClick);
        binding.addOrderImage.setOnClickListener(this::onChangeSupplierClick);
        binding.searchMask.setOnClickListener(this::onSearchClick);
    }

    // from Location dialog
    @Override
    public void onLocationChosen(Location chosenLocation) {
        // Called by the location dialog and by observeLocation for the saved location, so both
        // paths reset the list, remember the choice and load page 1.
        resetList();
        location = chosenLocation;
        binding.locationPicker.valueText.setText(chosenLocation.getName());
        // The chosen location id is saved as a setting through the view model.
        viewModel.saveSetting(chosenLocation.getId());
        loadOrders(statusId, page);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 121 matches the request code used when onOptionsItemSelected opens the status filter
        // screen.
        if (requestCode == 121 && resultCode == Activity.RESULT_OK) {
            StatusItem chosenStatusFilter = data.getParcelableExtra(StatusFilterActivity.EXTRA_SELECTED_STATUS);
            setStatusFilter(chosenStatusFilter);
            showStatusFilter();
            resetList();
            loadOrders(statusId, page);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Adds the filter item, which onOptionsItemSelected handles.
        inflater.inflate(R.menu.menu_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept when the view is recreated, so setup runs only once; later calls
        // register the observers again with the new view lifecycle owner and take the action bar
        // back from the screens opened since, so the filter menu shows.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_orders, container, false);
            getAppComponent().inject(this);

            initViewModel(OrderActionViewModel.class, false);

            setHasOptionsMenu(true);

            observeViewModel();
            setupToolbar();
            setupRecyclerView();
            setupListeners();
            // Runs last because its first location value loads orders, which needs the adapter and
            // view model set up above.
            observeLocation();
        } else {
            observeViewModel();
            setupToolbar();
        }

        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_item_filter) {
            Context context = getContext();
            if (context != null) {
                // The current statusId is passed so the filter screen can show the active choice;
                // the result comes back in onActivityResult.
                startActivityForResult(StatusFilterActivity.newIntent(context, statusId), 121);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
