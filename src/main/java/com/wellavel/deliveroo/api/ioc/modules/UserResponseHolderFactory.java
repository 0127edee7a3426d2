/*
 * Exposes ApiModule.provideUserResponseHolder as a Dagger Factory for
 * ResourceFactory<ResponseBaseModel<User>>: get() routes to the static helper, which calls the
 * module, null-checks the holder and returns it.
 */
package com.wellavel.deliveroo.api.ioc.modules;

import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.di.resource.ResourceFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Dagger matches this factory only to requests for that exact generic type.
 */
public final class UserResponseHolderFactory implements Factory<ResourceFactory<ResponseBaseModel<User>>> {
    private final ApiModule module;

    public UserResponseHolderFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public ResourceFactory<ResponseBaseModel<User>> get() {
        // Called on each injection; because the module constructs a new holder per call, consumers
        // never share one.
        return provideUserResponseHolder(module);
    }

    public static UserResponseHolderFactory create(ApiModule module) {
        return new UserResponseHolderFactory(module);
    }

    /**
     * get() delegates here, so holders from both paths go through Preconditions.checkNotNullFromProvides.
     */
    public static ResourceFactory<ResponseBaseModel<User>> provideUserResponseHolder(ApiModule instance) {
        ResourceFactory<ResponseBaseModel<User>> holder = instance.provideUserResponseHolder();
        Preconditions.checkNotNullFromProvides(holder);
        return holder;
    }
}
