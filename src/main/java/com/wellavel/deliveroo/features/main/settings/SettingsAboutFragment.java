/*
 * The About screen under settings. onCreateView inflates the layout through a binding type named
 * for a stats header, writes a fixed version label into the footer and attaches click handlers by
 * view position. The first and third stat items open email composers for two fixed addresses, and
 * the second opens the store listing. The subtitle and title texts open the terms and privacy
 * pages in WebViewActivity. If no app can handle an email or store intent, an error dialog is
 * shown. The web pages start the app's own activity with no catch.
 */
package com.wellavel.deliveroo.features.main.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.StatsHeaderBinding;
import com.wellavel.deliveroo.features.main.settings.web.WebViewActivity;
import com.wellavel.deliveroo.util.DialogHelper;

import timber.log.Timber;

public class SettingsAboutFragment extends BaseFragment {

    private void bindHelpEmail(View view) {
        view.setOnClickListener(this::openHelpEmail);
    }

    private void bindPrivacyPolicy(View view) {
        view.setOnClickListener(this::openPrivacyPolicy);
    }

    private void bindRateApp(View view) {
        view.setOnClickListener(this::openStore);
    }

    private void bindTeamEmail(View view) {
        view.setOnClickListener(this::openTeamEmail);
    }

    private void bindTermsAndConditions(View view) {
        view.setOnClickListener(this::openTermsAndConditions);
    }

    private void bindNavigation(Toolbar toolbar) {
        toolbar.setNavigationOnClickListener(this::navigateBack);
    }

    /**
     * Combines the two literals into "v1.0.21 (210010021)". If that fails, the catch logs it and
     * the text view stays unchanged.
     */
    private void showVersion(AppCompatTextView textView) {

        try {
            int versionNumber = 210010021;
            String versionName = "v1.0.21";
            String version = String.format("%s (%s)", versionName, versionNumber);
            textView.setText(version);
        } catch (Exception ex) {
            Timber.e(ex, "Unable to get version code");
        }

    }

    private void openHelpEmail(View view) {
        // ACTION_SENDTO with a mailto URI is handled only by email apps. If none is installed,
        // startActivity throws ActivityNotFoundException and the error dialog is shown.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:help@support.example"));
        try {
            startActivity(emailIntent);
        } catch (ActivityNotFoundException e) {
            DialogHelper.showErrorDialog(getContext());
        }
    }

    private void openPrivacyPolicy(View view) {
        // The page URL comes from a string resource. The URL and title are passed as the "url" and
        // "title" extras.
        String urlLink = getString(R.string.text_privacy_policy);
        String title = getString(R.string.privacy_policy);
        Intent intent = new Intent(getContext(), WebViewActivity.class)
                .putExtra("url", urlLink)
                .putExtra("title", title);
        startActivity(intent);
    }

    private void openStore(View view) {
        // Tries the store app's market URI first. If no app handles it, it falls back to the web
        // listing for the same package name. The last catch turns other failures of the first
        // attempt into an error dialog, for example requireActivity throwing when the fragment is
        // detached.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                                     Uri.parse("market://details?id=" + requireActivity().getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                                     Uri.parse("http://play.google.com/store/apps/details?id=" + requireActivity().getPackageName())));
        } catch (Exception ex) {
            DialogHelper.showErrorDialog(getContext());
        }

    }

    private void openTeamEmail(View view) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:team@support.example"));
        try {
            startActivity(emailIntent);
        } catch (ActivityNotFoundException e) {
            DialogHelper.showErrorDialog(getContext());
        }
    }

    private void openTermsAndConditions(View view) {
        String urlLink = getString(R.string.text_terms_and_condition);
        String title = getString(R.string.terms_and_conditions);
        Intent intent = new Intent(getContext(), WebViewActivity.class)
                .putExtra("url", urlLink)
                .putExtra("title", title);
        startActivity(intent);
    }

    private void navigateBack(View view) {
        // requireActivity throws if the fragment is no longer attached to an activity.
        requireActivity().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every call inflates a new binding and keeps no reference to it, so all listeners are
        // rebuilt with each new view.
        StatsHeaderBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_about, container, false);
        bindNavigation(binding.toolbar);
        showVersion(binding.footerText);
        // The stat items are bound out of order. The first goes to the help email, the third to
        // the team email and the second to the store.
        bindHelpEmail(binding.firstStatItem.getRoot());
        bindTeamEmail(binding.thirdStatItem.getRoot());
        bindRateApp(binding.secondStatItem.getRoot());
        bindTermsAndConditions(binding.subtitleText);
        bindPrivacyPolicy(binding.titleText);
        return binding.getRoot();
    }
}
