/*
 * Creates DialingCodeViewModel instances for dependency injection from providers of an executor,
 * an auth repository and a dialing-code repository. The constructor and create only store the
 * providers, and get resolves all three on each call and passes them to newInstance, which calls
 * the view model constructor in the same order.
 */
package com.wellavel.deliveroo.features.onboarding;

import com.wellavel.deliveroo.repository.AuthRepository;
import com.wellavel.deliveroo.repository.DialingCodeRepository;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DialingCodeViewModelFactory implements Factory<DialingCodeViewModel> {
  private final Provider<Executor> executorProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<DialingCodeRepository> dialingCodeRepositoryProvider;

  public DialingCodeViewModelFactory(Provider<Executor> executorProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<DialingCodeRepository> dialingCodeRepositoryProvider) {
    this.executorProvider = executorProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.dialingCodeRepositoryProvider = dialingCodeRepositoryProvider;
  }

  public static DialingCodeViewModelFactory create(Provider<Executor> executorProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<DialingCodeRepository> dialingCodeRepositoryProvider) {
    return new DialingCodeViewModelFactory(executorProvider, authRepositoryProvider, dialingCodeRepositoryProvider);
  }

  /**
   * Usable without providers when the dependencies are already resolved.
   */
  public static DialingCodeViewModel newInstance(Executor executor, AuthRepository authRepository,
      DialingCodeRepository dialingCodeRepository) {
    return new DialingCodeViewModel(executor, authRepository, dialingCodeRepository);
  }

  @Override
  public DialingCodeViewModel get() {
    // Builds a new view model on every call; nothing here caches it.
    return newInstance(executorProvider.get(), authRepositoryProvider.get(), dialingCodeRepositoryProvider.get());
  }
}
