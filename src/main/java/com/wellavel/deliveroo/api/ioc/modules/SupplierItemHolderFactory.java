/*
 * Adapts ApiModule.provideSupplierItemHolder to a Dagger Factory, so each injection of
 * ResourceFactory<SupplierItem> receives the new holder the module builds on that call.
 */
package com.wellavel.deliveroo.api.ioc.modules;

import com.wellavel.deliveroo.data.model.SupplierItem;
import com.wellavel.deliveroo.di.resource.ResourceFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Separate from SupplierItemResponseHolderFactory, which binds the
 * ResponseSupplierItemModel<SupplierItem> variant.
 */
public final class SupplierItemHolderFactory implements Factory<ResourceFactory<SupplierItem>> {
    private final ApiModule module;

    public SupplierItemHolderFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public ResourceFactory<SupplierItem> get() {
        return provideSupplierItemHolder(module);
    }

    public static SupplierItemHolderFactory create(ApiModule module) {
        return new SupplierItemHolderFactory(module);
    }

    /**
     * Both get() and static callers pass the holder to Preconditions.checkNotNullFromProvides.
     */
    public static ResourceFactory<SupplierItem> provideSupplierItemHolder(ApiModule instance) {
        ResourceFactory<SupplierItem> holder = instance.provideSupplierItemHolder();
        // Turns a null holder into a NullPointerException before it reaches a consumer.
        Preconditions.checkNotNullFromProvides(holder);
        return holder;
    }
}
