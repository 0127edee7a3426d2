package com.wellavel.deliveroo.features.main.orders.createorder.addsupplieritem.additemunit;

import com.wellavel.deliveroo.data.persistence.database.dao.UnitDao;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Creates AddItemUnitViewModel from executor and UnitDao providers. Every get() builds a new
 * instance with freshly provided dependencies.
 */
public final class AddItemUnitViewModel_Factory implements Factory<AddItemUnitViewModel> {
  private final Provider<Executor> executorProvider;

  private final Provider<UnitDao> repositoryProvider;

  public AddItemUnitViewModel_Factory(Provider<Executor> executorProvider,
      Provider<UnitDao> repositoryProvider) {
    this.executorProvider = executorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddItemUnitViewModel get() {
    return newInstance(executorProvider.get(), repositoryProvider.get());
  }

  public static AddItemUnitViewModel_Factory create(Provider<Executor> executorProvider,
      Provider<UnitDao> repositoryProvider) {
    return new AddItemUnitViewModel_Factory(executorProvider, repositoryProvider);
  }

  /**
   * Construction path for callers that already hold the dependencies.
   */
  public static AddItemUnitViewModel newInstance(Executor executor, UnitDao repository) {
    return new AddItemUnitViewModel(executor, repository);
  }
}
