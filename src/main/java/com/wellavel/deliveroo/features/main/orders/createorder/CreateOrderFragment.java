/*
 * Lets the user build or edit one order for a single location supplier. Items appear in a "my
 * items" tab and an "all items" tab, with debounced search and paging driven by scrolling. The
 * working basket lives in order, and originalOrder is kept beside it as the baseline for change
 * detection. List results arrive through view-model LiveData observers and are merged so that
 * basket entries replace or come before matching supplier items before they reach
 * CreateOrderItemAdapter. Both orders are mirrored into MainActivity. Back presses,
 * bottom-navigation taps and the invoice button first ask to save or discard when hasOrderChanged
 * reports a difference, and the intended destination is kept in pendingAction.
 */
package com.wellavel.deliveroo.features.main.orders.createorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.wellavel.deliveroo.application.BackPressHandler;
import com.wellavel.deliveroo.application.BaseActivity;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.CreateOrderBaseBinding;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.data.model.OrderItemWithSupplierItem;
import com.wellavel.deliveroo.data.model.SupplierItem;
import com.wellavel.deliveroo.data.model.responses.ResponseSupplierItemModel;
import com.wellavel.deliveroo.features.main.MainActivity;
import com.wellavel.deliveroo.features.main.orders.createorder.addtobasket.AddToBasketActivity;
import com.wellavel.deliveroo.features.main.orders.orders.SwipeToDeleteCallback;
import com.wellavel.deliveroo.features.main.suppliers.invoices.UploadInvoiceActivity;
import com.wellavel.deliveroo.features.main.suppliers.items.details.ManageSupplierItemActivity;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.util.KeyboardUtils;
import com.wellavel.deliveroo.util.order.OrderItemListUtils;
import com.wellavel.deliveroo.view.DividerDecoration;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class CreateOrderFragment extends BaseFragment<CreateOrderViewModel> implements BackPressHandler {

    /**
     * Inflated once in onCreateView and then reused when the view is recreated. A null value means
     * no view has been inflated yet.
     */
    private CreateOrderBaseBinding binding;
    private CreateOrderItemAdapter itemAdapter;
    /**
     * Stays true until the first list result is applied. While it is true, reloadItems loads the
     * supplier's order at this location before fetching items. readArguments clears it when an
     * order JSON argument is present.
     */
    private boolean isNewOrder = true;
    /**
     * Working basket. restoreOrder makes its item list non-null, and updateBasketCount, saveOrder
     * and the merge helpers then read that list without null checks.
     */
    private Order order;
    /**
     * Baseline passed to hasOrderChanged, which decides whether to prompt or auto-save. Discarding
     * changes copies it back into order.
     */
    private Order originalOrder;
    private LocationSupplier supplier;
    private Location location;
    /**
     * Next page to request. It is reset to 1 on reload or new search and then taken from each
     * response's next value. onListScrolled pages only when it is above 1, and both apply methods
     * stop early when it is 0.
     */
    private int page = 1;
    /**
     * Number of basket entries, recomputed by updateBasketCount and passed to every
     * hasOrderChanged call.
     */
    private int basketCount = 0;
    /**
     * Query of the search in flight. It is shown by the no-data view when that search finds
     * nothing, and it is passed to ManageSupplierItemActivity.
     */
    private String searchQuery = "";
    private SwipeRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    private AppCompatTextView basketCountView;
    /**
     * Set when the arguments say this screen was opened from the basket screen. openBasket then
     * goes back instead of navigating forward again.
     */
    private boolean recyclePreviousFragment;
    /**
     * Keeps onListScrolled from requesting another page while one is still loading.
     */
    private boolean isLoading;
    /**
     * Search results accumulated across pages, emptied at the start of each new query.
     */
    private List<SupplierItem> loadedItems = new ArrayList<>();
    /**
     * Browse results accumulated across pages. applyListResult de-duplicates them through a
     * LinkedHashSet.
     */
    private List<SupplierItem> myItems = new ArrayList<>();
    /**
     * Items of the order fetched by loadOrder, kept for the merge that runs once supplier items
     * arrive.
     */
    private List<OrderItemWithSupplierItem> pendingOrderItems = new ArrayList<>();
    /**
     * Set just before mergeAndShow for search results, so that the merge swaps basket entries into
     * place instead of prepending them.
     */
    private boolean mergePending;
    /**
     * Destination to follow once the save/discard dialog resolves: 0 none, 1 back, 2 invoice
     * upload, 3 orders, 4 messages, 5 settings, 6 suppliers. Value 7 marks a deliberate return to
     * the basket screen, which handlesBackPress lets through without prompting.
     */
    private int pendingAction = 0;
    private SearchView.OnQueryTextListener searchListener = new SearchView.OnQueryTextListener() {
        // True when the last debounced query was too short to search, so that leaving a search
        // clears and reloads only once.
        private boolean queryWasEmpty = true;
        Handler searchHandler = new Handler(Looper.getMainLooper());
        Runnable pendingSearch;

        @Override
        public boolean onQueryTextSubmit(String query) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Debounce. Each change cancels the previously scheduled search and schedules a new
            // one 500 ms later, so only text left unchanged for half a second gets searched.
            searchHandler.removeCallbacks(pendingSearch);
            Timber.d("query %s", newText);
            pendingSearch = () -> runSearch(newText);
            searchHandler.postDelayed(pendingSearch, 500);
            return false;
        }

        private void runSearch(String query) {
            // At least two characters are needed. For example, "a" counts as invalid and "ab"
            // starts a search.
            boolean queryIsValid = !TextUtils.isEmpty(query) && query.length() >= 2;
            if (queryIsValid) {
                clearSearchResults();
                searchItems(query);
                queryWasEmpty = false;
            } else {
                // Only the first short query after a valid one has any effect. For example, after
                // searching "abc", deleting down to "a" clears the list without reloading. A later
                // "" then finds queryWasEmpty already true and does nothing.
                if (!queryWasEmpty) {
                    clearSearchResults();
                    if (query.length() == 0) {
                        reloadItems();
                    }
                }
                queryWasEmpty = true;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host is cast to MainActivity. Bottom navigation stays enabled while this screen is
        // open, and onDestroy auto-saves only while it is still enabled.
        MainActivity context = (MainActivity) getContext();
        if (context != null) {
            context.setBottomNavEnabled(true);
        }

        // Sets supplier, location and order before onCreateView, whose reloadItems call
        // dereferences location and supplier.
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding outlives the view. When the fragment returns from the back stack, the same
        // root is reused and only the lifecycle owner and observers are re-attached, because
        // getViewLifecycleOwner is new for each view.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_order, container, false);
            // Setup order matters. bindBasketButton must run before updateBasketCount because it
            // sets basketCountView. setupRecycler and setupTabs must run before reloadItems, which
            // clears itemAdapter and reads the selected tab through myItemsFilter.
            setupToolbar(binding.toolbar);
            bindViewModel(binding);
            bindSearchView(binding.searchView);
            // The header starts hidden, and the loading states hide it again.
            binding.header.getRoot().setVisibility(View.GONE);
            bindAddItemClick(binding.supplier.primaryButton);
            bindViewBasketButton(binding.supplier.secondaryButton);
            bindBasketButton(binding);
            setupRecycler(binding.recyclerView);
            bindRefresh(binding.refreshLayout);
            observeViewModel();
            setupTabs();
            updateBasketCount();
            reloadItems();
        } else {
            // A reused binding needs the new view's lifecycle owner, and the observers must be
            // registered again because the old view lifecycle has ended.
            binding.setLifecycleOwner(getViewLifecycleOwner());
            observeViewModel();
        }

        // Shows the invoice-pending hint from the supplier argument. List responses later set it
        // from their own isInvoicePending flag.
        if (supplier != null && supplier.isInvoicePending()) {
            binding.helperBox.setVisibility(View.VISIBLE);
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The keyboard is hidden and the search focus dropped on every return, including cancelled
        // ones.
        KeyboardUtils.hideKeyboard(getView());
        binding.searchView.clearFocus();
        // Only RESULT_OK results are routed. Requests 1 (basket entry), 4 (manage item) and 5
        // (invoice upload) are started from this fragment.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    onBasketResult(data);
                    break;
                case 3:
                    onAddItemResult(data);
                    break;
                case 4:
                    onSupplierItemResult(data);
                    break;
                case 5:
                    onInvoiceResult(data);
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @Override
    public void onStart() {
        // Bottom-navigation taps are intercepted only while the fragment is started. onStop
        // releases them.
        registerNavListeners();

        MainActivity context = (MainActivity) getContext();
        if (context != null) {
            // MainActivity holds the order between screens. If the pending copy differs, for
            // example after edits on the basket screen, it is adopted and the list and count are
            // rebuilt.
            Order pendingOrder = context.getPendingOrder();
            Order originalOrder = context.getOriginalOrder();
            if (viewModel.hasOrderChanged(basketCount, order, pendingOrder)) {
                order = pendingOrder;
                reloadItems();
                updateBasketCount();
            }
            // The baseline is always taken from the host, even when the working order is kept.
            this.originalOrder = originalOrder;
        }

        super.onStart();
    }

    @Override
    public void onStop() {
        unregisterNavListeners();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        MainActivity context = (MainActivity) getContext();

        // Auto-saves on destroy when the order changed and bottom navigation is still enabled.
        // handlesBackPress disables navigation before letting a back press through, so that path
        // is not saved here.
        if (viewModel.hasOrderChanged(basketCount, order, originalOrder) && (context != null && context.getBottomNavEnabled())) {
            saveOrder();
        }

        super.onDestroy();
    }

    @Override
    public boolean handlesBackPress() {
        // pendingAction 7 means openBasket is returning to the basket screen on purpose. The
        // changes travel with the pending order instead of prompting.
        if (viewModel.hasOrderChanged(basketCount, order, originalOrder) && pendingAction != 7) {
            pendingAction = 1;
            showSaveChangesDialog();
            return true;
        }

        MainActivity context = (MainActivity) getContext();
        if (context != null) {
            // Hands the working order to the host for the previous screen's onStart. Disabling the
            // bottom bar stops onDestroy from saving a second time.
            context.setPendingOrder(order);
            context.setBottomNavEnabled(false);
        }

        unregisterNavListeners();
        return false;
    }

    private void bindAddItemClick(View view) {
        view.setOnClickListener(this::openManageItem);
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            supplier = args.getParcelable("arg_contact_supplier");
            location = args.getParcelable("arg_location");
            String orderJson = args.getString("arg_order");
            String originalOrderJson = args.getString("arg_original_order");
            if (args.getBoolean("arg_recycle_previous_fragment", false)) {
                recyclePreviousFragment = true;
            }
            // A non-empty order JSON means an existing order is being edited, so reloadItems skips
            // loadOrder and fetches items directly.
            if (!TextUtils.isEmpty(orderJson)) {
                isNewOrder = false;
            }
            // Also runs with no order JSON. restoreOrder then builds a blank order for the
            // argument supplier.
            restoreOrder(orderJson, originalOrderJson);
        }
    }

    private void bindBasketButton(CreateOrderBaseBinding binding) {
        binding.button.setOnClickListener(this::onBasketClicked);
        // The title text shows the basket entry count written by updateBasketCount.
        basketCountView = binding.titleText;
    }

    private void bindViewModel(CreateOrderBaseBinding binding) {
        // Injection and initViewModel must come first, because every later setup step and observer
        // uses viewModel.
        getAppComponent().inject(this);
        initViewModel(CreateOrderViewModel.class, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setHandler(viewModel);
        viewModel.setLocationSupplier(supplier);
    }

    private void bindSearchView(SearchView searchView) {
        searchView.setOnQueryTextListener(searchListener);
    }

    private void removeMyItem(SupplierItem item) {
        // page holds the next page to fetch, so loadPreviousPage refetches the last loaded one.
        // applyListResult then merges that page into the reduced myItems and redisplays the list.
        myItems.remove(item);
        loadPreviousPage();
    }

    private void bindRefresh(SwipeRefreshLayout includeSeparator) {
        refreshLayout = includeSeparator;
        // Pull-to-refresh restarts the current tab from page 1.
        includeSeparator.setOnRefreshListener(() -> reloadItems());
    }

    private void searchItems(String query) {
        resetSearchState();
        // resetSearchState sets page back to 1, so every new query fetches its first page with the
        // current tab's filter.
        searchQuery = query;
        viewModel.fetchFilteredSupplierItems(viewModel.getSupplierId(), query, page, myItemsFilter());
    }

    private void setupTabs() {
        // Tab 0 is "my items" and tab 1 is "all items". myItemsFilter depends on this order.
        binding.tabLayout.setTabRippleColor(null);
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.text_my_items));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.text_all_items));

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clear the query without triggering a search
                binding.searchView.setOnQueryTextListener(null);
                binding.searchView.setQuery("", false);
                binding.searchView.setOnQueryTextListener(searchListener);
                // Switching tabs reloads from page 1 with the new filter.
                reloadItems();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void clearSearchResults() {
        loadedItems.clear();
        itemAdapter.clearItems();
        searchQuery = "";
    }

    private void setupToolbar(Toolbar toolbar) {
        Activity activity = getActivity();
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).setSupportActionBar(toolbar);
            // The toolbar's navigation icon goes through the activity's back press, so
            // handlesBackPress can intercept it like the system back button.
            setHasOptionsMenu(true);

            toolbar.setNavigationOnClickListener(view -> activity.onBackPressed());
        }
    }

    private void returnOrderToHost() {
        // Runs after a successful save. A pendingAction of 0 means no dialog started the save, as
        // with the save from onDestroy, so nothing navigates.
        if (pendingAction != 0) {
            MainActivity context = (MainActivity) getContext();
            if (context != null) {
                // The saved order becomes the host's baseline.
                context.setOriginalOrder(order);
            }

            navigateAfterPending();
        }
    }

    private void bindViewBasketButton(View view) {
        view.setOnClickListener(this::onViewBasketClick);
    }

    private void reloadItems() {
        // Restarts paging and empties both myItems and the adapter before refetching.
        page = 1;
        myItems.clear();
        itemAdapter.clearItems();
        itemAdapter.notifyDataSetChanged();

        // A new order first fetches the supplier's order at this location, and
        // handleLoadOrderState then fetches page 1 of items. An existing order fetches items
        // directly.
        if (isNewOrder) {
            viewModel.loadOrder(location.getId(), supplier.getId());
        } else {
            viewModel.fetchSupplierItemsForSearch(supplier.getSupplier().getId(), 1, myItemsFilter());
        }
    }

    private void observeViewModel() {
        // Observers are bound to the view lifecycle, which is why onCreateView registers them
        // again when the binding is reused.
        viewModel.getSupplierItemsResult().observe(getViewLifecycleOwner(), this::handleItemsListState);
        viewModel.getSupplierItemResult().observe(getViewLifecycleOwner(), this::handleItemUpdateState);
        viewModel.getSearchItemsResult().observe(getViewLifecycleOwner(), this::handleSubmitState);
        viewModel.resetPlaceOrderResult().observe(getViewLifecycleOwner(), this::handleSaveState);
        viewModel.resetFetchOrderResult().observe(getViewLifecycleOwner(), this::handleLoadOrderState);
    }

    private void handleLoadOrderState(Resource<Order> listResource) {
        switch (listResource.getStatus()) {
            case LOADING:
                Timber.d("Loading");
                viewModel.setOrderEnabled(true);
                break;
            case SUCCESS:
                Timber.d("Success");
                Order result = listResource.getData();
                String json = new Gson().toJson(result);
                // Only a fetched order with items replaces the basket. restoreOrder with an empty
                // second argument sets originalOrder to the same JSON, so those items do not count
                // as changes.
                if (result != null && result.getOrderItemWithSupplierItems() != null && result.getOrderItemWithSupplierItems().size() != 0) {
                    restoreOrder(json, "");
                }
                // Fetched items are kept (or an empty list when there are none), and page 1 of
                // supplier items is then requested with the current tab filter.
                pendingOrderItems = result != null && result.getOrderItemWithSupplierItems() != null ? result.getOrderItemWithSupplierItems() : new ArrayList<>();
                viewModel.fetchSupplierItemsForSearch(supplier.getSupplier().getId(), 1, myItemsFilter());
                break;
            case ERROR:
                Timber.d("Error");
                viewModel.setOrderEnabled(false);
                DialogHelper.showErrorForStatus(getContext(), listResource.getCode(), R.string.dialog_title_error, listResource.getMessage());
                break;
        }
    }

    private void handleSaveState(Resource<Order> listResource) {
        switch (listResource.getStatus()) {
            case LOADING:
                Timber.d("Loading");
                viewModel.setOrderEnabled(true);
                break;
            case SUCCESS:
                Timber.d("Success");
                viewModel.setOrderEnabled(false);
                Order result = listResource.getData();
                if (result != null) {
                    // The server copy replaces both order and baseline, so hasOrderChanged stops
                    // reporting a difference. Navigation to the pending destination then
                    // continues.
                    restoreOrder(new Gson().toJson(result), "");
                    returnOrderToHost();
                }
                break;
            case ERROR:
                Timber.d("Error");
                viewModel.setOrderEnabled(false);
                // A failed save cancels the pending destination, so the user stays on this screen.
                pendingAction = 0;
                DialogHelper.showErrorForStatus(getContext(), listResource.getCode(), R.string.dialog_title_error, listResource.getMessage());
                break;
        }
    }

    private void handleSubmitState(Resource<ResponseSupplierItemModel<SupplierItem>> listResource) {
        switch (listResource.getStatus()) {
            case LOADING:
                Timber.d("Loading");
                isLoading = true;
                // Only a first-page load calls setOrderEnabled(true). Later pages show the
                // adapter's loading footer from onListScrolled instead.
                if (page == 1) {
                    viewModel.setOrderEnabled(true);
                }
                break;
            case SUCCESS:
                Timber.d("Success");
                isLoading = false;
                viewModel.setOrderEnabled(false);
                binding.tabLayout.setDisabled(false);
                applySearchResult(listResource);
                break;
            // Errors and any other status clear isLoading, so scrolling can request the page
            // again.
            default:
                isLoading = false;
                viewModel.setOrderEnabled(false);
                DialogHelper.showErrorForStatus(getContext(), listResource.getCode(), R.string.dialog_title_error, listResource.getMessage());
                break;
        }
    }

    /**
     * Follows the single supplier item reloaded after a swipe. LOADING refreshes that row from the
     * resource's data, and SUCCESS drops it from myItems and refetches the last page.
     */
    private void handleItemUpdateState(Resource<SupplierItem> itemResource) {
        switch (itemResource.getStatus()) {
            case LOADING:
                binding.header.getRoot().setVisibility(View.GONE);
                viewModel.setOrderEnabled(true);
                itemAdapter.refreshItem(itemResource.getData());
                break;
            case SUCCESS:
                removeMyItem(itemResource.getData());
                break;
            default:
                viewModel.setOrderEnabled(false);
                DialogHelper.showErrorForStatus(getContext(), itemResource.getCode(), R.string.dialog_title_error, itemResource.getMessage());
                break;
        }
    }

    private void handleItemsListState(Resource<ResponseSupplierItemModel<SupplierItem>> listResource) {
        // The pull-to-refresh spinner stops on every status.
        refreshLayout.setRefreshing(false);
        switch (listResource.getStatus()) {
            case LOADING:
                isLoading = true;
                KeyboardUtils.hideKeyboard(getView());
                binding.header.getRoot().setVisibility(View.GONE);
                if (page == 1) {
                    viewModel.setOrderEnabled(true);
                }
                // While a page loads, tabs and pull-to-refresh are disabled so they cannot start a
                // competing reload. LOADING returns before refresh is re-enabled, and the other
                // statuses enable it at the end.
                binding.tabLayout.setDisabled(true);
                refreshLayout.setEnabled(false);
                return;
            case SUCCESS:
                isLoading = false;
                applyListResult(listResource);
                binding.tabLayout.setDisabled(false);
                break;
            default:
                viewModel.setOrderEnabled(false);
                isLoading = false;
                binding.tabLayout.setDisabled(false);
                DialogHelper.showErrorForStatus(getContext(), listResource.getCode(), R.string.dialog_title_error, listResource.getMessage());
                break;
        }
        refreshLayout.setEnabled(true);
    }

    private void onAddItemResult(Intent data) {
        // Sends the returned supplier item into the same basket-entry flow as a tap.
        addItemToBasket(data.getParcelableExtra("arg_supplier_item"));
    }

    private void onBasketResult(Intent data) {
        if (data == null) {
            return;
        }
        // Merges the entry edited in AddToBasketActivity into the basket, then syncs the list with
        // changes to my items.
        OrderItemWithSupplierItem orderItem = data.getParcelableExtra("arg_order_item_with_supplier_item");
        SupplierItem supplierItemRemovedFromMyItems = data.getParcelableExtra("arg_supplier_item_removed_from_my_items");
        SupplierItem supplierItemAddedToMyItems = data.getParcelableExtra("arg_supplier_item_added_to_my_items");
        SupplierItem supplierItemUpdated = data.getParcelableExtra("arg_supplier_item_updated");
        Boolean myItems = myItemsFilter();
        if (orderItem != null) {
            // Removal and in-place replacement both depend on OrderItemWithSupplierItem equality.
            // Replacing through indexOf keeps the entry's position in the basket.
            if (data.getBooleanExtra("arg_item_removed", false)) {
                order.getOrderItemWithSupplierItems().remove(orderItem);
            } else {
                if (order.getOrderItemWithSupplierItems().contains(orderItem)) {
                    int index = order.getOrderItemWithSupplierItems().indexOf(orderItem);
                    order.getOrderItemWithSupplierItems().set(index, orderItem);
                } else {
                    order.getOrderItemWithSupplierItems().add(orderItem);
                }
            }
        }
        // An updated supplier item rebuilds the whole list. Otherwise, on the my-items tab an
        // addition reloads and a removal drops the item. On the all-items tab, only the my-item
        // flag of matching entries in myItems changes.
        if (supplierItemUpdated != null) {
            reloadItems();
        } else {
            if (myItems != null && myItems) {
                if (supplierItemAddedToMyItems != null) {
                    reloadItems();
                } else if (supplierItemRemovedFromMyItems != null) {
                    removeMyItem(supplierItemRemovedFromMyItems);
                }
            } else {
                if (supplierItemAddedToMyItems != null) {
                    updateMyItem(supplierItemAddedToMyItems);
                } else if (supplierItemRemovedFromMyItems != null) {
                    updateMyItem(supplierItemRemovedFromMyItems);
                }
            }
        }

        updateBasketCount();
    }

    private void onSupplierItemResult(Intent data) {
        if (data != null && data.getExtras() != null && itemAdapter != null) {
            SupplierItem supplierItem = data.getExtras().getParcelable("arg_supplier_item");
            // Marks the returned item by id, or clears the mark when no item came back. The list
            // is then reloaded so the item shows up.
            itemAdapter.setSelectedItemId(supplierItem == null ? null : supplierItem.getId());
            reloadItems();
        }
    }

    private void onInvoiceResult(Intent data) {
        if (data != null && data.getExtras() != null) {
            // A missing extra reads as false and hides the hint.
            boolean showInvoicePending = data.getExtras().getBoolean("arg_invoice_response");
            binding.helperBox.setVisibility(showInvoicePending ? View.VISIBLE : View.GONE);
        }
    }

    private void setupRecycler(RecyclerView recyclerView) {
        // The adapter reports add taps, quantity changes and a request to focus away from search
        // through these three callbacks.
        itemAdapter = new CreateOrderItemAdapter(this::onItemAddClick, this::onItemQuantityChanged, this::focusSearch);
        recyclerView.setAdapter(itemAdapter);
        recyclerView.setItemAnimator(null);

        if (getContext() != null) {
            layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new DividerDecoration(getContext(), DividerItemDecoration.VERTICAL));
        }

        // Paging is driven by scroll events of the outer NestedScrollView, not by the
        // RecyclerView's own scrolling.
        binding.scrollView.setOnScrollChangeListener(this::onListScrolled);

        // Set up a callback that will remove swiped items from the recycler view
        SwipeToDeleteCallback removeCallback = new SwipeToDeleteCallback(0, ItemTouchHelper.LEFT, R.id.item_supplier_foreground, this::onItemSwiped) {

            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int adapterPosition = viewHolder.getAdapterPosition();
                if (adapterPosition >= 0 && adapterPosition < itemAdapter.getItemCount()) {
                    OrderItemWithSupplierItem orderItem = itemAdapter.getItems().get(adapterPosition);
                    SupplierItem item = orderItem.getSupplierItem();
                    Boolean myItems = myItemsFilter();
                    return (item != null && myItems != null && myItems) ? ItemTouchHelper.LEFT : 0;
                } else {
                    return 0;
                }
            }
        };

        // Attach the swipe-to-delete helper to the recycler view
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(removeCallback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
    }

    private void onItemAddClick(SupplierItem item) {
        // A plain add tap means a quantity of 1 in the item's first unit.
        upsertBasketItem(item, 1.0f);
    }

    private void onItemQuantityChanged(SupplierItem item, float quantity) {
        // Zero removes the entry and a positive value inserts or updates it. Negative quantities
        // are ignored.
        if (quantity == 0.0f) {
            removeFromBasket(item);
        } else if (quantity > 0.0f) {
            upsertBasketItem(item, quantity);
        }
    }

    private void loadPreviousPage() {
        // For example, page 3 becomes 2, and page 1 or 0 becomes 1.
        page = page > 1 ? page - 1 : 1;
        viewModel.fetchSupplierItemsForSearch(supplier.getSupplier().getId(), page, myItemsFilter());
    }

    private void focusSearch() {
        // Moving focus to the content layout takes it away from the search view before the
        // keyboard is hidden.
        binding.contentLayout.requestFocus();
        KeyboardUtils.hideKeyboard(binding.contentLayout);
    }

    private void addItemToBasket(SupplierItem item) {
        Context context = getContext();
        if (context == null || item == null) {
            return;
        }
        Intent intent;
        // A fresh wrapper is compared by equality with the basket entries. An existing entry opens
        // the editor with its current quantity, and an item without an entry opens a new one.
        OrderItemWithSupplierItem orderItem = new OrderItemWithSupplierItem(item);
        int orderItemIndex = order.getOrderItemWithSupplierItems() == null ? -1 : order.getOrderItemWithSupplierItems().indexOf(orderItem);
        if (orderItemIndex > -1) {
            intent = AddToBasketActivity.newIntentForOrderItem(context, order.getOrderItemWithSupplierItems().get(orderItemIndex), supplier);
        } else {
            intent = AddToBasketActivity.newIntentForSupplierItem(context, item, supplier);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityForResult(intent, 1);
    }

    private void updateMyItem(SupplierItem supplierItem) {
        if (supplierItem == null) {
            return;
        }
        // Only the my-item flag is copied onto entries with the same id. The adapter's list is not
        // set again here.
        for (SupplierItem item : myItems) {
            if (item.getId().equals(supplierItem.getId())) {
                item.setMyItem(supplierItem.isMyItem());
            }
        }
    }

    private void removeFromBasket(SupplierItem item) {
        if (item == null) {
            return;
        }

        // Removal depends on the new wrapper comparing equal to the basket entry for the same
        // item.
        OrderItemWithSupplierItem orderItem = new OrderItemWithSupplierItem(item);

        order.getOrderItemWithSupplierItems().remove(orderItem);
        updateBasketCount();
    }

    private void upsertBasketItem(SupplierItem item, float quantity) {
        if (getContext() == null || item == null) {
            return;
        }
        OrderItemWithSupplierItem orderItem = new OrderItemWithSupplierItem(item);
        // The first unit is always the selected unit, so the item must have at least one unit.
        orderItem.setSelectedUnit(item.getUnits().get(0));
        orderItem.setQuantity(quantity);

        // Replacing at the found index keeps the entry's place in the basket.
        if (order.getOrderItemWithSupplierItems().contains(orderItem)) {
            int index = order.getOrderItemWithSupplierItems().indexOf(orderItem);
            order.getOrderItemWithSupplierItems().set(index, orderItem);
        } else {
            orderItem.setSelectedUnit(item.getUnits().get(0));
            orderItem.setQuantity(quantity);
            order.getOrderItemWithSupplierItems().add(orderItem);
        }
        updateBasketCount();
    }

    private void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (position >= 0 && position < itemAdapter.getItemCount()) {
            OrderItemWithSupplierItem orderItem = itemAdapter.getItems().get(position);
            SupplierItem item = orderItem.getSupplierItem();

            if (item == null) {
                return;
            }

            // The item leaves the basket before loadSupplierItem reloads it. handleItemUpdateState
            // then removes it from myItems and refetches.
            removeFromBasket(item);

            // When the swiped row is the last one, the adapter is emptied right away so the list
            // shows as empty.
            if (itemAdapter.getItems().size() == 1) {
                itemAdapter.clearItems();
            }
            viewModel.loadSupplierItem(supplier.getSupplier().getId(), item);
        }
    }

    private void resetPendingAction(View view) {
        // Listener for the dialog's third action. Clearing pendingAction means no navigation
        // follows.
        pendingAction = 0;
    }

    private void onSaveChangesClick(View view) {
        // Saving is asynchronous, and navigation happens later in handleSaveState through
        // returnOrderToHost. For the invoice destination (2), the list and count are also
        // refreshed at once.
        saveOrder();
        if (pendingAction == 2) {
            reloadItems();
            updateBasketCount();
        }
    }

    private void discardChangesAndLeave(View view) {
        // Parsing the baseline with an empty second argument makes the order and baseline equal
        // again. Navigation follows immediately, with no server call.
        restoreOrder(new Gson().toJson(originalOrder), "");
        if (pendingAction == 2) {
            reloadItems();
            updateBasketCount();
        }
        navigateAfterPending();
    }

    private void saveOrder() {
        // Without a location supplier, nothing is sent.
        if (order.getLocationSupplier() == null){
            return;
        }
        // Status -1 goes through placeOrder, and every other status goes through updateOrder. Both
        // pass false as the second argument.
        if (order.getStatus() == -1) {
            viewModel.placeOrder(order, false);
            viewModel.setOrderEnabled(true);
        } else {
            viewModel.setOrderEnabled(true);
            viewModel.updateOrder(order, false);
        }
    }

    private void showSaveChangesDialog() {
        // Save runs onSaveChangesClick, discard runs discardChangesAndLeave, and the third
        // listener runs resetPendingAction.
        DialogHelper.showDialogWithResources(getContext(),
                R.string.dialog_title_save_changes,
                R.string.dialog_message_save_changes,
                R.string.dialog_button_save_changes,
                this::onSaveChangesClick,
                R.string.dialog_button_discard_changes,
                this::discardChangesAndLeave,
                this::resetPendingAction, false, true);
    }

    private void navigateAfterPending() {
        viewModel.setOrderEnabled(false);
        // Handle forward navigation
        switch (pendingAction) {
            case 2:
                if (getContext() != null) {
                    startActivityForResult(UploadInvoiceActivity.createIntent(getContext(), viewModel.getLocationSupplier(), location.getName()), 5);
                }
                break;
            case 3:
                NavHostFragment.findNavController(this).navigate(R.id.action_suppliers_to_orders);
                break;
            case 4:
                NavHostFragment.findNavController(this).navigate(R.id.action_suppliers_to_messages);
                break;
            case 5:
                NavHostFragment.findNavController(this).navigate(R.id.action_suppliers_to_settings);
                break;
            case 6:
                NavHostFragment.findNavController(this).navigate(R.id.action_suppliers_to_suppliers);
                break;
            default:
                // The back press re-enters handlesBackPress. The order now matches the baseline,
                // so it passes through without prompting.
                requireActivity().onBackPressed();
                break;
        }
    }

    private void openManageItem(View view) {
        if (getContext() != null) {
            // Request 4, with the current search query passed along to the item editor.
            startActivityForResult(ManageSupplierItemActivity
                            .createSupplierIntent(getContext(),
                                    viewModel.getLocationSupplier(),
                                    viewModel.getSessionToken(),
                                    searchQuery),
                    4);
        }
    }

    private void showLoadingFooter() {
        // The footer is added only once, and its insertion is notified on a later frame through
        // post.
        if (!itemAdapter.hasLoadingItem()) {
            itemAdapter.setLoading(true);
            binding.recyclerView.post(this::notifyFooterInserted);
        }
    }

    private void notifyFooterInserted() {
        // The footer is always the last row.
        itemAdapter.notifyItemInserted(itemAdapter.getItemCount() - 1);
    }

    private void updateBasketCount() {
        // Counts distinct basket entries, not quantities. The button bar is hidden when the basket
        // is empty.
        basketCount = order.getOrderItemWithSupplierItems() != null ? order.getOrderItemWithSupplierItems().size() : 0;
        basketCountView.setText(String.valueOf(basketCount));
        binding.buttonBar.setVisibility(basketCount <= 0 ? View.GONE : View.VISIBLE);
    }

    private void openBasket(Order order) {
        BaseActivity context = (MainActivity) getContext();
        if (context != null) {
            // When this screen was opened from the basket screen, it goes back there instead of
            // stacking another copy. pendingAction 7 lets handlesBackPress skip the prompt and
            // publish the order to the host.
            if (recyclePreviousFragment) {
                pendingAction = 7;
                context.onBackPressed();
            } else {
                Bundle args = new Bundle();
                // Both the working order and the baseline travel as JSON strings.
                args.putString("arg_order", new Gson().toJson(order));
                args.putString("arg_original_order", new Gson().toJson(originalOrder));
                args.putParcelable("arg_location", location);
                args.putBoolean("arg_recycle_previous_fragment", true);
                NavHostFragment.findNavController(this).navigate(R.id.action_create_order_to_view_basket, args);
            }
        }
    }

    private void openBasketIfNotEmpty() {
        if (viewModel.getLocationSupplier() == null){
            return;
        }
        // An empty basket does not open the basket screen.
        if (order.getOrderItemWithSupplierItems().size() != 0) {
            openBasket(order);
        }
    }

    private void onListScrolled(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Fetches the next page when the last visible row is within 3 of the end. For example, 20
        // items with row 17 visible gives 20 <= 20 and triggers a fetch. A page of 0 or 1 never
        // triggers one.
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        if (!isLoading && (totalItemCount <= lastVisibleItem + 3)) {
            if (page > 1) {
                showLoadingFooter();
                isLoading = true;
                String query = binding.searchView.getQuery().toString();
                // Uses the same two-character threshold as runSearch to decide whether to continue
                // a search or a browse.
                if (query.length() >= 2) {
                    viewModel.fetchFilteredSupplierItems(viewModel.getSupplierId(), query, page, myItemsFilter());
                } else {
                    viewModel.fetchSupplierItemsForSearch(supplier.getSupplier().getId(), page, myItemsFilter());
                }
            }
        }
    }

    // Intercept supplier items to display user's own over supplier items
    private void applySearchResult(Resource<ResponseSupplierItemModel<SupplierItem>> listResource) {
        ResponseSupplierItemModel<SupplierItem> response = listResource.getData();
        if (response != null) {
            binding.helperBox.setVisibility(response.isInvoicePending() ? View.VISIBLE : View.GONE);
        }
        // A page of 0 stops before any results are added.
        if (response == null || page == 0) {
            return;
        }

        // First page: start a fresh result list
        if (response.getCurrent() == 1) {
            loadedItems.clear();
            List<SupplierItem> results = response.getResults();
            if (results == null || results.isEmpty()) {
                // An empty first page for a real query shows the no-data view naming that query.
                // Otherwise the view is hidden and the query forgotten.
                if (!TextUtils.isEmpty(searchQuery)) {
                    binding.noDataView.setVisibility(View.VISIBLE);
                    binding.noDataView.setAddItemSearchResult(searchQuery);
                } else {
                    searchQuery = "";
                    binding.noDataView.setVisibility(View.GONE);
                }
            } else {
                searchQuery = "";
                binding.noDataView.setVisibility(View.GONE);
            }
        }

        // The next page number read by onListScrolled.
        page = response.getNext();
        if (response.getResults() != null) {
            loadedItems.addAll(response.getResults());
        }

        viewModel.setOrderEnabled(false);
        // Forces the replace mode of mergeAndShow, so search results keep their order with basket
        // entries swapped in.
        mergePending = true;
        mergeAndShow(order, loadedItems);
    }

    private void mergeAndShow(Order order, List<SupplierItem> loadedItems) {
        // Replace mode substitutes basket entries into matching rows. Prepend mode removes rows
        // that duplicate a basket entry and puts the sorted basket entries first.
        List<OrderItemWithSupplierItem> supplierItems = toOrderItems(loadedItems);
        List<OrderItemWithSupplierItem> myItems = order.getOrderItemWithSupplierItems();
        if (mergePending) {
            replaceWithOrderItems(supplierItems, order);
            mergePending = false;
        } else {
            OrderItemListUtils.sortItems(myItems);
            removeMatching(myItems, supplierItems);
            supplierItems.addAll(0, myItems);
        }
        itemAdapter.setItems(supplierItems);
    }

    private void replaceWithOrderItems(List<OrderItemWithSupplierItem> items, Order order) {
        // Rows match on item name plus the name of the first unit. Each basket entry replaces only
        // the first matching row, because of the break.
        List<OrderItemWithSupplierItem> orderItems = order.getOrderItemWithSupplierItems();
        for (OrderItemWithSupplierItem orderItem : orderItems) {
            for (int i = 0; i < items.size(); i++) {
                if (orderItem.getItemName().equals(items.get(i).getItemName()) &&
                        orderItem.getSupplierItem().getUnits().get(0).getName().equals(items.get(i).getSupplierItem().getUnits().get(0).getName())) {
                    items.set(i, orderItem);
                    break;
                }
            }
        }
    }

    private void removeMatching(List<OrderItemWithSupplierItem> orderItems, List<OrderItemWithSupplierItem> items) {
        // Every matching row is removed, and i-- rechecks the index that the next row shifted
        // into. For example, rows [A, B, A] with basket entry A become [B].
        for (OrderItemWithSupplierItem orderItem : orderItems) {
            for (int i = 0; i < items.size(); i++) {
                if (orderItem.getItemName().equals(items.get(i).getItemName()) &&
                        orderItem.getSupplierItem().getUnits().get(0).getName().equals(items.get(i).getSupplierItem().getUnits().get(0).getName())) {
                    items.remove(i);
                    i--;
                }
            }
        }
    }

    private void applyListResult(Resource<ResponseSupplierItemModel<SupplierItem>> listResource) {
        ResponseSupplierItemModel<SupplierItem> response = listResource.getData();
        if (response != null) {
            binding.helperBox.setVisibility(response.isInvoicePending() ? View.VISIBLE : View.GONE);
        }
        // A null response or page 0 ends the initial load and leaves new-order mode.
        if (response == null || page == 0) {
            viewModel.setOrderEnabled(false);
            isNewOrder = false;
            return;
        }
        // A first page resets myItems. An empty first page shows the no-data view, and on the
        // my-items tab processing stops there. The all-items tab goes on to show the basket.
        if (page == 1) {
            myItems.clear();
            List<SupplierItem> results = response.getResults();
            if (results == null || results.isEmpty()) {
                Boolean myItems = myItemsFilter();
                binding.footerBar.setVisibility(View.GONE);
                binding.noDataView.clearSearchResult();
                binding.noDataView.setVisibility(View.VISIBLE);
                if (myItems != null && myItems) {
                    viewModel.setOrderEnabled(false);
                    return;
                }
            } else {
                binding.footerBar.setVisibility(View.VISIBLE);
                binding.noDataView.setVisibility(View.GONE);
            }
        }

        page = response.getNext();

        // LinkedHashSet keeps first-seen order and drops duplicate SupplierItems, so a page
        // fetched again by loadPreviousPage does not repeat rows.
        Set<SupplierItem> items = new LinkedHashSet<>(myItems);
        if (response.getResults() != null) {
            items.addAll(response.getResults());
        }
        myItems = new ArrayList<>(items);
        viewModel.setOrderEnabled(false);

        // Merge list after order from location supplier order has been loaded
        if (isNewOrder && pendingOrderItems.isEmpty()) {
            prependItems(pendingOrderItems, myItems);
        } else {
            mergeAndShow(order, myItems);
        }
        viewModel.setOrderEnabled(false);
        // After the first result, every later page merges with the basket.
        isNewOrder = false;
    }

    private void prependItems(List<OrderItemWithSupplierItem> orderItems, List<SupplierItem> items) {
        // Same steps as the prepend mode of mergeAndShow, but with the given entry list instead of
        // the working order's.
        List<OrderItemWithSupplierItem> supplierItems = toOrderItems(items);
        OrderItemListUtils.sortItems(orderItems);
        removeMatching(orderItems, supplierItems);
        supplierItems.addAll(0, orderItems);
        itemAdapter.setItems(supplierItems);
    }

    private List<OrderItemWithSupplierItem> toOrderItems(List<SupplierItem> items) {
        List<OrderItemWithSupplierItem> orderItems = new ArrayList<>();
        for (SupplierItem item : items) {
            orderItems.add(new OrderItemWithSupplierItem(item));
        }
        return orderItems;
    }

    private void resetSearchState() {
        loadedItems.clear();
        itemAdapter.clearItems();
        page = 1;
    }

    private Boolean myItemsFilter() {
        // Returns true on the my-items tab and null, meaning no filter, on the all-items tab.
        // Callers check for null before unboxing.
        return binding.tabLayout.getSelectedTabPosition() == 0 ? true : null;
    }

    private void restoreOrder(String orderJson, String originalOrderJson) {
        // Restore order json
        if (!TextUtils.isEmpty(orderJson)) {
            // Parsing twice gives two separate objects, so edits to order never change the
            // baseline.
            order = new Gson().fromJson(orderJson, Order.class);
            originalOrder = new Gson().fromJson(orderJson, Order.class);

            // Leave if the order has no supplier
            if (order.getLocationSupplier() == null) {
                // An order without a supplier makes the screen go back. The rest of the method
                // still runs.
                requireActivity().onBackPressed();
            }

            // An explicit baseline JSON overrides the copy of the order.
            if (!TextUtils.isEmpty(originalOrderJson)) {
                originalOrder = new Gson().fromJson(originalOrderJson, Order.class);
            }

            // Make sure the item list exists, otherwise refresh the basket count
            if (order.getOrderItemWithSupplierItems() == null) {
                order.setOrderItemWithSupplierItems(new ArrayList<>());
            } else {
                // binding is still null when this runs from onCreate. onCreateView updates the
                // count later.
                if (binding != null) {
                    updateBasketCount();
                }
            }

            if (originalOrder.getOrderItemWithSupplierItems() == null) {
                originalOrder.setOrderItemWithSupplierItems(new ArrayList<>());
            }

            // Start a new empty order for this supplier
        } else if (order == null) {
            // Reached only when there is no JSON and no order yet. An existing order is kept as it
            // is.
            order = new Order();
            order.setOrderItemWithSupplierItems(new ArrayList<>());
            order.setLocationSupplier(supplier);
            originalOrder = new Order();
            originalOrder.setOrderItemWithSupplierItems(new ArrayList<>());
            originalOrder.setLocationSupplier(supplier);
        }
        MainActivity context = (MainActivity) getContext();
        if (context != null) {
            // Both orders are published to the host on every call, for onStart comparisons and
            // other screens.
            context.setPendingOrder(order);
            context.setOriginalOrder(originalOrder);
        }
    }

    private void registerNavListeners() {
        // Listeners are cleared first, then set on four bottom-navigation items.
        unregisterNavListeners();
        MainActivity context = (MainActivity) getContext();
        if (context != null) {
            BottomNavigationView navigationView = context.getBottomNavigationView();
            // Returning true from a menu-item click listener consumes the tap, so the bottom bar
            // does not switch. Returning false lets normal navigation go ahead.
            navigationView.getMenu().findItem(R.id.navigation_orders).setOnMenuItemClickListener(this::onOrdersNavClick);
            navigationView.getMenu().findItem(R.id.navigation_messages).setOnMenuItemClickListener(this::onMessagesNavClick);
            navigationView.getMenu().findItem(R.id.navigation_settings).setOnMenuItemClickListener(this::onSettingsNavClick);
            navigationView.getMenu().findItem(R.id.navigation_suppliers).setOnMenuItemClickListener(this::onSuppliersNavClick);
        }
    }

    private void unregisterNavListeners() {
        MainActivity context = (MainActivity) getContext();
        if (context != null) {
            BottomNavigationView navigationView = context.getBottomNavigationView();
            navigationView.getMenu().findItem(R.id.navigation_orders).setOnMenuItemClickListener(null);
            navigationView.getMenu().findItem(R.id.navigation_messages).setOnMenuItemClickListener(null);
            navigationView.getMenu().findItem(R.id.navigation_settings).setOnMenuItemClickListener(null);
            navigationView.getMenu().findItem(R.id.navigation_suppliers).setOnMenuItemClickListener(null);
        }
    }

    private boolean onOrdersNavClick(MenuItem item) {
        // With unsaved changes, the destination is remembered and the save/discard dialog is shown
        // instead.
        if (viewModel.hasOrderChanged(basketCount, order, originalOrder)) {
            pendingAction = 3;
            showSaveChangesDialog();
            return true;
        }
        return false;
    }

    private boolean onMessagesNavClick(MenuItem item) {
        if (viewModel.hasOrderChanged(basketCount, order, originalOrder)) {
            pendingAction = 4;
            showSaveChangesDialog();
            return true;
        }
        return false;
    }

    private boolean onSettingsNavClick(MenuItem item) {
        if (viewModel.hasOrderChanged(basketCount, order, originalOrder)) {
            pendingAction = 5;
            showSaveChangesDialog();
            return true;
        }
        return false;
    }

    private boolean onSuppliersNavClick(MenuItem item) {
        if (viewModel.hasOrderChanged(basketCount, order, originalOrder)) {
            pendingAction = 6;
            showSaveChangesDialog();
            return true;
        }
        return false;
    }

    private void onViewBasketClick(View view) {
        // The secondary button opens invoice upload (request 5). With unsaved changes, the
        // save/discard dialog runs first with destination 2.
        if (viewModel.hasOrderChanged(basketCount, order, originalOrder)) {
            pendingAction = 2;
            showSaveChangesDialog();
        } else {
            if (getContext() != null) {
                startActivityForResult(UploadInvoiceActivity.createIntent(getContext(),
                                viewModel.getLocationSupplier(),
                                location.getName()),
                        5);
            }
        }
    }

    private void onBasketClicked(View view) {
        openBasketIfNotEmpty();
    }
}
