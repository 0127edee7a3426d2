/*
 * Provides a bottom-sheet dialog base that finds the app's injector through the host activity's
 * application and builds a typed ViewModel from an injected factory. Subclasses must call
 * getAppComponent().inject(this) before initViewModel, because initViewModel checks that the
 * factory field was filled and throws if it was not. The resulting ViewModel lands in the
 * protected viewModel field, which subclasses read.
 */
package com.wellavel.deliveroo.features.main.suppliers.locations;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.wellavel.deliveroo.Deliveroo;
import com.wellavel.deliveroo.di.AppInjector;
import com.wellavel.deliveroo.di.viewmodel.ViewModelFactory;

import javax.inject.Inject;

public class BaseBottomSheetDialogFragment<T extends ViewModel>
        extends BottomSheetDialogFragment {

    /**
     * Stays null until injection runs, and initViewModel checks for that before using it.
     */
    @Inject protected ViewModelFactory viewModelFactory;

    protected T viewModel;

    /**
     * Throws when the fragment has no activity, as before attach or after detach, or when the
     * application is not a Deliveroo instance.
     */
    public AppInjector getAppComponent() {
        Activity activity = getActivity();
        if (activity != null) {
            Application application = activity.getApplication();
            if (application instanceof Deliveroo) {
                return ((Deliveroo) application).getAppInjector();
            }
        }
        throw new RuntimeException("Could not locate AppComponent..");
    }

    /**
     * With useActivity true the ViewModel is stored with the activity, so other fragments of that
     * activity that ask for the same class get the same instance. With false it is kept per
     * fragment. A later call for the same class and owner returns the stored instance rather than
     * a new one.
     */
    public void initViewModel(Class<T> viewModelClass, boolean useActivity) {
        if (viewModelFactory == null) {
            throw new RuntimeException(
                    "Error: Fragment not injected using dagger. "
                            + "Be sure to call getAppComponent().inject(Fragment.this) "
                            + "before initialising the view model");
        }
        ViewModelProvider viewModelProvider;
        if (useActivity) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                throw new RuntimeException("Cannot create view model with null Activity");
            }
            viewModelProvider = ViewModelProviders.of(activity, viewModelFactory);
        } else {
            viewModelProvider = ViewModelProviders.of(this, viewModelFactory);
        }
        viewModel = viewModelProvider.get(viewModelClass);
    }
}
