/*
 * Supplies ItemCategoryDao, which DataModule passes to both the category and the supplier
 * repositories, by reading it from the DeliverooDatabase that the provider yields.
 */
package com.wellavel.deliveroo.api.ioc.modules.factories;

import com.wellavel.deliveroo.data.persistence.database.DeliverooDatabase;
import com.wellavel.deliveroo.data.persistence.database.dao.ItemCategoryDao;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemCategoryDaoFactory implements Factory<ItemCategoryDao> {
  private final DataModule module;
  private final Provider<DeliverooDatabase> database;

  public ItemCategoryDaoFactory(DataModule module, Provider<DeliverooDatabase> provider) {
    this.module = module;
    this.database = provider;
  }

  public static ItemCategoryDaoFactory create(DataModule module, Provider<DeliverooDatabase> provider) {
    return new ItemCategoryDaoFactory(module, provider);
  }

  /**
   * Delegates to DataModule.provideItemCategoryDao and throws a NullPointerException through
   * Dagger's precondition check if the result is null.
   */
  public static ItemCategoryDao provideItemCategoryDao(DataModule instance, DeliverooDatabase database) {
    ItemCategoryDao provideItemCategoryDao = instance.provideItemCategoryDao(database);
    Preconditions.checkNotNullFromProvides(provideItemCategoryDao);
    return provideItemCategoryDao;
  }

  @Override
  public ItemCategoryDao get() {
    // The database provider is resolved on every call, before the module method runs.
    return provideItemCategoryDao(this.module, this.database.get());
  }
}
