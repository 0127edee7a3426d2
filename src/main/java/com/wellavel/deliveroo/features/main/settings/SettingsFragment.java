/*
 * The settings home screen. It observes the current user from SettingsViewModel and shows a
 * loading view while the user loads. It then fills a RecyclerView with a SettingsAdapter, whose
 * listener either navigates to a sub-screen or logs out. Logout hides the list and stops observing
 * the user. On a true result it flushes analytics, starts the authentication screen in a cleared
 * task and finishes the activity.
 */
package com.wellavel.deliveroo.features.main.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.LoadingListBaseBinding;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.features.onboarding.AuthenticationActivity;
import com.wellavel.deliveroo.util.DialogHelper;

public class SettingsFragment extends BaseFragment<SettingsViewModel> {
    /**
     * Kept across view recreation; the user is observed again for each new view.
     */
    private LoadingListBaseBinding binding;

    /**
     * The user observed by the current view; logout stops observing it before the user is cleared.
     */
    private LiveData<Resource<User>> userState;

    private void handleUserState(Resource<User> resource) {
        // LOADING only shows the spinner, and every other status hides it. SUCCESS with null data
        // shows a plain error dialog. Any other status shows an error built from the resource's
        // code and message.
        switch (resource.getStatus()) {
            case LOADING:
                binding.loadingView.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                binding.loadingView.setVisibility(View.GONE);

                User user = resource.getData();

                if (user != null) {
                    // Each SUCCESS replaces the adapter with one built from this user, so another
                    // emission rebuilds the whole list.
                    setupList(binding.itemList, user);
                } else {
                    DialogHelper.showErrorDialog(getContext());
                }

                break;
            default:
                binding.loadingView.setVisibility(View.GONE);
                DialogHelper.showErrorForStatus(getContext(), resource.getCode(), R.string.dialog_title_error,
                                                resource.getMessage());
        }
    }

    private void navigateToAbout() {
        // Each navigate uses an action id from the navigation graph. NavController throws if that
        // action isn't reachable from the current destination.
        NavHostFragment.findNavController(this)
            .navigate(R.id.action_settings_to_about);
    }

    private void navigateToManageBusiness() {
        NavHostFragment.findNavController(this)
            .navigate(R.id.action_settings_to_manage_business);
    }

    private void navigateToManageLocations() {
        NavHostFragment.findNavController(this)
            .navigate(R.id.action_settings_to_manage_locations);
    }

    private void navigateToManageStaff() {
        NavHostFragment.findNavController(this)
            .navigate(R.id.action_settings_to_manage_staff);
    }

    private void navigateToManageSuppliers() {
        NavHostFragment.findNavController(this)
            .navigate(R.id.action_settings_to_manage_suppliers);
    }

    private void navigateToMyDetails() {
        NavHostFragment.findNavController(this)
            .navigate(R.id.action_settings_to_my_details);
    }

    private void navigateToNotificationSettings() {
        NavHostFragment.findNavController(this)
            .navigate(R.id.action_settings_to_notification_settings);
    }

    private void setupList(RecyclerView recyclerView, User user) {
        recyclerView.setAdapter(new SettingsAdapter(user, new SettingsAdapter.SettingsListener() {
            @Override
            public void onAboutClicked() {
                navigateToAbout();
            }

            @Override
            public void onSuppliersClicked() {
                navigateToManageSuppliers();
            }

            @Override
            public void onBusinessClicked() {
                navigateToManageBusiness();
            }

            @Override
            public void onMyDetailsClicked() {
                navigateToMyDetails();
            }

            @Override
            public void onNotificationsClicked() {
                navigateToNotificationSettings();
            }

            @Override
            public void onLogoutClicked() {
                // The list is hidden and the user observer removed before logout starts. Otherwise
                // a later user emission, such as the cleared user, could rebuild the list or show
                // an error dialog during logout.
                binding.itemList.setVisibility(View.GONE);
                binding.loadingView.setVisibility(View.VISIBLE);
                userState.removeObservers(getViewLifecycleOwner());

                // The result is observed on the view lifecycle. If the view is destroyed before
                // logout finishes, the handler doesn't run for this view.
                viewModel.logout()
                         .observe(getViewLifecycleOwner(), this::handleLogout);
            }

            private void handleLogout(Boolean isLoggedOut) {
                // Only a true result acts. Analytics are flushed before the authentication screen
                // starts.
                if (isLoggedOut) {
                    viewModel.flushAnalytics(getContext());

                    // The context and the activity can each be null if the fragment has detached
                    // by the time the result arrives. Each step is skipped on its own.
                    Context context = getContext();
                    if (context != null) {
                        Intent intent = AuthenticationActivity.newIntent(context);
                        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
                        // pressing back on the authentication screen can't return to settings.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }

                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }

            @Override
            public void onStaffClicked() {
                navigateToManageStaff();
            }

            @Override
            public void onLocationsClicked() {
                navigateToManageLocations();
            }
        }));

        // A new LinearLayoutManager is set with each adapter and replaces any earlier one.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void observeUser() {
        // userState is replaced with the view model's current LiveData, so logout removes the
        // observers from the LiveData observed last.
        userState = viewModel.getUser();
        userState.observe(getViewLifecycleOwner(), this::handleUserState);
    }

    private void initViewModel() {
        // Dependencies are injected before the view model is created.
        getAppComponent().inject(this);
        initViewModel(SettingsViewModel.class, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only the first call inflates and creates the view model. Every call observes the user,
        // as the observer ends with the view it was registered for.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.settings_fragment, container, false);
            initViewModel();
            observeUser();
        } else {
            // This branch runs when the view is recreated while the fragment instance, and so the
            // binding, is still alive, for example on return from a back-stack entry.
            observeUser();
        }

        return binding.getRoot();
    }
}
