/*
 * Writes each stage of an HTTP call to the debug log together with the URL of the call.
 */
package unnamed;

import android.util.Log;

/**
 * Every method is static and writes one Log.d line under TAG: the stage name, a space, then the
 * URL. For example, onDnsStart(u) logs 'dnsStart ' followed by u.
 */
public final class EventLogger {

    /**
     * A fixed tag, so all the stage lines can be filtered together.
     */
    private static final String TAG = "EventLogger";

    private EventLogger() {
    }

    /**
     * A null url is logged as the text null, since string concatenation turns it into that.
     */
    public static void onCallEnd(String url) {
        Log.d(TAG, "callEnd " + url);
    }

    /**
     * No error is passed in, so a failure line shows only the URL.
     */
    public static void onCallFailed(String url) {
        Log.d(TAG, "callFailed " + url);
    }

    /**
     * The class keeps no state and nothing links the calls, so the order of lines in the log is
     * simply the order of the calls.
     */
    public static void onCallStart(String url) {
        Log.d(TAG, "callStart " + url);
    }

    public static void onConnectEnd(String url) {
        Log.d(TAG, "connectEnd " + url);
    }

    public static void onConnectStart(String url) {
        Log.d(TAG, "connectStart " + url);
    }

    public static void onDnsEnd(String url) {
        Log.d(TAG, "dnsEnd " + url);
    }

    public static void onDnsStart(String url) {
        Log.d(TAG, "dnsStart " + url);
    }

    public static void onRequestBodyEnd(String url) {
        Log.d(TAG, "requestBodyEnd " + url);
    }

    public static void onRequestBodyStart(String url) {
        Log.d(TAG, "requestBodyStart " + url);
    }

    public static void onRequestHeadersEnd(String url) {
        Log.d(TAG, "requestHeadersEnd " + url);
    }

    public static void onRequestHeadersStart(String url) {
        Log.d(TAG, "requestHeadersStart " + url);
    }

    public static void onResponseBodyEnd(String url) {
        Log.d(TAG, "responseBodyEnd " + url);
    }

    public static void onResponseBodyStart(String url) {
        Log.d(TAG, "responseBodyStart " + url);
    }

    public static void onResponseHeadersEnd(String url) {
        Log.d(TAG, "responseHeadersEnd " + url);
    }

    public static void onResponseHeadersStart(String url) {
        Log.d(TAG, "responseHeadersStart " + url);
    }

    public static void onSecureConnectEnd(String url) {
        Log.d(TAG, "secureConnectEnd " + url);
    }

    public static void onSecureConnectStart(String url) {
        Log.d(TAG, "secureConnectStart " + url);
    }
}
