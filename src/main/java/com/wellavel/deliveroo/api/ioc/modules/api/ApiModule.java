/*
 * Builds one shared OkHttpClient that checks connectivity and then adds an Authorization header,
 * and creates the Retrofit services on it. The API and S3 services use the API base URL and the
 * mail service uses the mail base URL, all with Gson conversion. The header depends on the request
 * path: mail calls carry a key kept in preferences, while other calls carry the signed-in user's
 * access token when one can be read. The module also supplies the executors, and a device
 * repository built from the API service and the plain Executor.
 */
package com.wellavel.deliveroo.api.ioc.modules.api;

import android.app.Application;

import com.wellavel.deliveroo.BuildConfig;
import com.wellavel.deliveroo.di.ConnectivityInterceptor;
import com.wellavel.deliveroo.network.ApiService;
import com.wellavel.deliveroo.network.AuthService;
import com.wellavel.deliveroo.network.MailService;
import com.wellavel.deliveroo.network.S3Service;
import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.repository.DeviceRepository;
import com.wellavel.deliveroo.repository.FirebaseTokenRepositoryImpl;
import com.wellavel.deliveroo.threading.AppExecutor;
import com.wellavel.deliveroo.threading.SingleThreadExecutor;
import com.wellavel.deliveroo.threading.ThreadExecutor;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.Executor;

import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP client, the Retrofit services on it and the executors.
 */
@Module
public final class ApiModule {

    @Provides
    @Singleton
    public OkHttpClient provideTwilioOkHttpClient(Application application, Interceptor interceptor,
            ConnectivityInterceptor connectivityInterceptor) {
        // Interceptors run in the order they are added, so the connectivity check happens before
        // any token is looked up.
        return new OkHttpClient.Builder()
                .addInterceptor(connectivityInterceptor)
                .addInterceptor(interceptor)
                .build();
    }

    /**
     * Mail is authorised with the key the back end hands out; every other call with the signed-in
     * user's token, when there is one.
     */
    @Provides
    public Interceptor provideInterceptor(AuthService authService, AppPreferences preferences) {
        return chain -> {
            Request request = chain.request();
            String authorization = null;
            // Matched on the encoded path prefix only; host and query play no part.
            if (request.url().encodedPath().startsWith("/v3/mail/")) {
                authorization = "Bearer " + preferences.getSendgridApiKey();
            } else {
                try {
                    // Any failure while reading the token, not only a missing user, leaves
                    // authorization null.
                    authorization = "Bearer " + authService.getTokens().getAccessToken().getTokenString();
                } catch (Exception signedOut) {
                    // no user: the call goes without a token
                }
            }
            // header() replaces any Authorization header already on the request; with no token the
            // original request goes through unchanged.
            return chain.proceed(authorization == null ? request
                    : request.newBuilder().header("Authorization", authorization).build());
        };
    }

    @Provides
    public ConnectivityInterceptor provideConnectivityInterceptor(Application application) {
        return new ConnectivityInterceptor(application);
    }

    @Provides
    @Singleton
    public ApiService provideApiService(OkHttpClient client) {
        // Retrofit requires a base URL that ends in "/", which both configured URLs do; relative
        // paths in the service interfaces resolve against it.
        return retrofit(BuildConfig.API_BASE_URL, client).create(ApiService.class);
    }

    @Provides
    @Singleton
    public MailService provideMailService(OkHttpClient client) {
        return retrofit(BuildConfig.MAIL_BASE_URL, client).create(MailService.class);
    }

    @Provides
    @Singleton
    public S3Service provideS3Service(OkHttpClient client) {
        // Shares the API base URL and the client, so S3 calls also pass through both interceptors.
        return retrofit(BuildConfig.API_BASE_URL, client).create(S3Service.class);
    }

    private static Retrofit retrofit(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Provides
    public Executor provideExecutor() {
        // Unscoped: each injection gets a new ThreadExecutor, unlike the singleton AppExecutor
        // below.
        return new ThreadExecutor();
    }

    @Provides
    @Singleton
    public AppExecutor provideAppExecutor() {
        return new SingleThreadExecutor();
    }

    @Provides
    @Singleton
    public DeviceRepository provideDeliverooRepository(ApiService apiService, Executor executor) {
        // The repository receives the unscoped Executor, so it holds its own ThreadExecutor
        // instance.
        return new FirebaseTokenRepositoryImpl(apiService, executor);
    }
}
