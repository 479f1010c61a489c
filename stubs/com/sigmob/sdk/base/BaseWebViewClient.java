// Stand-in for the Sigmob ad SDK's web client: its MRAID script requests are answered locally.
package com.sigmob.sdk.base;

import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
    public static boolean shouldIntercept(String url) {
        return url != null && url.toLowerCase().endsWith("mraid.js");
    }
}
