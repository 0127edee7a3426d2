package com.wellavel.deliveroo.api.ioc.modules;

import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.di.resource.ResourceFactory;

/**
 * Supplies ResourceFactory<ResponseBaseModel<Order>>, kept apart from the plain Order holder by
 * its generic type. Each get() returns a new holder from the module.
 */
public final class OrderResponseHolderFactory implements dagger.a.d_2<ResourceFactory<ResponseBaseModel<Order>>> {
    private final ApiModule module;

    public OrderResponseHolderFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public ResourceFactory<ResponseBaseModel<Order>> get() {
        return provideOrderResponseHolder(module);
    }

    public static OrderResponseHolderFactory create(ApiModule module) {
        return new OrderResponseHolderFactory(module);
    }

    /**
     * get() delegates here, so the h_2.d step runs on both paths.
     */
    public static ResourceFactory<ResponseBaseModel<Order>> provideOrderResponseHolder(ApiModule instance) {
        ResourceFactory<ResponseBaseModel<Order>> holder = instance.provideOrderResponseHolder();
        dagger.a.h_2.d(holder);
        return holder;
    }
}
