/*
 * Lists supplier discussions for the selected location, with pull-to-refresh and paging triggered
 * by scrolling, and lets the user switch location through ChooseLocationDialogFragment. On the
 * first view it wires the recycler and subscribes to the view model's discussion states. It then
 * restores the saved location, which refreshes from page 1 through onLocationChosen. The page
 * field is shared: onRefresh resets it to 1, each successful response replaces it with the
 * response's next value, and the scroll listener asks for more only while it is above 1. The
 * loading flag, set by LOADING states and by the scroll listener, keeps page requests from
 * overlapping.
 */
package com.wellavel.deliveroo.features.main.messaging.messages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.data.model.SupplierDiscussion;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.binding.RefreshListBaseBinding;
import com.wellavel.deliveroo.features.main.locations.ChooseLocationDialogFragment;
import com.wellavel.deliveroo.features.main.messaging.ordermessages.OrderMessagesActivity;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.view.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class MessagesFragment extends BaseFragment<MessagesViewModel> implements ChooseLocationDialogFragment.OnLocationChosenListener {

    private RefreshListBaseBinding binding;

    private DiscussionsAdapter adapter;

    private LinearLayoutManager layoutManager;

    /**
     * Set by the scroll listener: firstVisibleItem holds the layout manager's item count, and
     * lastVisibleItem holds the last visible position.
     */
    private int firstVisibleItem, lastVisibleItem;

    /**
     * True from a LOADING state or a scroll-triggered request until a result or an error arrives.
     */
    private boolean loading;

    /**
     * Next page to request. A value of 1 means a fresh list.
     */
    private int page = 1;

    private List<SupplierDiscussion> discussions = new ArrayList<>();

    /**
     * Read from the arguments in onCreate. When true, the order messages screen opens once the
     * view is built.
     */
    private boolean fromPushNotification = false;

    private void handleDiscussionsState(Resource<ResponseBaseModel<SupplierDiscussion>> state) {
        // Every state, LOADING included, stops the refresh spinner. The swipe gesture itself is
        // disabled while loading.
        binding.refreshLayout.setRefreshing(false);

        switch (state.getStatus()) {
            // Every non-LOADING status ends the load. The inner switch then separates SUCCESS from
            // errors.
            default:
                loading = false;
                switch (state.getStatus()) {
                    case SUCCESS:
                        binding.refreshLayout.setEnabled(true);
                        showDiscussions(state);
                        break;
                    default:
                        // Re-enabled on error so the user can retry by pulling.
                        binding.refreshLayout.setEnabled(true);
                        binding.loadingView.setVisibility(View.GONE);
                        DialogHelper.showErrorForStatus(
                                getContext(),
                                state.getCode(),
                                R.string.dialog_title_error,
                                state.getMessage()
                        );
                        break;
                }
                break;
            case LOADING:
                loading = true;
                // The full-screen loading view shows only for the first page. Later pages rely on
                // the adapter's loading row.
                if (page == 1) {
                    binding.loadingView.setVisibility(View.VISIBLE);
                }
                binding.refreshLayout.setEnabled(false);
                break;
        }
    }

    private void notifyLoadingAdded() {
        // Announces the loading row that setLoading appended as the last adapter item.
        adapter.notifyItemInserted(adapter.getItemCount() - 1);
    }

    private void openDiscussion(SupplierDiscussion supplierDiscussion) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_supplier_discussion", supplierDiscussion);
        // The discussion is sent to the destination as a parcelable under arg_supplier_discussion.
        NavHostFragment.findNavController(this).navigate(R.id.action_messages_to_order_discussion, bundle);
    }

    private void openOrderMessagesIfNeeded() {
        if (!fromPushNotification) {
            return;
        }
        Context context = getContext();
        Bundle args = getArguments();
        // Needs both a context and arguments carrying an Order under arg_order. Otherwise nothing
        // opens.
        if (null != context && null != args) {
            Order order = args.getParcelable("arg_order");
            if (null != order) {
                Intent intent = OrderMessagesActivity.createIntent(context, order);
                startActivity(intent);
            }
        }
    }

    private void onRefresh() {
        // Resetting page first makes showDiscussions treat the next result as a fresh list.
        page = 1;
        viewModel.loadPage(1);
    }

    private void loadMore() {
        // Prevents a second loading row while one is already showing.
        if (!adapter.hasLoadingItem()) {
            adapter.setLoading(true);
            // Posted so the insert notification is not issued inside the scroll callback that
            // triggered it, which RecyclerView does not allow.
            binding.list.post(() -> notifyLoadingAdded());
        }
    }

    private void onLocationChangedSaved(Location location) {
        viewModel.saveSelectedLocation(location.getId());
    }

    private void loadPage() {
        viewModel.loadPage(page);
    }

    private void observeLocation() {
        // The loading view stays visible until the first page arrives. showDiscussions or the
        // error path hides it.
        binding.loadingView.setVisibility(View.VISIBLE);
        final LiveData<Location> liveData = viewModel.getSelectedLocation();
        liveData.observe(getViewLifecycleOwner(), new Observer<Location>() {
            @Override
            public void onChanged(Location location) {
                // Only the first emission is used. It sets the header text and triggers a page 1
                // load through onLocationChosen.
                liveData.removeObserver(this);
                onLocationChosen(location);
            }
        });
    }

    private void showDiscussions(Resource<ResponseBaseModel<SupplierDiscussion>> resource) {
        final ResponseBaseModel<SupplierDiscussion> response = resource.getData();
        if (null != response) {
            // A page 1 result resets the collected list and replaces the scroll listener, so each
            // fresh load has exactly one listener.
            if (page == 1) {
                discussions.clear();
                binding.list.clearOnScrollListeners();
                List<SupplierDiscussion> results = response.getResults();
                // The empty-state view reflects only the first page's results.
                if (null == results || results.isEmpty()) {
                    binding.noDataView.setVisibility(View.VISIBLE);
                } else {
                    binding.noDataView.setVisibility(View.GONE);
                }
                binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        firstVisibleItem = layoutManager.getItemCount();
                        lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        if (!loading) {
                            // Loads more only when at most 3 items lie past the last visible one.
                            // For example, with 20 items and last visible position 16, 20 > 19, so
                            // it returns. At position 17, 20 > 20 is false, so it continues.
                            if (firstVisibleItem > lastVisibleItem + 3) {
                                return;
                            }
                            // page holds whatever the last response gave as next, and values of 1
                            // or less stop paging.
                            if (page > 1) {
                                loadMore();
                                // Set before the request so further scroll events in the same
                                // gesture do not queue another page.
                                loading = true;
                                loadPage();
                            }
                        }
                    }
                });
            }
            // The response's next value becomes the page that the next scroll load requests.
            page = response.getNext();
            if (null != response.getResults()) {
                discussions.addAll(response.getResults());
            }
            binding.loadingView.setVisibility(View.GONE);
            // The collected list is passed, so later pages append to earlier ones.
            adapter.setDiscussions(discussions);
        }
    }

    private void readPushFlag() {
        Bundle args = getArguments();
        if (null != args) {
            fromPushNotification = args.getBoolean("ARG_IS_PUSH_NOTIFICATION", false);
        }
    }

    private void setupLocationButton() {
        // Tapping the location name in the header opens the picker.
        binding.headerBinding.valueText.setOnClickListener(this::openLocationPicker);
    }

    private void observeDiscussions() {
        // Called again when the view is recreated, because observers tied to getViewLifecycleOwner
        // are removed when the old view is destroyed.
        viewModel.getDiscussions().observe(getViewLifecycleOwner(), this::handleDiscussionsState);
    }

    private void setupRecyclerView() {
        adapter = new DiscussionsAdapter(this::openDiscussion);
        binding.list.setAdapter(adapter);
        binding.list.setHasFixedSize(true);

        Context context = getContext();

        if (null != context) {
            layoutManager = new LinearLayoutManager(context);
            binding.list.setLayoutManager(layoutManager);
            binding.list.addItemDecoration(new DividerDecoration(context, 1));
        }

        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void openLocationPicker(View view) {
        // Shown with the child fragment manager, so the dialog's getParentFragment returns this
        // fragment and its onAttach uses this fragment as the listener.
        ChooseLocationDialogFragment
                .newInstance()
                .show(
                        getChildFragmentManager(),
                        ChooseLocationDialogFragment.class.getName());
    }

    @Override
    public void onLocationChosen(Location location) {
        // Updates the header text, saves the selection, then reloads page 1, in that order, so the
        // reload reads the newly saved location id.
        binding.headerBinding.valueText.setText(location.getName());
        onLocationChangedSaved(location);
        onRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any view is built, so openOrderMessagesIfNeeded sees the flag.
        readPushFlag();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // The binding is kept across view recreation. Only the first view gets full setup, and a
        // reused one only re-subscribes to discussion states.
        if (null == binding) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_supplier_discussion, container, false);

            getAppComponent().inject(this);

            initViewModel(MessagesViewModel.class, false);

            setupRecyclerView();
            observeDiscussions();
            setupLocationButton();
            // Runs before observeLocation, so an order screen opened from a push launches while
            // the list loads behind it.
            openOrderMessagesIfNeeded();
            observeLocation();
        } else {
            observeDiscussions();
        }
        return binding.getRoot();
    }
}
