/*
 * Shows a bottom sheet listing one supplier's locations and reports the tapped location back to
 * the parent fragment or activity that hosts it. The supplier id travels in the arguments set by
 * newInstance and is checked in onCreate. onCreateView injects, builds the view model and list
 * once, observes the view model's LiveData and starts the load. Each status that arrives toggles
 * the loading row, fills the adapter or shows an error dialog. A tap forwards the location to the
 * listener and dismisses the sheet.
 */
package com.wellavel.deliveroo.features.main.suppliers.locations;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.binding.LocationsBinding;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.view.DividerDecoration;

import java.util.List;

public class SupplierLocationsDialogFragment
        extends BaseBottomSheetDialogFragment<SupplierLocationsViewModel> {

    /**
     * Valid only between onAttach and onDetach.
     */
    private OnLocationSelectedListener listener;

    private LocationsBinding binding;
    private LocationsAdapter adapter;

    private String supplierId;

    public static SupplierLocationsDialogFragment newInstance(String supplierId) {
        SupplierLocationsDialogFragment fragment = new SupplierLocationsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_supplier_id", supplierId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The parent fragment takes precedence over the activity. Whichever one is used must implement
     * OnLocationSelectedListener, or the cast throws ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            listener = (OnLocationSelectedListener) parentFragment;
        } else {
            listener = (OnLocationSelectedListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so supplierId is set before the first load.
        readArguments();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs on every view creation, before initViewModel needs the factory.
        getAppComponent().inject(this);
        // The binding outlives the view, so a second onCreateView reuses it and only observes
        // again. Observing is repeated because it is tied to the view lifecycle owner, and each
        // new view has a new owner. Setup and the first load run only once.
        if (binding == null) {
            binding =
                    DataBindingUtil.inflate(
                            inflater,
                            R.layout.dialog_fragment_supplier_locations,
                            container,
                            false);
            initViewModel(SupplierLocationsViewModel.class, false);
            setupList();
            observeLocations();
            loadSupplierLocations();
        } else {
            observeLocations();
        }
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    private void loadSupplierLocations() {
        viewModel.loadLocations(supplierId);
    }

    /**
     * The data can be null, and submitLocations then empties the list.
     */
    private void showLocations(Resource<List<Location>> resource) {
        List<Location> locations = resource.getData();
        binding.loadingItem.getRoot().setVisibility(View.GONE);
        adapter.submitLocations(locations);
    }

    /**
     * Throws IllegalArgumentException when the fragment was not built through newInstance or when
     * the id is null or empty.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalArgumentException("Arguments can't be null");
        }
        supplierId = arguments.getString("arg_supplier_id");
        if (TextUtils.isEmpty(supplierId)) {
            throw new IllegalArgumentException("Supplier Id can't be null");
        }
    }

    private void observeLocations() {
        viewModel
                .getLocations()
                .observe(getViewLifecycleOwner(), this::handleResource);
    }

    private void setupList() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        binding.locationsList.setHasFixedSize(false);
        binding.locationsList.addItemDecoration(new DividerDecoration(context, LinearLayoutManager.VERTICAL));
        // The adapter is created only here, after the context check.
        adapter = new LocationsAdapter(this::onLocationSelected);
        binding.locationsList.setAdapter(adapter);
    }

    /**
     * Any status other than LOADING and SUCCESS is treated as an error: the loading row is hidden
     * and a dialog shows the resource's code and message.
     */
    private void handleResource(Resource<List<Location>> resource) {
        switch (resource.getStatus()) {
            case LOADING:
                binding.loadingItem.getRoot().setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                showLocations(resource);
                break;
            default:
                binding.loadingItem.getRoot().setVisibility(View.GONE);
                DialogHelper.showErrorForStatus(
                        getContext(),
                        resource.getCode(),
                        R.string.dialog_title_error,
                        resource.getMessage());
                break;
        }
    }

    /**
     * Forwards the tapped location and then closes the sheet. The listener must be non-null, which
     * holds between onAttach and onDetach.
     */
    private void onLocationSelected(Location location) {
        listener.onLocationSelected(location);
        dismiss();
    }

    public interface OnLocationSelectedListener {
        void onLocationSelected(Location location);
    }
}
