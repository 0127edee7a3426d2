/*
 * The notification settings screen. onCreate injects the preferences store. onCreateView binds the
 * stored UserSettings to the layout, sets the toolbar as the activity's action bar and shows the
 * global icon. onDestroyView saves whatever settings object the binding holds. The messaging
 * service reads these settings again for each incoming message.
 */
package com.wellavel.deliveroo.features.main.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.SettingsBinding;
import com.wellavel.deliveroo.data.model.UserSettings;
import com.wellavel.deliveroo.features.main.MainActivity;
import com.wellavel.deliveroo.preferences.store.UserSettingsPreferences;

import javax.inject.Inject;

public class SettingsNotificationsFragment extends BaseFragment {

    private SettingsBinding binding;

    @Inject
    UserSettingsPreferences preferences;

    private void bindGlobalIcon() {
        binding.toolbarLayout.iconImage.setImageResource(R.drawable.ic_settings_global);
    }

    private void setupToolbar() {
        Context context = getContext();

        if (context != null) {
            // The cast requires the host to be MainActivity. Any other host throws
            // ClassCastException.
            MainActivity activity = (MainActivity) context;
            activity.setSupportActionBar(binding.toolbar);
        }

        binding.toolbar.setNavigationOnClickListener(this::navigateBack);
    }

    private void setupViews() {
        bindGlobalIcon();
    }

    private void navigateBack(View view) {
        Activity activity = getActivity();

        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before onCreateView reads the preferences.
        getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_notifications, container, false);

        // The binding receives the settings object from the store, and onDestroyView takes it back
        // from the binding to save it.
        UserSettings settings = preferences.getSettings();
        binding.setSettings(settings);

        setupToolbar();
        setupViews();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Saving here relies on binding having been set by onCreateView. The field is never
        // cleared, and each new view replaces it.
        preferences.saveSettings(binding.getSettings());
    }

}
