/*
 * Builds a ViewModelFactory for the dependency graph. The stored provider is asked for the map
 * from ViewModel class to its provider only when get() runs, so each get() call builds a new
 * factory around whatever map that provider returns at that moment.
 */
package com.wellavel.deliveroo.di.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryFactory implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;

  public ViewModelFactoryFactory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider) {
    this.viewModelProviders = provider;
  }

  public static ViewModelFactoryFactory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider) {
    return new ViewModelFactoryFactory(provider);
  }

  public static ViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
    return new ViewModelFactory(map);
  }

  @Override // javax.inject.Provider
  public ViewModelFactory get() {
    // The map is fetched at this point rather than in the constructor.
    return newInstance(this.viewModelProviders.get());
  }
}
