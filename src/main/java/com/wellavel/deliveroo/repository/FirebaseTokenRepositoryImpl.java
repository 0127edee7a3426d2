package com.wellavel.deliveroo.repository;

import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.network.ApiService;
import com.wellavel.deliveroo.data.model.requests.RequestFirebaseToken;
import com.wellavel.deliveroo.util.StringUtils;

import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Sends the device push token to the server through ApiService. The request runs on the injected
 * executor.
 */
public class FirebaseTokenRepositoryImpl implements DeviceRepository {

    private ApiService api;

    private Executor executor;

    @Inject
    public FirebaseTokenRepositoryImpl(ApiService apiService, Executor executor) {
        this.api = apiService;
        this.executor = executor;
    }

    public interface TokenCallback {
        void onDone();
    }

    /**
     * The callback runs directly on either early exit or a blank token. With a non-blank token it
     * runs later on the executor thread, after the request.
     */
    private void onTokenComplete(TokenCallback onCompleteCallback, Task<InstanceIdResult> task) {
        if (!task.isSuccessful()) {
            onCompleteCallback.onDone();
            return;
        }
        if (task.getResult() == null) {
            onCompleteCallback.onDone();
            return;
        }
        String pushToken = task.getResult().getToken();

        if (!StringUtils.isNullOrBlank(pushToken)) sendTokenAsync(pushToken, onCompleteCallback);
        else onCompleteCallback.onDone();
    }


    /**
     * Sends token to remote server.
     *
     * @param token    - push token.
     * @param callback - notified once the request has been made.
     */
    private void sendTokenToServer(String token, TokenCallback callback) {
        // onDone runs only after the api call returns.
        RequestFirebaseToken requestFirebaseToken = new RequestFirebaseToken(token);
        new ApiResponse<>(api.unregisterNotifications(requestFirebaseToken));
        callback.onDone();
    }

    private void sendTokenAsync(String token, TokenCallback callback) {
        // Moves the network request off the calling thread.
        executor.execute(() -> sendTokenToServer(token, callback));
    }

    @Override
    public void unregisterCurrentToken(TokenCallback callback) {
        FirebaseInstanceId instance = FirebaseInstanceId.getInstance();
        instance.getInstanceId().addOnCompleteListener(task -> onTokenComplete(callback, task));
    }

    @Override
    public ApiResponse<Void> registerToken(String token) {
        RequestFirebaseToken requestFirebaseToken = new RequestFirebaseToken(token);
        return new ApiResponse<>(api.registerNotifications(requestFirebaseToken));
    }

}
