/*
 * Delegates Dagger requests for ResourceFactory<Order> to ApiModule.provideOrderHolder, with one
 * module call per get().
 */
package com.wellavel.deliveroo.api.ioc.modules;

import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.di.resource.ResourceFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class OrderHolderFactory implements Factory<ResourceFactory<Order>> {
    /**
     * Final and set in the constructor, so the module can't be swapped after creation.
     */
    private final ApiModule module;

    public OrderHolderFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public ResourceFactory<Order> get() {
        return provideOrderHolder(module);
    }

    public static OrderHolderFactory create(ApiModule module) {
        // Static twin of the constructor.
        return new OrderHolderFactory(module);
    }

    /**
     * Both get() and static callers reach the Preconditions.checkNotNullFromProvides call here.
     */
    public static ResourceFactory<Order> provideOrderHolder(ApiModule instance) {
        ResourceFactory<Order> holder = instance.provideOrderHolder();
        // A null from the module throws NullPointerException here instead of reaching the
        // consumer.
        Preconditions.checkNotNullFromProvides(holder);
        return holder;
    }
}
