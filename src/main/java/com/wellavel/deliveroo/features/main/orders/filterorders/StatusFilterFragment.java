/*
 * Lets the user choose one order status, or clear the choice, and reports the result to the host
 * activity. onAttach requires the host to implement StatusSelectedListener. onCreateView builds
 * the UI once: it injects dependencies and creates the view model before the list needs its
 * statuses. The initial id is read from the arguments and given to the adapter before the statuses
 * are loaded, so the first full redraw already shows it. Done sends the adapter's selected status,
 * Clear sends null, and back defers to the activity.
 */
package com.wellavel.deliveroo.features.main.orders.filterorders;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.SelectionBinding;
import com.wellavel.deliveroo.data.model.StatusItem;
import com.wellavel.deliveroo.view.DividerDecoration;

public class StatusFilterFragment extends BaseFragment<StatusFilterViewModel> {
    /**
     * Kept across view recreation; onCreateView reuses it instead of inflating the layout again.
     */
    private SelectionBinding binding;

    private StatusFilterAdapter adapter;

    /**
     * Set in onAttach and cleared in onDetach, so clicks that arrive after detaching are ignored.
     */
    private StatusSelectedListener listener;

    /**
     * Implemented by the host activity; a null status means the filter was cleared.
     */
    interface StatusSelectedListener {
        void onStatusSelected(StatusItem status);
    }

    private void loadStatuses() {
        adapter.setStatuses(viewModel.getStatuses());
    }

    private void setupClickListeners() {
        binding.firstButton.setOnClickListener(view -> onDoneClicked(view));
        binding.toolbar.setNavigationOnClickListener(view -> onBackClicked(view));
        binding.secondButton.setOnClickListener(view -> onClearClicked(view));
    }

    private void setupRecyclerView() {
        adapter = new StatusFilterAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true);
        Context context = getContext();
        if (context != null) {
            binding.recyclerView.addItemDecoration(new DividerDecoration(context, DividerItemDecoration.VERTICAL));
        }
    }

    private void setupToolbar() {
        Context context = getContext();
        if (context != null) {
            ((AppCompatActivity) context).setSupportActionBar(binding.toolbar);
        }
    }

    private void onDoneClicked(View view) {
        if (listener != null) {
            // Passes null when no status is checked, which the host treats the same as a clear.
            listener.onStatusSelected(adapter.getSelectedStatus());
        }
    }

    private void onBackClicked(View view) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    private void onClearClicked(View view) {
        if (listener != null) {
            listener.onStatusSelected(null);
        }
    }

    /**
     * Arguments are set only for a non-null id. Without them, readSelectedStatus leaves the
     * adapter's default of no selection.
     */
    public static StatusFilterFragment newInstance(@Nullable Integer selectedStatusId) {
        StatusFilterFragment fragment = new StatusFilterFragment();
        if (selectedStatusId != null) {
            Bundle args = new Bundle();
            args.putInt(StatusFilterActivity.EXTRA_SELECTED_STATUS, selectedStatusId);
            fragment.setArguments(args);
        }
        return fragment;
    }

    private void readSelectedStatus() {
        final Bundle args = getArguments();
        if (args != null) {
            // The -1 default also means no selection, the same value the activity uses.
            int selectedStatus = args.getInt(StatusFilterActivity.EXTRA_SELECTED_STATUS, -1);
            if (selectedStatus != -1) {
                adapter.setSelectedId(selectedStatus);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener makes attaching fail with a
        // RuntimeException.
        if (context instanceof StatusFilterFragment.StatusSelectedListener) {
            listener = (StatusFilterFragment.StatusSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnOrderSelectedListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Setup runs only on the first call; later calls return the same root view.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_status_filter,
                    container, false);
            // Injection and view-model creation come before loadStatuses, which reads the statuses
            // from the view model.
            getAppComponent().inject(this);
            initViewModel(StatusFilterViewModel.class, true);
            setupToolbar();
            setupRecyclerView();
            setupClickListeners();
            // The selection is set before loadStatuses, because only setStatuses triggers the
            // redraw that shows it.
            readSelectedStatus();
            loadStatuses();
        }
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
