/*
 * Records a sign-up button tap through the injected AnalyticsService when initialize is called
 * with a Context; the fragment calls it just before navigating to sign-up.
 */
package com.wellavel.deliveroo.features.onboarding.whatissourced;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.network.AnalyticsService;

import javax.inject.Inject;

public class WhatIsSourcedViewModel extends ViewModel {

    private final AnalyticsService analyticsService;

    @Inject
    public WhatIsSourcedViewModel(AnalyticsService analyticsService) {
        this.analyticsService = analyticsService;
    }

    public void initialize(Context context) {
        analyticsService.trackSignUpButtonTapped(context);
    }
}
