/*
 * Builds PlaceOrderViewModel instances for Dagger from six providers, one per constructor
 * dependency. get() asks every provider again on each call, so each call yields a new view model
 * with whatever instances those providers return at that moment. create wraps the six providers in
 * a new factory. newInstance calls the view model constructor directly with values that are
 * already resolved.
 */
package com.wellavel.deliveroo.features.main.orders.createorder.placeorder;

import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.network.AnalyticsService;
import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.CompanyRepository;
import com.wellavel.deliveroo.repository.OrderRepository;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class PlaceOrderViewModelFactory implements Factory<PlaceOrderViewModel> {
    /**
     * Each provider is kept unresolved until get(), so nothing is created when the factory itself
     * is built.
     */
    private final Provider<ResourceFactory<Order>> orderMapperProvider;
    private final Provider<OrderRepository> remoteDataSourceProvider;
    private final Provider<CompanyRepository> companyRepositoryProvider;
    private final Provider<SelectedLocationPreferences> preferencesProvider;
    private final Provider<AnalyticsService> analyticsServiceProvider;
    private final Provider<Executor> executorProvider;

    public PlaceOrderViewModelFactory(Provider<ResourceFactory<Order>> orderMapperProvider, Provider<OrderRepository> remoteDataSourceProvider, Provider<CompanyRepository> companyRepositoryProvider, Provider<SelectedLocationPreferences> preferencesProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<Executor> executorProvider) {
        this.orderMapperProvider = orderMapperProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.companyRepositoryProvider = companyRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Takes the providers in the same order as the constructor and only forwards them.
     */
    public static PlaceOrderViewModelFactory create(Provider<ResourceFactory<Order>> orderMapperProvider, Provider<OrderRepository> remoteDataSourceProvider, Provider<CompanyRepository> companyRepositoryProvider, Provider<SelectedLocationPreferences> preferencesProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<Executor> executorProvider) {
        return new PlaceOrderViewModelFactory(orderMapperProvider, remoteDataSourceProvider, companyRepositoryProvider, preferencesProvider, analyticsServiceProvider, executorProvider);
    }

    @Override
    public PlaceOrderViewModel get() {
        // If any provider fails, get fails before a view model exists.
        return newInstance(orderMapperProvider.get(), remoteDataSourceProvider.get(), companyRepositoryProvider.get(), preferencesProvider.get(), analyticsServiceProvider.get(), executorProvider.get());
    }

    /**
     * Arguments are passed by position, so their order must match the PlaceOrderViewModel
     * constructor: mapper, order repository, company repository, preferences, analytics service,
     * executor.
     */
    public static PlaceOrderViewModel newInstance(ResourceFactory<Order> orderMapper, OrderRepository remoteDataSource, CompanyRepository companyRepository, SelectedLocationPreferences preferences, AnalyticsService analyticsService, Executor executor) {
        return new PlaceOrderViewModel(orderMapper, remoteDataSource, companyRepository, preferences, analyticsService, executor);
    }
}
