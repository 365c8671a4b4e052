/*
 * The activity has no layout of its own: a new WebView fills the screen. The launching intent must
 * carry both extras.
 */
package com.evmevex.buin.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the page at the extra yx_url under the title yx_title.
 */
public class PrivacyPolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("yx_title"));
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("yx_url"));
    }
}
