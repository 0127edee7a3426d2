/*
 * Makes ApiModule.provideMessageResponseHolder available as a Dagger Factory; each get() builds a
 * fresh ResourceFactory<ResponseBaseModel<Message>> through the module, checks it is not null and
 * returns it.
 */
package com.wellavel.deliveroo.api.ioc.modules;

import com.wellavel.deliveroo.data.model.Message;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.di.resource.ResourceFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Bound under the full ResponseBaseModel<Message> type, so it does not satisfy requests for
 * ResourceFactory<Message>, which MessageHolderFactory serves.
 */
public final class MessageResponseHolderFactory implements Factory<ResourceFactory<ResponseBaseModel<Message>>> {
    private final ApiModule module;

    public MessageResponseHolderFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public ResourceFactory<ResponseBaseModel<Message>> get() {
        return provideMessageResponseHolder(module);
    }

    public static MessageResponseHolderFactory create(ApiModule module) {
        // Returns a new wrapper on every call; wrappers built from the same module behave
        // identically.
        return new MessageResponseHolderFactory(module);
    }

    /**
     * get() delegates here, so Preconditions.checkNotNullFromProvides is applied on both paths.
     */
    public static ResourceFactory<ResponseBaseModel<Message>> provideMessageResponseHolder(ApiModule instance) {
        ResourceFactory<ResponseBaseModel<Message>> holder = instance.provideMessageResponseHolder();
        Preconditions.checkNotNullFromProvides(holder);
        return holder;
    }
}
