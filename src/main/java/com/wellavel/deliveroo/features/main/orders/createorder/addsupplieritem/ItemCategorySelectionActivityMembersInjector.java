/*
 * Dagger members injector for ItemCategorySelectionActivity: injectMembers pulls a
 * ViewModelFactory from its provider and assigns it to the activity's protected viewModelFactory
 * field, which the activity reads when it builds its view model. The static injectViewModelFactory
 * performs only the field write, so it can be called with a factory obtained elsewhere.
 */
package com.wellavel.deliveroo.features.main.orders.createorder.addsupplieritem;

import com.wellavel.deliveroo.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemCategorySelectionActivityMembersInjector implements MembersInjector<ItemCategorySelectionActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ItemCategorySelectionActivityMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ItemCategorySelectionActivity instance) {
    injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ItemCategorySelectionActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
