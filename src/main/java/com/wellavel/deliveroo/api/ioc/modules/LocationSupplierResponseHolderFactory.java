/*
 * Supplies ResourceFactory<ResponseBaseModel<LocationSupplier>> through
 * ApiModule.provideLocationSupplierResponseHolder: get() forwards to the static helper, which
 * calls the module, null-checks the holder and returns it unchanged.
 */
package com.wellavel.deliveroo.api.ioc.modules;

import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.di.resource.ResourceFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LocationSupplierResponseHolderFactory implements Factory<ResourceFactory<ResponseBaseModel<LocationSupplier>>> {
    /**
     * The only state; it is final, so one factory always reads from the same module instance.
     */
    private final ApiModule module;

    public LocationSupplierResponseHolderFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public ResourceFactory<ResponseBaseModel<LocationSupplier>> get() {
        return provideLocationSupplierResponseHolder(module);
    }

    public static LocationSupplierResponseHolderFactory create(ApiModule module) {
        // Same as calling the constructor, offered as a static entry point alongside the static
        // provide method; it performs no checks of its own.
        return new LocationSupplierResponseHolderFactory(module);
    }

    /**
     * Shared by get() and static callers, so Preconditions.checkNotNullFromProvides runs on every holder handed out.
     */
    public static ResourceFactory<ResponseBaseModel<LocationSupplier>> provideLocationSupplierResponseHolder(ApiModule instance) {
        ResourceFactory<ResponseBaseModel<LocationSupplier>> holder = instance.provideLocationSupplierResponseHolder();
        Preconditions.checkNotNullFromProvides(holder);
        return holder;
    }
}
