/*
 * Shows the orders of one supplier discussion as a list that loads page by page, and lets the user
 * open an order's messages or dismiss it. Arguments are read in onCreate. On the first
 * onCreateView the binding, view model, list, toolbar and observers are set up before the first
 * page is requested. Order pages arrive through handleListState and handleOrdersResponse, which
 * keep the fragment's own orders list and the page counter in step; a first page resets both and
 * installs a scroll listener that asks for more near the end of the list. Dismissing goes through
 * the view model's read mark, and its success removes the order and reloads a page that is merged
 * in without duplicates.
 */
package com.wellavel.deliveroo.features.main.messaging.orders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.OrdersListBinding;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.data.model.SupplierDiscussion;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.features.main.messaging.ordermessages.OrderMessagesActivity;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.view.DividerDecoration;
import com.wellavel.deliveroo.view.swipe.SwipeCallback;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Paged list of orders for one supplier discussion. The fragment argument is either a
 * SupplierDiscussion or a LocationSupplier. That type picks which view model call is used, and
 * whether swipe-to-dismiss is offered.
 */
public class OrderDiscussionFragment extends BaseFragment<OrderDiscussionViewModel> {

    private OrdersListBinding binding;
    private boolean isLocationSupplier = false;
    private OrderAdapter adapter;
    private String discussionId;
    private String title;

    /**
     * The fragment's copy of every loaded order; handleOrdersResponse rebuilds it and passes it to
     * the adapter through updateOrders.
     */
    private List<Order> orders = new ArrayList<>();
    /**
     * Page to request next: 1 at start and on refresh, then whatever getNext returned in the last
     * handled response.
     */
    private int page = 1;
    private LinearLayoutManager layoutManager;
    /**
     * Holds the layout manager's item count from the last scroll event, compared with
     * lastVisibleItem to detect the end of the list.
     */
    private int firstVisibleItem;
    private int lastVisibleItem;
    /**
     * True from a LOADING state, or from the scroll listener itself, until SUCCESS or ERROR
     * arrives; it keeps the scroll listener from starting a second request.
     */
    private boolean isLoading;
    /**
     * Set by loadNextPage so the next response is merged into orders without duplicates instead of
     * appended; cleared after every handled response.
     */
    private boolean replaceOnLoad = false;

    private void openMessages(Order order) {
        Context context = getContext();
        if (context != null) {
            // Request code 101 is matched in onActivityResult, where RESULT_OK reloads the list
            // from page 1.
            startActivityForResult(OrderMessagesActivity.createIntent(context, order), 101);
            // The row is shown as read right away, without waiting for the messages screen to
            // report back.
            order.setUnread(false);
            adapter.notifyItemChanged(adapter.getOrders().indexOf(order));
        }
    }

