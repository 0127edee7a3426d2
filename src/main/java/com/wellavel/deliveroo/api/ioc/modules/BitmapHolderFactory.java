/*
 * Exposes ApiModule.provideBitmapHolder as a Dagger Factory, so each get() yields whatever new
 * ResourceFactory<Bitmap> the module builds on that call.
 */
package com.wellavel.deliveroo.api.ioc.modules;

import android.graphics.Bitmap;

import com.wellavel.deliveroo.di.resource.ResourceFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class BitmapHolderFactory implements Factory<ResourceFactory<Bitmap>> {
    private final ApiModule module;

    public BitmapHolderFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public ResourceFactory<Bitmap> get() {
        // No caching: two get() calls reach the module twice and, given ApiModule's body, return
        // two distinct holders.
        return provideBitmapHolder(module);
    }

    /**
     * Equivalent to the constructor; both keep the given module.
     */
    public static BitmapHolderFactory create(ApiModule module) {
        return new BitmapHolderFactory(module);
    }

    /**
     * Shared by get() and direct static callers, so both see the Preconditions.checkNotNullFromProvides call.
     */
    public static ResourceFactory<Bitmap> provideBitmapHolder(ApiModule instance) {
        ResourceFactory<Bitmap> holder = instance.provideBitmapHolder();
        Preconditions.checkNotNullFromProvides(holder);
        return holder;
    }
}
