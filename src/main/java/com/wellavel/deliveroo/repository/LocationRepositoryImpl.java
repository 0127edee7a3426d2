/*
 * Implements LocationRepository over UserLocationDao and ApiService. Reads come from the DAO, and
 * a supplier's locations come from one ApiService call wrapped in ApiResponse. Create and update
 * both run postLocation on the executor, which turns the call's result into a Resource posted to a
 * new MutableLiveData returned at once.
 */
package com.wellavel.deliveroo.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.persistence.database.dao.LocationDao;
import com.wellavel.deliveroo.data.persistence.database.dao.UserLocationDao;
import com.wellavel.deliveroo.network.ApiService;
import com.wellavel.deliveroo.preferences.AppPreferences;

import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.Call;

/**
 * The user's locations are read from the DAOs. Creating or updating one goes to ApiService on the
 * executor and is not stored here: callers refresh the user afterwards, which stores its locations
 * and their links together.
 */
public class LocationRepositoryImpl implements LocationRepository {

    private Executor executor;
    private ApiService remote;
    private UserLocationDao userLocationDao;

    public LocationRepositoryImpl(Executor executor, ApiService remote, AppPreferences sessionStore, LocationDao locationDao, UserLocationDao userLocationDao) {
        this.executor = executor;
        this.remote = remote;
        this.userLocationDao = userLocationDao;
    }

    private void postLocation(Call<Location> call, MutableLiveData<Resource<Location>> liveData) {
        // Runs on the executor's thread, so the request behind this call stays off the caller's
        // thread.
        ApiResponse<Location> apiResponse = new ApiResponse<>(call);
        Resource<Location> resource;
        if (apiResponse.isSuccessful()) {
            resource = Resource.success(apiResponse.getBody(), apiResponse.getCode());
        } else {
            // A failure carries the error message and response code, with no data.
            resource = Resource.error(apiResponse.getErrorMessage(), null, apiResponse.getCode());
        }
        // postValue is used because this runs off the main thread; observers receive it on the
        // main thread.
        liveData.postValue(resource);
    }

    @Override
    public LiveData<List<Location>> observeLocations(String userId) {
        // The DAO's LiveData, so observers see the stored locations change once the user is
        // refreshed.
        return userLocationDao.findLocations(userId);
    }

    @Override
    public ApiResponse<List<Location>> fetchLocations(String supplierId) {
        return new ApiResponse<>(remote.getSupplierLocations(supplierId));
    }

    @Override
    public LiveData<Resource<Location>> createLocation(Location location) {
        // Each call gets its own LiveData, which holds no value, and no loading state, until the
        // request finishes.
        MutableLiveData<Resource<Location>> liveData = new MutableLiveData<>();
        executor.execute(() -> postLocation(remote.createLocation(location), liveData));
        return liveData;
    }

    @Override
    public LiveData<Resource<Location>> updateLocation(String locationId, Location location) {
        MutableLiveData<Resource<Location>> liveData = new MutableLiveData<>();
        executor.execute(() -> postLocation(remote.updateLocation(locationId, location), liveData));
        return liveData;
    }
}
