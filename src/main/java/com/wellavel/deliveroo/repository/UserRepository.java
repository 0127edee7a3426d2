/*
 * Contract for the signed-in user: register, log in, fetch, update, update profile and delete
 * return LiveData of Resource, while saveUser and clearUser return nothing.
 */
package com.wellavel.deliveroo.repository;

import androidx.lifecycle.LiveData;

import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.User;

public interface UserRepository {
    LiveData<Resource<User>> getUser(boolean local);
    void clearUser();
    LiveData<Resource<User>> registerUser(User user);
    LiveData<Resource<User>> loginUser(User user);
    void saveUser(User user);
    LiveData<Resource<User>> updateUser(User input, boolean remote);
    LiveData<Resource<Void>> deleteUser(String userId);
    LiveData<Resource<User>> updateProfile(User input);
}
