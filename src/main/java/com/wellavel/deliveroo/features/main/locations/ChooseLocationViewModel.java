/*
 * Supplies the location chooser with the current user and that user's saved locations. Both
 * methods return LiveData straight from the repositories, and the user id is read from app
 * preferences at each call to getLocations.
 */
package com.wellavel.deliveroo.features.main.locations;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.repository.LocationRepository;
import com.wellavel.deliveroo.repository.UserRepository;

import java.util.List;

import javax.inject.Inject;

public class ChooseLocationViewModel extends ViewModel {

    private final AppPreferences sessionStore;
    private final UserRepository userRepository;
    private final LocationRepository locationRepository;

    @Inject
    public ChooseLocationViewModel(LocationRepository locationRepository,
                                   UserRepository userRepository,
                                   AppPreferences sessionStore) {
        this.sessionStore = sessionStore;
        this.userRepository = userRepository;
        this.locationRepository = locationRepository;
    }


    public LiveData<Resource<User>> fetchUser() {
        // Passes true to UserRepository.getUser and returns whatever LiveData it produces.
        return userRepository.getUser(true);
    }

    public LiveData<List<Location>> getLocations() {
        // The user id is read at call time, so a later change in preferences takes effect only on
        // a new call.
        return locationRepository.observeLocations(sessionStore.getUserId());
    }
}
