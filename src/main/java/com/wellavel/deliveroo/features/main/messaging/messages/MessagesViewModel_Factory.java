/*
 * Creates MessagesViewModel instances by pulling an executor, an order repository,
 * selected-location preferences and a resource factory from their providers on each get call.
 * create builds the factory from the four providers, newInstance builds the view model from ready
 * instances, and get connects the two. Nothing is cached here, so each get returns a new view
 * model, and whether dependencies are shared depends on the providers.
 */
package com.wellavel.deliveroo.features.main.messaging.messages;

import com.wellavel.deliveroo.data.model.SupplierDiscussion;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.OrderRepository;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class MessagesViewModel_Factory implements Factory<MessagesViewModel> {

    private final Provider<Executor> executorProvider;
    private final Provider<OrderRepository> discussionRepositoryProvider;
    private final Provider<SelectedLocationPreferences> sessionStoreProvider;
    /**
     * Typed for discussion pages, matching the view model's constructor parameter.
     */
    private final Provider<ResourceFactory<ResponseBaseModel<SupplierDiscussion>>> resultHandlerProvider;

    public MessagesViewModel_Factory(
            Provider<Executor> executorProvider,
            Provider<OrderRepository> discussionRepositoryProvider,
            Provider<SelectedLocationPreferences> sessionStoreProvider,
            Provider<ResourceFactory<ResponseBaseModel<SupplierDiscussion>>> resultHandlerProvider) {
        this.executorProvider = executorProvider;
        this.discussionRepositoryProvider = discussionRepositoryProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.resultHandlerProvider = resultHandlerProvider;
    }

    public static MessagesViewModel_Factory create(
            Provider<Executor> executorProvider,
            Provider<OrderRepository> discussionRepositoryProvider,
            Provider<SelectedLocationPreferences> sessionStoreProvider,
            Provider<ResourceFactory<ResponseBaseModel<SupplierDiscussion>>> resultHandlerProvider) {
        // Providers are passed in the same order the constructor declares them.
        return new MessagesViewModel_Factory(executorProvider, discussionRepositoryProvider, sessionStoreProvider, resultHandlerProvider);
    }

    public static MessagesViewModel newInstance(
            Executor executor,
            OrderRepository discussionRepository,
            SelectedLocationPreferences sessionStore,
            ResourceFactory<ResponseBaseModel<SupplierDiscussion>> resultHandler) {
        // Argument order matches the view model constructor: executor, repository, preferences,
        // resource factory.
        return new MessagesViewModel(executor, discussionRepository, sessionStore, resultHandler);
    }

    @Override
    public MessagesViewModel get() {
        // Each provider is resolved on every call, in constructor order.
        return newInstance(
                executorProvider.get(),
                discussionRepositoryProvider.get(),
                sessionStoreProvider.get(),
                resultHandlerProvider.get());
    }
}
