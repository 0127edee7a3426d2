/*
 * Abstract contract over BaseDao<User> adding a LiveData lookup by user id and deleteAll,
 * implemented by UserDaoImpl.
 */
package com.wellavel.deliveroo.data.persistence.database.dao;

import androidx.lifecycle.LiveData;

import com.wellavel.deliveroo.data.model.User;

public abstract class UserDao implements BaseDao<User> {

    public abstract LiveData<User> findById(String userId);

    public abstract void deleteAll();
}
