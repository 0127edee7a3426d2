package com.wellavel.deliveroo.features.main.suppliers.search;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.SearchCategoriesBinding;
import com.wellavel.deliveroo.data.model.HasSupplier;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.Supplier;
import com.wellavel.deliveroo.data.model.SupplierCategory;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.features.main.categories.ChooseCategoriesActivity;
import com.wellavel.deliveroo.features.main.suppliers.SuppliersFragment.SupplierFilter;
import com.wellavel.deliveroo.features.main.suppliers.SupplierAdapter;
import com.wellavel.deliveroo.features.main.suppliers.filter.SupplierFilterActivity;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.util.KeyboardUtils;
import com.wellavel.deliveroo.util.StringUtils;
import com.wellavel.deliveroo.view.SelectedCategoriesChips;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for searching Suppliers using a {@code SearchView}.
 *
 * @see SupplierSearchViewModel
 */
public class SupplierSearchFragment extends BaseFragment<SupplierSearchViewModel> {

    /**
     * These two keys are read both from the fragment arguments and from the result intent in
     * onActivityResult, so both sides must use the same strings.
     */
    private static final String ARG_SELECTED_SUPPLIER_LIST_TYPE = "arg_selected_supplier_list_type";
    private static final String ARG_SELECTED_CATEGORIES = "arg_selected_categories";
    private static final String ARG_SHOULD_FILTER_SUPPLIER_LIST_TYPE = "arg_should_filter_supplier_list_Type";
    private static final String ARG_LOCATION = "arg_location";
    private static final String ARG_SUPPLIER = "arg_supplier";
    private static final String ARG_CONTACT_SUPPLIER = "arg_contact_supplier";
    /**
     * The category screen and the filter screen both report back under
     * ACTIVITY_REQUEST_CODE_CATEGORIES.
     */
    private static final int ACTIVITY_REQUEST_CODE_CATEGORIES = 111;
    private static final int ACTIVITY_REQUEST_CODE_SUPPLIER_DETAILS = 112;

    private SearchCategoriesBinding binding;

    /**
     * Holds the text of the current search. It becomes "" when results are cleared, which stops
     * refreshSearch from reloading.
     */
    private String query;
    private List<HasSupplier> supplierList = new ArrayList<>();
    private SupplierAdapter adapter;
    /**
     * This is set only from the arguments in onCreate. It chooses the filter screen over the
     * category screen and enables the options menu.
     */
    private boolean filterMode = false;
    private Location location;
    /**
     * The page sent with the next request. A value of 1 means a fresh search. After each
     * successful response it takes that response's next value.
     */
    private int page = 1;
    /**
     * Set while a request is in flight so that scrolling does not start a second load of the same
     * page. Success and error both clear it.
     */
    private boolean loading;
    private LinearLayoutManager layoutManager;
    private int firstVisiblePosition;
    private int lastVisiblePosition;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onCreateView, so filterMode is known when deciding
        // whether to enable the options menu.
        readArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding outlives the view, for example when coming back from details. Views are
        // built only once, but observeSuppliers must run on every call because each new view has
        // its own lifecycle owner.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_supplier_search, container, false);
            getAppComponent().inject(this);
            // The view model must exist before the setup calls below, because refreshCategoryChips
            // and the listeners read viewModel.
            initViewModel();

            if (filterMode) {
                setHasOptionsMenu(true);
            }

