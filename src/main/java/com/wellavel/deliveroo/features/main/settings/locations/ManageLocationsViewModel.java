/*
 * Exposes a live list of the signed-in user's locations, read from LocationRepository. The user id
 * is read once, at construction.
 */
package com.wellavel.deliveroo.features.main.settings.locations;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.repository.LocationRepository;

import java.util.List;

import javax.inject.Inject;

public class ManageLocationsViewModel extends ViewModel {
  private LiveData<List<Location>> locations;

  @Inject
  public ManageLocationsViewModel(LocationRepository locationRepository, AppPreferences session) {
    locations = locationRepository.observeLocations(session.getUserId());
  }

  public LiveData<List<Location>> getLocations() {
    return locations;
  }
}
