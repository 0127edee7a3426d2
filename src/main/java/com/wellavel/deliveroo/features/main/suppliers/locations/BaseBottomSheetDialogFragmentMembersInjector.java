/*
 * Sets the view-model factory on a bottom-sheet fragment from a provider. injectMembers asks the
 * provider for a factory on each call and hands it to the static setter, which callers can also
 * use directly with a factory they already hold.
 */
package com.wellavel.deliveroo.features.main.suppliers.locations;

import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBottomSheetDialogFragmentMembersInjector<T extends ViewModel>
        implements MembersInjector<BaseBottomSheetDialogFragment<T>> {

    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public BaseBottomSheetDialogFragmentMembersInjector(
            Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(BaseBottomSheetDialogFragment<T> instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Writes the protected field directly, which Java allows because this class is in the
     * fragment's package.
     */
    public static <T extends ViewModel> void injectViewModelFactory(
            BaseBottomSheetDialogFragment<T> instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
