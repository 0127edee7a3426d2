/*
 * Push token contract: registering returns an ApiResponse, while unregistering reports through a
 * TokenCallback.
 */
package com.wellavel.deliveroo.repository;

import com.wellavel.deliveroo.data.ApiResponse;

public interface DeviceRepository {
    void unregisterCurrentToken(FirebaseTokenRepositoryImpl.TokenCallback callback);
    ApiResponse<Void> registerToken(String token);
}
