/*
 * Supplies UserDao by taking the DeliverooDatabase from its provider and calling
 * DataModule.provideUserDao through the static provideUserDao, which null-checks the result.
 */
package com.wellavel.deliveroo.api.ioc.modules.factories;

import com.wellavel.deliveroo.data.persistence.database.DeliverooDatabase;
import com.wellavel.deliveroo.data.persistence.database.dao.UserDao;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDaoFactory implements Factory<UserDao> {
  private final DataModule module;
  private final Provider<DeliverooDatabase> database;

  public UserDaoFactory(DataModule module, Provider<DeliverooDatabase> provider) {
    this.module = module;
    this.database = provider;
  }

  public static UserDaoFactory create(DataModule module, Provider<DeliverooDatabase> provider) {
    return new UserDaoFactory(module, provider);
  }

  public static UserDao provideUserDao(DataModule instance, DeliverooDatabase database) {
    UserDao provideUserDao = instance.provideUserDao(database);
    Preconditions.checkNotNullFromProvides(provideUserDao);
    return provideUserDao;
  }

  @Override
  public UserDao get() {
    // No DAO is cached here: each call resolves the database provider and asks the module again.
    // Among the bindings in DataModule, only UserRepositoryImpl uses this DAO.
    return provideUserDao(this.module, this.database.get());
  }
}
