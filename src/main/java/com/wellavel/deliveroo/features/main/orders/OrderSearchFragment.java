/*
 * Searches and lists orders page by page, with an optional status filter and an optional supplier
 * scope taken from the arguments. With a supplier, the search box is hidden and that supplier's
 * orders load straight away. Otherwise a typed query is debounced by 500 ms and searched once it
 * has at least two characters. Requests go through viewModel.loadOrders, and results come back
 * through the getSubmitResult LiveData to handleState, which passes successes to showOrders. The
 * first page resets the list and installs a scroll listener that requests later pages, and a
 * status picked in StatusFilterActivity resets paging and reloads.
 */
package com.wellavel.deliveroo.features.main.orders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.ChipFilterBinding;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.data.model.StatusItem;
import com.wellavel.deliveroo.data.model.Supplier;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.features.main.orders.filterorders.StatusFilterActivity;
import com.wellavel.deliveroo.features.main.orders.orders.OrderActionViewModel;
import com.wellavel.deliveroo.features.main.orders.orders.OrdersAdapter;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.util.KeyboardUtils;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrderSearchFragment extends BaseFragment<OrderActionViewModel> {

  private ChipFilterBinding binding;
  private StatusItem statusItem;
  /**
   * -1 means no status filter; requestOrders turns it into null.
   */
  private Integer statusId = -1;
  private OrdersAdapter adapter;
  private List<Order> orders = new ArrayList<>();
  /**
   * The next page to request: reset to 1, then replaced with the response's next value after each
   * success.
   */
  private int page = 1;
  private String searchQuery;
  /**
   * True while a request is in flight, so the scroll listener does not send duplicates.
   */
  private boolean loadingMore;
  private LinearLayoutManager layoutManager;
  private int lastVisiblePosition;
  private int firstVisiblePosition;
  private Supplier supplier;
  /**
   * Set only from the supplier argument; when non-empty, loadOrders switches to supplier mode.
   */
  private String supplierId;

  private void readArguments() {
    Bundle args = getArguments();
    if (args != null) {
      statusItem = args.getParcelable("ARG_ORDER_STATUS");
      // A missing status falls back to -1, meaning no filter.
      statusId = statusItem != null ? statusItem.getStatusIndex() : -1;
      supplier = args.getParcelable("arg_supplier");
    }
  }

  private void setupToolbarNavigation() {
    Activity activity = getActivity();
    binding.toolbar.setNavigationOnClickListener(view -> onNavigationClick(activity, view));
  }

  private void observeOrders() {
    viewModel.getSubmitResult().observe(getViewLifecycleOwner(), this::handleState);
  }

  private void setupRecyclerView() {
    Context context = getContext();
    if (context == null) {
      return;
    }
    adapter = new OrdersAdapter(context, false, this::openOrder);
    adapter.submitOrders(orders);
    layoutManager = new LinearLayoutManager(context);
    binding.resultsList.setLayoutManager(layoutManager);
    binding.resultsList.setAdapter(adapter);
    binding.resultsList.setHasFixedSize(true);
  }

  private void setupSearch() {
    if (supplier != null) {
      binding.searchView.setVisibility(View.GONE);
    } else {
      binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
        // Holds the last scheduled search so the next keystroke can cancel it.
        Runnable pendingSearch;
        Handler handler = new Handler(Looper.getMainLooper());
        // Remembers whether the previous handled query was short, so results are cleared only on
        // the change from long to short.
        private boolean queryTooShort = true;//assuming query is short at start

        @Override
        public boolean onQueryTextChange(String query) {
          handler.removeCallbacks(pendingSearch);
          Timber.d("query %s", query);
          pendingSearch = (() -> handleQuery(query));
          // Typing "ab" and then "abc" within 500 ms runs only handleQuery("abc").
          handler.postDelayed(pendingSearch, 500);
          return false;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
          return false;
        }

        private void handleQuery(String query) {
          boolean shortQuery;
          // For example, going from "ab" to "a" clears the results once, and a later "" does
          // nothing because the query is already short.
          if (TextUtils.isEmpty(query) || query.length() < 2) {
            shortQuery = true;
            if (!queryTooShort) {
              clearSearch();
            }
          } else {
            shortQuery = false;
            // Clears first, so old results disappear while the new page 1 loads.
            clearSearch();
            searchOrders(query);
          }
          queryTooShort = shortQuery;
        }
      });
      if (binding.searchView.requestFocus()) {
        KeyboardUtils.showKeyboard(getContext());
      }
    }
  }

  private void setupSupplierTitle() {
    if (supplier != null) {
      binding.toolbar.setTitle(supplier.getCompanyName());
      // Set before onCreateView calls loadOrders, so the first load already runs in supplier mode.
      supplierId = supplier.getId();
    }
  }

  private void setupActionBar() {
    FragmentActivity activity = getActivity();
    if (activity != null) {
      ((AppCompatActivity) activity).setSupportActionBar(binding.toolbar);
    }
  }

  private void onNavigationClick(Activity activity, View view) {
    if (activity != null) {
      KeyboardUtils.hideKeyboard(getView());
      activity.onBackPressed();
    }
  }

  private void handleState(Resource<ResponseBaseModel<Order>> resource) {
    switch (resource.getStatus()) {
      case LOADING:
        loadingMore = true;
        // The full-screen spinner shows only for the first page; later pages use the loading row
        // instead.
        if (page == 1) {
          binding.loadingView.setVisibility(View.VISIBLE);
        }
        break;
      case SUCCESS:
        loadingMore = false;
        showOrders(resource);
        break;
      // Any other status hides the spinner and shows an error dialog with the response code and
      // message.
      default:
        loadingMore = false;
        binding.loadingView.setVisibility(View.GONE);
        DialogHelper.showErrorForStatus(getContext(), resource.getCode(),
            R.string.dialog_title_error, resource.getMessage());
        break;
    }
  }

  private void notifyLoadMore() {
    // The last index is the loading row that was just appended.
    adapter.notifyItemInserted(adapter.getItemCount() - 1);
  }

  private void onClearFilter(View view) {
    binding.contentContainer.setVisibility(View.GONE);
    setStatusFilter(null);
    resetPaging();
    loadOrders();
  }

  private void searchOrders(String query) {
    resetPaging();
    // Removes the old pagination while page 1 loads; showOrders installs a fresh listener for the
    // first page.
    binding.resultsList.clearOnScrollListeners();
    searchQuery = query;
    requestOrders(searchQuery, statusId, page);
    binding.resultsList.setVisibility(View.VISIBLE);
  }

  private void clearSearch() {
    orders.clear();
    adapter.clear();
    // An empty query makes searchWithQuery do nothing and makes showOrders pick the non-search
    // empty messages.
    searchQuery = "";
    binding.resultsList.clearOnScrollListeners();
    binding.resultsList.setVisibility(View.GONE);
    binding.noDataView.setVisibility(View.GONE);
  }

  private void setStatusFilter(StatusItem statusItem) {
    this.statusItem = statusItem;
    statusId = statusItem != null ? statusItem.getStatusIndex() : -1;
    adapter.setStatusFilter(statusId);
  }

  private void addLoadingItem() {
    if (!adapter.contains(null)) {
      adapter.setLoadingVisible(true);
      // Posting moves the insert notification out of the scroll callback this runs in, where
      // RecyclerView rejects adapter updates.
      binding.resultsList.post(this::notifyLoadMore);
    }
  }

  private void updateFilterChip() {
    if (statusItem != null) {
      binding.contentContainer.setVisibility(View.VISIBLE);
      String title = statusItem.getName();
      // "PENDING" becomes "Pending", and names of zero or one character are left as they are.
      if (title.length() > 1) {
        title = Character.toUpperCase(title.charAt(0)) + title.substring(1)
            .toLowerCase(Locale.getDefault());
      }
      binding.defaultChip.setText(title);
      binding.defaultChip.setOnCloseIconClickListener(this::onClearFilter);
    } else {
      binding.contentContainer.setVisibility(View.GONE);
    }
  }

  private void resetPaging() {
    orders.clear();
    adapter.clear();
    page = 1;
  }

  private void loadOrders() {
    // Supplier mode ignores the query. Otherwise nothing loads until a query of at least two
    // characters exists.
    if (!TextUtils.isEmpty(supplierId)) {
      requestOrders(null, statusId, page);
    } else {
      searchWithQuery();
    }
  }

  private void requestOrders(String query, Integer filterStatus, int page) {
    viewModel.loadOrders(query,
        filterStatus == -1 ? null : filterStatus, page, supplierId);
  }

  private void searchWithQuery() {
    if (!TextUtils.isEmpty(searchQuery) && searchQuery.length() >= 2) {
      searchOrders(searchQuery);
    }
  }

  private void openOrder(Order order) {
    Bundle args = new Bundle();
    // Passes the order to the next screen as a JSON string under "arg_order".
    args.putString("arg_order", new com.google.gson.Gson().toJson(order));
    KeyboardUtils.hideKeyboard(getView());
    final NavController navController;
    // Status 0 opens the basket view; every other status opens the complete-order screen.
    if (order.getStatus() == 0) {
      navController = NavHostFragment.findNavController(this);
      navController.navigate(R.id.action_order_search_to_view_basket,
          args);
    } else {
      navController = NavHostFragment.findNavController(this);
      navController.navigate(R.id.action_orders_to_complete_order,
          args);
    }
  }

  private void showOrders(Resource<ResponseBaseModel<Order>> resource) {
    ResponseBaseModel<Order> response = resource.getData();
    if (response == null) {
      return;
    }
    // Current page 1 replaces the contents, picks an empty-state message and installs the paging
    // listener. Later pages only append.
    if (response.getCurrent() == 1) {
      orders.clear();
      adapter.clear();
      List<Order> list = response.getResults();
      if (list == null || list.isEmpty()) {
        // Without a query, the message depends on the status filter and the supplier; with a
        // query, it depends on the status filter.
        if (TextUtils.isEmpty(searchQuery)) {
          if (statusId == -1) {
            if (TextUtils.isEmpty(supplierId)) {
              binding.noDataView.showNoOrders();
            } else {
              binding.noDataView.showNoSupplierOrders();
            }
          } else {
            binding.noDataView.showNoOrdersForStatus();
          }
        } else {
          if (statusId == -1) {
            binding.noDataView.setNoSearchResultForSupplier(searchQuery);
          } else {
            binding.noDataView.showNoSearchResultForStatus();
          }
        }
        binding.noDataView.setVisibility(View.VISIBLE);
      } else {
        binding.noDataView.setVisibility(View.GONE);
      }
      binding.resultsList.clearOnScrollListeners();
      binding.resultsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
          super.onScrolled(recyclerView, dx, dy);
          // firstVisiblePosition is given the total item count here, not a position.
          firstVisiblePosition = layoutManager.getItemCount();
          lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
          // Fires when the total is within three rows of the last visible one. For example, with
          // 20 items and the last visible row at 17, 20 <= 20 triggers a request. page > 1 keeps
          // it idle until a success has advanced the page.
          if (!loadingMore && (firstVisiblePosition <= (lastVisiblePosition + 3) && page > 1)) {
            addLoadingItem();
            requestOrders(searchQuery, statusId, page);
            // Set at once rather than waiting for LOADING, so further scroll events in the same
            // gesture do not request again.
            loadingMore = true;
          }
        }
      });
    }
    // The page advances to the response's next value before the rows are appended.
    page = response.getNext();
    if (response.getResults() != null) {
      orders.addAll(response.getResults());
    }
    binding.loadingView.setVisibility(View.GONE);
    adapter.submitOrders(orders);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 121 matches the request code used in onOptionsItemSelected; with RESULT_OK, data is read as
    // non-null.
    if (requestCode == 121 && resultCode == Activity.RESULT_OK) {
      StatusItem status = data.getParcelableExtra(StatusFilterActivity.EXTRA_SELECTED_STATUS);
      this.statusItem = status;
      setStatusFilter(status);
      resetPaging();
      updateFilterChip();
      loadOrders();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    readArguments();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_filter, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    // The binding is kept across view recreation, so setup and the first load run once. Later
    // views only re-register the observer, because getViewLifecycleOwner is new each time.
    if (binding == null) {
      binding = DataBindingUtil
          .inflate(layoutInflater, R.layout.fragment_order_search, viewGroup, false);
      // Injection and initViewModel must come before observeOrders and loadOrders, which use
      // viewModel. setupRecyclerView must come before any result arrives, because showOrders uses
      // the adapter.
      getAppComponent().inject(this);
      initViewModel(OrderActionViewModel.class, false);
      setupActionBar();
      setupToolbarNavigation();
      setupSearch();
      setupRecyclerView();
      observeOrders();
      setupSupplierTitle();
      loadOrders();
    } else {
      observeOrders();
    }
    return binding.getRoot();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.menu_item_filter) {
      Context context = getContext();
      if (context != null) {
        // Passes the current statusId so the filter screen can show the current selection.
        Intent intent = StatusFilterActivity.newIntent(context, statusId);
        startActivityForResult(intent, 121);
      }
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Refreshes the chip on each new view, from the argument status or a later filter choice.
    updateFilterChip();
  }
}
