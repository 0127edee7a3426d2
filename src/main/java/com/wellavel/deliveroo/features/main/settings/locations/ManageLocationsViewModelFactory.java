/*
 * Dagger factory for ManageLocationsViewModel. It keeps providers for the repository and
 * preferences, and each get() call resolves both and builds a new view model through newInstance.
 * create mirrors the constructor, and newInstance builds from ready instances.
 */
package com.wellavel.deliveroo.features.main.settings.locations;

import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.repository.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageLocationsViewModelFactory implements Factory<ManageLocationsViewModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<AppPreferences> sessionProvider;

  public ManageLocationsViewModelFactory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<AppPreferences> sessionProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  public static ManageLocationsViewModelFactory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AppPreferences> sessionProvider) {
    return new ManageLocationsViewModelFactory(locationRepositoryProvider, sessionProvider);
  }

  public static ManageLocationsViewModel newInstance(LocationRepository locationRepository,
      AppPreferences session) {
    return new ManageLocationsViewModel(locationRepository, session);
  }

  @Override
  public ManageLocationsViewModel get() {
    // Resolving the preferences at this point means the user id is read when the view model is
    // built.
    return newInstance(locationRepositoryProvider.get(), sessionProvider.get());
  }
}
