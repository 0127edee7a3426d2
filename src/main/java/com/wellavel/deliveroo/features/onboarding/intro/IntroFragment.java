/*
 * Shows the three-button intro screen and sends each button to a navigation action. Login goes
 * straight through a navigation click listener, sign-up first reports the tap through the view
 * model, and the third button opens the what-is-sourced destination. The status bar is switched to
 * light mode on each resume.
 */
package com.wellavel.deliveroo.features.onboarding.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.AbstractThreeButtonBinding;
import com.wellavel.deliveroo.util.StatusBarHelper;

public class IntroFragment extends BaseFragment<IntroViewModel> {


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view;

        AbstractThreeButtonBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_intro,
                container,
                false);

        view = binding.getRoot();

        // Injection and view model setup happen before the buttons are bound, because the sign-up
        // handler uses viewModel.
        getAppComponent().inject(this);
        initViewModel(IntroViewModel.class, false);

        bindLoginButton(binding.firstButton);
        bindSignUpButton(binding.secondButton);
        bindWhatIsSourcedButton(binding.thirdButton);

        return view;
    }

    private void bindLoginButton(View view) {
        // createNavigateOnClickListener finds the nav controller from the clicked view, so this
        // button needs no fragment callback.
        view.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.action_intro_to_login));
    }

    private void bindSignUpButton(View view) {
        view.setOnClickListener(this::onSignUpClicked);
    }

    private void bindWhatIsSourcedButton(View view) {
        view.setOnClickListener(this::onWhatIsSourcedClicked);
    }

    private void onSignUpClicked(View view) {
        navigateToSignUp();
    }

    private void onWhatIsSourcedClicked(View view) {
        navigateToWhatIsSourced();
    }

    private void navigateToSignUp() {
        // The analytics report is sent before navigating, while this fragment still has its
        // context.
        viewModel.clearSession(getContext());
        NavHostFragment.findNavController(this).navigate(R.id.action_intro_to_signup);
    }

    private void navigateToWhatIsSourced() {
        NavHostFragment.findNavController(this).navigate(R.id.action_what_is_sourced);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Skipped when no activity is attached, since the helper needs one.
            StatusBarHelper.setLightStatusBar(activity, true);
        }
    }
}
