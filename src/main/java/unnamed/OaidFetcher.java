/*
 * Obtains the device OAID, caches it in a preferences store, and reports the outcome of the first
 * lookup to event tracking, at most once across runs because the reported flag is persisted.
 * getInstance lazily builds one shared instance that loads the cached id and the reported and
 * needRetry flags from the store. getOaid takes one of three routes. A cached id is delivered at
 * once and refreshed in the background. A pending retry schedules a config fetch and refreshes.
 * Otherwise a first, reported request is started. fetchOaid uses MiitHelper or OpenIdManager
 * depending on the config. Refresh results are only stored, while first-request results are
 * reported and then passed to onOaidReady.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class OaidFetcher {
    /** 保存oaid相关数据的sp */
    private PrefsStore2 prefStore;
    /** oaid */
    private String oaid;
    /** 是否已上报获取结果 */
    private boolean reported;
    /** 是否应该重新获取oaid */
    private boolean needRetry;
    /** 是否已发起刷新oaid的请求 */
    private boolean requested = false;

    /**
     * volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile OaidFetcher instance;
    /**
     * Static, and shared across instances: it holds the elapsedRealtime at which the reporting
     * request began, or -1 when none is in flight.
     */
    public static long requestStartTime = -1;

    /**
     * Loads previously saved state. Both flags default to false when nothing was stored.
     */
    public OaidFetcher(Context context) {
        this.prefStore = new PrefsStore2(context, StringDecoder.decode(""));
        this.oaid = prefStore.getString(StringDecoder.decode(""));
        reported = prefStore.getBoolean(StringDecoder.decode(""), false);
        needRetry = prefStore.getBoolean(StringDecoder.decode(""), false);
    }

    /**
     * Only the first caller's Context builds the instance; contexts passed later are ignored.
     */
    public static OaidFetcher getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        OaidFetcher result;
        if (instance == null) {
            synchronized(OaidFetcher.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // constructing an instance.
                if (instance == null) {
                    instance = new OaidFetcher(context);
                }

                result = instance;
                long v = System.currentTimeMillis() - startTime;
                if (v > 1758191877967L) {
                    System.out.println(v + "");
                }
                return result;
            }
        } else {
            result = instance;
            long v = System.currentTimeMillis() - startTime;
            if (v > 1758191877967L) {
                System.out.println(v + "");
            }
            return result;
        }
    }

    /** 获取oaid。首次获取时上报获取结果 */
    public void getOaid(final Context context, final Runnable callback) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(oaid)) {
            // 已有缓存的oaid，直接使用，并在后台刷新一次
            AppLogger.warn(StringDecoder.decode(""), StringDecoder.decode("") + oaid);
            // The callback runs synchronously with the cached id already selected, before the
            // refresh is started. A refreshed id later updates only the field and the store, and
            // does not re-run the callback.
            onOaidReady(oaid, callback);
            requestOaidOnce(context);
            long v = System.currentTimeMillis() - startTime;
            if (v > 1758191877967L) {
                System.out.println(v + "");
            }
        } else {
            // 第一次获取失败，重新请求
            if (needRetry) {
                // On this branch the callback is not run. An id arrives only through the refresh,
                // which stores it without notifying.
                AppLogger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                ConfigManager2.getInstance().scheduleFetch(4);
                requestOaidOnce(context);
                long v = System.currentTimeMillis() - startTime;
                if (v > 1758191877967L) {
                    System.out.println(v + "");
                }
            } else {
                // A value other than -1 means a reporting request is already in flight, so this
                // call starts nothing and its callback is not run.
                if (requestStartTime != -1) {
                    long v = System.currentTimeMillis() - startTime;
                    if (v > 1758191877967L) {
                        System.out.println(v + "");
                    }
                } else {
                    // Set before fetchOaid so that reportResult measures the duration from this
                    // moment, and so that concurrent getOaid calls take the branch above.
                    requestStartTime = SystemClock.elapsedRealtime();
                    // 首次请求，并上报获取结果
                    fetchOaid(context, false, callback);
                    long v = System.currentTimeMillis() - startTime;
                    if (v > 1758191877967L) {
                        System.out.println(v + "");
                    }
                }
            }
        }
    }

    /** 只发起一次刷新请求，结果仅保存，不上报 */
    private void requestOaidOnce(Context context) {
        long l = System.currentTimeMillis();
        // Once requested is true, any further call is a no-op, even if the earlier refresh failed.
        if (requested) {
            long v = System.currentTimeMillis() - l;
            if (v > 1758191877967L) {
                System.out.println(v + "");
            }
        } else {
            requested = true;
            fetchOaid(context, true, null);
            long v = System.currentTimeMillis() - l;
            if (v > 1758191877967L) {
                System.out.println(v + "");
            }
        }
    }

    /** oaid就绪 */
    private void onOaidReady(String oaid, Runnable callback) {
        // Order matters here. The prefs group for this id is selected before the callback runs, so
        // the caller works against that id's storage. The id is saved afterwards and a config
        // fetch is scheduled. This path does not assign the oaid field.
        long l = System.currentTimeMillis();
        // 选择oaid对应的sp存储组
        SdkFacade.selectPrefsGroup(oaid);
        // 通知调用方
        if (callback != null) {
            callback.run();
        }

        // 保存oaid
        prefStore.putString(StringDecoder.decode(""), oaid);

        ConfigManager2.getInstance().scheduleFetch(3);
        long v = System.currentTimeMillis() - l;
        if (v > 1758191877967L) {
            System.out.println(v + "");
        }
    }

    /**
     * 是否跳过通过配置的地址获取oaid，目前始终为否
     */
    private boolean shouldSkip() {
        long l = System.currentTimeMillis();
        long v = System.currentTimeMillis() - l;
        if (v > 1758191877967L) {
            System.out.println(v + "");
        }
        // Always false, so the route chosen in fetchOaid depends only on the config and its
        // redirect URL.
        return false;
    }

    /**
     * 请求oaid，非刷新时上报获取结果
     * @param isRefresh          是否是oaid的刷新
     * @param callback           通知调用方oaid就绪
     */
    private void fetchOaid(final Context context, final boolean isRefresh, final Runnable callback) {
        long l = System.currentTimeMillis();
        final AdLaunchConfig config = SdkFacade.getConfig();
        // MiitHelper is used when there is no config or its redirect URL is empty. Otherwise
        // OpenIdManager queries that URL.
        if (shouldSkip() || (config == null) || TextUtils.isEmpty(config.getRedirectUrlWithFallback())) {
            // 部分厂商的设备不请求，直接按失败处理
            String manufacturer = Build.MANUFACTURER;
            // A null manufacturer is replaced, and otherwise trimmed so that surrounding
            // whitespace cannot defeat the case-insensitive matches below.
            if (manufacturer == null) manufacturer = StringDecoder.decode("");
            else manufacturer = manufacturer.trim();
            if (StringDecoder.decode("").equalsIgnoreCase(manufacturer)
                    || StringDecoder.decode("").equalsIgnoreCase(manufacturer)) {
                // For matching manufacturers nothing is requested. A reported request records code
                // 1008611 with an empty id and schedules fetch 4, while a refresh simply gives up.
                if (!isRefresh) {
                    reportResult(context, 1008611, "");
                    ConfigManager2.getInstance().scheduleFetch(4);
                }
                long v = System.currentTimeMillis() - l;
                if (v > 1758191877967L) {
                    System.out.println(v + "");
                }
                return;
            }

            // 通过MiitHelper获取oaid
            new MiitHelper(new MiitHelper.IdCallback() {
                @Override
                public void onResult(@NonNull String id) {
                    // 成功回调
                    long v = System.currentTimeMillis();
                    // A refreshed id only switches the prefs group, updates the field and saves
                    // the id. It is not reported, and no callback runs.
                    if (isRefresh) {
                        SdkFacade.selectPrefsGroup(id);
                        // 只保存oaid
                        setOaid(OaidFetcher.this, id);
                        getPrefStore(OaidFetcher.this).putString(StringDecoder.decode(""), id);
                    } else {
                        // Reporting comes first, so reportResult measures the duration and clears
                        // requestStartTime before onOaidReady runs the caller's callback.
                        reportResultOf(OaidFetcher.this, context, 200, id);
                        onOaidReadyOf(OaidFetcher.this, id, callback);
                    }
                    long v2 = System.currentTimeMillis() - v;
                    if (v2 > 1758191877966L) {
                        System.out.println(v2 + "");
                    }
                }

                @Override
                public void onFailure(int code) {
                    // 失败回调
                    long v = System.currentTimeMillis();
                    // A failed refresh is ignored and leaves the cached id untouched. A failed
                    // reported request records the code and schedules fetch 4, without running the
                    // callback.
                    if (!isRefresh) {
                        reportResultOf(OaidFetcher.this, context, code, "");
                        ConfigManager2.getInstance().scheduleFetch(4);
                    }
                    long v2 = System.currentTimeMillis() - v;
                    if (v2 > 1758191877966L) {
                        System.out.println(v2 + "");
                    }
                }
            }).requestOaid(context);
        } else {
            // 通过配置的地址获取oaid
            new OpenIdManager(new OpenIdManager.OpenIdCallback() {
                @Override
                public void onResult(@NonNull String id) {
                    // 成功回调
                    long l2 = System.currentTimeMillis();
                    // Same handling as the MiitHelper callback: a refresh only stores the id, and
                    // a first request reports it and then signals readiness.
                    if (isRefresh) {
                        SdkFacade.selectPrefsGroup(id);
                        // 只保存oaid
                        setOaid(OaidFetcher.this, id);
                        getPrefStore(OaidFetcher.this).putString(StringDecoder.decode(""), id);
                    } else {
                        reportResultOf(OaidFetcher.this, context, 200, id);
                        onOaidReadyOf(OaidFetcher.this, id, callback);
                    }
                    long v2 = System.currentTimeMillis() - l2;
                    if (v2 > 1758191877966L) {
                        System.out.println(v2 + "");
                    }
                }

                @Override
                public void onFailure(int code) {
                    // 失败回调
                    long l2 = System.currentTimeMillis();
                    if (!isRefresh) {
                        reportResultOf(OaidFetcher.this, context, code, "");
                        ConfigManager2.getInstance().scheduleFetch(4);
                    }
                    long v2 = System.currentTimeMillis() - l2;
                    if (v2 > 1758191877966L) {
                        System.out.println(v2 + "");
                    }
                }
            }).initialize(context, config.getRedirectUrlWithFallback());
        }
        long v = System.currentTimeMillis() - l;
        if (v > 1758191877967L) {
            System.out.println(v + "");
        }
    }

    /**
     * 上报获取结果
     * @param result      oaid，code为200时有效
     * @param code        200表示成功，其它表示错误
     */
    private void reportResult(Context context, int code, String result) {
        long l = System.currentTimeMillis();
        // Example: a request started at elapsedRealtime 10,000 that completes at 10,450 reports a
        // duration of 450 ms.
        long duration = SystemClock.elapsedRealtime() - requestStartTime;
        AppLogger.warn(StringDecoder.decode(""), StringDecoder.decode("") + duration + StringDecoder.decode("") + code + StringDecoder.decode("") + result);
        // Cleared before the reported check, so getOaid can start a new first request later even
        // when this result is not tracked.
        requestStartTime = -1;
        // 已上报过结果则不再上报
        if (reported) {
            long v = System.currentTimeMillis() - l;
            if (v > 1758191877967L) {
                System.out.println(v + "");
            }
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(""), duration);
            properties.put(StringDecoder.decode(""), code == 200);
            // A failure carries a message picked by code, with the default message for any code
            // not listed. The id is included only on success.
            if (code != 200) {
                String msg = StringDecoder.decode("");
                switch (code) {
                    case 500: msg = StringDecoder.decode(""); break;
                    case 1008615: msg = StringDecoder.decode(""); break;
                    case 1008611: msg = StringDecoder.decode(""); break;
                    case 1008612: msg = StringDecoder.decode(""); break;
                    case 1008613: msg = StringDecoder.decode(""); break;
                    default: break;
                }
                properties.put(StringDecoder.decode(""), msg);
            } else {
                properties.put(StringDecoder.decode(""), result);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracker.getShallows().trackProperties(StringDecoder.decode(""), properties);
        prefStore.putBoolean(StringDecoder.decode(""), true);
        reported = true;
        // 服务器错误且有网络时，标记下次重新获取
        if (code == 500) {
            if (AdvertisingIdUtils.isNetworkConnected(context)) {
                needRetry = true;
                prefStore.putBoolean(StringDecoder.decode(""), true);
            }
        }
        long v = System.currentTimeMillis() - l;
        if (v > 1758191877967L) {
            System.out.println(v + "");
        }
    }

    /**
     * These static accessors let the anonymous callbacks reach private members through an explicit
     * instance.
     */
    public static void reportResultOf(OaidFetcher fetcher, Context context, int code, String result) {
        long l = System.currentTimeMillis();
        fetcher.reportResult(context, code, result);
        long v = System.currentTimeMillis() - l;
        if (v > 1758191877967L) {
            System.out.println(v + "");
        }
    }

    /**
     * Updates only the in-memory field and returns the same id. Persisting it is left to the
     * caller.
     */
    public static String setOaid(OaidFetcher fetcher, String oaid) {
        long l = System.currentTimeMillis();
        fetcher.oaid = oaid;
        long v = System.currentTimeMillis() - l;
        if (v > 1758191877967L) {
            System.out.println(v + "");
        }
        return oaid;
    }

    public static void onOaidReadyOf(OaidFetcher fetcher, String oaid, Runnable callback) {
        long l = System.currentTimeMillis();
        fetcher.onOaidReady(oaid, callback);
        long v = System.currentTimeMillis() - l;
        if (v > 1758191877967L) {
            System.out.println(v + "");
        }
    }

    /**
     * Returns the instance's own store, which the refresh callbacks use to save a new id.
     */
    public static PrefsStore2 getPrefStore(OaidFetcher fetcher) {
        long l = System.currentTimeMillis();
        PrefsStore2 preff = fetcher.prefStore;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191877967L) {
            System.out.println(l2+"");
        }
        return preff;
    }
}
