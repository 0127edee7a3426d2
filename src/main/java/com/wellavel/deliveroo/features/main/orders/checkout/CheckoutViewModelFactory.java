/*
 * Builds CheckoutViewModel instances from six providers in Dagger's Factory form. An instance
 * keeps the providers and, on each get, asks every one for a value and hands the values to
 * newInstance, so each get returns a new view model. create wraps a set of providers in a factory,
 * while newInstance calls the constructor directly with ready values.
 */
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

public final class CheckoutViewModelFactory implements Factory<CheckoutViewModel> {
    private final Provider<ResourceFactory<Order>> resourceFactoryProvider;
    private final Provider<SelectedLocationPreferences> selectedLocationPreferencesProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;
    private final Provider<CompanyRepository> companyRepositoryProvider;
    private final Provider<AnalyticsService> analyticsProvider;
    private final Provider<Executor> executorProvider;

    /**
     * The providers are only stored here; no dependency is resolved until get is called.
     */
    public CheckoutViewModelFactory(
            Provider<ResourceFactory<Order>> resourceFactoryProvider,
            Provider<SelectedLocationPreferences> selectedLocationPreferencesProvider,
            Provider<OrderRepository> orderRepositoryProvider,
            Provider<CompanyRepository> companyRepositoryProvider,
            Provider<AnalyticsService> analyticsProvider,
            Provider<Executor> executorProvider) {
        this.resourceFactoryProvider = resourceFactoryProvider;
        this.selectedLocationPreferencesProvider = selectedLocationPreferencesProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.companyRepositoryProvider = companyRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Every provider is asked again on each call, so whether dependencies are shared between view
     * models depends on how each provider is scoped.
     */
    @Override
    public CheckoutViewModel get() {
        return newInstance(
                resourceFactoryProvider.get(),
                selectedLocationPreferencesProvider.get(),
                orderRepositoryProvider.get(),
                companyRepositoryProvider.get(),
                analyticsProvider.get(),
                executorProvider.get());
    }

    /**
     * This is equivalent to the constructor and exists so callers can build the factory through a
     * static method.
     */
    public static CheckoutViewModelFactory create(
            Provider<ResourceFactory<Order>> resourceFactoryProvider,
            Provider<SelectedLocationPreferences> selectedLocationPreferencesProvider,
            Provider<OrderRepository> orderRepositoryProvider,
            Provider<CompanyRepository> companyRepositoryProvider,
            Provider<AnalyticsService> analyticsProvider,
            Provider<Executor> executorProvider) {
        return new CheckoutViewModelFactory(
                resourceFactoryProvider,
                selectedLocationPreferencesProvider,
                orderRepositoryProvider,
                companyRepositoryProvider,
                analyticsProvider,
                executorProvider);
    }

    /**
     * The arguments are passed in the constructor's order, where the order repository comes before
     * the company repository, so any change to the constructor must be mirrored here and in get.
     */
    public static CheckoutViewModel newInstance(
            ResourceFactory<Order> resourceFactory,
            SelectedLocationPreferences selectedLocationPreferences,
            OrderRepository orderRepository,
            CompanyRepository companyRepository,
            AnalyticsService analytics,
            Executor executor) {
        return new CheckoutViewModel(
                resourceFactory,
                selectedLocationPreferences,
                orderRepository,
                companyRepository,
                analytics,
                executor);
    }
}
