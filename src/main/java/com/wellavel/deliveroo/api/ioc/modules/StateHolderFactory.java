package com.wellavel.deliveroo.api.ioc.modules;

import com.wellavel.deliveroo.di.resource.LocationSupplierResourceFactory;

/**
 * Supplies LocationSupplierResourceFactory through the module's provideStateHolder. Each get()
 * yields a new instance.
 */
public final class StateHolderFactory implements dagger.a.d_2<LocationSupplierResourceFactory> {
    private final ApiModule module;

    public StateHolderFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public LocationSupplierResourceFactory get() {
        return provideStateHolder(module);
    }

    public static StateHolderFactory create(ApiModule module) {
        return new StateHolderFactory(module);
    }

    /**
     * Both get() and static callers pass through the h_2.d call here.
     */
    public static LocationSupplierResourceFactory provideStateHolder(ApiModule instance) {
        LocationSupplierResourceFactory holder = instance.provideStateHolder();
        dagger.a.h_2.d(holder);
        return holder;
    }
}
