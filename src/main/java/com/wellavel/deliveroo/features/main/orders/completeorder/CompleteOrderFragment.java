/*
 * Shows one order, received as Gson JSON in the fragment arguments, as a list built by
 * OrderItemsAdapter, and lets the user flag item issues, mark the order delivered, export it by
 * email, open supplier messages, reorder or get help. Data flows one way: readOrderArgument puts
 * the order into the view model, setup code hands it to the adapter, and adapter callbacks update
 * the view model's flag or start requests. Request results come back through LiveData to handlers
 * that update the shared order, the adapter and the buttons. The view model's order and flag are
 * shared by all of these steps. The orderUpdated field links the mark-delivered result to the
 * back-press handling.
 */
package com.wellavel.deliveroo.features.main.orders.completeorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.deliveroo.sourcedapp.R;
import com.google.gson.Gson;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.OrderPlacementBinding;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.features.main.messaging.ordermessages.OrderMessagesActivity;
import com.wellavel.deliveroo.util.DialogHelper;

import java.util.ArrayList;

public class CompleteOrderFragment extends BaseFragment<CompleteOrderViewModel> {

    /**
     * Kept after the view is destroyed, so onCreateView runs the full setup only on the first
     * call, while this is still null.
     */
    private OrderPlacementBinding binding;
    private OrderItemsAdapter adapter;

    /**
     * Set only after a successful mark-delivered result; the back callback reads it and clears it.
     */
    private boolean orderUpdated = false;

    /**
     * Writes the location into the view model's order and rebuilds the adapter rows, so the
     * details row can show the location name and address. It also hides the loading view that
     * observeLocation showed.
     */
    private void applyLocation(Location location) {
        Order order = viewModel.getOrder();
        order.setLocation(location);
        adapter.setOrder(order);
        binding.loadingView.setVisibility(View.GONE);
    }

    /**
     * Handler for both the confirm and add-item buttons. An order without a location supplier gets
     * an explanatory dialog instead of the messages screen.
     */
    private void onMessagesClick(View view) {
        if (viewModel.getOrder().getLocationSupplier() == null) {
            showDeletedSupplierDialog();
        } else {
            openOrderMessages(viewModel.getOrder());
        }
    }

    private void onIssuesOrReorderClick(View view) {
        // Matches the label that updateActionButtons gives the cancel button: report issues while
        // flagged, reorder otherwise.
        if (viewModel.isFlagged()) {
            navigateToReportIssue();
        } else {
            navigateToViewBasket();
        }
    }

    //Observer
    private void onOrderStateChanged(Resource resource) {
        // Handles results of requestMarkDelivered only. Email export results go to
        // onEmailExportChanged.
        switch (resource.getStatus()) {
            case LOADING:
                binding.loadingView.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                // Status 4 is set locally instead of being read from the response.
                // markOrderDelivered and the details checkbox use this value to stop a second
                // request.
                viewModel.getOrder().setStatus(4);
                // setOrder rebuilds every row, so each row's issue id goes back to the item's
                // stored issue. Clearing the flag on the next line keeps the buttons in step with
                // that.
                adapter.setOrder(viewModel.getOrder());
                viewModel.setFlagged(false);
                updateActionButtons();

                orderUpdated = true;
                binding.loadingView.setVisibility(View.GONE);
                break;
            // Covers every non-loading, non-success status by showing the resource's code and
            // message in an error dialog.
            default:
                binding.loadingView.setVisibility(View.GONE);
                DialogHelper.showErrorForStatus(getContext(), resource.getCode(), R.string.dialog_title_error, resource.getMessage());
                break;
        }
    }
    //end

    private void onNavigationClick(View view) {
        // Goes through the activity's back dispatch, so the toolbar arrow gets the same
        // orders-list redirect as the system back button.
        requireActivity().onBackPressed();
    }

    private boolean onHelpMenuClick(MenuItem item) {
        navigateToHelp();
        // Returns true for any item, so the click is always consumed and leads to help.
        return true;
    }

    private void markOrderDelivered(boolean startDelivered) {

        // startDelivered is the checkbox's new state. Unchecking sends nothing, and neither does
        // checking an order whose status is already 4.
        if (startDelivered && viewModel.getOrder().getStatus() != 4) {
            viewModel.requestMarkDelivered(viewModel.getOrder().getId());
        }
    }

