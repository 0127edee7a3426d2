package com.wellavel.deliveroo.api.ioc.modules;

import com.wellavel.deliveroo.di.resource.ResourceFactory;

/**
 * Supplies ResourceFactory<String>. Each get() calls the module again and returns a new holder.
 */
public final class StringHolderFactory implements dagger.a.d_2<ResourceFactory<String>> {
    private final ApiModule module;

    public StringHolderFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public ResourceFactory<String> get() {
        return provideStringHolder(module);
    }

    public static StringHolderFactory create(ApiModule module) {
        return new StringHolderFactory(module);
    }

    /**
     * Both get() and static callers pass the holder to h_2.d.
     */
    public static ResourceFactory<String> provideStringHolder(ApiModule instance) {
        ResourceFactory<String> holder = instance.provideStringHolder();
        dagger.a.h_2.d(holder);
        return holder;
    }
}
