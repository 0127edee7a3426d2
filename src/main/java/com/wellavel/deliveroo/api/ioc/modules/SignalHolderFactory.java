package com.wellavel.deliveroo.api.ioc.modules;

import com.wellavel.deliveroo.di.resource.SupplierResourceFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Supplies SupplierResourceFactory through the module's provideSupplierResourceFactory. Each
 * get() builds a new one.
 */
public final class SignalHolderFactory implements Factory<SupplierResourceFactory> {
    private final ApiModule module;

    public SignalHolderFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public SupplierResourceFactory get() {
        return provideSupplierResourceFactory(module);
    }

    public static SignalHolderFactory create(ApiModule module) {
        return new SignalHolderFactory(module);
    }

    /**
     * Both get() and static callers reach the Preconditions.checkNotNullFromProvides call here.
     */
    public static SupplierResourceFactory provideSupplierResourceFactory(ApiModule instance) {
        SupplierResourceFactory holder = instance.provideSupplierResourceFactory();
        Preconditions.checkNotNullFromProvides(holder);
        return holder;
    }
}
