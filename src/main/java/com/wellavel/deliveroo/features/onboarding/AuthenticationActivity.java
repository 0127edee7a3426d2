/*
 * Hosts the sign-in and sign-up flow in a navigation graph and routes the user once the server
 * answers. A phone login goes through the view model, and its integer status code picks the next
 * step: loading the profile, setting a password, verifying, retrying with a rebuilt number, or
 * showing an error. Loading the profile then leads, via the view model's background reference-data
 * load and its main or create-company events, to MainActivity or the create-company screen, or it
 * resets the session and returns to the intro screen. The view model must be injected and observed
 * in onCreate before any of these steps, since they read it.
 */
package com.wellavel.deliveroo.features.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.deliveroo.sourcedapp.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.wellavel.deliveroo.application.BaseActivity;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.di.viewmodel.ViewModelFactory;
import com.wellavel.deliveroo.data.model.DialingCode;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.features.main.MainActivity;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.util.PhoneNumberUtils;

import java.net.HttpURLConnection;

import javax.inject.Inject;

import timber.log.Timber;

public class AuthenticationActivity extends BaseActivity {
	private AuthenticationViewModel viewModel;
	@Inject
	protected ViewModelFactory viewModelFactory;
	/**
	 * Set on the first retry pass and cleared only when the retry gives up, so together with
	 * retryCount it allows one alternate login; if that attempt ends in another code, both stay
	 * set and a later 51 goes straight to the alert.
	 */
	private boolean retried;
	private int retryCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initViewModel comes first because observeViewModel and the token callback both
		// dereference viewModel.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_authentication);
		this.initViewModel();
		this.observeViewModel();
		this.fetchInstanceId();
		this.setupNavigation();
	}

	private void fetchInstanceId() {
		FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> this.onInstanceIdComplete(task));
	}

	@Override
	public int getContainerId() {
		return R.id.nav_host_fragment;
	}

	/**
	 * A failed lookup is only logged; a successful one with a result hands the token to the view
	 * model, which stores it on its executor.
	 */
	private void onInstanceIdComplete(final Task<InstanceIdResult> task) {
		if (!task.isSuccessful()) {
			Timber.w(task.getException(), "getInstanceId failed");
			return;
		}
		if (task.getResult() != null) {
			String token = task.getResult().getToken();
			this.viewModel.saveTokenAsync(token);
		}
	}

	private void navigateToCreateCompany(final User profile) {
		NavController navController = Navigation.findNavController(this, this.getContainerId());
		Bundle args = new Bundle();
		args.putParcelable("arg_user", profile);
		// Loading is cleared here because checkSession turned it on and the reference-data load
		// does not turn it off.
		this.viewModel.setLoading(false);
		navController.navigate(R.id.action_to_create_company, args);
	}

	private void initViewModel() {
		this.getAppComponent().inject(this);
		// ViewModelProviders scopes the view model to this activity, so it survives configuration
		// changes and is shared with anything else that requests AuthenticationViewModel from this
		// activity.
		this.viewModel = ViewModelProviders.of(this, this.viewModelFactory).get(AuthenticationViewModel.class);
	}

	private void observeViewModel() {
		// The view model posts true on the checkSession path and false from reset, so the handlers
		// act only on true and ignore false and null.
		this.viewModel.getMainEvent().observe(this, isReady -> this.onMainReady(isReady));
		this.viewModel.getCreateCompanyEvent().observe(this, isReady -> this.onCreateCompanyReady(isReady));
	}

	private void setupNavigation() {
		NavController navController = Navigation.findNavController(this, this.getContainerId());
		Bundle args = new Bundle();
		// Defaults to false when the launching intent lacks the extra; newIntent never sets it, so
		// callers wanting the sign-up screen must add it themselves.
		boolean showSignUp = this.getIntent().getBooleanExtra("arg_show_signup", false);
		args.putBoolean("arg_show_signup", showSignUp);
		navController.setGraph(R.navigation.nav_authentication, args);
	}

	public static Intent newIntent(Context context) {
		return new Intent(context, AuthenticationActivity.class);
	}

	private void onCreateCompanyReady(Boolean isReady) {
		// Navigates only when a user was stored, because that user is passed to the create-company
		// screen.
		if (isReady != null && isReady && this.viewModel.getUser() != null) {
			this.navigateToCreateCompany(this.viewModel.getUser());
		}
	}

	private void onMainReady(Boolean isReady) {
		if (isReady != null && isReady) {
			this.navigateToMain();
		}
	}

	private void navigateToMain() {
		Intent mainIntent = new Intent(this, MainActivity.class);
		// Read here, so setUser must run before checkSession; handleUserResource does that in both
		// of its success branches.
		mainIntent.putExtra("arg_user", this.viewModel.getUser());
		if (this.viewModel.isOnboarding()) {
			mainIntent.putExtra("ARG_ONBOARDING_TYPE", true);
		}
		// CLEAR_TASK together with NEW_TASK makes MainActivity the only activity in a fresh task,
		// so back does not return to authentication.
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
				| Intent.FLAG_ACTIVITY_NEW_TASK
		);
		applyNotificationExtras(mainIntent);
		this.startActivity(mainIntent);
		// Zero resources disable the transition animation for this switch.
		this.overridePendingTransition(0, 0);
		this.finish();
	}

	private void signIn(final DialingCode dialingCode, final String phone,
	                    final String countryCode, final String password,
	                    String firstName, String lastName) {
		// Both public entry points pass the phone as countryCode, so the number formatted here is
		// the phone read against the dialing code's ISO country.
		String phoneNumber = PhoneNumberUtils.toE164Format(dialingCode.getIsoAlpha2Code(), countryCode);
		// Each call adds a fresh observer to the LiveData the view model returns; the sign-up
		// names reach the response handler through the lambda.
		this.viewModel.loginWithCredentials(phoneNumber, password)
				.observe(this, statusCode -> this.onSignUpResponse(firstName, lastName, countryCode, dialingCode, phone, password, statusCode));
	}

	private void onSignUpResponse(
			String firstName,
			String lastName,
			String countryCode,
			DialingCode dialingCode,
			String phone,
			String password,
			Integer statusCode
	) {
		this.viewModel.setLoading(false);
		// On code 10 a partial profile is stored before dispatch so that, if loading the profile
		// then returns 403, handleUserResource can register this user through saveProfile.
		if (statusCode == 10) {
			User profile = new User(null, firstName, lastName, null, countryCode, dialingCode.getDial());
			this.viewModel.setUser(profile);
		}
		this.handleStatusCode(statusCode, dialingCode, phone, password);
	}

	public void signUpWithPhone(
			final DialingCode dialingCode,
			final String phone,
			final String password,
			String firstName,
			String lastName
	) {
		// The phone is passed twice, once as the number to format and once as the value named
		// countryCode, which ends up in the profile built on code 10.
		this.signIn(dialingCode, phone, phone, password, firstName, lastName);
	}

	public void signInWithPhone(final DialingCode dialingCode, final String phone, final String password) {
		// With null names, a profile built on code 10 carries no first or last name.
		this.signIn(dialingCode, phone, phone, password, null, null);
	}

	// Reacts to the status code returned by the sign-in request
	private void handleStatusCode(int statusCode, DialingCode dialingCode, String phone, String password) {
		// Codes 10, 11, 31, 51 and 58 each lead to a distinct step; every other code, including
		// codes from the retry attempt, shows the generic error dialog.
		switch (statusCode) {
			case 10:
				this.checkUserProfile();
				break;
			case 11:
				this.navigateToSetPassword(dialingCode, phone);
				break;
			case 31:
				this.navigateToVerification(dialingCode, phone, password);
				break;
			case 51:
				this.retryLogin(dialingCode, phone, password);
				break;
			case 58:
				DialogHelper.showAlert(this, R.string.dialog_title_error, R.string.check_connection);
				break;
			default:
				DialogHelper.showErrorDialog(this);
		}
	}

	/**
	 * The first call only marks the retry as started and re-enters, which then takes the else
	 * branch. With retryCount 0 it logs in once more with the number rebuilt as dial code, "0",
	 * then phone; dial "12" and phone "345" become "120345". If that attempt also returns 51,
	 * retryCount is 1, so both counters reset and the invalid-credentials alert is shown.
	 */
	private void retryLogin(DialingCode dialingCode, String phone, String password) {
		if (!this.retried) {
			this.retried = true;
			this.retryLogin(dialingCode, phone, password);
		} else {
			if (this.retryCount >= 1) {
				this.retried = false;
				this.retryCount = 0;
				DialogHelper.showAlert(this, R.string.dialog_title_invalid_credentials, R.string.dialog_message_invalid_login_credentials);
			} else {
				this.retryCount++;
				String localPhone = String.format("%s0%s", dialingCode.getDial(), phone);
				this.attemptLogin(dialingCode, localPhone, password);
			}
		}
	}

	/**
	 * The result handler passes localPhone on as the phone, so a later set-password or
	 * verification step receives the rebuilt number.
	 */
	private void attemptLogin(DialingCode dialingCode, String localPhone, String password) {
		this.viewModel.loginWithCredentials(localPhone, password)
				.observe(this, statusCode -> this.onLoginResult(dialingCode, localPhone, password, statusCode));
	}

	private void onLoginResult(DialingCode extras, String localPhone, String password, Integer statusCode) {
		this.viewModel.setLoading(false);
		this.handleStatusCode(statusCode, extras, localPhone, password);
	}

	private void navigateToVerification(DialingCode dialingCode, String phone, String password) {
		NavController navController = Navigation.findNavController(this, this.getContainerId());
		Bundle args = new Bundle();
		args.putParcelable("arg_dialing_code", dialingCode);
		args.putString("arg_user_name", phone);
		args.putString("arg_password", password);
		navController.navigate(R.id.action_to_verification, args);
	}

	private void navigateToSetPassword(DialingCode dialingCode, String phone) {
		NavController navController = Navigation.findNavController(this, this.getContainerId());
		Bundle args = new Bundle();
		args.putString("arg_user_name", phone);
		args.putParcelable("arg_dialing_code", dialingCode);
		navController.navigate(R.id.action_to_set_password, args);
	}

	public LiveData<Boolean> getLoading() {
		return this.viewModel.getLoading();
	}

	/**
	 * Public so SplashFragment can start it; handleAuthState also calls it again after a
	 * successful re-registration.
	 */
	public void checkUserProfile() {
		final LiveData<Resource<User>> source = this.viewModel.loadCurrentUser();
		this.viewModel.setLoading(true);
		// The source is passed along so each terminal branch can detach this observer and keep
		// later emissions from re-running navigation.
		source.observe(this, resource -> this.handleUserResource(source, resource));
	}

	private void handleUserResource(LiveData<Resource<User>> source, final Resource<User> user) {
		switch (user.getStatus()) {
			case SUCCESS:
				source.removeObservers(this);
				this.viewModel.setLoading(false);
				User profile = user.getData();
				if (profile != null) {
					this.viewModel.saveUserSession(this, profile);
				}
				// A full profile has non-empty locations, a company and isProfileComplete; it is
				// persisted and kept as the current user, and checkSession(false) leads to
				// MainActivity through mainEvent.
				if (profile != null && profile.getLocations() != null && !profile.getLocations().isEmpty() && profile.getCompany() != null && profile.isProfileComplete()) {
					this.viewModel.updateUser(profile);
					this.viewModel.setUser(profile);
					this.viewModel.checkSession(false);
				} else if (profile != null && !profile.isProfileComplete()) {
					// Sets the onboarding flag that navigateToMain reads, and checkSession(true)
					// posts createCompanyEvent instead of mainEvent.
					this.viewModel.setUser(profile);
					this.viewModel.setOnboarding(true);
					this.viewModel.checkSession(true);
				} else {
					// Reached for a null profile, or for a complete profile missing locations or a
					// company.
					DialogHelper.showAlert(this, R.string.dialog_title_error, R.string.text_incomplete_profile);
					this.viewModel.reset();
					this.navigateToIntro();
				}
				break;
			case LOADING:
				this.viewModel.setLoading(true);
				break;
			default:
				// On a 403, the user stored by onSignUpResponse is re-registered; without a stored
				// user the session is reset instead.
				if (user.getCode() != null && user.getCode() == HttpURLConnection.HTTP_FORBIDDEN) {
					source.removeObservers(this);
					User savedUser = this.viewModel.getUser();
					if (savedUser != null) {
						this.saveProfile(savedUser);
					} else {
						this.viewModel.setLoading(false);
						this.viewModel.reset();
						this.navigateToIntro();
					}
				} else {
					// Any other failure shows a status-specific error, resets the session and
					// returns to the intro screen.
					source.removeObservers(this);
					this.viewModel.setLoading(false);
					DialogHelper.showErrorForStatus(this, user.getCode(), R.string.dialog_title_error, user.getMessage());
					this.viewModel.reset();
					this.navigateToIntro();
				}
				break;
		}
	}

	/**
	 * On success handleAuthState restarts checkUserProfile, which requests a fresh user source.
	 */
	private void saveProfile(final User profile) {
		this.viewModel.registerUser(profile).observe(this, result -> this.handleAuthState(result));
	}

	private void navigateToIntro() {
		final NavController navController = Navigation.findNavController(this, this.getContainerId());
		NavOptions.Builder builder = new NavOptions.Builder();
		builder.setLaunchSingleTop(true);
		builder.setEnterAnim(R.anim.nav_default_enter_anim);
		builder.setExitAnim(R.anim.nav_default_exit_anim);
		builder.setPopEnterAnim(R.anim.nav_default_pop_enter_anim);
		builder.setPopExitAnim(R.anim.nav_default_pop_exit_anim);
		// Pops back to the graph's start destination while keeping it, and single-top prevents
		// stacking a second intro screen.
		builder.setPopUpTo(navController.getGraph().getStartDestination(), false);
		navController.navigate(R.id.introFragment, null, builder.build());
	}

	/**
	 * Errors only clear loading and show a dialog, leaving the user on the current screen.
	 */
	private void handleAuthState(final Resource<?> auth) {
		switch (auth.getStatus()) {
			case LOADING:
				this.viewModel.setLoading(true);
				break;
			case SUCCESS:
				this.checkUserProfile();
				break;
			default:
				this.viewModel.setLoading(false);
				DialogHelper.showErrorForStatus(this, auth.getCode(), R.string.dialog_title_error, auth.getMessage());
				break;
		}
	}

	private void applyNotificationExtras(final Intent mainIntent) {
		// -1 is the default when the extra is absent, so launches that did not come from a
		// notification return early and add nothing, not even the location id.
		int type = this.getIntent().getIntExtra("ARG_NOTIFICATION_TYPE", -1);
		if (type < 0) {
			return;
		}
		switch (type) {
			// Types 0 to 4 carry order details, copied with their own defaults of false and -1;
			// other non-negative types forward only the type.
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				String orderId = this.getIntent().getStringExtra("arg_order_id");
				String orderString = this.getIntent().getStringExtra("arg_order_string");
				boolean isModified = this.getIntent().getBooleanExtra("ARG_ORDER_IS_MODIFIED", false);
				int orderStatus = this.getIntent().getIntExtra("ARG_ORDER_STATUS", -1);
				mainIntent.putExtra("arg_order_id", orderId);
				mainIntent.putExtra("arg_order_string", orderString);
				mainIntent.putExtra("ARG_ORDER_STATUS", orderStatus);
				mainIntent.putExtra("ARG_ORDER_IS_MODIFIED", isModified);
				break;
			default:
		}
		// Forwarded for every non-negative type.
		mainIntent.putExtra("ARG_NOTIFICATION_TYPE", type);
		String locationId = this.getIntent().getStringExtra("arg_location_id");
		// A non-empty location id from the notification becomes the stored selected location.
		if (!TextUtils.isEmpty(locationId)) {
			this.viewModel.saveLocationId(locationId);
		}
	}

}
