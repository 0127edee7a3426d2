package com.wellavel.deliveroo.features.main.countrycodepicker;

import com.wellavel.deliveroo.repository.DialingCodeRepository;

import dagger.MembersInjector;

/**
 * Assigns the repository into the dialog fragment's package-visible viewModel field.
 */
public final class DialingCodeListDialogFragmentMembersInjector implements MembersInjector<DialingCodeListDialogFragment> {
  public static void injectViewModel(DialingCodeListDialogFragment instance,
      DialingCodeRepository viewModel) {
    instance.viewModel = viewModel;
  }
}
