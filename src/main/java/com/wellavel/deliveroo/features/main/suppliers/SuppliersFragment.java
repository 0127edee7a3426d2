/*
 * Lists suppliers for the current location in a paged RecyclerView, with My/All tabs, category
 * chips and a category filter menu. The view model holds the tab, the categories and the location.
 * A tab change, a chip removal, a changed filter result, pull to refresh and onResume each reset
 * paging and ask the view model for page 1. handleSuppliersResult feeds each returned page through
 * applySuppliersResponse into the adapter, and scrolling near the end requests the next page,
 * tracked by page and loading. On the My tab, a left swipe asks for confirmation and then passes
 * the supplier to viewModel.selectLocation; a successful result removes that supplier and reloads.
 * The binding is kept when the view is recreated, so setup runs once and only the observers are
 * attached again.
 */
package com.wellavel.deliveroo.features.main.suppliers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.wellavel.deliveroo.binding.CategoryListBinding;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.HasSupplier;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.Supplier;
import com.wellavel.deliveroo.data.model.SupplierCategory;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.features.main.categories.ChooseCategoriesActivity;
import com.wellavel.deliveroo.features.main.locations.ChooseLocationDialogFragment;
import com.wellavel.deliveroo.features.main.suppliers.create.CreateLocationSupplierActivity;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.util.StringUtils;
import com.wellavel.deliveroo.view.SelectedCategoriesChips;
import com.wellavel.deliveroo.view.swipe.SwipeCallback;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Provides supplier list screen implementation
 */
public class SuppliersFragment extends BaseFragment<SuppliersViewModel> implements ChooseLocationDialogFragment.OnLocationChosenListener {

    private CategoryListBinding binding;
    private LinearLayoutManager layoutManager;

    /**
     * True while a page is being loaded, false otherwise
     */
    private boolean loading;

    /**
     * Page number to request next. It is 1 after a reset and then comes from the response's next
     * value; only values above 1 let scrolling load more.
     */
    private int page;
    private Location location;
    private ItemTouchHelper swipeHelper;
    private SupplierAdapter adapter;
    /**
     * Suppliers gathered across loaded pages. applySuppliersResponse may replace it with a new
     * list, and the adapter is given whichever list is current.
     */
    private List<HasSupplier> suppliers = new ArrayList<>();

    /**
     * Read from the arguments and given to the adapter as its search query when the recycler is
     * set up.
     */
    private String newSupplierId;
    /**
     * Set by loadNextPage so the next response is merged with duplicates dropped instead of
     * appended.
     */
    private boolean reloadPending = false;

