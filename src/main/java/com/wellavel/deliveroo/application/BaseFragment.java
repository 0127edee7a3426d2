/*
 * Base fragment that builds its view model from an injected ViewModelFactory and shows the bottom
 * navigation when hosted by MainActivity. The factory must be injected, through the injector from
 * getAppComponent, before initViewModel runs, or that method throws. initViewModel stores the
 * result in the viewModel field, scoped either to this fragment or to its activity.
 */
package com.wellavel.deliveroo.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.wellavel.deliveroo.Deliveroo;
import com.wellavel.deliveroo.di.AppInjector;
import com.wellavel.deliveroo.di.viewmodel.ViewModelFactory;
import com.wellavel.deliveroo.features.main.MainActivity;

import javax.inject.Inject;

public class BaseFragment<T extends ViewModel> extends Fragment {

    @Inject
    protected ViewModelFactory viewModelFactory;

    /**
     * Null until initViewModel is called.
     */
    protected T viewModel;

    public AppInjector getAppComponent() {
        Activity activity = getActivity();
        if (activity != null) {
            Application application = activity.getApplication();
            if (application instanceof Deliveroo) {
                return ((Deliveroo) application).getAppInjector();
            }
        }

        // Reached when the fragment has no activity or the application is not Deliveroo.
        throw new RuntimeException("Could not locate AppComponent..");
    }

    public void initViewModel(Class<T> modelClass, boolean scopeToParent) {
        if (this.viewModelFactory == null) {
            throw new RuntimeException("Error: Fragment not injected using dagger. Be sure to call getAppComponent().inject(Fragment.this) before initialising the view model");
        }

        // Activity scope lets fragments in the same activity share one instance of modelClass;
        // fragment scope gives this fragment its own instance.
        if (scopeToParent) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                throw new RuntimeException("Cannot create view model with null Activity");
            }
            viewModel = new ViewModelProvider(activity, this.viewModelFactory).get(modelClass);
        } else {
            //Use fragments lifecycle
            viewModel = new ViewModelProvider(this, this.viewModelFactory).get(modelClass);
        }
    }

    @Override
    public void onStart() {
        Context context = getContext();
        // Runs before super.onStart, so the bar is made visible each time any subclass starts.
        if (context instanceof MainActivity) {
            ((MainActivity) context).setBottomNavVisible(true);
        }
        super.onStart();
    }

}
