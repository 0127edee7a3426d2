/*
 * Dagger-style factory that returns a new StatusFilterViewModel on every get call. The factory
 * itself is a single instance, created lazily through a nested holder class.
 */
package com.wellavel.deliveroo.features.main.orders.filterorders;

import dagger.internal.Factory;

public final class StatusFilterViewModelFactory implements Factory<StatusFilterViewModel> {
    public static StatusFilterViewModelFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static StatusFilterViewModel createViewModel() {
        return new StatusFilterViewModel();
    }

    @Override
    public StatusFilterViewModel get() {
        return createViewModel();
    }

    /**
     * The JVM initialises this holder on the first call to getInstance, so the instance is created
     * once and only when needed.
     */
    private static final class InstanceHolder {
        private static final StatusFilterViewModelFactory INSTANCE = new StatusFilterViewModelFactory();
    }
}
