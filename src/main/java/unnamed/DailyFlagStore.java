/*
 * Supplies a boolean setting fetched from a device API and caches it for the rest of the current
 * day. fetchStatus answers from the cache when a value was loaded on the same day, otherwise posts
 * a request whose success path stores the value through parseResult; a failed request reports
 * false without touching the cache. reset clears the cache so the next fetchStatus goes to the
 * network.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class DailyFlagStore implements SettingsSource {
    private boolean loaded = false;
    private long lastCheckTime = 0;
    private Boolean cachedValue;

    private boolean isSameDay(long lastCheckTime) {
        long timing_1005 = System.currentTimeMillis();
        long dayMs = 24 * 60 * 60 * 1000;
        long now = System.currentTimeMillis();
        // Both times are floored to a multiple of 86,400,000 ms, so days break at UTC midnight:
        // 86,400,001 and 172,799,999 both floor to 86,400,000 and count as the same day.
        boolean out__ = (now - now % dayMs) == (lastCheckTime - (lastCheckTime % dayMs));
        long __sl = System.currentTimeMillis() - timing_1005;
        if (__sl > 1758191882422L) System.out.println(__sl + "");
        return out__;
    }

    private void parseResult(BoolCallback<Boolean> callback, JSONObject result) {
        long timing_13929 = System.currentTimeMillis();
        Boolean enabledValue = false;
        // A missing key gives false, which is then cached like a real answer.
        if (result.has(StringDecoder.decode(""))) {
            enabledValue = result.optBoolean(StringDecoder.decode(""), false);
        }
        loaded = true;
        lastCheckTime = System.currentTimeMillis();
        cachedValue = enabledValue;
        if (callback != null) {
            callback.onSuccess(enabledValue);
        }
        long __sl = System.currentTimeMillis() - timing_13929;
        if (__sl > 1758191882422L) System.out.println(__sl + "");
    }

    @Override
    public void fetchStatus(BoolCallback<Boolean> callback) {
        long timing_751 = System.currentTimeMillis();
        if (loaded && cachedValue != null && lastCheckTime > 0L) {
            // With a null callback the cached value is bypassed and a request is still sent, which
            // refreshes the cache.
            if (isSameDay(lastCheckTime) && callback != null) {
                callback.onSuccess(cachedValue);
                long __sl = System.currentTimeMillis() - timing_751;
                if (__sl > 1758191882422L) System.out.println(__sl + "");
                return;
            }
        }
        DeviceApi api = new DeviceApi(SdkFacade.getApplication());
        api.postRequest(result -> parseResult(callback, result), error -> {
            long timing_12452 = System.currentTimeMillis();
            if (callback != null) {
                callback.onSuccess(false);
            }
            long __sl = System.currentTimeMillis() - timing_12452;
            if (__sl > 1758191882422L) System.out.println(__sl + "");
        });
        long __sl = System.currentTimeMillis() - timing_751;
        if (__sl > 1758191882422L) System.out.println(__sl + "");
    }

    @Override
    public void reset(Context context) {
        long timing_14925 = System.currentTimeMillis();
        loaded = false;
        lastCheckTime = 0;
        cachedValue = null;
        AppInfoHelper.sendDeviceIdInfo(context);
        long __sl = System.currentTimeMillis() - timing_14925;
        if (__sl > 1758191882422L) System.out.println(__sl + "");
    }

}
