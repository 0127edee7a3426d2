/*
 * Lists suppliers for a location page by page, with category filter chips and links to supplier
 * search and order creation. The view model fetches pages and publishes loading, success and error
 * states on getResult. onSuppliersStateChanged reacts to each state, and onSuppliersLoaded merges
 * each page into the local suppliers list and the adapter. currentPage and isLoadingMore are
 * shared between that callback and a scroll listener that asks for the next page near the end of
 * the list. Changing filters, pull-to-refresh and every onResume clear the list and start again
 * from page 1.
 */
package com.wellavel.deliveroo.features.main.suppliers.choose;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.AbstractSuppliersBinding;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.SupplierCategory;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.features.main.categories.ChooseCategoriesActivity;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.view.SelectedCategoriesChips;

import java.util.ArrayList;
import java.util.List;

public class ChooseSupplierFragment extends BaseFragment<ChooseSupplierViewModel> {

    /**
     * Matched in onActivityResult to recognise the result of the category picker.
     */
    private static final int REQUEST_CODE_SELECT_CATEGORIES = 111;

    private AbstractSuppliersBinding binding;

    private SupplierListAdapter adapter;
    /**
     * Rows gathered across all loaded pages; after each page the whole list is handed to the
     * adapter.
     */
    private List<LocationSupplier> suppliers = new ArrayList<>();
    private Location location;
    private LinearLayoutManager layoutManager;
    /**
     * Despite its name, it holds the layout manager's total item count, which the scroll listener
     * writes.
     */
    private int firstVisiblePosition;
    private int lastVisiblePosition;

    // Set to true while a page is loading
    // so that the next page isn't requested twice
    private boolean isLoadingMore;

    // The page to request next
    private int currentPage = 1;

    private void loadArguments() {
        Bundle arguments = getArguments();

        if (arguments != null) {
            location = arguments.getParcelable("arg_location");
        }
    }

    private void setupListeners() {
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        binding.placeholderView.setOnClickListener(this::onSearchClicked);

        binding.selectedCategoriesChips.setListener(new SelectedCategoriesChips.Listener() {
            @Override
            public List<SupplierCategory> getSelectedCategories() {
                return viewModel.getSelectedCategories();
            }

            @Override
            public void onCategoryRemoved(SupplierCategory category) {
                // Shows the loading view straight away, because the LOADING state is posted by the
                // view model and only arrives later.
                binding.loadingView.setVisibility(View.VISIBLE);

                // Removes the category from the view model's own list, so the next fetch joins
                // only the categories that remain.
                viewModel.getSelectedCategories().remove(category);

                // The separator is hidden once no category is left.
                binding.separatorBinding.getRoot().setVisibility(viewModel.getSelectedCategories().isEmpty() ? View.GONE : View.VISIBLE);

                refreshSuppliers();

            }
        });
    }

    /**
     * Rebuilds the chips from the view model's categories; does nothing while the fragment has no
     * context.
     */
    private void updateCategoryChips() {
        Context context = getContext();

        if (context == null) {
            return;
        }

        binding.selectedCategoriesChips.setCategories(context, viewModel.getSelectedCategories());

        binding.separatorBinding.getRoot().setVisibility(viewModel.getSelectedCategories().isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void observeSuppliers() {
        // Tied to the view lifecycle, so the observer goes away with the view; onCreateView
        // registers it again when it reuses the kept binding.
        viewModel.getResult().observe(getViewLifecycleOwner(), this::onSuppliersStateChanged);
    }

    private void setupRecyclerView() {
        Context context = getContext();

        if (context != null) {
            layoutManager = new LinearLayoutManager(context);

            // Set up the LayoutManager for the RecyclerView
            binding.suppliersRecycler.setLayoutManager(layoutManager);
            binding.suppliersRecycler.setHasFixedSize(true);
        }

        // Tapping a supplier opens order creation for that supplier.
        adapter = new SupplierListAdapter(this::openCreateOrder);

        // Set the adapter on the RecyclerView
        binding.suppliersRecycler.setAdapter(adapter);
        // Pull-to-refresh clears the list and reloads from page 1.
        binding.refreshLayout.setOnRefreshListener(this::refreshSuppliers);
    }

    private void setupToolbar() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).setSupportActionBar(binding.toolbar);
        }

