/*
 * Serves ResourceFactory<ResponseBaseModel<Order>> from ApiModule.provideOrderResponseHolder;
 * get() and the static helper share one body, so both paths call the module and null-check its
 * result.
 */
package com.wellavel.deliveroo.api.ioc.modules;

import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.di.resource.ResourceFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Distinct from OrderHolderFactory: the type argument is the response wrapper, not Order itself.
 */
public final class OrderResponseHolderFactory implements Factory<ResourceFactory<ResponseBaseModel<Order>>> {
    private final ApiModule module;

    public OrderResponseHolderFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public ResourceFactory<ResponseBaseModel<Order>> get() {
        // Nothing is memoised, so every injection gets a newly built holder from the module.
        return provideOrderResponseHolder(module);
    }

    public static OrderResponseHolderFactory create(ApiModule module) {
        return new OrderResponseHolderFactory(module);
    }

    /**
     * get() delegates here, so the Preconditions.checkNotNullFromProvides step runs on both paths.
     */
    public static ResourceFactory<ResponseBaseModel<Order>> provideOrderResponseHolder(ApiModule instance) {
        ResourceFactory<ResponseBaseModel<Order>> holder = instance.provideOrderResponseHolder();
        Preconditions.checkNotNullFromProvides(holder);
        return holder;
    }
}