    /**
     * Method that setups tabs
     */
    private void setupTabs() {
        binding.tabs.setTabRippleColor(null);

        TabLayout.Tab myTab = binding.tabs.newTab();
        myTab.setText(R.string.text_my_suppliers);
        binding.tabs.addTab(myTab);

        TabLayout.Tab allTab = binding.tabs.newTab();
        allTab.setText(R.string.text_all_suppliers);
        binding.tabs.addTab(allTab);

        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the first tab added above (My), so the order of the tabs and this
                // mapping must stay in step.
                if (tab.getPosition() == 0) {
                    viewModel.setTabType(SupplierFilter.MY);
                } else {
                    viewModel.setTabType(SupplierFilter.ALL);
                }
            }
        });
    }

    /**
     * Method that handles `add` button click
     */
    private void onAddClick(View view) {
        startCreateSupplier();
    }

    /**
     * Method that handles location picker widget
     */
    private void onLocationClick(View view) {
        ChooseLocationDialogFragment.newInstance().show(getChildFragmentManager(),
                                                                     ChooseLocationDialogFragment.class.getName());
    }

    private void onFilterChanged(SupplierFilter filter) {
        // Any filter value delivered, including the first one observed, restarts from page 1.
        // Swiping is then enabled or disabled for the new tab.
        resetPaging();
        requestPage();
        attachSwipeHelper();
    }

    private void handleLocationResult(Resource resource) {
        switch (resource.getStatus()) {
            case LOADING: {
                binding.loadingView.setVisibility(View.VISIBLE);
                // The id lets the adapter redraw just the affected supplier row; null data passes
                // a null id.
                adapter.notifySupplierChanged(resource.getData() != null
                                              ? ((LocationSupplier) resource.getData()).getId()
                                              : null);
                binding.categoryChips.setDisabled(true);
                binding.tabs.setDisabled(true);
                break;
            }
            case SUCCESS: {
                // List.remove uses equals to match the returned object against the list. The
                // loading view is hidden later, once applySuppliersResponse handles the reload.
                suppliers.remove(resource.getData());
                binding.categoryChips.setDisabled(false);
                binding.tabs.setDisabled(false);
                loadNextPage();
                break;
            }
            default: {
                binding.loadingView.setVisibility(View.GONE);
                binding.categoryChips.setDisabled(false);
                binding.tabs.setDisabled(false);
                adapter.notifySupplierChanged(resource.getData() != null
                                              ? ((LocationSupplier) resource.getData()).getId()
                                              : null);
                DialogHelper.showErrorForStatus(getContext(),
                                                resource.getCode(),
                                                R.string.dialog_title_error,
                                                resource.getMessage());
                break;
            }
        }
    }

    private void handleSuppliersResult(Resource resource) {
        switch (resource.getStatus()) {
            case LOADING: {
                loading = true;

                // The full-screen loading view is shown only for the first page; later pages use
                // the loading row that loadMore adds.
                if (page == 1) {
                    binding.loadingView.setVisibility(View.VISIBLE);
                }

                binding.categoryChips.setDisabled(true);
                binding.tabs.setDisabled(true);
                // Stops the pull-to-refresh spinner once a request is under way.
                binding.swipeRefreshLayout.setRefreshing(false);
                break;
            }
            case SUCCESS: {
                loading = false;
                applySuppliersResponse(resource);
                binding.categoryChips.setDisabled(false);
                binding.tabs.setDisabled(false);
                break;
            }
            default: {
                binding.categoryChips.setDisabled(false);
                binding.tabs.setDisabled(false);
                // Clearing loading on failure lets scrolling request again.
                loading = false;

                binding.loadingView.setVisibility(View.GONE);
                DialogHelper.showErrorForStatus(getContext(),
                                                resource.getCode(),
                                                R.string.dialog_title_error,
                                                resource.getMessage());
                break;
            }
        }
    }

    private void resetPaging() {
        // Also empties the local list and the adapter. Most callers follow with requestPage;
        // onLocationChosen relies on showMySuppliers instead.
        page = 1;
        suppliers.clear();
        adapter.clearItems();
    }

    private void requestPage() {
        viewModel.loadPage(page);
    }

    /**
     * Method that handles pull to refresh
     */
    private void onRefresh() {
        resetPaging();
        requestPage();
    }

    private void onSupplierClick(HasSupplier supplier) {
        if (supplier instanceof LocationSupplier) {
            openCreateOrder((LocationSupplier)supplier);
        } else {
            openSupplierDetails(supplier);
        }
    }

    private void deleteSupplierAt(int position, DialogInterface dialog, int which) {
        // The position is checked against the adapter's current items when the dialog is
        // confirmed. If this is the only item, the adapter is cleared at once; the supplier itself
        // is removed when the location result arrives.
        if (position < 0 || position >= adapter.getItems().size()) {
            return;
        }

        HasSupplier supplier = adapter.getItems().get(position);

        if (adapter.getItems().size() == 1) {
            adapter.clearItems();
        }

        selectSupplier(supplier);
    }

    private void onDeleteCancelled(DialogInterface dialog, int which) {
        // Rebinding every row puts the swiped row back in place.
        adapter.notifyDataSetChanged();
    }

    private void confirmDelete(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        DialogHelper.showConfirmDialog(getContext(), R.string.dialog_title_delete_supplier,
                                       getString(R.string.dialog_message_delete_supplier),
                                       R.string.button_delete, R.string.btn_cancel,
                                       (dialog, which) -> deleteSupplierAt(position, dialog, which),
                                       (dialog, which) -> onDeleteCancelled(dialog, which));
    }

    private void notifyItemAdded() {
        // Run through post from loadMore. It announces the new last row, where the loading item
        // was just made visible.
        adapter.notifyItemInserted(adapter.getItemCount() - 1);
    }

    private void openCreateOrder(LocationSupplier supplier) {
        Bundle args = new Bundle();
        args.putParcelable("arg_contact_supplier", supplier);
        args.putParcelable("arg_location", location);
        NavHostFragment.findNavController(this).navigate(R.id.action_suppliers_to_create_order, args);
    }

    private void loadNextPage() {
        reloadPending = true;
        // Requests the page before the stored next one, which is the last page already loaded: 3
        // becomes 2, while 1 stays 1. reloadPending makes the response merge instead of append.
        page = page > 1 ? page - 1 : 1;
        viewModel.loadPage(page);
    }

    private void loadMore() {
        // The guard keeps repeated scroll events from adding more than one loading row.
        if (!adapter.hasLoadingItem()) {
            adapter.setLoadingVisible(true);
            binding.categoryRecycler.post(this::notifyItemAdded);
        }
    }

    private void showMySuppliers() {
        // Selecting tab 0 fires onTabSelected, which sets MY. When the tabs are hidden or tab 0 is
        // already selected, no selection event would come, so the filter is set directly.
        if (binding.tabs.getVisibility() == View.VISIBLE && binding.tabs.getSelectedTabPosition() != 0) {
            binding.tabs.getTabAt(0).select();
        } else {
            viewModel.setTabType(SupplierFilter.MY);
        }
    }

    private void openSupplierDetails(HasSupplier item) {
        Supplier supplier = item.getSupplier();
        if (getContext() == null) {
            return;
        }

        // Without an id the details screen is not opened; an error dialog is shown instead.
        if (StringUtils.isNullOrBlank(supplier.getId())) {
            DialogHelper.showOkDialog(getContext(), R.string.dialog_title_error,
                                      R.string.error_supplier_no_id);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_supplier", supplier);

        NavHostFragment.findNavController(this)
                             .navigate(R.id.action_suppliers_to_supplier_details, bundle);
    }

    private void startCreateSupplier() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Request code 113 is matched in onActivityResult to read the created supplier's id.
        startActivityForResult(CreateLocationSupplierActivity.newIntent(context),
                               113);
    }

    private void selectSupplier(HasSupplier supplier) {
        if (supplier == null) {
            return;
        }

        // Only LocationSupplier items are passed to selectLocation; other suppliers are ignored.
        if (!(supplier instanceof LocationSupplier)) {
            return;
        }

        LocationSupplier locationSupplier = ((LocationSupplier) supplier);
        viewModel.selectLocation(locationSupplier);
    }

    private void attachSwipeHelper() {
        SupplierFilter type = viewModel.getTabType().getValue();
        // Swiping is enabled only on the My tab; attaching null detaches the helper from any
        // recycler.
        if (type == null || type == SupplierFilter.ALL) {
            swipeHelper.attachToRecyclerView(null);
        } else {
            swipeHelper.attachToRecyclerView(binding.categoryRecycler);
        }
    }

    private void observeLocation() {
        binding.loadingView.setVisibility(View.VISIBLE);

        LiveData<Location> locationLiveData =
            viewModel.getLocation();

        locationLiveData.observe(getViewLifecycleOwner(),
                           new Observer<Location>() {
                               @Override
                               public void onChanged(Location location) {
                                   // The observer removes itself on its first call, so only the
                                   // first emitted location is handled here and later values from
                                   // this LiveData are not seen.
                                   locationLiveData.removeObserver(this);

                                   if (location != null) {
                                       binding.emptyStateInclude.valueText.setText(location.getName());
                                       SuppliersFragment.this.location = location;
                                       // Leads to the MY filter being set, which onFilterChanged
                                       // observes in order to load page 1.
                                       showMySuppliers();
                                   }
                               }
                           });
    }

    private void applySuppliersResponse(Resource<ResponseBaseModel<HasSupplier>> response) {
        ResponseBaseModel<HasSupplier> responseContent = response.getData();
        if (responseContent == null) {
            return;
        }

        // Only the first page starts the list afresh and decides the empty state.
        if (responseContent.getCurrent() == 1) {
            suppliers.clear();
            List<HasSupplier> results = responseContent.getResults();

            SupplierFilter filter = viewModel.getTabType().getValue();

            // With no results: on the All tab, no categories gives the plain empty state and
            // selected categories give the no-filter-results state. On My, or before a tab is set,
            // no categories hides the tabs and shows the no-data view, while selected categories
            // give no-filter-results.
            if (results == null || results.isEmpty()) {
                List<SupplierCategory> categories = viewModel.getCategories();
                if (filter != null && filter != SupplierFilter.MY) {
                    if (categories == null || categories.isEmpty()) {
                        binding.noDataView.showEmptyState();
                    } else {
                        binding.noDataView.showNoFilterResults();
                    }
                } else {
                    if (categories == null || categories.isEmpty()) {
                        binding.loadingView.setVisibility(View.GONE);
                        binding.tabs.setVisibility(View.GONE);
                        binding.noDataView.setVisibility(View.VISIBLE);
                        // Returns before page and the adapter are updated, so both keep their
                        // earlier values.
                        return;
                    } else {
                        binding.noDataView.showNoFilterResults();
                    }
                }
                binding.noDataView.setVisibility(View.VISIBLE);
            } else {
                binding.noDataView.setVisibility(View.GONE);
            }
        }

        // The response's next value becomes the page to request; the scroll listener loads more
        // only while it is above 1.
        page = responseContent.getNext();

        // The merge depends on HasSupplier's equals and hashCode: a supplier already listed keeps
        // its position, and an equal copy from the reloaded page is not added again.
        if (reloadPending) {
            //LinkedHashSet keeps the current order and drops duplicates
            Set<HasSupplier> cleanedSuppliersSet = new LinkedHashSet<>(suppliers);
            //Then adding the reloaded page
            cleanedSuppliersSet.addAll(responseContent.getResults());
            //Putting everything back
            suppliers = new ArrayList<>(cleanedSuppliersSet);
        } else {
            suppliers.addAll(responseContent.getResults());
        }

        reloadPending = false;

        binding.loadingView.setVisibility(View.GONE);
        // The adapter is handed the current list instance, including the new one built by a merge.
        adapter.setItems(suppliers);
    }

    private void bindClickListeners() {
        binding.categoryActionButton.setOnClickListener(this::onAddClick);
        binding.emptyStateInclude.valueText.setOnClickListener(this::onLocationClick);
        binding.categoryChips.setListener(new SelectedCategoriesChips.Listener() {
            @Override
            public List<SupplierCategory> getSelectedCategories() {
                return viewModel.getCategories();
            }

            @Override
            public void onCategoryRemoved(SupplierCategory category) {
                // Removes the category from the view model's own list, then restarts from page 1
                // with the shorter list in place.
                viewModel.getCategories().remove(category);
                resetPaging();
                requestPage();
            }
        });
    }

    private void setupToolbar() {
        if (getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(binding.appBar.findViewById(R.id.toolbar));
        }
    }

    private void refreshCategories() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Redraws the chips from the view model's current categories.
        binding.categoryChips.setCategories(context, viewModel.getCategories());
    }

    private void observeViewModel() {
        // Observers tied to the view lifecycle are dropped when the view is destroyed, so this
        // runs on every onCreateView even though the binding is kept.
        viewModel.getTabType()
                 .observe(getViewLifecycleOwner(), this::onFilterChanged);
        viewModel.getSuppliersResult()
                 .observe(getViewLifecycleOwner(), this::handleSuppliersResult);
        viewModel.getLocationResult()
                 .observe(getViewLifecycleOwner(), this::handleLocationResult);
    }

    private void setupRecyclerView() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        binding.swipeRefreshLayout.setOnRefreshListener(this::onRefresh);

        layoutManager = new LinearLayoutManager(context);
        binding.categoryRecycler.setLayoutManager(layoutManager);
        binding.categoryRecycler.setHasFixedSize(false);
        binding.categoryRecycler.setItemAnimator(null);

        binding.categoryRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // firstVisible holds the total item count. More is requested when the last visible
                // position is within three of it: with 20 items and last visible 17, 20 <= 20, so
                // loading starts.
                int firstVisible = layoutManager.getItemCount();
                int lastVisible = layoutManager.findLastVisibleItemPosition();

                // A page above 1 counts as a following page being available. Setting loading at
                // once stops later scroll events from repeating the request before the LOADING
                // status arrives.
                if (!loading && firstVisible <= (lastVisible + 3) && page > 1) {
                    loadMore();

                    loading = true;
                    requestPage();
                }
            }
        });

        adapter = new SupplierAdapter(this::onSupplierClick);
        // newSupplierId from the arguments becomes the adapter's first search query.
        adapter.setSearchQuery(newSupplierId);

        // Built with ItemTouchHelper.LEFT and confirmDelete as the callback; attachSwipeHelper
        // attaches or detaches the helper for each tab.
        SwipeCallback swipeCallback = new SwipeCallback(0, ItemTouchHelper.LEFT,
                                                        R.id.item_supplier_foreground,
                                                        this::confirmDelete);
        swipeHelper = new ItemTouchHelper(swipeCallback);

        binding.categoryRecycler.setAdapter(adapter);
    }

    @Override
    public void onLocationChosen(Location location) {
        // No requestPage is made here; showMySuppliers selects or sets the My filter, and that
        // leads to the reload.
        resetPaging();
        binding.emptyStateInclude.valueText.setText(location.getName());
        viewModel.setAddress(location.getId());
        showMySuppliers();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 111) {
            ArrayList<SupplierCategory> selectedCategories =
                data.getParcelableArrayListExtra("arg_selected_categories");

            // Paging restarts only when the chosen list differs from the current one under
            // List.equals (same elements in the same order); the chips are redrawn either way.
            if (!viewModel.getCategories().equals(selectedCategories)) {
                viewModel.clearCategories();
                viewModel.addCategories(selectedCategories);

                resetPaging();
                requestPage();
            }
            refreshCategories();
        }

        if (requestCode == 113) {
            String supplierId = data.getStringExtra("arg_supplier_id");
            if (TextUtils.isEmpty(supplierId)) {
                return;
            }
            // The created supplier's id becomes the adapter's search query, and the My tab is
            // shown.
            adapter.setSearchQuery(supplierId);
            showMySuppliers();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            newSupplierId = args.getString("arg_new_supplier_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             Bundle savedInstanceState) {

        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater,
                                                      R.layout.fragment_suppliers,
                                                      container,
                                                      false);
            // Injection comes before initViewModel, and the view model must exist before the calls
            // below read it. setupRecyclerView creates the adapter and swipe helper that the
            // result handlers use.
            getAppComponent().inject(this);

            initViewModel(SuppliersViewModel.class, false);

            setHasOptionsMenu(true);

            observeViewModel();
            setupTabs();
            setupRecyclerView();
            bindClickListeners();
            observeLocation();
        } else {
            observeViewModel();
        }
        // Screens opened from this one take over the action bar, so the filter menu is set up again.
        setupToolbar();

        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Adds the filter item that onOptionsItemSelected handles.
        inflater.inflate(R.menu.menu_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_item_filter && getContext() != null) {
            // Opens category selection with the current categories; request code 111 is handled in
            // onActivityResult.
            startActivityForResult(ChooseCategoriesActivity.createIntent(getContext(), viewModel.getCategories(), true), 111);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();
        // Skipped while no adapter exists. Otherwise each resume clears the list and reloads page
        // 1.
        if (adapter != null) {
            resetPaging();
            requestPage();
        }
    }

    /**
     * Provides tab type model implementation
     */
    public enum SupplierFilter {
        /**
         * Each filter carries the string resource for its tab label; the tabs themselves are built
         * in setupTabs.
         */
        ALL(R.string.text_all_suppliers),
        MY(R.string.text_my_suppliers);

        private final int labelRes;

        SupplierFilter(int labelRes) {
            this.labelRes = labelRes;
        }

        public int getLabelRes() {
            return labelRes;
        }
    }
}
