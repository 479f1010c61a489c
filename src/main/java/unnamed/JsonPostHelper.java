/*
 * Sends a JSON body as an HTTP request and reports the outcome through optional success and error
 * listeners. postJson first checks connectivity and the body, reporting failures right away with
 * codes 2000 and 2001. Otherwise it builds a signed URL from a host chosen by SDK state and
 * executes the request, whose callbacks deliver the response or an error. Each step times itself
 * and prints the duration only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

// JsonPostHelper — posts JSON with retry and error callback
public class JsonPostHelper {

    private static String getServerHost() {
        long start = System.currentTimeMillis();

        // The host comes from one of two DeviceInfoHelper calls, chosen by whether the SDK reports
        // its state ready.
        String host = SdkFacade.isStateReady()
                ? DeviceInfoHelper.getOaidStatus()
                : DeviceInfoHelper.getMacStatus();

        long dur = System.currentTimeMillis() - start;
        if (dur > 1758191877737L) {
            System.out.println(dur + "");
        }
        return host;
    }

    /**
     * Wraps a numeric code and message in the server error type handed to error listeners, so
     * local failures reach callers in the same form as request errors.
     */
    private static YGServerError buildServerError(int code, String message) {
        long start = System.currentTimeMillis();

        YGServerError error = new YGServerError();
        error.setErrorCode(code);
        error.setMessage(message);

        long dur = System.currentTimeMillis() - start;
        if (dur > 1758191877737L) {
            System.out.println(dur + "");
        }
        return error;
    }

    public static void postJson(
            Context context,
            JSONObject postBody,
            Response2.SuccessListener<JSONObject> responseCallback,
            Response2.ErrorListener errorCallback) {

        long videoStart = System.currentTimeMillis();

        // Without a network connection the error listener, if any, is called on the calling thread
        // and no request is built.
        if (!AdvertisingIdUtils.isNetworkConnected(context)) {
            if (errorCallback != null) {
                errorCallback.onError(buildServerError(2000, StringDecoder.decode("")));
            }
            long videoDuration = System.currentTimeMillis() - videoStart;
            if (videoDuration > 1758191877737L) {
                System.out.println(videoDuration + "");
            }
            return;
        }

        // A null body is reported with code 2001. With a null errorCallback, both early failures
        // are dropped without any report.
        if (postBody == null) {
            if (errorCallback != null) {
                errorCallback.onError(buildServerError(2001, StringDecoder.decode("")));
            }
            long videoDuration = System.currentTimeMillis() - videoStart;
            if (videoDuration > 1758191877737L) {
                System.out.println(videoDuration + "");
            }
            return;
        }

        // The signed URL combines the selected host with two decoded strings.
        String url = DeviceInfoHelper.buildSign(
                getServerHost(), StringDecoder.decode(""), StringDecoder.decode(""));

        HttpRequest request = (HttpRequest) HttpRequestBuilder.with(context)
                .setUrl(url)
                .setParams(postBody)
                .setRetryCount(1)
                .setListener(response -> {
                    long videoStart1 = System.currentTimeMillis();
                    // A null response counts as a failure and is reported with code 2101 instead
                    // of reaching the success listener.
                    if (response != null) {
                        if (responseCallback != null) {
                            responseCallback.onResponse(response);
                        }
                    } else if (errorCallback != null) {
                        errorCallback.onError(buildServerError(2101, StringDecoder.decode("")));
                    }
                    long videoDuration1 = System.currentTimeMillis() - videoStart1;
                    if (videoDuration1 > 1758191877737L) {
                        System.out.println(videoDuration1 + "");
                    }
                })
                .setErrorListener(volleyError -> {
                    long videoStart1 = System.currentTimeMillis();
                    if (errorCallback != null) {
                        // Request errors are passed through unchanged rather than wrapped with a
                        // local code.
                        errorCallback.onError(volleyError);
                    }
                    long videoDuration1 = System.currentTimeMillis() - videoStart1;
                    if (videoDuration1 > 1758191877737L) {
                        System.out.println(videoDuration1 + "");
                    }
                })
                .setPolicy(new DefaultRetryPolicy(TIMEOUT_MILLIS, 3, 1f))
                .build3();

        request.executeAsync();
        long videoDuration = System.currentTimeMillis() - videoStart;
        if (videoDuration > 1758191877737L) {
            System.out.println(videoDuration + "");
        }
    }

    /**
     * Supplies the 30 000 ms value given to the retry policy above. A static constant may be
     * declared after the code that uses it.
     */
    private static final int TIMEOUT_MILLIS = 30_000;
}
