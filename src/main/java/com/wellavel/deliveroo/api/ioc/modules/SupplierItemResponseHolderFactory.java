/*
 * Serves ResourceFactory<ResponseSupplierItemModel<SupplierItem>> through
 * ApiModule.provideSupplierItemResponseHolder; the response type here is ResponseSupplierItemModel
 * rather than the ResponseBaseModel used by the other response holders.
 */
package com.wellavel.deliveroo.api.ioc.modules;

import com.wellavel.deliveroo.data.model.SupplierItem;
import com.wellavel.deliveroo.data.model.responses.ResponseSupplierItemModel;
import com.wellavel.deliveroo.di.resource.ResourceFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SupplierItemResponseHolderFactory implements Factory<ResourceFactory<ResponseSupplierItemModel<SupplierItem>>> {
    /**
     * Captured once; every get() reads it and calls the module method again, so no holder is
     * reused.
     */
    private final ApiModule module;

    public SupplierItemResponseHolderFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public ResourceFactory<ResponseSupplierItemModel<SupplierItem>> get() {
        return provideSupplierItemResponseHolder(module);
    }

    public static SupplierItemResponseHolderFactory create(ApiModule module) {
        // Static entry that just wraps the constructor; it performs no checks.
        return new SupplierItemResponseHolderFactory(module);
    }

    /**
     * get() delegates here, so Preconditions.checkNotNullFromProvides runs on both paths.
     */
    public static ResourceFactory<ResponseSupplierItemModel<SupplierItem>> provideSupplierItemResponseHolder(ApiModule instance) {
        ResourceFactory<ResponseSupplierItemModel<SupplierItem>> holder = instance.provideSupplierItemResponseHolder();
        // Fails with NullPointerException on null.
        Preconditions.checkNotNullFromProvides(holder);
        return holder;
    }
}
