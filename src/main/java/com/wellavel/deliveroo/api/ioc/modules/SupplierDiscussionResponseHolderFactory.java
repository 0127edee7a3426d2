/*
 * Provides ResourceFactory<ResponseBaseModel<SupplierDiscussion>> to Dagger by forwarding to
 * ApiModule.provideSupplierDiscussionResponseHolder; the factory holds no state besides the
 * module, so repeated get() calls each produce a new holder.
 */
package com.wellavel.deliveroo.api.ioc.modules;

import com.wellavel.deliveroo.data.model.SupplierDiscussion;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.di.resource.ResourceFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * The full generic type is the binding key, so a request for any other type argument will not
 * reach this factory.
 */
public final class SupplierDiscussionResponseHolderFactory implements Factory<ResourceFactory<ResponseBaseModel<SupplierDiscussion>>> {
    private final ApiModule module;

    public SupplierDiscussionResponseHolderFactory(ApiModule module) {
        // Stored as is; a null module only fails inside get().
        this.module = module;
    }

    @Override
    public ResourceFactory<ResponseBaseModel<SupplierDiscussion>> get() {
        return provideSupplierDiscussionResponseHolder(module);
    }

    public static SupplierDiscussionResponseHolderFactory create(ApiModule module) {
        return new SupplierDiscussionResponseHolderFactory(module);
    }

    /**
     * Static so callers holding only the module get the same result as get(), including the Preconditions.checkNotNullFromProvides
     * step.
     */
    public static ResourceFactory<ResponseBaseModel<SupplierDiscussion>> provideSupplierDiscussionResponseHolder(ApiModule instance) {
        ResourceFactory<ResponseBaseModel<SupplierDiscussion>> holder = instance.provideSupplierDiscussionResponseHolder();
        // Null fails fast with NullPointerException at injection time.
        Preconditions.checkNotNullFromProvides(holder);
        return holder;
    }
}
