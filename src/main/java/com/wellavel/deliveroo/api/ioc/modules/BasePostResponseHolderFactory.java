/*
 * Adapts ApiModule.provideBasePostResponseHolder to Dagger's Factory interface: get() and the
 * static helper both call the module method, null-check the result and hand it back, with nothing
 * cached between calls.
 */
package com.wellavel.deliveroo.api.ioc.modules;

import com.wellavel.deliveroo.data.model.responses.BasePostResponse;
import com.wellavel.deliveroo.di.resource.ResourceFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class BasePostResponseHolderFactory implements Factory<ResourceFactory<BasePostResponse>> {
    /**
     * A null module is not caught at construction; it surfaces as a NullPointerException inside
     * the first get().
     */
    private final ApiModule module;

    public BasePostResponseHolderFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public ResourceFactory<BasePostResponse> get() {
        return provideBasePostResponseHolder(module);
    }

    public static BasePostResponseHolderFactory create(ApiModule module) {
        return new BasePostResponseHolderFactory(module);
    }

    /**
     * get() routes through here, so both paths pass the holder to Preconditions.checkNotNullFromProvides before returning it.
     */
    public static ResourceFactory<BasePostResponse> provideBasePostResponseHolder(ApiModule instance) {
        ResourceFactory<BasePostResponse> holder = instance.provideBasePostResponseHolder();
        Preconditions.checkNotNullFromProvides(holder);
        return holder;
    }
}
