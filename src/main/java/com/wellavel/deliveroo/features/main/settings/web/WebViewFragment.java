package com.wellavel.deliveroo.features.main.settings.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.WebViewBinding;

/**
 * Implementation of the arbitrary web view fragment
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewFragment extends BaseFragment {
    private void onNavigateBack(View view) {
        // Hands off to the host activity's back handling, so the toolbar arrow acts like the
        // system back button.
        requireActivity().onBackPressed();
    }

    private void loadContent(@NonNull WebView webView) {
        // The chrome client and JavaScript setting are applied before the arguments check, so they
        // are in place even when no content follows.
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);

        Bundle intent = getArguments();
        if (intent == null) {
            timber.log.Timber.e("Unable to load content, content is not provided ");
            return;
        }


        try {
            // A "url" key wins over "html" when both are present.
            if (intent.containsKey("url")) {
                String requestUrl = intent.getString("url");
                if (requestUrl != null && !requestUrl.isEmpty() && (requestUrl.startsWith(
                    "http://") || requestUrl.startsWith(
                    "https://"))) {
                    webView.loadUrl(requestUrl);
                } else {
                    timber.log.Timber.e("Unable to load content, invalid URL");
                }
            } else if (intent.containsKey("html")) {
                webView.loadData(intent.getString("html"), "text/html; " + "charset=utf-8", "UTF-8");
            }
        } catch (Exception e) {
            timber.log.Timber.e(e, "Unable to load content to web view");
        }
    }

    static WebViewFragment newHtmlInstance(String html, String title) {

        WebViewFragment fragment = new WebViewFragment();

        Bundle intent = new Bundle();
        intent.putString("html", html);
        intent.putString("title", title);
        fragment.setArguments(intent);

        return fragment;
    }

    static WebViewFragment newUrlInstance(String url, String title) {

        WebViewFragment fragment = new WebViewFragment();

        Bundle intent = new Bundle();
        intent.putString("url", url);
        intent.putString("title", title);
        fragment.setArguments(intent);

        return fragment;
    }


    public void setupToolbar(Toolbar toolbar) {

        Bundle intent = getArguments();
        // Without a title argument the toolbar keeps its layout title; the back listener is set in
        // either case.
        if (intent != null && intent.containsKey("title")) {
            toolbar.setTitle(intent.getString("title"));
        }

        toolbar.setNavigationOnClickListener(view -> onNavigateBack(view));
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        WebViewBinding binding = DataBindingUtil.inflate(inflater,
                                        R.layout.fragment_web_view,
                                        container,
                                        false);
        setupToolbar(binding.toolbar);
        loadContent(binding.webView);
        return binding.getRoot();
    }
}
