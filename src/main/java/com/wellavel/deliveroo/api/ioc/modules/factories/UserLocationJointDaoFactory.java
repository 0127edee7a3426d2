/*
 * Supplies UserLocationDao by passing the DeliverooDatabase from its provider to
 * DataModule.provideUserLocationJointDao, which calls getUserLocationDao on it.
 */
package com.wellavel.deliveroo.api.ioc.modules.factories;

import com.wellavel.deliveroo.data.persistence.database.DeliverooDatabase;
import com.wellavel.deliveroo.data.persistence.database.dao.UserLocationDao;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLocationJointDaoFactory implements Factory<UserLocationDao> {
  private final DataModule module;
  private final Provider<DeliverooDatabase> database;

  public UserLocationJointDaoFactory(DataModule module, Provider<DeliverooDatabase> provider) {
    this.module = module;
    this.database = provider;
  }

  public static UserLocationJointDaoFactory create(DataModule module, Provider<DeliverooDatabase> provider) {
    return new UserLocationJointDaoFactory(module, provider);
  }

  /**
   * A null from the module ends in a NullPointerException from Dagger's precondition check;
   * otherwise the DAO is returned unchanged, and in DataModule it goes to the user, location and
   * order repositories.
   */
  public static UserLocationDao provideUserLocationJointDao(DataModule instance, DeliverooDatabase database) {
    UserLocationDao provideUserLocationJointDao = instance.provideUserLocationJointDao(database);
    Preconditions.checkNotNullFromProvides(provideUserLocationJointDao);
    return provideUserLocationJointDao;
  }

  @Override
  public UserLocationDao get() {
    // Resolves the database provider on each call, and this class keeps no DAO between calls.
    return provideUserLocationJointDao(this.module, this.database.get());
  }
}
