/*
 * Wraps ApiModule.provideLocationListHolder in a Dagger Factory for
 * ResourceFactory<List<Location>>; the module is stored once and every get() calls through to it
 * afresh.
 */
package com.wellavel.deliveroo.api.ioc.modules;

import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.di.resource.ResourceFactory;

import java.util.List;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LocationListHolderFactory implements Factory<ResourceFactory<List<Location>>> {
    private final ApiModule module;

    public LocationListHolderFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public ResourceFactory<List<Location>> get() {
        return provideLocationListHolder(module);
    }

    public static LocationListHolderFactory create(ApiModule module) {
        return new LocationListHolderFactory(module);
    }

    /**
     * Both get() and static callers go through here, so the Preconditions.checkNotNullFromProvides call applies to each.
     */
    public static ResourceFactory<List<Location>> provideLocationListHolder(ApiModule instance) {
        ResourceFactory<List<Location>> holder = instance.provideLocationListHolder();
        // Throws NullPointerException instead of returning null, so if the module method ever
        // returned null, injection would fail here rather than later in a consumer.
        Preconditions.checkNotNullFromProvides(holder);
        return holder;
    }
}
