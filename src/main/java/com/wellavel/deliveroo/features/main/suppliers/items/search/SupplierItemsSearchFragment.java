/*
 * Lets the user search a supplier's items by typing, shows the results in a paged list, and either
 * opens the item edit screen or returns the chosen item to the calling activity. Typing is
 * debounced by 500 ms. A query of two or more characters clears the list and requests page 1
 * through the view model, and scrolling near the end requests the next page. The view model emits
 * a LOADING resource and then a success or error resource, which handleResourceState handles. Each
 * success appends results to items and stores the server's next page number in page, and
 * loadingMore keeps scroll events from sending duplicate requests.
 */
package com.wellavel.deliveroo.features.main.suppliers.items.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.SearchListBinding;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.SupplierItem;
import com.wellavel.deliveroo.data.model.responses.ResponseSupplierItemModel;
import com.wellavel.deliveroo.features.main.orders.createorder.SupplierItemSearchAdapter;
import com.wellavel.deliveroo.features.main.suppliers.items.details.ManageSupplierItemActivity;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.util.KeyboardUtils;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class SupplierItemsSearchFragment extends BaseFragment<SupplierItemsSearchViewModel> {

    /**
     * Shared with the hosting activity, which reads the same keys from its intent extras.
     */
    static final String ARG_SUPPLIER_ID = "arg_supplier_id";
    static final String ARG_ADD_TO_BASKET = "arg_should_add_to_basket";

    private String supplierId;
    private SearchListBinding binding;
    /**
     * Collects results across pages; the adapter receives the whole list after each success.
     */
    private List<SupplierItem> items = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private SupplierItemSearchAdapter adapter;
    /**
     * 1 before any response, then the server's next value; scroll paging runs only while it is
     * above 1.
     */
    private int page = 1;
    /**
     * Set when a page is requested or a LOADING resource arrives, and cleared by any success or
     * error, so at most one scroll-triggered request waits at a time.
     */
    private boolean loadingMore;
    private String searchQuery;
    private boolean addToBasket = false;

    /**
     * Tells the adapter its last position is new, so the row added by setLoading(true) is drawn.
     */
    private void notifyLastInserted() {
        adapter.notifyItemInserted(adapter.getItemCount() - 1);
    }

    public static SupplierItemsSearchFragment newInstance(String supplierId, boolean shouldAddToBasket) {
        final SupplierItemsSearchFragment fragment = new SupplierItemsSearchFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SUPPLIER_ID, supplierId);
        args.putBoolean(ARG_ADD_TO_BASKET, shouldAddToBasket);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Paging is reset before the query is stored, so fetchPage asks for page 1 of the new query;
     * the list is shown before any result arrives.
     */
    private void startSearch(String query) {
        resetPaging();
        this.searchQuery = query;
        fetchPage();
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * The query becomes "", so a later empty first page does not show the no-result message; both
     * the list and the no-data view are hidden.
     */
    private void resetSearch() {
        items.clear();
        adapter.clearItems();
        searchQuery = "";
        binding.recyclerView.setVisibility(View.GONE);
        binding.noDataView.setVisibility(View.GONE);
    }

    /**
     * In add-to-basket mode it opens the edit screen for the item and keeps this screen. Otherwise
     * it returns the item under "arg_supplier_item" with RESULT_OK and finishes the activity. A
     * click is ignored when there is no context or activity.
     */
    private void onItemClicked(SupplierItem item) {
        KeyboardUtils.hideKeyboard(getView());

        if (addToBasket) {
            Context context = getContext();
            if (context != null) startActivity(ManageSupplierItemActivity.createItemIntent(context, item));
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                KeyboardUtils.hideKeyboard(getView());

                final Intent intent = new Intent();
                intent.putExtra("arg_supplier_item", item);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }

    /**
     * Only shows the loading row; the request itself is sent separately by fetchPage. The early
     * return keeps a second loading row from being added.
     */
    private void loadNextPage() {
        if (adapter.hasLoadingItem()) return;

        adapter.setLoading(true);
        // Posted, so the insertion is reported after the current scroll callback rather than
        // during it.
        binding.recyclerView.post(this::notifyLastInserted);
    }

    private void resetPaging() {
        items.clear();
        adapter.clearItems();
        page = 1;
    }

    private void fetchPage() {
        viewModel.loadPage(supplierId, searchQuery, page);
    }

    /**
     * A null data payload is ignored, so page and items stay unchanged.
     */
    private void onSearchSuccess(final Resource<ResponseSupplierItemModel<SupplierItem>> resource) {
        final ResponseSupplierItemModel<SupplierItem> response = resource.getData();

        if (response == null) return;

        // A first-page response replaces the earlier contents. The no-result view appears only
        // when that page is empty and a query is set.
        if (response.getCurrent() == 1) {
            items.clear();
            if ((response.getResults() == null || response.getResults().isEmpty()) &&
                !TextUtils.isEmpty(searchQuery)) {
                binding.noDataView.setVisibility(View.VISIBLE);
                binding.noDataView.setNoSearchResult(searchQuery);
            } else {
                binding.noDataView.setVisibility(View.GONE);
            }
        }

        // Example: a response with current 1 and next 2 sets page to 2, which enables scroll
        // paging for the following page.
        page = response.getNext();
        if (response.getResults() != null) items.addAll(response.getResults());
        binding.loadingView.setVisibility(View.GONE);
        adapter.setItems(items);
    }

    /**
     * Called from onCreate, so supplierId and addToBasket are set before the view is built.
     */
    private void readArguments() {
        final Bundle args = getArguments();

        if (args == null) throw new IllegalArgumentException("Args cant be null");

        supplierId = args.getString(ARG_SUPPLIER_ID);
        addToBasket = args.getBoolean(ARG_ADD_TO_BASKET, false);

        if (TextUtils.isEmpty(supplierId)) {
            throw new IllegalArgumentException("Supplier Id can't be null or empty");
        }
    }

    private void setupToolbarNavigation() {
        final Activity activity = getActivity();
        // The activity is captured when the listener is set up and checked for null on each click.
        binding.toolbar.setNavigationOnClickListener(v -> {
            if (activity != null) activity.onBackPressed();
        });
    }

    private void observeViewModel() {
        // Bound to the view's lifecycle, so updates stop when the view is destroyed and are
        // registered again for each new view.
        viewModel.getResults().observe(getViewLifecycleOwner(), this::handleResourceState);
    }

    /**
     * Without a context it returns before creating the adapter and layout manager.
     */
    private void setupRecyclerView() {
        final Context context = getContext();
        if (context == null) return;

        adapter = new SupplierItemSearchAdapter(this::onItemClicked);
        layoutManager = new LinearLayoutManager(context);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This value is the total item count. The condition holds when the last visible
                // position is within 3 of it: with 20 items, last visible 17 gives 20 <= 20 and
                // triggers, while 16 gives 20 <= 19 and does not.
                int firstVisibleItem = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // Request the next page once the list nears its end
                if (!loadingMore && (firstVisibleItem <= lastVisibleItem + 3) && page > 1) {
                    // Set before the request so the scroll events that follow do not start another
                    // one.
                    loadingMore = true;
                    loadNextPage();
                    fetchPage();
                }
            }
        });
    }

    private void setupSearchView() {
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            Runnable pendingSearch;
            // Bound to the main looper, so the delayed handleQuery runs on the main thread, where
            // it touches views.
            Handler handler = new Handler(Looper.getMainLooper());
            // Starts true, so short queries at the start do nothing; results are cleared only once
            // when a valid query becomes too short.
            private boolean wasEmpty = true;

            private void handleQuery(String query) {
                // Fewer than 2 characters counts as empty: "a" clears earlier results once, while
                // "ab" resets and searches.
                if (query == null || query.isEmpty() || query.length() < 2) {
                    if (!wasEmpty) resetSearch();
                    wasEmpty = true;
                } else {
                    wasEmpty = false;
                    resetSearch();
                    startSearch(query);
                }
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Cancels the search still waiting from the previous change.
                handler.removeCallbacks(pendingSearch);
                Timber.d("query %s", query);

                // Debounce typing before searching
                pendingSearch = () -> handleQuery(query);

                // The query runs 500 ms after the last change, and each new change restarts the
                // wait.
                handler.postDelayed(pendingSearch, 500);

                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Returns false without acting; the search runs from typing.
                return false;
            }
        });

        // The keyboard opens only if the search field actually took focus.
        if (binding.searchView.requestFocus()) {
            KeyboardUtils.showKeyboard(getContext());
        }
    }

    private void setupActionBar() {
        Activity activity = getActivity();
        if (activity instanceof androidx.appcompat.app.AppCompatActivity) {
            ((androidx.appcompat.app.AppCompatActivity) activity).setSupportActionBar(binding.toolbar);
        }
    }

    /**
     * LOADING shows the full-screen loading view only for page 1; later pages rely on the list's
     * loading row. Every status other than LOADING and SUCCESS is treated as an error: it hides
     * the loading view and shows a dialog with the resource's code and message.
     */
    private void handleResourceState(Resource resource) {
        switch (resource.getStatus()) {
            case LOADING:
                Timber.d("Loading");
                loadingMore = true;
                if (page == 1) binding.loadingView.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                Timber.d("Success");
                loadingMore = false;
                onSearchSuccess(resource);
                break;
            default:
                loadingMore = false;
                binding.loadingView.setVisibility(View.GONE);
                DialogHelper.showErrorForStatus(getContext(), resource.getCode(), R.string.dialog_title_error, resource.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept when the view is recreated, so injection, view model setup and
        // listeners run once. Observation runs every time, because each new view has a new
        // lifecycle owner.
        if (binding == null) {
            binding = (SearchListBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_supplier_items_search, container, false);
            getAppComponent().inject(this);
            initViewModel(SupplierItemsSearchViewModel.class, false);
            setupActionBar();
            setupToolbarNavigation();
            setupSearchView();
            setupRecyclerView();
        }
        observeViewModel();
        return binding.getRoot();
    }

}
