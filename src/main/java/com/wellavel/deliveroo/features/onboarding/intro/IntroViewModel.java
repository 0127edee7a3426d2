package com.wellavel.deliveroo.features.onboarding.intro;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.network.AnalyticsService;

import javax.inject.Inject;

public class IntroViewModel extends ViewModel {

    private final AnalyticsService repository;

    @Inject
    public IntroViewModel(AnalyticsService repository) {
        this.repository = repository;
    }

    /**
     * Only records the sign-up tap with the analytics service; this class holds no session state.
     */
    public void clearSession(Context context) {
        repository.trackSignUpButtonTapped(context);
    }

}
