package com.wellavel.deliveroo.api.ioc.modules;

import com.wellavel.deliveroo.data.model.SupplierItem;
import com.wellavel.deliveroo.di.resource.ResourceFactory;

/**
 * Supplies ResourceFactory<SupplierItem>, separate from the response-wrapped item binding. Every
 * get() returns a new holder.
 */
public final class SupplierItemHolderFactory implements dagger.a.d_2<ResourceFactory<SupplierItem>> {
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
     * Both get() and static callers pass the holder to h_2.d.
     */
    public static ResourceFactory<SupplierItem> provideSupplierItemHolder(ApiModule instance) {
        ResourceFactory<SupplierItem> holder = instance.provideSupplierItemHolder();
        dagger.a.h_2.d(holder);
        return holder;
    }
}
