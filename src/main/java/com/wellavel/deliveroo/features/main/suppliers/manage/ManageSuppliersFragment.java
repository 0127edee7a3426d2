/*
 * Shows the suppliers of the selected location as a paged list with endless scrolling, and opens
 * an edit screen when one is tapped. onCreateView sets up the toolbar and list once, observes the
 * view model and requests page 1. Each SUCCESS response either resets the list, when its current
 * page is 1, or appends to it, and then sets page to the response's next page. A scroll listener,
 * installed when page 1 arrives, requests the next page near the end of the list and shows a
 * trailing loading row in the adapter. Edits come back through onActivityResult and replace the
 * matching supplier in place.
 */
package com.wellavel.deliveroo.features.main.suppliers.manage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.ListBaseBinding;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.features.main.suppliers.edit.EditLocationSupplierActivity;
import com.wellavel.deliveroo.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class ManageSuppliersFragment extends BaseFragment<ManageSuppliersViewModel> {

    /**
     * Every supplier received so far. The adapter holds a copy of it, plus a trailing null
     * placeholder while a page loads, so indexes in both lists line up.
     */
    private List<LocationSupplier> suppliers = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private ListBaseBinding binding;
    private SuppliersAdapter adapter;
    /**
     * True from a LOADING status or a scroll-triggered request until the next SUCCESS or error
     * arrives.
     */
    private boolean isLoading;
    /**
     * The page to request next. It starts at 1 and is replaced by the response's next value after
     * each successful page.
     */
    private int page = 1;
    /**
     * Holds the layout manager's item count in the scroll listener, not a position.
     */
    private int firstVisiblePosition;
    private int lastVisiblePosition;

    /**
     * Runs from the posted runnable. By then onScrolled has set isLoading, so the check passes.
     * The placeholder is appended at the end of the adapter's list and the insertion is reported
     * at the last index: with 20 suppliers shown, the count becomes 21 and the insertion is at
     * index 20.
     */
    private void notifyLoadingItemInserted() {
        if (isLoading && page > 1 && !adapter.isLoadingItemShown()) {
            adapter.setLoadingItemVisible(true);
            adapter.notifyItemInserted(adapter.getItemCount() - 1);
        }
    }

    /**
     * Adds the loading item at most once. The item and its notification are posted together
     * rather than applied directly, because this runs inside onScrolled and RecyclerView rejects
     * adapter changes during a scroll callback.
     */
    private void appendLoadingItem() {
        if (!adapter.isLoadingItemShown()) {
            binding.recyclerView.post(this::notifyLoadingItemInserted);
        }
    }

    /**
     * A null result is ignored. The first supplier with the same id is replaced in both lists at
     * the same index, which keeps the adapter's copy in step. A supplier whose id is not in the
     * list leaves both lists unchanged.
     */
    private void updateSupplier(LocationSupplier supplier) {
        if (supplier == null) {
            return;
        }
        for (int i = 0; i < suppliers.size(); i++) {
            if (suppliers.get(i).getId().equals(supplier.getId())) {
                suppliers.set(i, supplier);
                adapter.updateSupplier(supplier, i);
                return;
            }
        }
    }

    private void openEditScreen(LocationSupplier supplier) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // The request code 10111 must match the one checked in onActivityResult.
        startActivityForResult(
                EditLocationSupplierActivity.createIntent(context, supplier),
                10111);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation. The first call injects, builds the view
        // model, toolbar and list, and loads page 1. Later calls only observe again, because the
        // observer is bound to the view lifecycle owner and each new view has a new one.
        if (binding == null) {
            getAppComponent().inject(this);
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_manage_suppliers, container, false);
            initViewModel(ManageSuppliersViewModel.class, false);
            setupToolbar();
            setupList();
            observeSuppliers();
            loadNextPage();
        } else {
            observeSuppliers();
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10111
                && resultCode == Activity.RESULT_OK
                && data != null) {
            // The edit screen returns the updated supplier under this key. A missing extra yields
            // null, which updateSupplier ignores.
            LocationSupplier supplier = data.getParcelableExtra("arg_location_supplier");
            updateSupplier(supplier);
        }
    }

    private void loadNextPage() {
        viewModel.loadPage(page);
    }

    /**
     * Responses without data are ignored, leaving isLoading false as handleResource set it.
     */
    private void handleSuppliersResponse(Resource<ResponseBaseModel<LocationSupplier>> resource) {
        ResponseBaseModel<LocationSupplier> response = resource.getData();
        if (response == null) {
            return;
        }
        // Page 1 means a fresh list: both lists and the empty view are reset. The scroll listeners
        // are cleared before one is added, so just this one is installed afterwards.
        if (response.getCurrent() == 1) {
            suppliers.clear();
            adapter.clearSuppliers();
            adapter.notifyDataSetChanged();
            updateEmptyState(response.getResults());
            binding.recyclerView.clearOnScrollListeners();
            binding.recyclerView.addOnScrollListener(
                    new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(
                                RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            firstVisiblePosition = layoutManager.getItemCount();
                            lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                            // Request the next page when the list is scrolled close to its end.
                            if (!isLoading
                                    && firstVisiblePosition
                                            <= (lastVisiblePosition
                                                    + 3)
                                    && page > 1) {
                                // The placeholder is posted first, but the post runs after this
                                // callback returns, so isLoading is already true when it executes.
                                // Setting isLoading before the request also stops further scroll
                                // events from requesting the same page again. For example, with 20
                                // items and the last visible index at 18, 20 <= 21 holds, so the
                                // request fires once page is above 1.
                                appendLoadingItem();
                                isLoading = true;
                                loadNextPage();
                            }
                        }
                    });
        }
        // From here on, page holds the response's next value, and that value gates both the scroll
        // listener and notifyLoadingItemInserted through page > 1.
        page = response.getNext();
        if (response.getResults() != null) {
            suppliers.addAll(response.getResults());
        }
        binding.loadingView.setVisibility(View.GONE);
        // The adapter copies the whole list. That also drops its loading placeholder, because this
        // class never adds one to this list.
        adapter.setSuppliers(suppliers);
    }

    private void updateEmptyState(List<LocationSupplier> locations) {
        if (locations == null || locations.isEmpty()) {
            binding.noDataView.setVisibility(View.VISIBLE);
            binding.noDataView.showNoSuppliers();
        } else {
            binding.noDataView.setVisibility(View.GONE);
        }
    }

    private void observeSuppliers() {
        viewModel
                .getResult()
                .observe(getViewLifecycleOwner(), this::handleResource);
    }

    private void setupList() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        this.layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that its own size does not change with the adapter's contents.
        binding.recyclerView.setHasFixedSize(true);
        adapter = new SuppliersAdapter(this::openEditScreen);
        binding.recyclerView.setAdapter(adapter);
    }

    private void setupToolbar() {
        // The context is cast to AppCompatActivity, so the host activity must be one.
        Context context = getContext();
        if (context != null) {
            ((AppCompatActivity) context).setSupportActionBar(binding.toolbar);
        }
        binding.toolbar.setNavigationOnClickListener(this::onNavigateUp);
    }

    /**
     * LOADING shows the full-screen loading view only for the first page; later pages rely on the
     * adapter's placeholder row. An error clears isLoading and leaves page unchanged, so a later
     * scroll requests the same page again.
     */
    private void handleResource(Resource<ResponseBaseModel<LocationSupplier>> resource) {
        switch (resource.getStatus()) {
            case LOADING:
                isLoading = true;
                if (page == 1) {
                    binding.loadingView.setVisibility(View.VISIBLE);
                }
                break;
            case SUCCESS:
                isLoading = false;
                handleSuppliersResponse(resource);
                break;
            default:
                isLoading = false;
                binding.loadingView.setVisibility(View.GONE);
                DialogHelper.showErrorForStatus(
                        getContext(),
                        resource.getCode(),
                        R.string.dialog_title_error,
                        resource.getMessage());
                break;
        }
    }

    /**
     * The toolbar's navigation button behaves like the system back button.
     */
    private void onNavigateUp(View view) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
