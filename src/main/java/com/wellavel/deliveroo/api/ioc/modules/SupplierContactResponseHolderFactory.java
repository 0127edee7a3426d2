/*
 * Bridges ApiModule.provideSupplierContactResponseHolder to Dagger's Factory interface: the module
 * is captured at construction, and each get() calls the module method anew, null-checks the
 * returned ResourceFactory<ResponseBaseModel<SupplierContact>> and returns it.
 */
package com.wellavel.deliveroo.api.ioc.modules;

import com.wellavel.deliveroo.data.model.SupplierContact;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.di.resource.ResourceFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SupplierContactResponseHolderFactory implements Factory<ResourceFactory<ResponseBaseModel<SupplierContact>>> {
    /**
     * Must be non-null by the first get(); the constructor accepts null without complaint.
     */
    private final ApiModule module;

    public SupplierContactResponseHolderFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public ResourceFactory<ResponseBaseModel<SupplierContact>> get() {
        return provideSupplierContactResponseHolder(module);
    }

    public static SupplierContactResponseHolderFactory create(ApiModule module) {
        // Equivalent to new SupplierContactResponseHolderFactory(module); no validation or caching
        // happens here.
        return new SupplierContactResponseHolderFactory(module);
    }

    /**
     * Static so code with just the module gets the same result as get(), Preconditions.checkNotNullFromProvides call included.
     */
    public static ResourceFactory<ResponseBaseModel<SupplierContact>> provideSupplierContactResponseHolder(ApiModule instance) {
        ResourceFactory<ResponseBaseModel<SupplierContact>> holder = instance.provideSupplierContactResponseHolder();
        // Throws NullPointerException rather than handing a consumer a null holder.
        Preconditions.checkNotNullFromProvides(holder);
        return holder;
    }
}
