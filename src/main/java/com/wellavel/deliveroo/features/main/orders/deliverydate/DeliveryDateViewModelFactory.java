/*
 * Dagger-style factory that returns a new DeliveryDateViewModel on every get call. The factory
 * itself is a single instance, created lazily through a nested holder class.
 */
package com.wellavel.deliveroo.features.main.orders.deliverydate;

import dagger.internal.Factory;

public final class DeliveryDateViewModelFactory implements Factory<DeliveryDateViewModel> {
    public static DeliveryDateViewModelFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static DeliveryDateViewModel createViewModel() {
        return new DeliveryDateViewModel();
    }

    @Override
    public DeliveryDateViewModel get() {
        return createViewModel();
    }

    /**
     * The JVM initialises this holder on the first call to getInstance, so the instance is created
     * once and only when needed.
     */
    private static final class InstanceHolder {
        private static final DeliveryDateViewModelFactory INSTANCE = new DeliveryDateViewModelFactory();
    }
}
