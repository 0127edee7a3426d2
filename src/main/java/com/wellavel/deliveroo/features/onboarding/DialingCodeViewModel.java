/*
 * Loads the dialing-code list and then watches the sign-in state for the splash screen. fetch
 * reads a JSON string through the repository on the executor and parses it with Gson, then either
 * saves and posts the list or posts null when the text is null or blank. observeSource routes the
 * repository's sign-in state into result through a MediatorLiveData, replacing any previous source
 * so repeated calls keep a single feed. Both outputs use postValue, so they can be set from the
 * executor thread.
 */
package com.wellavel.deliveroo.features.onboarding;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellavel.deliveroo.data.model.DialingCode;
import com.wellavel.deliveroo.repository.AuthRepository;
import com.wellavel.deliveroo.repository.DialingCodeRepository;
import com.wellavel.deliveroo.util.SingleLiveEvent;
import com.wellavel.deliveroo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class DialingCodeViewModel extends ViewModel {
	private MutableLiveData<Boolean> loading;
	/**
	 * Raw List type; the posted value is either a list of DialingCode or null.
	 */
	private MutableLiveData<List> dialingCodes;
	private MediatorLiveData<Integer> result;
	private AuthRepository authRepository;
	private DialingCodeRepository dialingCodeRepository;
	private Executor executor;
	/**
	 * Remembered so the next observeSource can detach it before adding a new source.
	 */
	private LiveData<Integer> currentSource;

	@Inject
	public DialingCodeViewModel(final Executor executor, final AuthRepository authRepository, final DialingCodeRepository dialingCodeRepository) {
		this.result = new MediatorLiveData<>();
		new SingleLiveEvent<>();
		this.loading = new MutableLiveData<>();
		this.dialingCodes = new MutableLiveData<>();
		this.executor = executor;
		this.authRepository = authRepository;
		this.dialingCodeRepository = dialingCodeRepository;
	}

	public void fetch(Context context) {
		this.executor.execute(() -> this.loadDialingCodes(context));
	}

	public LiveData<List> getDialingCodes() {
		return this.dialingCodes;
	}

	private List<DialingCode> parseDialingCodes(String codes) {
		List<DialingCode> dialCodes = null;
		// Null or blank input yields null without a parse attempt, which the splash screen treats
		// as a load error.
		if (!StringUtils.isNullOrBlank(codes)) {
			dialCodes = new Gson().fromJson(codes, new TypeToken<ArrayList<DialingCode>>() {
			}.getType());
		}
		return dialCodes;
	}

	private void loadDialingCodes(final Context context) {
		this.setLoading(true);
		String codes = this.dialingCodeRepository.readDialingCodesJson(context);
		List<DialingCode> dialCodes = this.parseDialingCodes(codes);
		if (dialCodes != null) {
			this.dialingCodeRepository.saveDialingCodes(dialCodes);
			this.dialingCodes.postValue(dialCodes);
		} else {
			// Posting null signals failure, and the splash fragment answers it with a retry
			// dialog.
			this.dialingCodes.postValue(null);
		}
	}

	public LiveData<Integer> getResult() {
		return this.result;
	}

	private void onCheckResult(final Integer status) {
		this.setLoading(false);
		this.result.postValue(status);
	}

	public void observeSource() {
		this.setLoading(true);
		// Detaching first matters because MediatorLiveData throws if the same LiveData is added
		// again with a different observer, and without removal two sources could both feed result.
		if (this.currentSource != null) {
			this.result.removeSource(this.currentSource);
		}
		LiveData<Integer> source = this.authRepository.getSignInState();
		this.currentSource = source;
		this.result.addSource(source, status -> this.onCheckResult(status));
	}

	public void setLoading(boolean loading) {
		this.loading.postValue(loading);
	}
}
