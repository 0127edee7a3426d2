/*
 * Contract for locations: observeLocations gives LiveData for a user's locations, fetchLocations
 * returns an ApiResponse for a supplier's locations, and create and update return LiveData holding
 * one Resource.
 */
package com.wellavel.deliveroo.repository;

import androidx.lifecycle.LiveData;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.Location;

import java.util.List;

public interface LocationRepository {
    LiveData<List<Location>> observeLocations(String userId);
    ApiResponse<List<Location>> fetchLocations(String supplierId);
    LiveData<Resource<Location>> createLocation(Location location);
    LiveData<Resource<Location>> updateLocation(String locationId, Location location);
}
