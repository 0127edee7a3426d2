/*
 * Onboarding screen with a continue button and a toolbar back arrow. onCreateView inflates the
 * data-binding layout, injects dependencies, sets up the view model, then wires the button and
 * toolbar; the binding must be assigned before the two setup calls because both read it. Continue
 * records a sign-up tap through WhatIsSourcedViewModel and then navigates to sign-up, while the
 * back arrow forwards to the activity's back handling. onResume sets the status bar to the accent
 * colour each time the screen comes back.
 */
package com.wellavel.deliveroo.features.onboarding.whatissourced;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.ScrollTextBinding;
import com.wellavel.deliveroo.util.StatusBarHelper;

public class WhatIsSourcedFragment extends BaseFragment<WhatIsSourcedViewModel> {

    private ScrollTextBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_what_is_sourced, container, false);

        getAppComponent().inject(this);
        initViewModel(WhatIsSourcedViewModel.class, false);

        setupContinueButton(binding.actionButton);
        setupToolbar();

        return binding.getRoot();
    }

    private void setupContinueButton(View continueButton) {
        continueButton.setOnClickListener(this::onContinueClicked);
    }

    private void setupToolbar() {

        Context context = getContext();

        // An empty title keeps the toolbar from showing any label text.
        binding.toolbar.setTitle("");

        // The cast requires the host to be an AppCompatActivity; with a null context the toolbar
        // is simply not made the action bar.
        if (context != null) {
            ((AppCompatActivity) context).setSupportActionBar(binding.toolbar);
        }

        // Set up the Up button
        binding.toolbar.setNavigationOnClickListener(this::onNavigateBack);
    }

    private void onContinueClicked(View view) {
        navigateToSignUp();
    }

    private void onNavigateBack(View view) {
        requireActivity().onBackPressed();
    }

    private void navigateToSignUp() {

        // The tap is sent to analytics first, then navigation runs on the same click.
        viewModel.initialize(getContext());

        NavHostFragment.findNavController(this)
                .navigate(R.id.action_what_is_sourced_to_signup);
    }

    @Override
    public void onResume() {
        super.onResume();

        FragmentActivity activity = getActivity();

        if (activity != null) {
            // Runs on every resume, so the colour is set again after returning from another
            // screen.
            StatusBarHelper.setStatusBarColor(activity, R.color.colorAccent);
        }
    }
}
