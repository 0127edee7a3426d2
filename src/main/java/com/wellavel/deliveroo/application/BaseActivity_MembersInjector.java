/*
 * Dagger members injector for BaseActivity; the static injectApiService writes the given
 * ApiService into the public apiService field.
 */
package com.wellavel.deliveroo.application;

import com.wellavel.deliveroo.network.ApiService;

import dagger.MembersInjector;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  @Override
  public void injectMembers(BaseActivity instance) {
  }

  public static void injectApiService(BaseActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
