/*
 * Dagger factory for AddItemUnitViewModel: get requests an Executor and a UnitDao from its
 * providers on each call and passes them to newInstance, which calls the injected constructor. The
 * static create and newInstance let callers build the factory from providers, or the view model
 * from ready dependencies.
 */
package com.wellavel.deliveroo.features.main.orders.createorder.addsupplieritem.additemunit;

import com.wellavel.deliveroo.data.persistence.database.dao.UnitDao;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AddItemUnitViewModel_Factory implements Factory<AddItemUnitViewModel> {
  private final Provider<Executor> executorProvider;

  private final Provider<UnitDao> unitDaoProvider;

  public AddItemUnitViewModel_Factory(Provider<Executor> executorProvider,
      Provider<UnitDao> unitDaoProvider) {
    this.executorProvider = executorProvider;
    this.unitDaoProvider = unitDaoProvider;
  }

  @Override
  public AddItemUnitViewModel get() {
    return newInstance(executorProvider.get(), unitDaoProvider.get());
  }

  public static AddItemUnitViewModel_Factory create(Provider<Executor> executorProvider,
      Provider<UnitDao> unitDaoProvider) {
    return new AddItemUnitViewModel_Factory(executorProvider, unitDaoProvider);
  }

  public static AddItemUnitViewModel newInstance(Executor executor, UnitDao unitDao) {
    return new AddItemUnitViewModel(executor, unitDao);
  }
}
