/*
 * Acts as an OkHttp interceptor that checks connectivity before every call, throwing
 * NoInternetException when the device is offline and otherwise passing the request down the chain
 * unchanged.
 */
package com.wellavel.deliveroo.di;

import android.content.Context;

import com.wellavel.deliveroo.network.error.NoInternetException;
import com.wellavel.deliveroo.util.NetworkUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ConnectivityInterceptor implements Interceptor {

    /**
     * The context is held for the interceptor's whole lifetime and is only used for the online
     * check.
     */
    private Context context;

    public ConnectivityInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Fail fast instead of attempting a request while the device is offline
        if (!NetworkUtils.isOnline(context)) {
            throw new NoInternetException();
        }
        // The builder is rebuilt without changes, so the request that goes on is equivalent to the
        // incoming one.
        Request.Builder builder = chain.request().newBuilder();

        Request request = builder.build();
        // proceed hands the request to the next interceptor or the network, and its failures reach
        // the caller unchanged.
        Response response = chain.proceed(request);

        return response;
    }
}
