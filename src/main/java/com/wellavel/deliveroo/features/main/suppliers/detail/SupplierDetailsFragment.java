/*
 * Shows one supplier passed in the fragment arguments and pages through its items from
 * SupplierViewModel. onCreate reads the supplier, and onCreateView builds the binding once and
 * asks for page 1 through reloadItems. The viewModel's items LiveData then drives
 * handleResourceState, and showItems adds each response to the list and sets page to the
 * response's next number. Scrolling near the end requests that page, and loadingMore keeps it to
 * one request at a time. Pull-to-refresh starts again from page 1.
 */
package com.wellavel.deliveroo.features.main.suppliers.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.SupplierDetailsBinding;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.Supplier;
import com.wellavel.deliveroo.data.model.SupplierItem;
import com.wellavel.deliveroo.data.model.responses.ResponseSupplierItemModel;
import com.wellavel.deliveroo.features.main.orders.createorder.SupplierItemSearchAdapter;
import com.wellavel.deliveroo.features.main.suppliers.items.search.SupplierItemsSearchActivity;
import com.wellavel.deliveroo.features.main.suppliers.linksupplier.LinkSupplierActivity;
import com.wellavel.deliveroo.util.DialogHelper;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

/**
 * One supplier from a list: its details, its items a page at a time, and the ways on to linking
 * it to more locations, searching its items and listing its orders.
 */
public class SupplierDetailsFragment extends BaseFragment<SupplierViewModel> {

    /**
     * Key for the supplier both in this fragment's arguments and in the bundle handed to the order
     * search.
     */
    private static final String ARG_SUPPLIER = "arg_supplier";
    /**
     * Lets onActivityResult tell the link-supplier screen's result apart from any other.
     */
    private static final int ACTIVITY_REQUEST_CODE_LINK_SUPPLIER = 114;

    private Supplier supplier;
    private SupplierDetailsBinding binding;
    /**
     * Every page loaded so far, in order; the adapter is given this whole list after each
     * response.
     */
    private List<SupplierItem> items = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private SupplierItemSearchAdapter adapter;
    /**
     * Next page to ask for, set from the response's next value; while it is 1 or less, scrolling
     * loads nothing more.
     */
    private int page = 1;
    /**
     * True from the moment a request is sent or reported LOADING until it succeeds or fails, so a
     * burst of scroll events sends one request.
     */
    private boolean loadingMore;