            // perform some initial setup and observation
            setupToolbar();
            setupListeners();
            setupSearchView();
            // The adapter is created here, and it must exist before observeSuppliers can deliver a
            // response into handleSearchResponse.
            setupRecyclerView();
            observeSuppliers();
            // Shows any categories that arrived with the arguments.
            refreshCategoryChips();
        } else {
            // avoid doing any view inflation operations if binding has already been set up
            // just re-observe the view model data
            observeSuppliers();
        }

        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Handles the result returned from either the {@link ChooseCategoriesActivity} or
     * {@link SupplierFilterActivity} to get and update the selected categories and filter if
     * necessary.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ACTIVITY_REQUEST_CODE_CATEGORIES && resultCode == Activity.RESULT_OK) {
            // get the categories from the intent
            ArrayList<SupplierCategory> categories = data.getParcelableArrayListExtra(ARG_SELECTED_CATEGORIES);
            SupplierFilter supplierFilter = (SupplierFilter) data.getSerializableExtra(ARG_SELECTED_SUPPLIER_LIST_TYPE);

            boolean refreshRequired = false;

            // List.equals compares order as well as elements, so the same categories in a
            // different order still count as a change and trigger a reload.
            if (!viewModel.getSelectedCategories().equals(categories)) {
                viewModel.getSelectedCategories().clear();
                viewModel.getSelectedCategories().addAll(categories);
                refreshRequired = true;
            }
            // The chips are redrawn even when the categories did not change.
            refreshCategoryChips();

            // A result without a list type leaves the current one untouched. Only the filter
            // screen sends one.
            if (supplierFilter != null && !supplierFilter.equals(viewModel.getSupplierListType())) {
                viewModel.setSupplierListType(supplierFilter);
                refreshRequired = true;
            }

            // Only one reload happens, even when both the categories and the list type changed.
            if (refreshRequired) {
                refreshSearch();
            }
        }

        if (requestCode == ACTIVITY_REQUEST_CODE_SUPPLIER_DETAILS && resultCode == Activity.RESULT_OK) {
            // navigate to the suppliers screen, popping back to the graph's start destination
            NavController navController = NavHostFragment.findNavController(this);
            NavOptions.Builder navOptionsBuilder = new NavOptions.Builder();
            navOptionsBuilder.setLaunchSingleTop(true);
            navOptionsBuilder.setEnterAnim(R.anim.nav_default_enter_anim);
            navOptionsBuilder.setExitAnim(R.anim.nav_default_exit_anim);
            navOptionsBuilder.setPopEnterAnim(R.anim.nav_default_pop_enter_anim);
            navOptionsBuilder.setPopExitAnim(R.anim.nav_default_pop_exit_anim);

            // Passing false as the inclusive flag keeps the destination being popped to on the
            // back stack.
            NavOptions navOptions = navOptionsBuilder
                    .setPopUpTo(navController.getGraph().getStartDestination(), false)
                    .build();

            navController.navigate(R.id.navigation_suppliers, null, navOptions);
        }
    }

    /**
     * Reads any arguments that were passed to the fragment on creation: the
     * {@code ARG_SHOULD_FILTER_SUPPLIER_LIST_TYPE} flag, which enables the filter menu, and the
     * {@link Location} used when creating an order.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing flag means category mode with no options menu. location stays null when
            // not passed, and it is forwarded as-is to create order.
            filterMode = args.getBoolean(ARG_SHOULD_FILTER_SUPPLIER_LIST_TYPE, false);
            location = args.getParcelable(ARG_LOCATION);
        }
    }

    /**
     * Sets the {@code Toolbar} as the support action bar and handles its menu item clicks.
     */
    private void setupToolbar() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof AppCompatActivity) {
            ((AppCompatActivity) fragmentActivity).setSupportActionBar(binding.toolbar);
        }
        binding.toolbar.setOnMenuItemClickListener(this::onToolbarMenuItemClick);
    }

    /**
     * Listens for a {@code Toolbar} menu item click and handles accordingly.
     *
     * @param item the clicked menu item
     * @return always false
     */
    private boolean onToolbarMenuItemClick(MenuItem item) {
        // getContext() is null once the fragment is detached, so no screen is opened then.
        Context context = getContext();
        if (context == null) {
            return false;
        }

        // if we're in filter mode, show the SupplierFilterActivity
        // otherwise, show the ChooseCategoriesActivity
        Intent intent;
        if (filterMode) {
            intent = SupplierFilterActivity.createIntent(context, viewModel.getSelectedCategories(), viewModel.getSupplierListType());
        } else {
            intent = ChooseCategoriesActivity.createIntent(context, viewModel.getSelectedCategories(), true);
        }

        // Both screens share this request code. onActivityResult tells them apart only by whether
        // a list type extra came back.
        startActivityForResult(intent, ACTIVITY_REQUEST_CODE_CATEGORIES);

        return false;
    }

    /**
     * Sets up the {@code SearchView}. Sets a listener which debounces the input and initiates a search
     * via the view model on input.
     */
    private void setupSearchView() {
        SearchView searchView = binding.searchView;
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // The handler runs on the main looper, so the delayed search runs on the UI thread,
            // where it touches views.
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable pendingSearch;

            // Starts true so that a short query typed before any search clears nothing. Results
            // are cleared only when going from a valid query to a short one.
            private boolean queryTooShort = true;

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Cancels the previously scheduled search. For example, typing "ab" then "abc"
                // within 500 ms searches only "abc".
                handler.removeCallbacks(pendingSearch);

                pendingSearch = () -> search(query);

                handler.postDelayed(pendingSearch, 500);
                Timber.d("query %s", query);
                return false;
            }

            private void search(String query) {
                // A null or one-character query never searches. The two-character minimum matches
                // refreshSearch.
                if (!TextUtils.isEmpty(query) && query.length() >= 2) {
                    // clearSearchResults empties the query and hides the list. navigateToSearch
                    // then sets the new query and shows the list again.
                    clearSearchResults();
                    navigateToSearch(query);
                    queryTooShort = false;
                } else {
                    if (!queryTooShort) {
                        clearSearchResults();
                    }
                    queryTooShort = true;
                }
            }
        });
        // The keyboard is shown only when the search view actually took focus.
        if (searchView.requestFocus()) {
            KeyboardUtils.showKeyboard(getContext());
        }
    }

    /**
     * Sets up the {@code RecyclerView} and {@code SupplierAdapter} for suppliers.
     * <p>
     * The clicked item is captured with the {@code onSupplierClicked} method.
     */
    private void setupRecyclerView() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        adapter = new SupplierAdapter(this::onSupplierClicked);
        layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
    }

    private void setupListeners() {
        FragmentActivity fragmentActivity = getActivity();
        // The activity is captured once at setup time. The null check covers a fragment that was
        // not attached then.
        binding.toolbar.setNavigationOnClickListener(v -> {
            if (fragmentActivity != null) {
                fragmentActivity.onBackPressed();
            }
        });
        binding.selectedCategoriesChips.setListener(new SelectedCategoriesChips.Listener() {
            @Override
            public List<SupplierCategory> getSelectedCategories() {
                return viewModel.getSelectedCategories();
            }

            @Override
            public void onCategoryRemoved(SupplierCategory supplierCategory) {
                // The list is edited in place in the view model. The separator hides once the last
                // chip is removed, and the reload only clears results when the query is under two
                // characters.
                viewModel.getSelectedCategories().remove(supplierCategory);
                binding.includedSeparator.getRoot().setVisibility(viewModel.getSelectedCategories().isEmpty() ? View.GONE : View.VISIBLE);
                refreshSearch();
            }
        });
    }

    /**
     * Instantiates the {@code ViewModel} and applies the selected categories and supplier list
     * type passed as arguments. The list type defaults to {@code SupplierFilter.MY}.
     */
    private void initViewModel() {
        initViewModel(SupplierSearchViewModel.class, false);

        // try to get a supplier list filter set from the arguments
        Bundle args = getArguments();
        // get the filter, if set
        SupplierFilter selectedSupplierFilter = null;
        if (args != null) {
            // Either argument may be missing. Missing categories leave the view model's list as it
            // is, and a missing filter falls back to MY.
            selectedSupplierFilter = (SupplierFilter) args.getSerializable(ARG_SELECTED_SUPPLIER_LIST_TYPE);
            ArrayList<SupplierCategory> selectedCategories = args.getParcelableArrayList(ARG_SELECTED_CATEGORIES);
            if (selectedCategories != null) {
                viewModel.getSelectedCategories().clear();
                viewModel.getSelectedCategories().addAll(selectedCategories);
            }
        }
        // set the view models new filter with a new SupplierFilter if passed in, or use the default MY list type
        viewModel.setSupplierListType(selectedSupplierFilter != null ? selectedSupplierFilter : SupplierFilter.MY);
    }

    /**
     * Updates the {@link com.wellavel.deliveroo.view.SelectedCategoriesChips} with the currently
     * selected list of {@link SupplierCategory}s. The separator is hidden when no categories are
     * selected.
     */
    private void refreshCategoryChips() {
        Context context = getContext();
        // getContext() is null while detached, so the chips are left unchanged.
        if (context == null) {
            return;
        }
        binding.selectedCategoriesChips.setCategories(context, viewModel.getSelectedCategories());
        binding.includedSeparator.getRoot().setVisibility(viewModel.getSelectedCategories().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Observes a list of {@link Supplier} items from the view model.
     */
    private void observeSuppliers() {
        // Observing with the view lifecycle owner drops the observer when the view is destroyed.
        // This is why onCreateView re-observes.
        viewModel.getSuppliers().observe(getViewLifecycleOwner(), result -> {
            onResourceChanged(result);
        });
    }

    /**
     * Handles any changes in {@link Resource}s that are retrieved from the {@code ViewModel}.
     *
     * @param resource a {@link Resource} of the {@link Supplier}s retrieved
     */
    private void onResourceChanged(@NonNull Resource<ResponseBaseModel<HasSupplier>> resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                Timber.d("Success");
                loading = false;
                handleSearchResponse(resource);
                break;
            case LOADING:
                Timber.d("Loading");
                // Show a progress bar
                loading = true;
                // The full-screen loading view is shown only for the first page. Later pages show
                // the footer row added by addLoadMoreFooter instead.
                if (page == 1) {
                    binding.loadingView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                loading = false;
                binding.loadingView.setVisibility(View.GONE);
                if (adapter.hasLoadingItem()) {
                    adapter.setLoadingVisible(false);
                    adapter.notifyDataSetChanged();
                }
                // Show error state
                DialogHelper.showErrorForStatus(getContext(), resource.getCode(), R.string.dialog_title_error, resource.getMessage());
                break;
        }
    }

    /**
     * Handles the {@link ResponseBaseModel} returned by the {@code ViewModel} when searching for
     * suppliers.
     *
     * @param resource the {@link Resource} holding the search response
     */
    private void handleSearchResponse(@NonNull Resource<ResponseBaseModel<HasSupplier>> resource) {
        ResponseBaseModel<HasSupplier> responseBaseModel = resource.getData();
        if (responseBaseModel != null) {
            // A first page resets the list and the empty state, and is the only point where the
            // scroll listener is installed.
            if (responseBaseModel.getCurrent() == 1) {
                supplierList.clear();
                adapter.clearItems();
                List<HasSupplier> results = responseBaseModel.getResults();
                if (results == null || results.isEmpty()) {
                    // show no suppliers for search message
                    // create a custom message based on whether or not there are selected categories
                    if (!viewModel.getSelectedCategories().isEmpty()) {
                        // With categories selected, the empty message refers to them rather than
                        // to the query text.
                        binding.noDataView.setNoSearchResultForCategories();
                    } else {
                        binding.noDataView.setNoSearchResultForSupplier(query);
                    }

                    binding.noDataView.setVisibility(View.VISIBLE);
                } else {
                    binding.noDataView.setVisibility(View.GONE);
                }
                binding.recyclerView.clearOnScrollListeners();
                binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        firstVisiblePosition = layoutManager.getItemCount();
                        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                        if (!loading && firstVisiblePosition <= lastVisiblePosition + 3 && page > 1) {
                            // near the end of the list, show the loading footer and load the next page
                            addLoadMoreFooter();
                            loading = true;
                            loadSuppliers();
                        }
                    }
                });
            }
            // The next request asks for the page named by this response.
            page = responseBaseModel.getNext();

            // Pages accumulate in supplierList, and the adapter receives the whole list each time.
            supplierList.addAll(responseBaseModel.getResults());
            binding.loadingView.setVisibility(View.GONE);
            adapter.setItems(supplierList);
        }
    }

    private void addLoadMoreFooter() {
        // This guard stops repeated scroll callbacks from inserting a second footer.
        if (!adapter.hasLoadingItem()) {
            adapter.setLoadingVisible(true);
            // RecyclerView rejects adapter change notifications made while it is scrolling or
            // laying out. Posting moves the notification out of the onScrolled callback.
            binding.recyclerView.post(this::notifyLoadMoreInserted);
        }
    }

    private void notifyLoadMoreInserted() {
        // The last index is notified, for example 20 when getItemCount() is 21.
        adapter.notifyItemInserted(adapter.getItemCount() - 1);
    }

    /**
     * Called when an item in the {@code RecyclerView} has been clicked.
     * <p>
     * Navigates to the create order screen for a {@link LocationSupplier}, otherwise to the
     * details screen.
     *
     * @param hasSupplier the clicked item
     */
    private void onSupplierClicked(@NonNull HasSupplier hasSupplier) {
        // The keyboard is hidden before navigating away so it does not stay over the next screen.
        KeyboardUtils.hideKeyboard(getView());
        // navigate to details or create view
        // which one depends on whether the item is a location supplier
        if (!(hasSupplier instanceof LocationSupplier)) {
            navigateToSupplierDetails(hasSupplier);
        } else {
            navigateToCreateOrder((LocationSupplier) hasSupplier);
        }
    }

    private void navigateToSearch(String query) {
        // resetSearch sets page to 1 and the query is assigned before loadSuppliers, which reads
        // both fields.
        resetSearch();
        binding.recyclerView.clearOnScrollListeners();
        this.query = query;
        loadSuppliers();
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    private void clearSearchResults() {
        supplierList.clear();
        adapter.clearItems();
        // Emptying the query stops a later category change from reloading stale results.
        query = "";
        binding.recyclerView.clearOnScrollListeners();
        binding.recyclerView.setVisibility(View.GONE);
        binding.noDataView.setVisibility(View.GONE);
    }

    /**
     * Navigates to the supplier details screen
     *
     * @param hasSupplier the selected {@link HasSupplier}
     */
    private void navigateToSupplierDetails(HasSupplier hasSupplier) {
        Supplier supplier = hasSupplier.getSupplier();
        if (getContext() == null) {
            return;
        }
        // A supplier without an id cannot open details, so an error dialog is shown instead.
        if (StringUtils.isNullOrBlank(supplier.getId())) {
            DialogHelper.showOkDialog(getContext(), R.string.dialog_title_error, R.string.error_supplier_no_id);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_SUPPLIER, supplier);
        NavHostFragment.findNavController(this).navigate(R.id.action_supplier_search_to_supplier_details, bundle);
    }

    private void refreshSearch() {
        resetSearch();
        if (!TextUtils.isEmpty(query) && query.length() >= 2) {
            // This shows the loading view straight away. The LOADING status shows it again while
            // page is 1.
            binding.loadingView.setVisibility(View.VISIBLE);
            loadSuppliers();
        }
    }

    private void resetSearch() {
        supplierList.clear();
        adapter.clearItems();
        binding.recyclerView.clearOnScrollListeners();
        page = 1;
    }


    /**
     * Loads a list of {@link Supplier}s from the view model
     */
    private void loadSuppliers() {
        // Reads the page and query fields at call time, not at the time the search was scheduled.
        viewModel.loadSuppliers(page, query);
    }

    private void navigateToCreateOrder(LocationSupplier locationSupplier) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_CONTACT_SUPPLIER, locationSupplier);
        bundle.putParcelable(ARG_LOCATION, location);
        NavHostFragment.findNavController(this).navigate(R.id.action_supplier_search_to_create_order, bundle);
    }
}
