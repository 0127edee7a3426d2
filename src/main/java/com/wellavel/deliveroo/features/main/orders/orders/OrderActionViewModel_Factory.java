/*
 * Builds OrderActionViewModel instances for Dagger from six Providers, one for each constructor
 * argument. create stores the providers, and each get() call pulls a value from every provider and
 * hands them to newInstance, which calls the constructor directly. Whether dependencies are shared
 * between instances depends on how each provider is scoped, not on this factory. newInstance can
 * also be called with dependencies already in hand, skipping the providers.
 */
package com.wellavel.deliveroo.features.main.orders.orders;

import com.wellavel.deliveroo.network.AnalyticsService;
import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.OrderRepository;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Keeps no view model of its own, so each get() returns a new instance.
 */
public final class OrderActionViewModel_Factory implements Factory<OrderActionViewModel> {
    /**
     * Providers are held instead of values so that each get() resolves its dependencies at the
     * moment it is called.
     */
    private final Provider<ResourceFactory<ResponseBaseModel<Order>>> responseSourceProvider;

    private final Provider<OrderRepository> ordersRepositoryProvider;

    private final Provider<SelectedLocationPreferences> selectedLocationPreferencesProvider;

    private final Provider<ResourceFactory<Order>> orderSourceProvider;

    private final Provider<AnalyticsService> analyticsServiceProvider;

    private final Provider<Executor> executorProvider;

    public OrderActionViewModel_Factory(Provider<ResourceFactory<ResponseBaseModel<Order>>> responseSourceProvider, Provider<OrderRepository> ordersRepositoryProvider, Provider<SelectedLocationPreferences> selectedLocationPreferencesProvider, Provider<ResourceFactory<Order>> orderSourceProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<Executor> executorProvider) {
        this.responseSourceProvider = responseSourceProvider;
        this.ordersRepositoryProvider = ordersRepositoryProvider;
        this.selectedLocationPreferencesProvider = selectedLocationPreferencesProvider;
        this.orderSourceProvider = orderSourceProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public OrderActionViewModel get() {
        // The argument order must match the constructor: response factory, repository, preferences,
        // order factory, analytics, executor.
        return newInstance(responseSourceProvider.get(), ordersRepositoryProvider.get(), selectedLocationPreferencesProvider.get(), orderSourceProvider.get(), analyticsServiceProvider.get(), executorProvider.get());
    }

    /**
     * Static entry point that does the same as the constructor and takes the providers in the view
     * model's constructor parameter order.
     */
    public static OrderActionViewModel_Factory create(Provider<ResourceFactory<ResponseBaseModel<Order>>> responseSourceProvider, Provider<OrderRepository> ordersRepositoryProvider, Provider<SelectedLocationPreferences> selectedLocationPreferencesProvider, Provider<ResourceFactory<Order>> orderSourceProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<Executor> executorProvider) {
        return new OrderActionViewModel_Factory( responseSourceProvider,  ordersRepositoryProvider,  selectedLocationPreferencesProvider,  orderSourceProvider,  analyticsServiceProvider,  executorProvider);
    }

    /**
     * Creates one instance from dependencies that are already resolved, with no provider lookup.
     */
    public static OrderActionViewModel newInstance(ResourceFactory<ResponseBaseModel<Order>> responseSource, OrderRepository ordersRepository, SelectedLocationPreferences selectedLocationPreferences, ResourceFactory<Order> orderSource, AnalyticsService analyticsService, Executor executor) {
        return new OrderActionViewModel(responseSource, ordersRepository, selectedLocationPreferences, orderSource, analyticsService, executor);
    }
}
