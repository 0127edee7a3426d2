/*
 * Supplies DialingCodeDao by resolving DeliverooDatabase from its provider and handing it to
 * DataModule.provideDialingCodeDao. get() uses the static provideDialingCodeDao, which wraps that
 * call with a null check.
 */
package com.wellavel.deliveroo.api.ioc.modules.factories;

import com.wellavel.deliveroo.data.persistence.database.DeliverooDatabase;
import com.wellavel.deliveroo.data.persistence.database.dao.DialingCodeDao;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialingCodeDaoFactory implements Factory<DialingCodeDao> {
  private final DataModule module;
  private final Provider<DeliverooDatabase> database;

  public DialingCodeDaoFactory(DataModule module, Provider<DeliverooDatabase> provider) {
    this.module = module;
    this.database = provider;
  }

  public static DialingCodeDaoFactory create(DataModule module, Provider<DeliverooDatabase> provider) {
    return new DialingCodeDaoFactory(module, provider);
  }

  /**
   * If the database returns no DAO, Dagger's precondition check throws a NullPointerException here
   * instead of injecting null into DialingCodeRepositoryImpl.
   */
  public static DialingCodeDao provideDialingCodeDao(DataModule instance, DeliverooDatabase database) {
    DialingCodeDao provideDialingCodeDao = instance.provideDialingCodeDao(database);
    Preconditions.checkNotNullFromProvides(provideDialingCodeDao);
    return provideDialingCodeDao;
  }

  @Override
  public DialingCodeDao get() {
    return provideDialingCodeDao(this.module, this.database.get());
  }
}
