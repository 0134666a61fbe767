/*
 * Opens a WebView on the url passed in by startToThis and runs JavaScript in it. Link navigation
 * stays inside the view, a progress bar follows load progress, and each received title is passed
 * to addTitleName.
 */
package com.valnofen.creativemarketing.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.base.NetActivity;

/**
 * Shows one web page (help pages, article and material previews). The page title becomes the
 * screen title, and back walks the page history before closing the screen.
 */
public class WebViewActivity extends NetActivity {

    private WebView mWebView;

    /**
     * The url travels in the "url" extra that onCreate reads back, so the key must match in both
     * places.
     */
    public static void startToThis(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        final ProgressBar progressBar = findViewById(R.id.progressBar);
        mWebView = findViewById(R.id.webView);

        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open in this WebView, not in a browser.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true after loading the url here tells the WebView the navigation is
                // already handled, so it does not load the same url a second time.
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar stays visible at every step below 100, so at 40 it shows 40, and it
                // hides once loading completes.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Titles can be null here, and only real ones reach addTitleName.
                if (title != null) {
                    addTitleName(title);
                }
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
