/*
 * Turns ApiModule.provideMessageHolder into a Dagger Factory of ResourceFactory<Message>, calling
 * the module on every get() with no caching.
 */
package com.wellavel.deliveroo.api.ioc.modules;

import com.wellavel.deliveroo.data.model.Message;
import com.wellavel.deliveroo.di.resource.ResourceFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class MessageHolderFactory implements Factory<ResourceFactory<Message>> {
    private final ApiModule module;

    /**
     * Keeps the module without checking it; passing null only fails later, when get() dereferences
     * it.
     */
    public MessageHolderFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public ResourceFactory<Message> get() {
        return provideMessageHolder(module);
    }

    public static MessageHolderFactory create(ApiModule module) {
        return new MessageHolderFactory(module);
    }

    /**
     * Shared by get() and static callers, so every holder passes through Preconditions.checkNotNullFromProvides.
     */
    public static ResourceFactory<Message> provideMessageHolder(ApiModule instance) {
        ResourceFactory<Message> holder = instance.provideMessageHolder();
        // Fails with NullPointerException on a null holder, so consumers never receive null.
        Preconditions.checkNotNullFromProvides(holder);
        return holder;
    }
}
