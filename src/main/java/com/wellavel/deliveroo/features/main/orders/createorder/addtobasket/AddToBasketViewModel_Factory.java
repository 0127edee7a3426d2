/*
 * Builds AddToBasketViewModel for Dagger from four providers, one per constructor argument. get
 * pulls a value from each provider on every call and passes them to newInstance, so each call
 * yields a new view model, while whether the dependencies are shared depends on their providers.
 * create wraps the providers in a factory, and newInstance builds the view model directly from
 * ready values.
 */
package com.wellavel.deliveroo.features.main.orders.createorder.addtobasket;

import com.wellavel.deliveroo.data.model.SupplierItem;
import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.SupplierRepository;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AddToBasketViewModel_Factory implements Factory<AddToBasketViewModel> {
  /**
   * The providers are only read in get, never at construction.
   */
  private final Provider<SupplierRepository> repositoryProvider;

  private final Provider<SelectedLocationPreferences> sessionProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<ResourceFactory<SupplierItem>> resourceFactoryProvider;

  public AddToBasketViewModel_Factory(
      Provider<SupplierRepository> repositoryProvider,
      Provider<SelectedLocationPreferences> sessionProvider,
      Provider<Executor> executorProvider,
      Provider<ResourceFactory<SupplierItem>> resourceFactoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.executorProvider = executorProvider;
    this.resourceFactoryProvider = resourceFactoryProvider;
  }

  @Override
  public AddToBasketViewModel get() {
    // Arguments follow the constructor order: repository, session, executor and resource factory.
    return newInstance(
        repositoryProvider.get(),
        sessionProvider.get(),
        executorProvider.get(),
        resourceFactoryProvider.get());
  }

  public static AddToBasketViewModel_Factory create(
      Provider<SupplierRepository> repositoryProvider,
      Provider<SelectedLocationPreferences> sessionProvider,
      Provider<Executor> executorProvider,
      Provider<ResourceFactory<SupplierItem>> resourceFactoryProvider) {
    return new AddToBasketViewModel_Factory(
        repositoryProvider, sessionProvider, executorProvider, resourceFactoryProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the view model without providers.
   */
  public static AddToBasketViewModel newInstance(
      SupplierRepository repository,
      SelectedLocationPreferences session,
      Executor executor,
      ResourceFactory<SupplierItem> resourceFactory) {
    return new AddToBasketViewModel(repository, session, executor, resourceFactory);
  }
}
