package com.talratra.guang.pack.activity;

import android.content.Context;
import android.webkit.WebView;

import unnamed.WebContainer;

/** The script bridge of the SDK's web page: what a page in the web view may call on the app. */
public class YGSdkWebInterface {
    protected final Context context;
    protected final WebView webView;
    protected final WebContainer container;

    public YGSdkWebInterface(Context context, WebView webView, WebContainer container) {
        this.context = context;
        this.webView = webView;
        this.container = container;
    }
}
