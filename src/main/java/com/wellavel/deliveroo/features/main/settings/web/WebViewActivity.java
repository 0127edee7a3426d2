/*
 * Hosts one WebViewFragment built from the launching intent: onCreate sets the layout, then
 * loadContent picks a URL or HTML fragment and swaps it in with replaceFragment. A "url" extra
 * takes priority over "html", and "title" is passed along either way.
 */
package com.wellavel.deliveroo.features.main.settings.web;

import android.content.Intent;
import android.os.Bundle;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseActivity;

/**
 * Implementation of the arbitrary web activity
 */

public class WebViewActivity extends BaseActivity {

    private void loadContent() {
        Intent intent = getIntent();
        // With no intent there is nothing to show, so an error is logged and the screen closes
        // instead of staying blank.
        if (intent == null) {
            timber.log.Timber.e("Unable to load content, arguments are not provided");
            finish();
            return;
        }

        // When neither extra is present, no fragment is added and the container stays empty.
        if (intent.hasExtra("url")) {
            loadUrlFragment(intent.getStringExtra("url"),
                            intent.getStringExtra("title"));
        } else if (intent.hasExtra("html")) {
            loadHtmlFragment(intent.getStringExtra("html"),
                             intent.getStringExtra("title"));
        }
    }

    private void loadHtmlFragment(String html, String title) {
        WebViewFragment fragment = WebViewFragment.newHtmlInstance(html, title);
        replaceFragment(fragment, false, false);
    }

    private void loadUrlFragment(String url, String title) {
        WebViewFragment fragment = WebViewFragment.newUrlInstance(url, title);
        replaceFragment(fragment, false, false);
    }

    @Override
    public int getContainerId() {
        return R.id.content_fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        loadContent();
    }
}
