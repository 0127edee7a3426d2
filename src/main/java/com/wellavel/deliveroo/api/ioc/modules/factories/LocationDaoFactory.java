/*
 * Supplies LocationDao from the DeliverooDatabase given to it, through
 * DataModule.provideLocationDao. get() resolves the database and hands off to the static
 * provideLocationDao, which adds a null check.
 */
package com.wellavel.deliveroo.api.ioc.modules.factories;

import com.wellavel.deliveroo.data.persistence.database.DeliverooDatabase;
import com.wellavel.deliveroo.data.persistence.database.dao.LocationDao;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationDaoFactory implements Factory<LocationDao> {
  private final DataModule module;
  private final Provider<DeliverooDatabase> database;

  public LocationDaoFactory(DataModule module, Provider<DeliverooDatabase> provider) {
    this.module = module;
    this.database = provider;
  }

  public static LocationDaoFactory create(DataModule module, Provider<DeliverooDatabase> provider) {
    return new LocationDaoFactory(module, provider);
  }

  /**
   * LocationDao feeds the user, location, order and supplier repositories in DataModule, so a null
   * here is stopped with a NullPointerException before any of them is built.
   */
  public static LocationDao provideLocationDao(DataModule instance, DeliverooDatabase database) {
    LocationDao provideLocationDao = instance.provideLocationDao(database);
    Preconditions.checkNotNullFromProvides(provideLocationDao);
    return provideLocationDao;
  }

  @Override
  public LocationDao get() {
    return provideLocationDao(this.module, this.database.get());
  }
}
