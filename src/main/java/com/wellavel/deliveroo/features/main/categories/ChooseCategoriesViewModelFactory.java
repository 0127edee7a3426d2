/*
 * Dagger factory that builds a ChooseCategoriesViewModel from a repository provider and an
 * executor provider. get asks both providers for a value on every call and passes them to
 * newInstance, so each call returns a new view model. create builds the factory and newInstance
 * builds the model from ready values without calling the constructors directly.
 */
package com.wellavel.deliveroo.features.main.categories;

import com.wellavel.deliveroo.repository.SupplierRepository;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ChooseCategoriesViewModelFactory implements Factory<ChooseCategoriesViewModel> {
  private final Provider<SupplierRepository> repositoryProvider;

  private final Provider<Executor> executorProvider;

  public ChooseCategoriesViewModelFactory(Provider<SupplierRepository> repositoryProvider,
      Provider<Executor> executorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
  }

  public static ChooseCategoriesViewModelFactory create(
      Provider<SupplierRepository> repositoryProvider, Provider<Executor> executorProvider) {
    return new ChooseCategoriesViewModelFactory(repositoryProvider, executorProvider);
  }

  public static ChooseCategoriesViewModel newInstance(SupplierRepository repository,
      Executor executor) {
    return new ChooseCategoriesViewModel(repository, executor);
  }

  /**
   * The repository is requested before the executor, matching the constructor's parameter order.
   */
  @Override public ChooseCategoriesViewModel get() {
    return newInstance(repositoryProvider.get(), executorProvider.get());
  }
}
