/*
 * Declares the Dagger bindings that hand out empty ResourceFactory holders, one per type argument,
 * plus LocationSupplierResourceFactory and SupplierResourceFactory. Every method calls a
 * constructor with no arguments and carries no scope annotation, so Dagger invokes it again for
 * each injection and no two consumers share a holder. Dagger keys each binding by its full generic
 * type, so ResourceFactory<Order> and ResourceFactory<ResponseBaseModel<Order>> are separate
 * entries, and a second method for a type already listed would be a duplicate binding. The holder
 * factory classes in this package call these methods through a module instance and null-check each
 * result.
 */
package com.wellavel.deliveroo.api.ioc.modules;

import android.graphics.Bitmap;

import com.wellavel.deliveroo.data.model.HasSupplier;
import com.wellavel.deliveroo.data.model.ItemCategory;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.Message;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.data.model.Supplier;
import com.wellavel.deliveroo.data.model.SupplierCategory;
import com.wellavel.deliveroo.data.model.SupplierContact;
import com.wellavel.deliveroo.data.model.SupplierDiscussion;
import com.wellavel.deliveroo.data.model.SupplierItem;
import com.wellavel.deliveroo.data.model.Unit;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.data.model.responses.BasePostResponse;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.data.model.responses.ResponseSupplierItemModel;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.di.resource.LocationSupplierResourceFactory;
import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.di.resource.SupplierResourceFactory;

import dagger.Module;
import dagger.Provides;

import java.util.List;

/**
 * Has no fields and no explicit constructor, so Dagger can build it with the default constructor
 * and each method's result depends only on that one call.
 */
@Module
public final class ApiModule {
    @Provides
    public final ResourceFactory<BasePostResponse> provideBasePostResponseHolder() {
        // Must never return null, because the matching holder factories pass each result to
        // Preconditions.checkNotNullFromProvides, which throws on null.
        return new ResourceFactory<>();
    }

    @Provides
    public final ResourceFactory<Bitmap> provideBitmapHolder() {
        return new ResourceFactory<>();
    }

    @Provides
    public final ResourceFactory<ResponseBaseModel<SupplierCategory>> provideSupplierCategoryResponseHolder() {
        return new ResourceFactory<>();
    }

    @Provides
    public final ResourceFactory<List<SupplierCategory>> provideSupplierCategoryListHolder() {
        return new ResourceFactory<>();
    }

    @Provides
    public final ResourceFactory<ResponseBaseModel<SupplierDiscussion>> provideSupplierDiscussionResponseHolder() {
        return new ResourceFactory<>();
    }

    @Provides
    public final ResourceFactory<List<Location>> provideLocationListHolder() {
        return new ResourceFactory<>();
    }

    @Provides
    public final ResourceFactory<ResponseBaseModel<HasSupplier>> provideHasSupplierResponseHolder() {
        return new ResourceFactory<>();
    }

    /**
     * Unlike its neighbours, the type argument wraps the response in Resource, so a request for
     * ResourceFactory<ResponseBaseModel<ItemCategory>> does not match this binding.
     */
    @Provides
    public final ResourceFactory<Resource<ResponseBaseModel<ItemCategory>>> provideItemCategoryResponseCallbackHolder() {
        return new ResourceFactory<>();
    }

    @Provides
    public final ResourceFactory<List<ItemCategory>> provideItemCategoryListHolder() {
        return new ResourceFactory<>();
    }

    @Provides
    public final ResourceFactory<LocationSupplier> provideLocationSupplierHolder() {
        return new ResourceFactory<>();
    }

    @Provides
    public final ResourceFactory<ResponseBaseModel<LocationSupplier>> provideLocationSupplierResponseHolder() {
        return new ResourceFactory<>();
    }

    /**
     * Bound by its own class rather than as a parameterised ResourceFactory, so consumers must ask
     * for LocationSupplierResourceFactory itself; StateHolderFactory reaches this method.
     */
    @Provides
    public final LocationSupplierResourceFactory provideLocationSupplierResourceFactory() {
        return new LocationSupplierResourceFactory();
    }

    @Provides
    public final ResourceFactory<ResponseBaseModel<Message>> provideMessageResponseHolder() {
        return new ResourceFactory<>();
    }

    @Provides
    public final ResourceFactory<Order> provideOrderHolder() {
        return new ResourceFactory<>();
    }

    @Provides
    public final ResourceFactory<ResponseBaseModel<Order>> provideOrderResponseHolder() {
        return new ResourceFactory<>();
    }

    @Provides
    public final ResourceFactory<Message> provideMessageHolder() {
        return new ResourceFactory<>();
    }

    @Provides
    public final ResourceFactory<ResponseBaseModel<User>> provideUserResponseHolder() {
        return new ResourceFactory<>();
    }

    @Provides
    public final ResourceFactory<String> provideStringHolder() {
        return new ResourceFactory<>();
    }

    @Provides
    public final ResourceFactory<ResponseBaseModel<SupplierContact>> provideSupplierContactResponseHolder() {
        return new ResourceFactory<>();
    }

    @Provides
    public final ResourceFactory<ResponseSupplierItemModel<SupplierItem>> provideSupplierItemResponseHolder() {
        // Wraps SupplierItem in ResponseSupplierItemModel, not the ResponseBaseModel used by the
        // other generic response bindings here.
        return new ResourceFactory<>();
    }

    @Provides
    public final ResourceFactory<SupplierItem> provideSupplierItemHolder() {
        return new ResourceFactory<>();
    }

    @Provides
    public final ResourceFactory<ResponseBaseModel<Supplier>> provideSupplierResponseHolder() {
        return new ResourceFactory<>();
    }

    /**
     * Like the LocationSupplierResourceFactory binding, this is keyed by the class itself;
     * SignalHolderFactory reaches this method.
     */
    @Provides
    public final SupplierResourceFactory provideSupplierResourceFactory() {
        return new SupplierResourceFactory();
    }

    @Provides
    public final ResourceFactory<List<Unit>> provideUnitListHolder() {
        return new ResourceFactory<>();
    }

}
