/*
 * Serves a locally built response to a WebView for request URLs that the base client's
 * shouldIntercept check accepts, so those requests are not loaded by the WebView itself; any other
 * URL goes to the superclass.
 */
package com.sigmob.sdk.mraid2;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.sigmob.sdk.base.BaseWebViewClient;

import java.io.ByteArrayInputStream;

import unnamed.StringDecoder;

public class MraidWebResourceInterceptor extends BaseWebViewClient {
    private static final String mimeType = StringDecoder.decode("");
    private static final String encoding = StringDecoder.decode("");
    private static final String responseBody = StringDecoder.decode("");

    /**
     * A new stream is built on each call because a response's stream can be read only once.
     * getBytes() encodes the body with the platform's default charset.
     */
    private WebResourceResponse buildInterceptedResponse() {
        final ByteArrayInputStream inputStream = new ByteArrayInputStream(
                responseBody.getBytes());
        return new WebResourceResponse(StringDecoder.decode(""), StringDecoder.decode(""),
                inputStream);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView webView, final String url) {
        // A true result returns the local response at once; a false result leaves the request to
        // the default handling.
        if (BaseWebViewClient.shouldIntercept(url)) {
            return buildInterceptedResponse();
        } else {
            return super.shouldInterceptRequest(webView, url);
        }
    }
}
