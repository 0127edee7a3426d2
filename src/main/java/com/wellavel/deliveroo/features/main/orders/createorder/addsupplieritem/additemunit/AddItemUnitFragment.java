/*
 * Shows all stored units in a grouped list and returns the one the user picks to its host
 * activity. onCreateView injects dependencies, creates the view model, wires up the recycler,
 * toolbar and done button, starts observing units and applies any preselected ids from the
 * arguments. Only then does it ask the view model to load, so the ids are in place before the list
 * arrives. The done button finishes the activity with the selected unit in a one-element list
 * under ARG_SELECTED_ITEM_UNITS, or with RESULT_CANCELED when nothing is selected.
 */
package com.wellavel.deliveroo.features.main.orders.createorder.addsupplieritem.additemunit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.UnitsBaseBinding;
import com.wellavel.deliveroo.data.model.Unit;

import java.util.ArrayList;
import java.util.List;

public class AddItemUnitFragment extends BaseFragment<AddItemUnitViewModel> {

    private UnitsBaseBinding binding;
    /**
     * Public key for the result extra that holds the chosen unit as a one-element parcelable
     * ArrayList.
     */
    public static final String ARG_SELECTED_ITEM_UNITS = "ARG_SELECTED_ITEM_UNITS";
    /**
     * Same string as the host activity's intent key, but the fragment reads it from its own
     * arguments.
     */
    private static final String ARG_SELECTED_ITEM_UNIT_IDS = "ARG_SELECTED_ITEM_UNIT_IDS";
    private AddItemUnitAdapter adapter;

    private void loadUnits() {
        viewModel.loadUnits();
    }

    /**
     * Must run after setupRecycler, since it writes into the adapter; without arguments, the
     * adapter keeps its empty default id list.
     */
    private void restoreSelectedUnits() {
        Bundle args = getArguments();
        if (args == null) return;

        ArrayList<String> unitIds = args.getStringArrayList(ARG_SELECTED_ITEM_UNIT_IDS);
        adapter.setSelectedIds(unitIds);
    }

    private void setupAddButton() {
        binding.doneButton.setOnClickListener(this::onAddClicked);
    }

    private void observeUnits() {
        viewModel.getUnits().observe(getViewLifecycleOwner(), this::showUnits);
    }

    private void setupRecycler() {
        binding.unitsList.setHasFixedSize(true);
        adapter = new AddItemUnitAdapter();
        binding.unitsList.setAdapter(adapter);
    }

    private void setupToolbar() {
        binding.toolbar.setNavigationOnClickListener(this::onNavigateBack);
    }

    private void onAddClicked(View view) {
        returnResult(adapter.getSelectedItem());
    }

    /**
     * The loading view is hidden on the first delivery, even when the list is empty or null.
     */
    private void showUnits(List<Unit> units) {
        binding.loadingView.setVisibility(View.GONE);
        adapter.setUnits(units);
    }

    private void onNavigateBack(View view) {
        final Activity activity = getActivity();
        if (activity != null) activity.onBackPressed();
    }

    /**
     * Arguments are set only for non-null ids, so for null ids restoreSelectedUnits finds none and
     * returns early; an empty list still creates arguments.
     */
    public static AddItemUnitFragment newInstance(List<String> unitIds) {
        AddItemUnitFragment fragment = new AddItemUnitFragment();
        if (unitIds != null){
            Bundle bundle = new Bundle();
            bundle.putStringArrayList(ARG_SELECTED_ITEM_UNIT_IDS, new ArrayList<>(unitIds));
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    /**
     * Without an attached activity, the click is ignored.
     */
    private void returnResult(Unit unit) {
        final Activity activity = getActivity();
        if (activity == null) return;

        if (unit == null){
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
            return;
        }

        ArrayList<Unit> units = new ArrayList<>();
        units.add(unit);
        Intent resultIntent = new Intent();
        resultIntent.putParcelableArrayListExtra(ARG_SELECTED_ITEM_UNITS, units);
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_item_unit, container, false);
        getAppComponent().inject(this);
        initViewModel(AddItemUnitViewModel.class, false);
        setupRecycler();
        setupToolbar();
        setupAddButton();
        observeUnits();
        // restoreSelectedUnits runs before loadUnits so that the preselected ids are already in
        // the adapter when setUnits marks rows.
        restoreSelectedUnits();
        loadUnits();

        return binding.getRoot();
    }
}
