/*
 * Declares Room operations on the locations table: clearing it and observing, as LiveData, the row
 * whose loc_id matches, plus the inserts from BaseDao.
 */
package com.wellavel.deliveroo.data.persistence.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.wellavel.deliveroo.data.model.Location;

@Dao
public abstract class LocationDao implements BaseDao<Location> {

    @Query("DELETE FROM locations")
    public abstract void deleteAll();

    @Query("SELECT * FROM locations WHERE loc_id = :uid")
    public abstract LiveData<Location> findLive(String uid);

}
