/*
 * Three independent calls that can be made in any order: setupWebView sets the chrome client,
 * configureWebView sets the settings, and bindWebClient sets the view client. Only the chrome and
 * view clients hold references to the activity and bar passed in.
 */
package com.dralevo.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dralevo.R;

/**
 * Sets up MyWebview's pages: the loading bar, the settings pages need, and links kept in the page.
 */
public class WebViewHelper {

    /**
     * The bar follows the page's progress and hides when it is loaded. A screen whose title bar
     * was given no title shows the page's own.
     */
    public static void setupWebView(final Activity activity, WebView webView, final ProgressBar progressBar) {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // At 100 the bar hides, and the next load's progress below 100 shows it again.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The screen's view with id title, if it has one. A title the screen set itself is
                // kept, so only an empty title takes the page's.
                TextView titleView = activity.findViewById(R.id.title);
                if (titleView != null && titleView.getText().length() == 0) {
                    titleView.setText(title);
                }
            }
        });
    }

    public static void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are on for pages that use scripts and local storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport with overview mode scales a page laid out wider than the screen to fit
        // it.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * Web links open in the page itself; other schemes go to the app that handles them.
     */
    public static void bindWebClient(final Activity activity, WebView webView) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This is a prefix test, so https also stays in the page, and false lets the
                // WebView load the link itself.
                if (url.startsWith("http")) {
                    return false;
                }
                try {
                    // With no app to handle the scheme, the link is dropped; returning true keeps
                    // the WebView from loading it either way.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }
}
