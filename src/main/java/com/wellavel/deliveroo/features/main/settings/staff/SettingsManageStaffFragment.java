/*
 * Shows a paged list of staff members, loading pages through StaffUserViewModel.fetchUser and
 * observing the view model's result LiveData. Each response is appended to users, which is then
 * pushed to StaffAdapter. page holds the next page number from the response. A scroll listener,
 * added when the first page arrives, requests that page when the list end is near. Adding or
 * opening a member starts StaffDetailsActivity for a result; on return the list is either rebuilt
 * from page 1 or patched with the updated member, and pull to refresh also rebuilds from page 1.
 */
package com.wellavel.deliveroo.features.main.settings.staff;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.RefreshListBinding;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.view.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class SettingsManageStaffFragment extends BaseFragment<StaffUserViewModel> {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RefreshListBinding binding;
    private StaffAdapter adapter;
    /**
     * Staff from every page loaded since the last reset; StaffAdapter copies its elements on each
     * submitList.
     */
    private final List<User> users = new ArrayList<>();
    /**
     * Page to request next: 1 after a reset, then the getNext value of the last response; the
     * scroll listener requests nothing once this is 1 or less.
     */
    private int page = 1;

    /**
     * True while a page request is pending, so the scroll listener does not request the same page
     * twice; set by LOADING or by the listener itself, cleared on success or error.
     */
    private boolean loading;
    /**
     * Holds layoutManager.getItemCount() as of the last scroll event.
     */
    private int firstVisibleItem;
    private int lastVisibleItem;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding outlives the view, so setup and the first fetch run once; later calls only
        // re-observe, because each observation is tied to the current view lifecycle owner.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_manage_staff, container, false);
            setupToolbar(binding.toolbar);
            // Creates viewModel, so it must run before observeStaff and fetchUser.
            injectDependencies();
            setupAddButton(binding.retryButton);
            setupRecyclerView(binding.listView);
            setupSwipeRefresh(binding.swipeRefresh);
            observeStaff();

            page = 1;
            viewModel.fetchUser(page);
        } else {
            observeStaff();
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1010 is the request code used by openAddStaff; a new member may belong on any page, so
        // the list is rebuilt from page 1.
        if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
            resetList();
            viewModel.fetchUser(page);
        } else if (requestCode == 1011 && resultCode == Activity.RESULT_OK && data != null) {
            if (data.hasExtra("arg_staff_updated")) {
                updateStaff((User) data.getParcelableExtra("arg_staff_updated"));
            } else if (data.hasExtra("arg_staff_deleted")) {
                resetList();
                viewModel.fetchUser(page);
            }
        }
    }

    private void setupToolbar(Toolbar toolbar) {
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);
    }

    private void injectDependencies() {
        getAppComponent().inject(this);
        initViewModel(StaffUserViewModel.class, false);
    }

    private void setupSwipeRefresh(SwipeRefreshLayout swipeRefresh) {
        swipeRefreshLayout = swipeRefresh;
        swipeRefreshLayout.setOnRefreshListener(this::reloadStaff);
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        Context context = getContext();
        // The layout manager and divider are set only when a context is available; the scroll
        // listener also reads layoutManager.
        if (context != null) {
            layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new DividerDecoration(getContext(), 1));
        }
        adapter = new StaffAdapter(this::onStaffSelected);
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
    }

    private void reloadStaff() {
        resetList();
        viewModel.fetchUser(page);
    }

    private void observeStaff() {
        viewModel.getResult().observe(getViewLifecycleOwner(), this::handleStaffResult);
    }

    private void setupAddButton(View addButton) {
        addButton.setOnClickListener(this::onAddClicked);
    }

    private void handleStaffResult(Resource resource) {
        // Every status ends the pull-to-refresh spinner.
        swipeRefreshLayout.setRefreshing(false);
        switch (resource.getStatus()) {
            case LOADING:
                loading = true;
                // The full-screen loading view is only for the first page; later pages show the
                // loading row added by showLoadMoreIndicator.
                if (page == 1) {
                    binding.loadingView.setVisibility(View.VISIBLE);
                }
                swipeRefreshLayout.setEnabled(false);
                // Returning here skips the re-enable below, so pull to refresh stays disabled
                // until SUCCESS or an error arrives.
                return;
            case SUCCESS:
                binding.loadingView.setVisibility(View.GONE);
                loading = false;
                populateList(resource);
                break;
            default:
                loading = false;
                binding.loadingView.setVisibility(View.GONE);
                // The error dialog is chosen from the response code, with the message from the
                // resource.
                DialogHelper.showErrorForStatus(getContext(), resource.getCode(),
                    R.string.dialog_title_error,
                    resource.getMessage());
                break;
        }
        swipeRefreshLayout.setEnabled(true);
    }

    private void populateList(Resource<ResponseBaseModel<User>> resource) {
        ResponseBaseModel<User> responseData = resource.getData();
        if (responseData != null) {
            // A first page replaces all content and attaches a fresh scroll listener after
            // removing the old ones, so one listener is active per loaded list.
            if (page == 1) {
                users.clear();
                binding.listView.clearOnScrollListeners();
                List<User> items = responseData.getResults();
                // A non-empty first page shows emptyState and hides noDataView; a null or empty
                // one does the reverse.
                if (items != null && !items.isEmpty()) {
                    binding.emptyState.getRoot().setVisibility(View.VISIBLE);
                    binding.noDataView.setVisibility(View.GONE);
                } else {
                    binding.noDataView.setVisibility(View.VISIBLE);
                    binding.emptyState.getRoot().setVisibility(View.GONE);
                }
                binding.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Example: 20 items with position 17 last visible gives 20 <= 17 + 3, so
                        // the next page is requested as long as page is above 1.
                        firstVisibleItem = layoutManager.getItemCount();
                        lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                        // Request the next page when the end of the list is near
                        if (!loading && firstVisibleItem <= lastVisibleItem + 3
                            && page > 1) {
                            // loading is set here, before the LOADING status comes back, so
                            // further scroll events of the same gesture do not request this page
                            // again.
                            showLoadMoreIndicator();
                            loading = true;
                            viewModel.fetchUser(page);
                        }
                    }
                });
            }
            // Example: after page 1 with next 2, page becomes 2 and the scroll listener will
            // request page 2.
            page = responseData.getNext();
            if (responseData.getResults() != null) {
                users.addAll(responseData.getResults());
            }
            binding.loadingView.setVisibility(View.GONE);
            // The adapter's items are replaced with users, which holds no null entry, so a loading
            // row added by addLoadingItem disappears with the new results.
            adapter.submitList(users);
        }
    }

    /**
     * Callers fetch page 1 right after this; removing scroll listeners keeps the old listener from
     * requesting pages of the discarded list before the first page arrives.
     */
    private void resetList() {
        page = 1;
        users.clear();
        adapter.clear();
        recyclerView.clearOnScrollListeners();
    }

    /**
     * The null loading entry and its insert notification are posted together, so they run after
     * the current scroll callback returns.
     */
    private void showLoadMoreIndicator() {
        if (!adapter.hasLoadingItem()) {
            binding.listView.post(this::addLoadingItem);
        }
    }

    private void addLoadingItem() {
        // Checked again because the posted call runs later, by which time the page may have loaded
        // or a loading row may already exist.
        if (loading && page > 1 && !adapter.hasLoadingItem()) {
            adapter.setLoading(true);
            // setLoading appends the null entry without notifying, so its position, now the last
            // one, is announced here.
            adapter.notifyItemInserted(adapter.getItemCount() - 1);
        }
    }

    private void onAddClicked(View view) {
        openAddStaff();
    }

    private void onStaffSelected(User item) {
        // Null is skipped so nothing opens for a missing item.
        if (item != null) {
            openStaffDetails(item);
        }
    }

    private void openAddStaff() {
        Context context = getContext();
        if (context != null) {
            Intent intent = StaffDetailsActivity.newIntent(context, null);
            // Matched in onActivityResult, which rebuilds the list from page 1.
            startActivityForResult(intent, 1010);
        }
    }

    private void openStaffDetails(User user) {
        Context context = getContext();
        if (context != null) {
            Intent intent = StaffDetailsActivity.newIntent(context, user);
            // Matched in onActivityResult together with the updated or deleted extra set by
            // StaffDetailsFragment.
            startActivityForResult(intent, 1011);
        }
    }

    private void onNavigationClicked(View v) {
        requireActivity().onBackPressed();
    }

    private void updateStaff(User user) {
        if (user != null) {
            for (int i = 0; i < users.size(); i++) {
                // Members are matched by id with equals, so every entry needs a non-null id; with
                // no match the list stays unchanged.
                if (users.get(i).getId().equals(user.getId())) {
                    users.set(i, user);
                    // The adapter diffs its old copy against users, so only the replaced row is
                    // rebound.
                    adapter.submitList(users);
                    return;
                }
            }
        }
    }
}
