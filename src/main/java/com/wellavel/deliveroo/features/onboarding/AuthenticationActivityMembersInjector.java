/*
 * Writes the ViewModelFactory from its provider into AuthenticationActivity's protected
 * viewModelFactory field, which the shared package makes directly reachable. Injection must happen
 * before the activity hands the factory to ViewModelProviders.
 */
package com.wellavel.deliveroo.features.onboarding;

import com.wellavel.deliveroo.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationActivityMembersInjector implements MembersInjector<AuthenticationActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AuthenticationActivityMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(AuthenticationActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AuthenticationActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
