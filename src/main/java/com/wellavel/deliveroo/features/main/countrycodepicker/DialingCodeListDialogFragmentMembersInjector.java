/*
 * Dagger members injector for the dialog fragment's dialingCodeRepository field, which the
 * fragment uses when it observes dialing codes. injectMembers takes one value from the provider on
 * each call. The static method assigns a repository the caller already holds.
 */
package com.wellavel.deliveroo.features.main.countrycodepicker;

import com.wellavel.deliveroo.repository.DialingCodeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the repository into the dialog fragment's package-visible dialingCodeRepository field.
 */
public final class DialingCodeListDialogFragmentMembersInjector implements MembersInjector<DialingCodeListDialogFragment> {
  private final Provider<DialingCodeRepository> dialingCodeRepositoryProvider;

  public DialingCodeListDialogFragmentMembersInjector(Provider<DialingCodeRepository> dialingCodeRepositoryProvider) {
    this.dialingCodeRepositoryProvider = dialingCodeRepositoryProvider;
  }

  @Override
  public void injectMembers(DialingCodeListDialogFragment instance) {
    // A value is requested from the provider on every injection, so the fragment gets whatever
    // instance that provider's scope supplies.
    injectDialingCodeRepository(instance, dialingCodeRepositoryProvider.get());
  }

  public static void injectDialingCodeRepository(DialingCodeListDialogFragment instance,
      DialingCodeRepository dialingCodeRepository) {
    instance.dialingCodeRepository = dialingCodeRepository;
  }
}