    //Actions
    private void navigateToViewBasket() {
        Order order = new Order(viewModel.getOrder());
        Bundle args = new Bundle();
        // Uses the same "arg_order" key and Gson encoding that readOrderArgument reads.
        args.putString("arg_order", new Gson().toJson(order));
        NavHostFragment.findNavController(this).navigate(R.id.action_complete_order_to_view_basket, args);
    }

    private void showDeletedSupplierDialog() {
        DialogHelper.showOkDialog(getContext(), R.string.title_deleted_supplier, R.string.message_deleted_supplier);
    }

    private void navigateToOrderDetails() {
        Bundle args = new Bundle();
        args.putString("arg_order", new Gson().toJson(viewModel.getOrder()));
        NavHostFragment.findNavController(this).navigate(R.id.action_complete_order_to_order_details, args);
    }

    private void navigateToOrders() {
        NavController navController = NavHostFragment.findNavController(this);
        // Pops everything above the graph's start destination, keeping the start destination
        // itself, and launches single-top. This screen therefore leaves the back stack rather than
        // staying under the orders list.
        NavOptions options = new NavOptions.Builder().setLaunchSingleTop(true).setEnterAnim(R.anim.nav_default_enter_anim).setExitAnim(R.anim.nav_default_exit_anim).setPopEnterAnim(R.anim.nav_default_pop_enter_anim).setPopExitAnim(R.anim.nav_default_pop_exit_anim).setPopUpTo(navController.getGraph().getStartDestination(), false).build();
        navController.navigate(R.id.navigation_orders, null, options);
    }
    //end

