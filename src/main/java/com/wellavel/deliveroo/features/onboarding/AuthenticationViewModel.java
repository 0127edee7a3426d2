/*
 * Keeps the authentication flow's state across configuration changes: the current user, an
 * onboarding flag, a loading flag and two navigation events the activity observes. Login, profile
 * loading and registration are delegated to repositories that return LiveData. checkSession loads
 * item categories, supplier categories and units on the executor once per instance, then posts
 * either createCompanyEvent or mainEvent. Values are set with postValue so the same setters work
 * from the executor thread and the main thread, and reset signs out, clears the stored user and
 * posts false to both events.
 */
package com.wellavel.deliveroo.features.onboarding;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.network.AnalyticsService;
import com.wellavel.deliveroo.data.model.ItemCategory;
import com.wellavel.deliveroo.data.model.SupplierCategory;
import com.wellavel.deliveroo.data.model.Unit;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.AuthRepository;
import com.wellavel.deliveroo.repository.CategoryRepository;
import com.wellavel.deliveroo.repository.DeviceRepository;
import com.wellavel.deliveroo.repository.UserRepository;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class AuthenticationViewModel extends ViewModel {
	private final AnalyticsService analyticsService;
	private final AuthRepository authRepository;
	private final DeviceRepository tokenStore;
	private final UserRepository userRepository;
	private final CategoryRepository referenceDataRepository;
	private final SelectedLocationPreferences localPreferences;
	private MutableLiveData<Boolean> loading;
	private final MutableLiveData<Boolean> mainEvent;
	private final MutableLiveData<Boolean> createCompanyEvent;
	private final Executor executor;
	/**
	 * Held only in memory; the activity sets it and reads it when navigating.
	 */
	private User user;
	private boolean onboarding;
	/**
	 * Guards the reference-data load so it runs once for this view model's life, however often
	 * checkSession is called.
	 */
	private boolean codesLoaded;

	@Inject
	public AuthenticationViewModel(
			final Executor executor,
			final AuthRepository authRepository,
			final UserRepository userRepository,
			final AnalyticsService analyticsService,
			final CategoryRepository referenceDataRepository,
			final SelectedLocationPreferences localPreferences,
			final DeviceRepository tokenStore
	) {
		this.loading = new MutableLiveData<>();
		this.mainEvent = new MutableLiveData<>();
		this.createCompanyEvent = new MutableLiveData<>();
		this.onboarding = false;
		this.codesLoaded = false;
		this.executor = executor;
		this.authRepository = authRepository;
		this.analyticsService = analyticsService;
		this.userRepository = userRepository;
		this.referenceDataRepository = referenceDataRepository;
		this.localPreferences = localPreferences;
		this.tokenStore = tokenStore;
	}

	public LiveData<Resource<User>> registerUser(final User profile) {
		// The activity uses this to register a stored profile after a 403.
		return this.userRepository.loginUser(profile);
	}

	public LiveData<Resource<User>> loadCurrentUser() {
		return this.userRepository.getUser(false);
	}

	public MutableLiveData<Boolean> getMainEvent() {
		return this.mainEvent;
	}

	public MutableLiveData<Boolean> getCreateCompanyEvent() {
		return this.createCompanyEvent;
	}

	public LiveData<Boolean> getLoading() {
		return this.loading;
	}

	/**
	 * Runs on the executor thread, and the repository calls here return their responses directly
	 * on it.
	 */
	private void loadReferenceData(final boolean onboarding) {
		if (!this.codesLoaded) {
			// Load item categories
			ApiResponse<List<ItemCategory>> itemCategoriesResponse = this.referenceDataRepository.getItemCategories();
			// Each list is saved only if its response exists and succeeded, and a failure in one
			// does not stop the others.
			if (itemCategoriesResponse != null && itemCategoriesResponse.isSuccessful()) {
				this.referenceDataRepository.saveItemCategories(itemCategoriesResponse.getBody());
			}
			// Load supplier categories
			ApiResponse<List<SupplierCategory>> supplierCategoryResponse = this.referenceDataRepository.getSupplierCategories();
			if (supplierCategoryResponse != null && supplierCategoryResponse.isSuccessful()) {
				this.referenceDataRepository.saveSupplierCategories(supplierCategoryResponse.getBody());
			}
			// Load units
			ApiResponse<List<Unit>> unitsResponse = this.referenceDataRepository.getUnits();
			if (unitsResponse != null && unitsResponse.isSuccessful()) {
				this.referenceDataRepository.saveUnits(unitsResponse.getBody());
			}
			// Set even when some loads failed, so this instance does not request failed lists
			// again.
			this.codesLoaded = true;
		}
		// The event is posted in every case, so navigation proceeds whether or not the reference
		// data loaded.
		if (onboarding) {
			this.createCompanyEvent.postValue(true);
		} else {
			this.mainEvent.postValue(true);
		}
	}

	public void checkSession(boolean onboarding) {
		// Loading is turned on here and left on; the activity clears it on the create-company
		// path, and the main path finishes the activity.
		this.setLoading(true);
		this.executor.execute(() -> this.loadReferenceData(onboarding));
	}

	public User getUser() {
		return this.user;
	}

	public void saveUserSession(final Context context, final User profile) {
		this.analyticsService.identifyUser(context, profile);
	}

	public boolean isOnboarding() {
		return this.onboarding;
	}

	public LiveData<Integer> loginWithCredentials(final String localPhone, final String password) {
		// Turns loading on; the callers' response handlers clear it.
		this.setLoading(true);
		return this.authRepository.signIn(localPhone, password);
	}

	public void reset() {
		this.authRepository.signOut();
		this.userRepository.clearUser();
		this.onboarding = false;
		// Posts false rather than leaving the old value, so observers receive a value their
		// readiness checks ignore.
		this.createCompanyEvent.postValue(false);
		this.mainEvent.postValue(false);
	}

	public void saveTokenAsync(String token) {
		// Registration runs on the executor, off the caller's thread.
		this.executor.execute(() -> this.persistToken(token));
	}

	private void persistToken(String token) {
		this.tokenStore.registerToken(token);
	}

	public void setOnboarding(boolean onboarding) {
		this.onboarding = onboarding;
	}

	public void setLoading(boolean loading) {
		// postValue delivers on the main thread later, and if several calls come before that, only
		// the last value is kept.
		this.loading.postValue(loading);
	}

	public void saveLocationId(String locationId) {
		this.localPreferences.setSelectedLocationId(locationId);
	}

	public void setUser(User user) {
		this.user = user;
	}

	public void updateUser(User profile) {
		this.userRepository.saveUser(profile);
	}
}