        binding.toolbar.setOnMenuItemClickListener(this::onFilterMenuClicked);
    }

    private void onBackClicked(View v) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    private void onSearchClicked(View v) {
        openSupplierSearch();
    }

    private void onSuppliersStateChanged(Resource resource) {

        // Every state first stops the pull-to-refresh spinner. Refresh is then disabled during
        // LOADING and enabled again on success or error.
        binding.refreshLayout.setRefreshing(false);

        switch (resource.getStatus()) {

            case LOADING:
                isLoadingMore = true;

                // Only show the main loading view if we are on the first page
                if (currentPage == 1) {
                    binding.loadingView.setVisibility(View.VISIBLE);
                }

                binding.refreshLayout.setEnabled(false);
                break;
            case SUCCESS:
                isLoadingMore = false;
                binding.refreshLayout.setEnabled(true);
                onSuppliersLoaded(resource);
                break;
            // Any status other than LOADING or SUCCESS is handled as an error and shown in a
            // dialog with the response code and message.
            default:
                isLoadingMore = false;
                binding.refreshLayout.setEnabled(true);
                binding.loadingView.setVisibility(View.GONE);

                DialogHelper.showErrorForStatus(getContext(),
                        resource.getCode(), R.string.dialog_title_error, resource.getMessage());

                break;
        }
    }

    /**
     * Opens the category picker with the current selection. Returning false leaves the menu event
     * unconsumed.
     */
    private boolean onFilterMenuClicked(MenuItem item) {

        Context context = getContext();
        if (context != null) {
            startActivityForResult(ChooseCategoriesActivity.createIntent(context,
                    viewModel.getSelectedCategories(), true), REQUEST_CODE_SELECT_CATEGORIES);
        }

        return false;
    }

    private void showLoadingFooter() {
        // Adds the footer only while a later page is loading and no footer is shown yet, so a
        // repeated post cannot insert a second one. The footer is the null entry that setLoading
        // appends, which puts it at index getItemCount() - 1.
        if (isLoadingMore && currentPage > 1 && !adapter.isLoading()) {
            adapter.setLoading(true);
            adapter.notifyItemInserted(adapter.getItemCount() - 1);
        }
    }

    private void refreshSuppliers() {
        // The reset has to come first, so that fetchPage requests page 1.
        clearSuppliers();
        fetchPage();
    }

    private void loadNextPage() {

        if (!adapter.isLoading()) {
            // Posted so the footer and its insert notification are applied outside the scroll
            // callback that triggers it.
            binding.suppliersRecycler.post(this::showLoadingFooter);
            // Adds a footer view - removed when adapter gets new page
        }
    }

    /**
     * Also removes the scroll listener; onSuppliersLoaded adds a fresh one when page 1 arrives.
     */
    private void clearSuppliers() {
        suppliers.clear();
        adapter.clear();
        binding.suppliersRecycler.clearOnScrollListeners();
        currentPage = 1;
    }

    private void fetchPage() {
        viewModel.loadPage(currentPage);
    }

    private void openCreateOrder(LocationSupplier supplier) {

        Bundle args = new Bundle();
        args.putParcelable("arg_contact_supplier", supplier);
        args.putParcelable("arg_location", location);

        NavHostFragment.findNavController(this).navigate(R.id.action_choose_supplier_to_create_order, args);
    }

    private void openSupplierSearch() {
        Bundle args = new Bundle();
        args.putParcelable("arg_location", location);
        NavHostFragment.findNavController(this).navigate(R.id.action_choose_supplier_to_supplier_search, args);
    }

    /**
     * Only a page-1 response resets the list, chooses the empty state and installs the scroll
     * listener; later pages only append.
     */
    private void onSuppliersLoaded(Resource<ResponseBaseModel<LocationSupplier>> result) {

        ResponseBaseModel<LocationSupplier> responseModel = result.getData();

        if (responseModel != null) {

            // Remove any existing items if we're on the first page
            if (responseModel.getCurrent() == 1) {
                suppliers.clear();
                adapter.clear();
                adapter.notifyDataSetChanged();

                // This local hides the field and holds only this page's results, for the empty
                // check.
                List<LocationSupplier> suppliers = responseModel.getResults();

                if (suppliers == null || suppliers.isEmpty()) {
                    binding.noResultView.setVisibility(View.VISIBLE);

                    if (viewModel.getSelectedCategories() != null &&
                            viewModel.getSelectedCategories().size() > 0) {
                        // If we have selected categories, none of the suppliers matched the filter
                        binding.noResultView.showNoFilterResults();
                    } else {
                        binding.noResultView.showNoSuppliers();
                    }

                } else {
                    binding.noResultView.setVisibility(View.GONE);
                }

                // Clearing first keeps a single scroll listener when page 1 loads again.
                binding.suppliersRecycler.clearOnScrollListeners();

                binding.suppliersRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        // Keep track of the scroll position
                        firstVisiblePosition = layoutManager.getItemCount();
                        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                        // Fires when the last visible position is within 3 of the item count. For
                        // example, 20 items with position 17 visible gives 20 <= 20, so the next
                        // page is fetched. currentPage must be above 1, a value set from getNext
                        // by an earlier response.
                        if (!isLoadingMore &&
                                (firstVisiblePosition <= (lastVisiblePosition + 3)) &&
                                currentPage > 1) {

                            // Add the loading item to the list adapter so that we can indicate we're loading
                            loadNextPage();
                            // Request the next page
                            fetchPage();
                            // Set here as well as by the LOADING state, because that state is
                            // posted and arrives later; without it, further scroll events in
                            // between would request the same page again.
                            isLoadingMore = true;
                        }
                    }
                });
            }

            // The response says which page comes next, and fetchPage and the scroll listener
            // request that page.
            currentPage = responseModel.getNext();

            if (responseModel.getResults() != null) {
                // Appends this page to the gathered list. The adapter then replaces its contents
                // with that list, which also drops the loading footer.
                suppliers.addAll(responseModel.getResults());
            }

            adapter.setSuppliers(suppliers);
        }

        // Hidden even when the response carries no data.
        binding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_SELECT_CATEGORIES && resultCode == Activity.RESULT_OK) {

            ArrayList<SupplierCategory> selectedCategories =
                    data.getParcelableArrayListExtra("arg_selected_categories");

            // Reloads only when the picked categories differ from the current ones. List.equals
            // compares in order, so the same categories in a different order also count as a
            // change.
            if (!viewModel.getSelectedCategories().equals(selectedCategories)) {

                // Clears and refills the view model's list in place, because the chips listener
                // and every fetch read that same list.
                viewModel.getSelectedCategories().clear();
                viewModel.getSelectedCategories().addAll(selectedCategories);

                updateCategoryChips();
                refreshSuppliers();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Required so that onCreateOptionsMenu is called to inflate the filter menu.
        setHasOptionsMenu(true);

        loadArguments();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.menu_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // The binding survives view recreation, so setup and the first fetch run only once. On
        // later calls only the observer is registered again, because it was tied to the previous
        // view lifecycle.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_choose_supplier, container, false);
            getAppComponent().inject(this);
            initViewModel(ChooseSupplierViewModel.class, false);
            setupRecyclerView();
            observeSuppliers();
            setupToolbar();
            setupListeners();

            fetchPage();
        } else {
            observeSuppliers();
        }

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume clears the list and reloads page 1, including the first resume after
        // onCreateView.
        refreshSuppliers();
    }
}