    private void updateActionButtons() {
        Order order = viewModel.getOrder();
        // Three layouts: flagged shows only the report-issues button; status 1 shows only confirm;
        // any other status shows reorder plus add-item.
        if (viewModel.isFlagged()) {
            binding.cancelButton.setText(R.string.text_report_issues);
            binding.cancelButton.setVisibility(View.VISIBLE);

            binding.addItemButton.setVisibility(View.GONE);
            binding.confirmButton.setVisibility(View.GONE);
        } else {
            if (order.getStatus() == 1) {
                binding.cancelButton.setVisibility(View.GONE);
                binding.addItemButton.setVisibility(View.GONE);
                binding.confirmButton.setVisibility(View.VISIBLE);
            } else {
                binding.cancelButton.setText(R.string.text_reorder);
                binding.cancelButton.setVisibility(View.VISIBLE);

                binding.confirmButton.setVisibility(View.GONE);
                binding.addItemButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private void observeEmailExport() {
        // Each request gets a new LiveData from exportToEmail with its own observer, bound to the
        // view lifecycle.
        viewModel.exportToEmail(viewModel.getOrder().getId()).observe(getViewLifecycleOwner(), this::onEmailExportChanged);
    }

    private void observeLocation() {
        // The loading view stays up until the first location value reaches applyLocation.
        binding.loadingView.setVisibility(View.VISIBLE);
        viewModel.getLocation().observe(getViewLifecycleOwner(), this::applyLocation);
    }

    private void navigateToHelp() {
        NavHostFragment.findNavController(this).navigate(R.id.action_complete_order_to_help);
    }

    private void openOrderMessages(Order order) {
        Context context = getContext();
        // getContext is null once the fragment is detached; in that case, or with no order,
        // nothing is started.
        if (context != null && order != null) {
            Intent intent = OrderMessagesActivity.createIntent(context, order);
            startActivity(intent);
        }
    }

    private void navigateToReportIssue() {
        Bundle args = new Bundle();
        args.putString("arg_order", new Gson().toJson(viewModel.getOrder()));
        // Copied into an ArrayList because putParcelableArrayList accepts only that type.
        args.putParcelableArrayList("arg_selected_order_issues", new ArrayList<>(adapter.getSelectedIssues()));
        NavHostFragment.findNavController(this).navigate(R.id.action_complete_order_to_report_order_issue, args);
    }

    /**
     * Must run before any step that reads viewModel.getOrder(). A missing bundle throws, and so
     * does a missing "arg_order" entry, because Gson returns null for null input.
     */
    private void readOrderArgument() {
        Bundle args = getArguments();
        if (args == null) {
            throw new IllegalArgumentException("Args cant be null");
        }

        Order order = new Gson().fromJson(args.getString("arg_order"), Order.class);
        if (order == null) {
            throw new IllegalArgumentException("Order cant be null");
        }
        viewModel.setOrder(order);
        timber.log.Timber.d("order id %s", order.getId());
    }

    private void setupButtons() {
        updateActionButtons();
        // One listener shared by the confirm and add-item buttons; the cancel button gets its own
        // handler.
        View.OnClickListener onCancelButtonClick = this::onMessagesClick;
        binding.cancelButton.setOnClickListener(this::onIssuesOrReorderClick);
        binding.confirmButton.setOnClickListener(onCancelButtonClick);
        binding.addItemButton.setOnClickListener(onCancelButtonClick);
    }

    private void observeOrderState() {
        // Registered again whenever the view is recreated, because the earlier observer ended with
        // the old view lifecycle.
        viewModel.getResult().observe(getViewLifecycleOwner(), this::onOrderStateChanged);
    }

    private void onEmailExportChanged(Resource resource) {
        switch (resource.getStatus()) {
            case LOADING:
                binding.loadingView.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                binding.loadingView.setVisibility(View.GONE);
                DialogHelper.showSuccessDialog(getContext(), R.string.dialog_message_exported_to_email);
                break;
            default:
                binding.loadingView.setVisibility(View.GONE);
                DialogHelper.showErrorForStatus(getContext(), resource.getCode(), R.string.dialog_title_error, resource.getMessage());
                break;
        }
    }

    private void setupIssuesList() {
        // Adapter callbacks pass through to navigation, the view model's flag, the mark-delivered
        // request or the email export.
        adapter = new OrderItemsAdapter(new OrderItemsAdapter.Listener() {
            @Override
            public void onDetailsClick() {
                navigateToOrderDetails();
            }

            @Override
            public void onIssueChanged(boolean flagged) {
                // Ignores the flagged argument and counts the selections across all rows. With two
                // flagged rows, clearing one leaves a count of 1, so the flag stays true.
                viewModel.setFlagged(adapter.getSelectedIssues().size() > 0);
                updateActionButtons();
            }

            @Override
            public void onItemToggled(boolean startDelivered) {
                markOrderDelivered(startDelivered);
            }

            @Override
            public void onEmailRequested() {
                observeEmailExport();
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true);
    }

    private void setupToolbar() {
        // Runs after readOrderArgument, because it needs the order's supplier name. Set before
        // setSupportActionBar, so the action bar keeps it instead of the activity's title.
        if (viewModel.getOrder().getLocationSupplier() != null) {
            binding.toolbar.setTitle(viewModel.getOrder().getLocationSupplier().getSupplier().getCompanyName());
        }
        // The context is cast to AppCompatActivity, so the host activity must be one.
        Context context = getContext();
        if (context != null) {
            ((AppCompatActivity) context).setSupportActionBar(binding.toolbar);
        }

        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        binding.toolbar.setOnMenuItemClickListener(this::onHelpMenuClick);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Tied to this fragment's lifecycle: the dispatcher runs it only while the fragment is
        // started and drops it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Called because onCreateView sets setHasOptionsMenu(true).
        inflater.inflate(R.menu.menu_help, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On later calls the same binding and view tree are returned. Only the lifecycle owner is
        // rebound and the result observer re-added; the location observer is not re-added.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_complete_order, container, false);
            // Injection, then view model creation, then reading the argument: the lines after it
            // all depend on the view model holding the order.
            getAppComponent().inject(this);
            initViewModel(CompleteOrderViewModel.class, false);
            readOrderArgument();

            binding.setLifecycleOwner(getViewLifecycleOwner());
            binding.setOrder(viewModel.getOrder());
            binding.setViewModel(viewModel);

            setHasOptionsMenu(true);
            setupIssuesList();
            setupButtons();
            setupToolbar();

            observeOrderState();
            observeLocation();
        } else {
            binding.setLifecycleOwner(getViewLifecycleOwner());
            observeOrderState();
        }

        return binding.getRoot();
    }

    // Once the order was marked delivered, back returns to the orders list instead
    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // The first back press after a successful update goes to the orders list and clears
            // the flag, so the next back press behaves normally.
            if (orderUpdated) {
                orderUpdated = false;
                navigateToOrders();
            } else {
                // The callback removes itself before re-dispatching. Otherwise onBackPressed would
                // reach this same callback again instead of the default handling.
                remove();
                requireActivity().onBackPressed();
            }
        }
    };
}
