/*
 * Gives the intro screen one action, clearSession, which only reports a sign-up button tap to the
 * injected analytics service with the given context.
 */
package com.wellavel.deliveroo.features.onboarding.intro;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.network.AnalyticsService;

import javax.inject.Inject;

public class IntroViewModel extends ViewModel {

    private final AnalyticsService analyticsService;

    @Inject
    public IntroViewModel(AnalyticsService analyticsService) {
        this.analyticsService = analyticsService;
    }

    public void clearSession(Context context) {
        analyticsService.trackSignUpButtonTapped(context);
    }

}
