/*
 * Settings screen listing the user's locations, with an add button. onCreateView sets up the
 * toolbar, injects and initialises the view model, attaches the adapter and button, and then
 * starts observing the list. A row click navigates to the details screen with the location under
 * "arg_location", which puts the details form in edit mode; the add button navigates with no
 * arguments, so the form opens empty.
 */
package com.wellavel.deliveroo.features.main.settings.locations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.ButtonListBaseBinding;
import com.wellavel.deliveroo.data.model.Location;

import java.util.List;

public class SettingsManageLocationsFragment extends BaseFragment<ManageLocationsViewModel> {
  private LocationsAdapter adapter;

  private void setupAddButton(View button) {
    button.setOnClickListener(this::onAddClick);
  }

  private void setupRecyclerView(RecyclerView recycler) {
    // The adapter is assigned here, before observeLocations, so updateLocations always has an
    // adapter to feed.
    recycler.setAdapter(adapter = new LocationsAdapter(location -> navigateToLocationDetails(location)));
    recycler.setLayoutManager(new LinearLayoutManager(getContext()));
  }

  private void observeLocations() {
    viewModel.getLocations().observe(getViewLifecycleOwner(), this::updateLocations);
  }

  private void setupToolbar(Toolbar toolbar) {
    toolbar.setNavigationOnClickListener(this::onBackClick);
  }

  private void setupViewModel() {
    getAppComponent().inject(this);
    initViewModel(ManageLocationsViewModel.class, false);
  }

  private void onAddClick(View view) {
    navigateToAddLocation();
  }

  private void updateLocations(List<Location> locations) {
    adapter.updateLocations(locations);
  }

  private void onBackClick(View view) {
    requireActivity().onBackPressed();
  }

  private void navigateToAddLocation() {
    NavHostFragment.findNavController(this).navigate(R.id.action_manage_locations_to_add_new_location);
  }

  private void navigateToLocationDetails(Location location) {
    Bundle bundle = new Bundle();
    // The key must match the one LocationDetailsFragment.loadArguments checks.
    bundle.putParcelable("arg_location", location);
    NavHostFragment.findNavController(this).navigate(R.id.action_manage_locations_to_location_details, bundle);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ButtonListBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_manage_locations, container, false);
    setupToolbar(binding.toolbar);
    setupViewModel();
    setupRecyclerView(binding.recyclerView);
    setupAddButton(binding.button);
    // Observing comes last, once the adapter exists. The observer is tied to the view lifecycle,
    // so a re-created view subscribes again.
    observeLocations();
    return binding.getRoot();
  }
}
