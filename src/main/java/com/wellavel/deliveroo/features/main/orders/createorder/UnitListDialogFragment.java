/*
 * Shows a list of units in a bottom sheet and reports the chosen one to a host that implements
 * UnitSelectionListener. A caller creates it through one of the two static factories, which store
 * the units and either a preselected index or a lock flag in the arguments Bundle; onCreate reads
 * them back and onCreateView hands them to UnitListAdapter. The adapter's callback stores the
 * tapped unit, and the confirm button passes it to the listener and dismisses the sheet. The
 * listener is found in onAttach, preferring the parent fragment over the host context, and cleared
 * in onDetach.
 */
package com.wellavel.deliveroo.features.main.orders.createorder;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.wellavel.deliveroo.binding.ActionListBinding;
import com.wellavel.deliveroo.data.model.Unit;
import com.wellavel.deliveroo.view.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class UnitListDialogFragment extends BottomSheetDialogFragment {

    private boolean selectionDisabled;
    /**
     * Read from arguments; 0 when the sheet was built with newInstanceWithDisabledSelection, since
     * that factory stores no index and Bundle.getInt defaults to 0.
     */
    private int selectedIndex;
    /**
     * Null until the adapter's callback reports a unit.
     */
    private Unit selectedUnit;
    private List<Unit> units = new ArrayList<>();

    private UnitSelectionListener listener;
    private ActionListBinding binding;

    private void setupClickListeners() {
        binding.actionButton.setOnClickListener(this::onConfirmClicked);
    }

    private void setupRecyclerView() {
        // The adapter gets the same list, the preselected index and a callback that records the
        // tapped unit.
        UnitListAdapter adapter = new UnitListAdapter(units, selectedIndex, item -> setSelectedUnit(item));
        adapter.setSelectionLocked(selectionDisabled);
        binding.itemsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.itemsList.setHasFixedSize(true);
        binding.itemsList.setAdapter(adapter);
        Context context = getContext();
        // getContext can be null while detached, so the divider is added only when a context
        // exists.
        if(context != null) {
            binding.itemsList.addItemDecoration(new DividerDecoration(context, DividerItemDecoration.VERTICAL));
        }
    }

    /**
     * With no unit recorded, the sheet closes without calling the listener.
     */
    private void onConfirmClicked(View v) {
        if (selectedUnit != null) {
            listener.onUnitSelected(selectedUnit);
        }
        dismiss();

    }
    private void setSelectedUnit(Unit item) {
        this.selectedUnit = item;
    }

    public UnitListDialogFragment() {
    }

    public static UnitListDialogFragment newInstanceWithSelectedIndex(List<Unit> units, int selectedIndex) {
        final UnitListDialogFragment dialog = new UnitListDialogFragment();
        final Bundle args = new Bundle();
        // The cast requires units to be an ArrayList at runtime, or it throws ClassCastException;
        // its elements are stored as Parcelables.
        args.putParcelableArrayList("arg_units", (ArrayList<? extends Parcelable>) units);
        args.putInt("arg_unit_selected_index", selectedIndex);
        dialog.setArguments(args);
        return dialog;
    }

    public static UnitListDialogFragment newInstanceWithDisabledSelection(List<Unit> units, boolean selectionDisabled) {
        final UnitListDialogFragment dialog = new UnitListDialogFragment();
        final Bundle args = new Bundle();
        args.putParcelableArrayList("arg_units", (ArrayList<? extends Parcelable>) units);
        args.putBoolean("arg_unit_disable_selection", selectionDisabled);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A parent fragment takes priority over the activity; if neither implements the interface,
        // listener stays null.
        Fragment parent = getParentFragment();
        if (parent instanceof UnitSelectionListener) {
            listener = (UnitSelectionListener) parent;
        } else if (context instanceof UnitSelectionListener) {
            listener = (UnitSelectionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            ArrayList<Unit> units = args.getParcelableArrayList("arg_units");
            if (units != null) {
                this.units = args.getParcelableArrayList("arg_units");
            }
            selectedIndex = args.getInt("arg_unit_selected_index");
            // Missing keys fall back to 0 and false, so the option a factory did not store takes
            // its default.
            selectionDisabled = args.getBoolean("arg_unit_disable_selection", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_unit_list_dialog, container, false);
        setupRecyclerView();
        setupClickListeners();
        // In locked mode the confirm button is hidden, so no unit can be reported.
        if (selectionDisabled) {
            binding.actionButton.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        // Clearing the listener drops the reference to the old host once the sheet is detached.
        listener = null;
        super.onDetach();
    }

    public interface UnitSelectionListener {

        void onUnitSelected(Unit item);

    }
}
