/*
 * Exposes the AWS mobile client's shared instance and offers MobileAuthClient wherever an
 * AuthService is needed.
 */
package com.wellavel.deliveroo.api.ioc.modules.c0;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.wellavel.deliveroo.network.AuthService;
import com.wellavel.deliveroo.network.MobileAuthClient;

import dagger.Module;
import dagger.Provides;

/**
 * The sign-in client.
 */
@Module
public final class AwsModule {

    @Provides
    public AWSMobileClient provideMobileClient() {
        // getInstance returns the library's single process-wide client, so leaving this unscoped
        // creates no copies.
        return AWSMobileClient.getInstance();
    }

    @Provides
    public AuthService provideAuthService(MobileAuthClient client) {
        return client;
    }
}
