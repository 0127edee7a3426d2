/*
 * Shows the help layout and makes its toolbar's navigation button act as the back button.
 * onCreateView inflates the layout through data binding and then attaches the click handler, which
 * forwards to the host activity's back handling.
 */
package com.wellavel.deliveroo.features.main.orders.help;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.binding.ToolbarLayoutBinding;

public class HelpFragment extends Fragment {

    ToolbarLayoutBinding binding;

    private void setupNavigation() {
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View view) {
        Activity activity = getActivity();
        // getActivity() returns null once the fragment is detached, so a click arriving then is
        // ignored.
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_help, container, false);
        // Must run after the inflate above, since setupNavigation reads binding.toolbar.
        setupNavigation();
        return binding.getRoot();
    }
}
