package com.wellavel.deliveroo.repository;

import com.wellavel.deliveroo.data.ApiResponse;

public interface DeviceRepository {
    void registerListener(FirebaseTokenRepositoryImpl.TokenCallback callback);
    ApiResponse<Void> getNotifications(String token);
}