    private void onOrderSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // The swipe position may no longer match the adapter's list, so it is range-checked before
        // use.
        if (position < 0 || position >= adapter.getOrders().size()) {
            return;
        }
        Order order = adapter.getOrders().get(position);
        if (order == null) {
            return;
        }
        dismissOrder(order);
    }

    private void onNavigateUp(View v) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    private void loadMoreItems() {
        if (adapter.hasLoadingItem()) {
            return;
        }
        adapter.setLoading(true);
        // Posted so the insert notification runs after the current scroll callback, because
        // RecyclerView does not allow adapter change notifications during one.
        binding.recyclerView.post(this::showLoadingItem);

    }

    private void showLoadingItem() {
        adapter.notifyItemInserted(adapter.getItemCount() - 1);
    }

    private void onRefresh() {
        page = 1;
        requestPage(page);
    }

    private void loadNextPage() {
        replaceOnLoad = true;
        // page already holds the next page number, so this steps back to the page just loaded:
        // with page 3 it requests page 2, and page 1 stays 1. replaceOnLoad keeps the orders
        // already held from being added twice when that page arrives again.
        page = page > 1 ? page - 1 : 1;
        requestPage(page);
    }

    private void dismissOrder(Order order) {
        viewModel.markOrderRead(order);
    }

    private void requestPage(int pageNumber) {
        // The branch follows the argument type, not the page number. Both calls accept any page
        // and send the same minimum_messages value.
        if (isLocationSupplier) {
            viewModel.loadFirstPage(discussionId, pageNumber);
        } else {
            viewModel.loadNextPage(discussionId, pageNumber);
        }
    }

    private void handleOrdersResponse(Resource<ResponseBaseModel<Order>> responseResource) {
        ResponseBaseModel<Order> baseModel = responseResource.getData();
        if (baseModel == null) {
            return;
        }
        //first page loaded
        if (baseModel.getCurrent() == 1) {
            orders.clear();
            adapter.clearOrders();
            adapter.notifyDataSetChanged();
            List<Order> ordersResult = baseModel.getResults();
            if (ordersResult == null || ordersResult.isEmpty()) {
                binding.noDataView.setVisibility(View.VISIBLE);
                binding.noDataView.showNoOrders();
            } else {
                binding.noDataView.setVisibility(View.GONE);
            }
            binding.recyclerView.clearOnScrollListeners();
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    firstVisibleItem = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                    // Near the end means the item count is at most three past the last visible
                    // position: with 20 items, position 17 visible gives 20 <= 20 and starts a
                    // load. page > 1 holds only after a response set page from getNext to a value
                    // above 1.
                    if (!isLoading && (firstVisibleItem <= lastVisibleItem + 3)
                            && page > 1) {
                        loadMoreItems();
                        // Set here as well as by the LOADING state, so scroll events that come
                        // before that state cannot start another request.
                        isLoading = true;
                        requestPage(page);
                    }
                }
            });
        }
        // The scroll listener and loadNextPage both rely on this value to know which page comes
        // next.
        page = baseModel.getNext();
        // Null results count as empty, so the update below still runs and the loading view is
        // hidden.
        List<Order> results = baseModel.getResults() != null ? baseModel.getResults() : new ArrayList<>();
        if (replaceOnLoad) {
            // LinkedHashSet keeps the held orders in place and appends only results not already
            // present, as judged by Order's equals and hashCode.
            Set<Order> orderSet = new LinkedHashSet<>(orders);
            orderSet.addAll(results);
            orders = new ArrayList<>(orderSet);
        } else {
            orders.addAll(results);
        }
        replaceOnLoad = false;
        binding.loadingView.setVisibility(View.GONE);
        adapter.updateOrders(orders);
    }

    /**
     * Any missing or null argument throws, so the fragment cannot run without a discussion id and
     * title. When both keys are present, the SupplierDiscussion is used because it is checked
     * first.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args == null) {
            throw new IllegalArgumentException("Arguments can't be null");
        }
        if (args.containsKey("arg_supplier_discussion")) {
            SupplierDiscussion discussion = args.getParcelable("arg_supplier_discussion");
            if (discussion == null) {
                throw new IllegalArgumentException("Supplier Discussion can't be null");
            }
            this.discussionId = discussion.getId();
            this.title = discussion.getSupplier().getCompanyName();
            isLocationSupplier = false;
        } else if (args.containsKey("arg_location_supplier")){
            LocationSupplier locationSupplier = args.getParcelable("arg_location_supplier");
            if (locationSupplier == null) {
                throw new IllegalArgumentException("Location Supplier can't be null");
            }
            this.discussionId = locationSupplier.getId();
            this.title = locationSupplier.getSupplier().getCompanyName();
            isLocationSupplier = true;
        } else {
            throw new IllegalArgumentException("Empty arguments");
        }
    }

    private void observeViewModel() {
        // Observers are bound to the view lifecycle, so they end with the view and are added again
        // on each onCreateView.
        viewModel.getOrdersResult().observe(getViewLifecycleOwner(), this::handleListState);
        viewModel.getOrderResult().observe(getViewLifecycleOwner(), this::handleOrderState);
    }

    private void setupRecyclerView() {
        adapter = new OrderAdapter(this::openMessages);
        Context context = getContext();
        if (context != null) {
            layoutManager = new LinearLayoutManager(context);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.addItemDecoration(new DividerDecoration(context, 1));
        }


        binding.swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        // Swipe to dismiss is only leftward, and only for SupplierDiscussion arguments.
        if (!isLocationSupplier) {
            SwipeCallback callback = new SwipeCallback(
                    0,
                    ItemTouchHelper.LEFT,
                    R.id.item_order_foreground,
                    this::onOrderSwiped);
            new ItemTouchHelper(callback).attachToRecyclerView(binding.recyclerView);
        }
    }

    private void setupToolbar() {
        Context context = getContext();
        // The host context must be an AppCompatActivity; any other host makes the cast below throw
        // ClassCastException.
        if (context != null) {
            ((AppCompatActivity) context).setSupportActionBar(binding.toolbar);
        }
        binding.toolbar.setNavigationOnClickListener(this::onNavigateUp);
        binding.toolbar.setTitle(title);
    }

    private void handleListState(Resource listState) {
        // The pull-to-refresh spinner stops on every state; during LOADING the layout is disabled
        // instead, so another pull cannot start a second request.
        binding.swipeRefreshLayout.setRefreshing(false);
        switch (listState.getStatus()) {
            case SUCCESS:
                isLoading = false;
                binding.swipeRefreshLayout.setEnabled(true);
                handleOrdersResponse(listState);
                break;
            case LOADING:
                isLoading = true;
                // The full loading view appears only for page 1; later pages show the loading row
                // from loadMoreItems.
                if (page == 1) {
                    binding.loadingView.setVisibility(View.VISIBLE);
                }
                binding.swipeRefreshLayout.setEnabled(false);
                break;
            case ERROR:
            default:
                isLoading = false;
                binding.swipeRefreshLayout.setEnabled(true);
                binding.loadingView.setVisibility(View.GONE);
                DialogHelper.showErrorForStatus(getContext(), listState.getCode(), R.string.dialog_title_error, listState.getMessage());
                break;
        }
    }

    private void handleOrderState(Resource orderState) {
        switch (orderState.getStatus()) {
            case SUCCESS:
                // SUCCESS carries the dismissed order, which is removed from the held list before
                // the page is fetched again.
                orders.remove(orderState.getData());
                loadNextPage();
                break;
            case LOADING:
                binding.loadingView.setVisibility(View.VISIBLE);
                // LOADING carries the order being dismissed, so only its row is refreshed.
                adapter.notifyOrderChanged((Order) orderState.getData());
                break;
            case ERROR:
            default:
                binding.loadingView.setVisibility(View.GONE);
                DialogHelper.showErrorForStatus(getContext(), orderState.getCode(), R.string.dialog_title_error, orderState.getMessage());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Same request code as in openMessages.
                case 101:
                    onRefresh();
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When onCreateView runs again with a binding already held, only the lifecycle owner and
        // observers are renewed and no page is requested, so the list keeps what it has loaded.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_discussion, container, false);
            // Injection comes before initViewModel and everything below that uses viewModel.
            getAppComponent().inject(this);
            initViewModel(OrderDiscussionViewModel.class, false);
            binding.setLifecycleOwner(getViewLifecycleOwner());
            binding.setViewModel(viewModel);
            setupRecyclerView();
            setupToolbar();
            observeViewModel();
            requestPage(page);
        } else {
            binding.setLifecycleOwner(getViewLifecycleOwner());
            observeViewModel();
        }
        return binding.getRoot();
    }

}
