package com.wellavel.deliveroo.api.ioc.modules;

import com.wellavel.deliveroo.di.resource.LocationSupplierResourceFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Supplies LocationSupplierResourceFactory through the module's
 * provideLocationSupplierResourceFactory. Each get() yields a new instance.
 */
public final class StateHolderFactory implements Factory<LocationSupplierResourceFactory> {
    private final ApiModule module;

    public StateHolderFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public LocationSupplierResourceFactory get() {
        return provideLocationSupplierResourceFactory(module);
    }

    public static StateHolderFactory create(ApiModule module) {
        return new StateHolderFactory(module);
    }

    /**
     * Both get() and static callers pass through the Preconditions.checkNotNullFromProvides call here.
     */
    public static LocationSupplierResourceFactory provideLocationSupplierResourceFactory(ApiModule instance) {
        LocationSupplierResourceFactory holder = instance.provideLocationSupplierResourceFactory();
        Preconditions.checkNotNullFromProvides(holder);
        return holder;
    }
}
