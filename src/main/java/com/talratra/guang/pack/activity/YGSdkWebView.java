/*
 * Turns on JavaScript and DOM storage and installs a plain WebViewClient, so links that a page
 * follows load in this view instead of being handed to another app.
 */
package com.talratra.guang.pack.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The SDK's web view: scripts and storage on, pages open inside it. */
public class YGSdkWebView extends WebView {
    public YGSdkWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public YGSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
