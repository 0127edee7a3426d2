package com.wellavel.deliveroo.api.ioc.modules;

import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.di.resource.ResourceFactory;

/**
 * Supplies ResourceFactory<LocationSupplier>, distinct from the
 * ResponseBaseModel<LocationSupplier> binding. A new holder comes back on each get().
 */
public final class LocationSupplierHolderFactory implements dagger.a.d_2<ResourceFactory<LocationSupplier>> {
    private final ApiModule module;

    public LocationSupplierHolderFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public ResourceFactory<LocationSupplier> get() {
        return provideLocationSupplierHolder(module);
    }

    public static LocationSupplierHolderFactory create(ApiModule module) {
        return new LocationSupplierHolderFactory(module);
    }

    /**
     * The holder is passed to h_2.d before it is returned, on both the get() and static paths.
     */
    public static ResourceFactory<LocationSupplier> provideLocationSupplierHolder(ApiModule instance) {
        ResourceFactory<LocationSupplier> holder = instance.provideLocationSupplierHolder();
        dagger.a.h_2.d(holder);
        return holder;
    }
}
