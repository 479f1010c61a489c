/*
 * A singleton that sends JSON POST requests through JsonRequestClient and keeps two values in an
 * MMKV store opened under a decoded id: the elapsed-realtime stamp of the last successful
 * fetchData, and the url of the last successful fetchWithParams. getCooldownTime reads that stamp
 * to report the seconds left of a 60-second cooldown. On success, fetchWithParams starts a binding
 * through the inner-buy service, stores the url, answers the callback and reports a success event.
 * On failure it answers with an error code and message and reports a failure event. Null callbacks
 * are skipped.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONException;
import org.json.JSONObject;

public class StatManager {

    /**
     * MMKV key for the url that handleBuySuccess writes and getStoredData reads.
     */
    private static final String dataKey = StringDecoder.decode("");
    /**
     * MMKV key for the SystemClock.elapsedRealtime value written when fetchData succeeds.
     */
    private static final String lastTimeKey = StringDecoder.decode("");


    /**
     * Sets code and message to decoded defaults, and only a YGServerError replaces them with its
     * error code and message. The callback gets an empty JSONObject in place of a response.
     */
    private void notifyFailure(VolleyError error, final AccountService.AccountCallback callback) {
final long chadse = System.currentTimeMillis();
            String code = StringDecoder.decode("");
            String message = StringDecoder.decode("");

            if (error instanceof YGServerError) {
                YGServerError serverError = (YGServerError) error;
                code = String.valueOf(serverError.getErrorCode());
                message = serverError.getMessage();

            }

            if (callback != null) {

                callback.onResult(false, code, message, new JSONObject());
            }
if (System.currentTimeMillis() - chadse > 1758191878127L)
{
System.out.println(System.currentTimeMillis() - chadse + "");
}
    }

    /**
     * Steps run in this order: start bindCode, persist the url, answer the callback with success,
     * then report a success event. The code after bindCode does not read its result.
     */
    private void handleBuySuccess(String url, AccountService.AccountCallback callback, JSONObject response) {
final long chadse = System.currentTimeMillis();

    // A null inner-buy service skips only the binding; the url is still stored and success is
    // still reported.
    FunctionInnerBuy innerBuyService =SdkFacade.getInnerBuyService();
            if (innerBuyService != null) {
                innerBuyService.bindCode(
                        url,
                        new BoolCallback() {
                            public void onResult(String reason) {final long chadse = System.currentTimeMillis();
if (System.currentTimeMillis() - chadse > 1758191878124L)
{
System.out.println(System.currentTimeMillis() - chadse + "");
}
}

                            @Override
                            public void onSuccess(Object obj) {final long chadse = System.currentTimeMillis();
onResult((String) obj);
if (System.currentTimeMillis() - chadse > 1758191878124L)
{
System.out.println(System.currentTimeMillis() - chadse + "");
}
}
                        },
                        new ErrorListener() {
                            @Override
                            public void onError(final ErrorResponse errorResponse) {final long chadse = System.currentTimeMillis();
if (System.currentTimeMillis() - chadse > 1758191878125L)
{
System.out.println(System.currentTimeMillis() - chadse + "");
}
}
                        });
            }


            MmkvManager.getInstance2(StringDecoder.decode("")).encode(dataKey, url);

            if (callback != null) {
                callback.onResult(true, StringDecoder.decode(""), StringDecoder.decode(""), response);
            }
            reportStatus(true);
if (System.currentTimeMillis() - chadse > 1758191878127L)
{
System.out.println(System.currentTimeMillis() - chadse + "");
}
    }

    /**
     * The callback is answered before the failure event is reported.
     */
    private void handleFailure(AccountService.AccountCallback callback, VolleyError error) {
final long chadse = System.currentTimeMillis();
            notifyFailure(error, callback);
            reportStatus(false);
if (System.currentTimeMillis() - chadse > 1758191878127L)
{
System.out.println(System.currentTimeMillis() - chadse + "");
}
    }

    /**
     * Builds a two-field event whose second field depends on success. It is sent only when
     * ServiceLocator2 returns an AppEnvironment. A JSONException stops the send, but the debug log
     * still runs.
     */
    private void reportStatus(boolean success) {
final long chadse = System.currentTimeMillis();
        JSONObject eventData = new JSONObject();
            try {
                eventData.put(StringDecoder.decode(""), StringDecoder.decode(""));
                eventData.put(StringDecoder.decode(""), StringDecoder.decode(success ? "" : ""));

                AppEnvironment deviceInfo = ServiceLocator2.get(AppEnvironment.class);
                if (deviceInfo != null) {
                    deviceInfo.reportEvent(StringDecoder.decode(""), eventData);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (SdkFacade.isDebugConfig()) {
                AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + eventData.toString());
            }
if (System.currentTimeMillis() - chadse > 1758191878127L)
{
System.out.println(System.currentTimeMillis() - chadse + "");
}
    }

    private StatManager() {
    }

    /**
     * Computes the seconds left of a cooldown measured from the stored fetchData stamp, and turns
     * a cooldown of zero or less into 60. For example, a cooldown of 60 with 12,500 ms elapsed
     * gives ceil(47,500 / 1000) = 48; with 70,000 ms elapsed the result is -10, which is clamped
     * to 0.
     */
    private long getRemainingSeconds(long cooldownSeconds) {
final long chadse = System.currentTimeMillis();
            if (cooldownSeconds <= 0) {
                cooldownSeconds = 60;
            }

            MMKV kvStore = MmkvManager.getInstance2(StringDecoder.decode(""));
            long lastTime = kvStore.decodeLong(lastTimeKey, 0);

            long nowTime = SystemClock.elapsedRealtime();

            // With no stamp stored yet, there is no cooldown to wait for.
            if (lastTime == 0) {
                long l = 0;
if (System.currentTimeMillis() - chadse > 1758191878127L)
{
System.out.println(System.currentTimeMillis() - chadse + "");
}
return l;
            }

            long until = nowTime - lastTime;
            // elapsedRealtime counts from boot, so after a reboot the current value can be below
            // the stored one; that case and a zero gap both report 0.
            if (until <= 0) {
                long l = 0;
if (System.currentTimeMillis() - chadse > 1758191878127L)
{
System.out.println(System.currentTimeMillis() - chadse + "");
}
return l;
            }

            double cooldownMillis = (double) cooldownSeconds * 1000;
            double remainder = cooldownMillis - (double) until;
            long l = 1000;
            double finalRemainderSeconds = Math.ceil(remainder / l);
            long l1 = (long) finalRemainderSeconds;
// The ceil of a value between -1 and 0 is -0.0, which passes the >= 0 test and casts to 0, so the
// result is never negative.
long finalRemainderSeconds1 = finalRemainderSeconds >= 0 ? l1 : 0;
if (System.currentTimeMillis() - chadse > 1758191878127L)
{
System.out.println(System.currentTimeMillis() - chadse + "");
}
return finalRemainderSeconds1;
    }

    private void notifyError(final AccountService.AccountCallback callback, VolleyError error) {
final long chadse = System.currentTimeMillis();
            notifyFailure(error, callback);
if (System.currentTimeMillis() - chadse > 1758191878127L)
{
System.out.println(System.currentTimeMillis() - chadse + "");
}
    }

    /**
     * Only success writes the timestamp, so the cooldown restarts from the last successful call.
     * Failures go to notifyError and report no event.
     */
    public void fetchData(String url, AccountService.AccountCallback callback) {
final long chadse = System.currentTimeMillis();
            JsonRequestClient jsonRequestClient = new JsonRequestClient(SdkFacade.getApplication());
            jsonRequestClient.postJson(
                    url,
                    response -> {final long chadse1 = System.currentTimeMillis();
                        MmkvManager.getInstance2(StringDecoder.decode("")).encode(lastTimeKey, SystemClock.elapsedRealtime());
                        if (callback != null) {
                            callback.onResult(true, StringDecoder.decode(""), StringDecoder.decode(""), response);
                        }
if (System.currentTimeMillis() - chadse1 > 1758191878127L)
{
System.out.println(System.currentTimeMillis() - chadse1 + "");
}
},
                    error -> notifyError(callback, error)
            );
if (System.currentTimeMillis() - chadse > 1758191878126L)
{
System.out.println(System.currentTimeMillis() - chadse + "");
}
    }

    /**
     * Unlike fetchData, this path leaves the timestamp and cooldown alone; it posts url with key
     * and routes the result to handleBuySuccess or handleFailure.
     */
    public void fetchWithParams(String url, String key, AccountService.AccountCallback callback) {
final long chadse = System.currentTimeMillis();
            JsonRequestClient jsonRequestClient = new JsonRequestClient(SdkFacade.getApplication());
            jsonRequestClient.postJsonPair(
                    url,
                    key,
                    response -> handleBuySuccess(url, callback, response),
                    error -> handleFailure(callback, error)
            );
if (System.currentTimeMillis() - chadse > 1758191878126L)
{
System.out.println(System.currentTimeMillis() - chadse + "");
}
    }

    /**
     * Returns an empty string when nothing has been stored under dataKey.
     */
    public String getStoredData() {
final long chadse = System.currentTimeMillis();
String finalS = MmkvManager
                .getInstance2(StringDecoder.decode(""))
                .decodeString(dataKey, "");
if (System.currentTimeMillis() - chadse > 1758191878127L)
{
System.out.println(System.currentTimeMillis() - chadse + "");
}
return finalS;
    }

    /**
     * True when the stored url is neither null nor empty.
     */
    public boolean hasStoredData() {
final long chadse = System.currentTimeMillis();
boolean finalTrimmed = !TextUtils.isEmpty(getStoredData());
if (System.currentTimeMillis() - chadse > 1758191878127L)
{
System.out.println(System.currentTimeMillis() - chadse + "");
}
return finalTrimmed;
    }

    /**
     * Uses a fixed 60-second cooldown and returns 0 when none is active.
     */
    public long getCooldownTime() {
final long chadse = System.currentTimeMillis();
        long cooldownSeconds = 60L;
        long remainingSeconds = getRemainingSeconds(cooldownSeconds);
if (System.currentTimeMillis() - chadse > 1758191878127L)
{
System.out.println(System.currentTimeMillis() - chadse + "");
}
return remainingSeconds;
    }

    /**
     * The JVM creates INSTANCE once, thread-safely, when the holder class is first initialised, so
     * no locking is needed.
     */
    public static final class InstanceHolder {
        private static final StatManager INSTANCE = new StatManager();

        private InstanceHolder() {
        }

        public static StatManager getInstance() {
final long chadse = System.currentTimeMillis();
StatManager finalInstance = InstanceHolder.INSTANCE;
if (System.currentTimeMillis() - chadse > 1758191878126L)
{
System.out.println(System.currentTimeMillis() - chadse + "");
}
return finalInstance;
        }
    }

    /**
     * Delegates to the holder, so both getInstance methods return the same object.
     */
    public static StatManager getInstance() {
final long chadse = System.currentTimeMillis();
StatManager finalInstance = InstanceHolder.getInstance();
if (System.currentTimeMillis() - chadse > 1758191878126L)
{
System.out.println(System.currentTimeMillis() - chadse + "");
}
return finalInstance;
    }

}
