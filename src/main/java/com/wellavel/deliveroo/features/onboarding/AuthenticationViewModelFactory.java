/*
 * Creates AuthenticationViewModel instances for dependency injection from seven providers: an
 * executor, the auth, user, category and device repositories, the analytics service and the
 * selected-location preferences. The constructor and create only store the providers. get resolves
 * every provider on each call and hands the values to newInstance, which calls the view model
 * constructor. Each parameter has a distinct type, so a misplaced argument fails to compile rather
 * than wiring the wrong dependency.
 */
package com.wellavel.deliveroo.features.onboarding;

import com.wellavel.deliveroo.network.AnalyticsService;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.AuthRepository;
import com.wellavel.deliveroo.repository.CategoryRepository;
import com.wellavel.deliveroo.repository.DeviceRepository;
import com.wellavel.deliveroo.repository.UserRepository;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AuthenticationViewModelFactory implements Factory<AuthenticationViewModel> {
  private final Provider<Executor> executorProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Feeds the constructor parameter analyticsService. Likewise, the category repository becomes
   * referenceDataRepository and the device repository becomes tokenStore.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<SelectedLocationPreferences> localPreferencesProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public AuthenticationViewModelFactory(Provider<Executor> executorProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<SelectedLocationPreferences> localPreferencesProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.executorProvider = executorProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.localPreferencesProvider = localPreferencesProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static AuthenticationViewModelFactory create(Provider<Executor> executorProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<SelectedLocationPreferences> localPreferencesProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new AuthenticationViewModelFactory(executorProvider, authRepositoryProvider, userRepositoryProvider, analyticsServiceProvider, categoryRepositoryProvider, localPreferencesProvider, deviceRepositoryProvider);
  }

  /**
   * Lets callers build a view model directly from resolved dependencies, passing them in the
   * constructor's order without going through providers.
   */
  public static AuthenticationViewModel newInstance(Executor executor, AuthRepository authRepository,
      UserRepository userRepository, AnalyticsService analyticsService,
      CategoryRepository categoryRepository, SelectedLocationPreferences localPreferences,
      DeviceRepository deviceRepository) {
    return new AuthenticationViewModel(executor, authRepository, userRepository, analyticsService, categoryRepository, localPreferences, deviceRepository);
  }

  @Override
  public AuthenticationViewModel get() {
    // Providers are resolved on every call, so whether dependencies are shared between view models
    // depends on how each binding is scoped.
    return newInstance(executorProvider.get(), authRepositoryProvider.get(), userRepositoryProvider.get(), analyticsServiceProvider.get(), categoryRepositoryProvider.get(), localPreferencesProvider.get(), deviceRepositoryProvider.get());
  }
}
