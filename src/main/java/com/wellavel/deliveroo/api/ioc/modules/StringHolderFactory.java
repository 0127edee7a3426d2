/*
 * Exposes ApiModule.provideStringHolder as a Dagger Factory for ResourceFactory<String>, building
 * a new holder on each get().
 */
package com.wellavel.deliveroo.api.ioc.modules;

import com.wellavel.deliveroo.di.resource.ResourceFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class StringHolderFactory implements Factory<ResourceFactory<String>> {
    private final ApiModule module;

    public StringHolderFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public ResourceFactory<String> get() {
        // Reads the module field on every call; the factory itself holds no holder between calls.
        return provideStringHolder(module);
    }

    public static StringHolderFactory create(ApiModule module) {
        return new StringHolderFactory(module);
    }

    /**
     * Both get() and static callers pass the holder to Preconditions.checkNotNullFromProvides.
     */
    public static ResourceFactory<String> provideStringHolder(ApiModule instance) {
        ResourceFactory<String> holder = instance.provideStringHolder();
        // Throws NullPointerException on a null holder rather than passing it on.
        Preconditions.checkNotNullFromProvides(holder);
        return holder;
    }
}
