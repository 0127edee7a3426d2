package com.wellavel.deliveroo.features.main.orders.checkout;

import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.network.AnalyticsService;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.CompanyRepository;
import com.wellavel.deliveroo.repository.OrderRepository;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Dagger factory for CheckoutViewModel. get() pulls a value from every provider on each call, so
 * each call builds a new view model from whatever the providers return at that moment.
 */
public final class CheckoutViewModelFactory implements Factory<CheckoutViewModel> {
    private final Provider<ResourceFactory<Order>> orderRepositoryProvider;
    private final Provider<SelectedLocationPreferences> cartManagerProvider;
    private final Provider<OrderRepository> orderApiProvider;
    private final Provider<CompanyRepository> userSessionProvider;
    private final Provider<AnalyticsService> analyticsProvider;
    private final Provider<Executor> executorProvider;

    public CheckoutViewModelFactory(
            Provider<ResourceFactory<Order>> orderRepositoryProvider,
            Provider<SelectedLocationPreferences> cartManagerProvider,
            Provider<OrderRepository> orderApiProvider,
            Provider<CompanyRepository> userSessionProvider,
            Provider<AnalyticsService> analyticsProvider,
            Provider<Executor> executorProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.cartManagerProvider = cartManagerProvider;
        this.orderApiProvider = orderApiProvider;
        this.userSessionProvider = userSessionProvider;
        this.analyticsProvider = analyticsProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public CheckoutViewModel get() {
        return newInstance(
                orderRepositoryProvider.get(),
                cartManagerProvider.get(),
                orderApiProvider.get(),
                userSessionProvider.get(),
                analyticsProvider.get(),
                executorProvider.get());
    }

    /**
     * Static entry point for wiring the providers. It only stores them and builds nothing.
     */
    public static CheckoutViewModelFactory create(
            Provider<ResourceFactory<Order>> orderRepositoryProvider,
            Provider<SelectedLocationPreferences> cartManagerProvider,
            Provider<OrderRepository> orderApiProvider,
            Provider<CompanyRepository> userSessionProvider,
            Provider<AnalyticsService> analyticsProvider,
            Provider<Executor> executorProvider) {
        return new CheckoutViewModelFactory(
                orderRepositoryProvider,
                cartManagerProvider,
                orderApiProvider,
                userSessionProvider,
                analyticsProvider,
                executorProvider);
    }

    /**
     * Builds a view model directly from resolved dependencies. They are passed in the
     * constructor's parameter order: order resources, selected location preferences, order
     * repository, company repository, analytics, executor.
     */
    public static CheckoutViewModel newInstance(
            ResourceFactory<Order> orderRepository,
            SelectedLocationPreferences cartManager,
            OrderRepository orderApi,
            CompanyRepository userSession,
            AnalyticsService analytics,
            Executor executor) {
        return new CheckoutViewModel(
                orderRepository,
                cartManager,
                orderApi,
                userSession,
                analytics,
                executor);
    }
}