    private void setupToolbar() {
        // Set before setSupportActionBar, so the action bar keeps it instead of the activity's title.
        binding.toolbar.setTitle(supplier.getCompanyName());
        // Captured once; the navigation click checks it for null because getActivity can return
        // null.
        final Activity activity = getActivity();
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).setSupportActionBar(binding.toolbar);
        }
        binding.toolbar.setNavigationOnClickListener(v -> {
            if (activity != null) activity.onBackPressed();
        });
    }

    private void setupListeners() {
        binding.searchBinding.secondaryButton.setOnClickListener(v -> openLinkSupplier());
        binding.searchBinding.primaryButton.setOnClickListener(v -> openOrders());
        binding.searchViewMask.setOnClickListener(v -> openItemSearch());
        binding.swipeToRefresh.setOnRefreshListener(this::reloadItems);
    }

    /**
     * The list sits inside the nested scroll view, so paging listens to its scroll events.
     */
    private void setupRecyclerView() {
        adapter = new SupplierItemSearchAdapter(null);
        layoutManager = new LinearLayoutManager(getContext());
        binding.rvSupplierItems.setLayoutManager(layoutManager);
        binding.rvSupplierItems.setAdapter(adapter);
        binding.rvSupplierItems.setItemAnimator(null);
        binding.nestedScroll.setOnScrollChangeListener(this::onListScrolled);
    }

    private void onListScrolled(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Fires when the last visible row is within three of the end. With 20 rows, last visible
        // position 17 gives 20 <= 20 and loads; position 16 gives 20 <= 19 and waits. Requiring
        // page > 1 stops scrolling from asking for page 1 again.
        if (!loadingMore && layoutManager.getItemCount() <= layoutManager.findLastVisibleItemPosition() + 3 && page > 1) {
            loadingMore = true;
            // The loading row is added only once. Its insertion is posted, so it is announced
            // after the current scroll callback returns, at the last adapter position.
            if (!adapter.hasLoadingItem()) {
                adapter.setLoading(true);
                binding.rvSupplierItems.post(() -> adapter.notifyItemInserted(adapter.getItemCount() - 1));
            }
            viewModel.loadItems(page);
        }
    }

    private void reloadItems() {
        // Clears both the kept list and the adapter, so old rows vanish while page 1 loads.
        // Setting page back to 1 also brings up the full-screen loader on LOADING and blocks
        // scroll paging until the response sets the next page.
        items.clear();
        adapter.clearItems();
        page = 1;
        viewModel.loadItems(page);
    }

    private void observeViewModel() {
        viewModel.getItems().observe(getViewLifecycleOwner(), this::handleResourceState);
    }

    private void handleResourceState(Resource<ResponseSupplierItemModel<SupplierItem>> resource) {
        switch (resource.getStatus()) {
            case LOADING:
                Timber.d("Loading");
                // Only the first page gets the full-screen loader; later pages rely on the
                // adapter's loading row.
                loadingMore = true;
                if (page == 1) binding.loadingView.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                Timber.d("Success");
                loadingMore = false;
                showItems(resource.getData());
                break;
            // Any status other than LOADING and SUCCESS is an error: both loaders stop, and a
            // dialog shows the response code and message.
            default:
                loadingMore = false;
                binding.loadingView.setVisibility(View.GONE);
                binding.swipeToRefresh.setRefreshing(false);
                DialogHelper.showErrorForStatus(getContext(), resource.getCode(), R.string.dialog_title_error, resource.getMessage());
        }
    }

    /**
     * Page 1 replaces the list and later pages append to it. The next page number always comes
     * from the response.
     */
    private void showItems(ResponseSupplierItemModel<SupplierItem> response) {
        binding.loadingView.setVisibility(View.GONE);
        binding.swipeToRefresh.setRefreshing(false);
        // A success without data only hides the loaders; the list and page stay as they were.
        if (response == null) return;

        // A first-page response replaces the list; with zero results the no-result view is shown
        // after clearing it.
        if (response.getCurrent() == 1) {
            items.clear();
            if (response.getResults() == null || response.getResults().isEmpty()) {
                binding.noResultView.clearSearchResult();
                binding.noResultView.setVisibility(View.VISIBLE);
            } else {
                binding.noResultView.setVisibility(View.GONE);
            }
        }
        // For example, a response with current 2 and next 3 appends page 2's rows and makes 3 the
        // next page asked for.
        page = response.getNext();
        if (response.getResults() != null) items.addAll(response.getResults());
        adapter.setItems(items);
    }

    private void openLinkSupplier() {
        Context context = getContext();
        if (context == null) return;
        // The result comes back through onActivityResult under
        // ACTIVITY_REQUEST_CODE_LINK_SUPPLIER.
        startActivityForResult(new Intent(context, LinkSupplierActivity.class)
                .putExtra("arg_supplier_id", supplier.getId()), ACTIVITY_REQUEST_CODE_LINK_SUPPLIER);
    }

    private void openOrders() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_SUPPLIER, supplier);
        // The supplier goes under the same key this fragment reads its own argument from.
        NavHostFragment.findNavController(this).navigate(R.id.action_supplier_details_to_order_search, bundle);
    }

    private void openItemSearch() {
        Context context = getContext();
        if (context == null) return;
        // Opens item search for this supplier with adding to the basket switched on.
        startActivity(new Intent(context, SupplierItemsSearchActivity.class)
                .putExtra("arg_supplier_id", supplier.getId())
                .putExtra("arg_should_add_to_basket", true));
    }

    /**
     * Once the supplier is linked the screen goes back to the list it was opened from.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTIVITY_REQUEST_CODE_LINK_SUPPLIER && resultCode == Activity.RESULT_OK) {
            NavHostFragment.findNavController(this).navigateUp();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException if no arguments were set; the supplier
        // must be present before onCreateView, since the toolbar, the links and the viewModel use
        // it.
        supplier = requireArguments().getParcelable(ARG_SUPPLIER);
    }

    /**
     * The binding survives view recreation, so setup and the first load run only once. The
     * lifecycle owner and the observer are set again for each new view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_supplier_details, container, false);
            // The order matters: the viewModel must exist and hold the supplier before it is bound
            // and before reloadItems asks it for page 1.
            getAppComponent().inject(this);
            initViewModel(SupplierViewModel.class, false);
            viewModel.supplier.setValue(supplier);
            binding.setViewModel(viewModel);
            setupToolbar();
            setupListeners();
            setupRecyclerView();
            reloadItems();
        }
        // Each new view gets its own lifecycle owner and observer. Observers tied to the old view
        // drop off with it, and LiveData delivers its latest value to the new observer.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        observeViewModel();
        return binding.getRoot();
    }

}
