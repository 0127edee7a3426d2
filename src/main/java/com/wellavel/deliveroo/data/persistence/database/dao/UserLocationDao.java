/*
 * Abstract contract over BaseDao<UserLocationJoint> declaring a LiveData list of Location looked
 * up by user id, plus a deleteAll operation.
 */
package com.wellavel.deliveroo.data.persistence.database.dao;

import androidx.lifecycle.LiveData;

import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.UserLocationJoint;

import java.util.List;

public abstract class UserLocationDao implements BaseDao<UserLocationJoint> {

    public abstract LiveData<List<Location>> findLocations(String userId);

    public abstract void deleteAll();
}
