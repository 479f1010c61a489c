// Stand-in for the Sensors Data analytics SDK (com.sensorsdata): its WebView hook, which records nothing remote.
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.webkit.WebView;

public class JSHookAop {
    public static void loadUrl(WebView webView, String url) {
    }

    public static void postUrl(WebView webView, String url, byte[] postData) {
    }
}
