/*
 * Supplies DeliverooDatabase to Dagger: get() resolves a Context and passes it, through the static
 * provideDatabase, to DataModule.provideDatabase, which builds the Room database.
 */
package com.wellavel.deliveroo.api.ioc.modules.factories;

import android.content.Context;

import com.wellavel.deliveroo.data.persistence.database.DeliverooDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory<DeliverooDatabase> {
  private final DataModule module;
  private final Provider<Context> context;

  public DatabaseFactory(DataModule module, Provider<Context> provider) {
    this.module = module;
    this.context = provider;
  }

  public static DatabaseFactory create(DataModule module, Provider<Context> provider) {
    return new DatabaseFactory(module, provider);
  }

  public static DeliverooDatabase provideDatabase(DataModule instance, Context context) {
    DeliverooDatabase provideDatabase = instance.provideDatabase(context);
    Preconditions.checkNotNullFromProvides(provideDatabase);
    return provideDatabase;
  }

  @Override
  public DeliverooDatabase get() {
    // This factory keeps no instance, so each call builds a new Room database object; having one
    // shared instance depends on the component honoring the @Singleton scope on the module method.
    return provideDatabase(this.module, this.context.get());
  }
}
