/*
 * Dagger members injector for BaseFragment; the static injectViewModelFactory stores the factory
 * that initViewModel needs, and must run before initViewModel or that method throws.
 */
package com.wellavel.deliveroo.application;

import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

public final class BaseFragment_MembersInjector<T extends ViewModel> implements MembersInjector<BaseFragment<T>> {
  @Override
  public void injectMembers(BaseFragment<T> instance) {
  }

  public static <T extends ViewModel> void injectViewModelFactory(BaseFragment<T> instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
