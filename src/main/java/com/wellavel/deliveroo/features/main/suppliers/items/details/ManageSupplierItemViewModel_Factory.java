package com.wellavel.deliveroo.features.main.suppliers.items.details;

import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.network.AnalyticsService;
import com.wellavel.deliveroo.data.model.SupplierItem;
import com.wellavel.deliveroo.repository.SupplierRepository;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Dependency-injection factory. Each get() builds a new view model from the values its providers
 * return.
 */
public final class ManageSupplierItemViewModel_Factory implements Factory<ManageSupplierItemViewModel> {
  private final Provider<Executor> executorProvider;

  private final Provider<SupplierRepository> repositoryProvider;

  private final Provider<AnalyticsService> navigatorProvider;

  private final Provider<ResourceFactory<SupplierItem>> itemRepositoryProvider;

  public ManageSupplierItemViewModel_Factory(Provider<Executor> executorProvider,
      Provider<SupplierRepository> repositoryProvider,
      Provider<AnalyticsService> navigatorProvider,
      Provider<ResourceFactory<SupplierItem>> itemRepositoryProvider) {
    this.executorProvider = executorProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.itemRepositoryProvider = itemRepositoryProvider;
  }

  public static ManageSupplierItemViewModel_Factory create(Provider<Executor> executorProvider,
      Provider<SupplierRepository> repositoryProvider,
      Provider<AnalyticsService> navigatorProvider,
      Provider<ResourceFactory<SupplierItem>> itemRepositoryProvider) {
    return new ManageSupplierItemViewModel_Factory(executorProvider, repositoryProvider, navigatorProvider, itemRepositoryProvider);
  }

  /**
   * Arguments must stay in the constructor's order. The fourth one feeds productRepository, which
   * the view model stores as itemRepository.
   */
  public static ManageSupplierItemViewModel newInstance(Executor executor,
      SupplierRepository repository, AnalyticsService navigator,
      ResourceFactory<SupplierItem> productRepository) {
    return new ManageSupplierItemViewModel(executor, repository, navigator, productRepository);
  }

  @Override
  public ManageSupplierItemViewModel get() {
    // Providers are read on every call, so whether dependencies are shared depends on how each
    // provider is bound.
    return newInstance(executorProvider.get(), repositoryProvider.get(), navigatorProvider.get(), itemRepositoryProvider.get());
  }
}
