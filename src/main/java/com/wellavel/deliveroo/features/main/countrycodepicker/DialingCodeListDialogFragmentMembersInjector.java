package com.wellavel.deliveroo.features.main.countrycodepicker;

import com.wellavel.deliveroo.repository.DialingCodeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the repository into the dialog fragment's package-visible viewModel field.
 */
public final class DialingCodeListDialogFragmentMembersInjector implements MembersInjector<DialingCodeListDialogFragment> {
  private final Provider<DialingCodeRepository> viewModelProvider;

  public DialingCodeListDialogFragmentMembersInjector(Provider<DialingCodeRepository> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(DialingCodeListDialogFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(DialingCodeListDialogFragment instance,
      DialingCodeRepository viewModel) {
    instance.viewModel = viewModel;
  }
}
