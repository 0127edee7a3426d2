/*
 * Provides ResourceFactory<LocationSupplier> to Dagger by delegating to
 * ApiModule.provideLocationSupplierHolder; this binding is separate from the
 * ResponseBaseModel<LocationSupplier> one and from LocationSupplierResourceFactory.
 */
package com.wellavel.deliveroo.api.ioc.modules;

import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.di.resource.ResourceFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * The generic arguments must match the module method's return type exactly, because Dagger keys
 * this factory by that full type.
 */
public final class LocationSupplierHolderFactory implements Factory<ResourceFactory<LocationSupplier>> {
    private final ApiModule module;

    public LocationSupplierHolderFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public ResourceFactory<LocationSupplier> get() {
        // Calls the module on every request, so each injected consumer gets its own holder.
        return provideLocationSupplierHolder(module);
    }

    public static LocationSupplierHolderFactory create(ApiModule module) {
        return new LocationSupplierHolderFactory(module);
    }

    /**
     * The holder is passed to Preconditions.checkNotNullFromProvides before it is returned, on both the get() and static paths.
     */
    public static ResourceFactory<LocationSupplier> provideLocationSupplierHolder(ApiModule instance) {
        ResourceFactory<LocationSupplier> holder = instance.provideLocationSupplierHolder();
        Preconditions.checkNotNullFromProvides(holder);
        return holder;
    }
}
