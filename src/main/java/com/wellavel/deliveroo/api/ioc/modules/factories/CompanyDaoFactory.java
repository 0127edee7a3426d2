/*
 * Supplies CompanyDao by asking DataModule to take it from the DeliverooDatabase that the provider
 * yields. get() resolves the database, then calls the static provideCompanyDao, which returns the
 * module's DAO after a null check.
 */
package com.wellavel.deliveroo.api.ioc.modules.factories;

import com.wellavel.deliveroo.data.persistence.database.DeliverooDatabase;
import com.wellavel.deliveroo.data.persistence.database.dao.CompanyDao;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyDaoFactory implements Factory<CompanyDao> {
  private final DataModule module;
  private final Provider<DeliverooDatabase> database;

  public CompanyDaoFactory(DataModule module, Provider<DeliverooDatabase> provider) {
    this.module = module;
    this.database = provider;
  }

  public static CompanyDaoFactory create(DataModule module, Provider<DeliverooDatabase> provider) {
    return new CompanyDaoFactory(module, provider);
  }

  /**
   * A null DAO from DeliverooDatabase.getCompanyDao surfaces here as a NullPointerException from
   * Dagger's precondition check.
   */
  public static CompanyDao provideCompanyDao(DataModule instance, DeliverooDatabase database) {
    CompanyDao provideCompanyDao = instance.provideCompanyDao(database);
    Preconditions.checkNotNullFromProvides(provideCompanyDao);
    return provideCompanyDao;
  }

  @Override
  public CompanyDao get() {
    return provideCompanyDao(this.module, this.database.get());
  }
}
