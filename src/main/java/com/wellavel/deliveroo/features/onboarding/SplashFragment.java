/*
 * Shows the splash screen while dialing codes load, then decides where the authentication flow
 * goes. onCreateView injects and obtains the view model, observes it and starts the fetch. A
 * non-null list triggers observeSource, whose status either hands control to the activity's
 * checkUserProfile or navigates to the intro screen, while a null list shows an error dialog whose
 * button restarts the fetch. While the fragment is resumed, the activity window may extend beyond
 * the screen's bounds.
 */
package com.wellavel.deliveroo.features.onboarding;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.LoadingBinding;
import com.wellavel.deliveroo.util.DialogHelper;

import java.util.List;

public class SplashFragment extends BaseFragment<DialingCodeViewModel> {

	@Override
	public View onCreateView(
			final LayoutInflater inflater,
			final ViewGroup container,
			final Bundle savedInstanceState
	) {
		final LoadingBinding b = DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false);
		this.initViewModel();
		this.observeState();
		this.viewModel.fetch(this.getContext());
		return b.getRoot();
	}

	private void observeState() {
		// Bound to the view lifecycle, so the observers are dropped when the view is destroyed and
		// re-added with the next view.
		this.viewModel.getDialingCodes().observe(this.getViewLifecycleOwner(), dialingCodes -> this.onDialingCodesLoaded(dialingCodes));
		this.viewModel.getResult().observe(this.getViewLifecycleOwner(), status -> this.onNavigationResult(status));
	}

	private void initViewModel() {
		this.getAppComponent().inject(this);
		this.initViewModel(DialingCodeViewModel.class, false);
	}

	private void onDialingCodesLoaded(List dialingCodes) {
		// Clears the loading flag that loadDialingCodes set, before branching.
		this.viewModel.setLoading(false);
		if (dialingCodes != null) {
			this.viewModel.observeSource();
		} else {
			this.showErrorDialog();
		}
	}

	private void onNavigationResult(Integer status) {
		// Only status 42 continues to the profile check; every other value goes to the intro
		// screen.
		if (status != 42) {
			this.navigateToIntro();
		} else {
			this.navigateNext();
		}
	}

	private void onRetryClicked(final View v) {
		this.viewModel.fetch(this.getContext());
	}

	private void navigateNext() {
		FragmentActivity activity = this.getActivity();
		// The profile check lives in AuthenticationActivity, so under any other host the fragment
		// falls back to the intro screen.
		if (activity instanceof AuthenticationActivity) {
			((AuthenticationActivity) activity).checkUserProfile();
		} else {
			this.navigateToIntro();
		}
	}

	private void navigateToIntro() {
		NavHostFragment.findNavController(this).navigate(R.id.action_splash_to_intro);
	}

	private void showErrorDialog() {
		android.view.View.OnClickListener positiveListener = this::onRetryClicked;
		DialogHelper.showPositiveDialog(this.getContext(), R.string.dialog_title_error, R.string.text_dialing_codes_error_message, R.string.text_try_again, positiveListener);
	}

	@Override
	public void onResume() {
		Activity activity = this.getActivity();
		if (activity != null) {
			Window win = activity.getWindow();
			// Added on resume and cleared on pause, so the no-limits layout applies only while
			// this fragment is in front and not to later destinations in the same activity.
			win.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		Activity activity = this.getActivity();
		if (activity != null) {
			Window win = activity.getWindow();
			win.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
		super.onPause();
	}
}
