/*
 * Starts the TTAdSdk ad library and reports the outcome to callers, while also answering this
 * privacy controller's status queries. initWithCallback claims the start through the initStarted
 * flag. Later callers either get an immediate success, if isReady reports true, or are queued in
 * callbacks. The SDK's start callback goes through dispatchResultSafely to dispatchResult, which
 * clears the flag and notifies the direct callback and then every queued one. logStatus pushes a
 * JSON config to the SDK, onActivityStarted asks for missing runtime permissions while enabled is
 * set, and PangleCustomController decides which device data the SDK gets.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class PangleInitializer extends AbstractPrivacyController {

    /**
     * Callbacks from callers that arrived while a start was still running. Guarded by
     * synchronizing on the set itself and drained by dispatchResult. Being a HashSet, the same
     * callback object added twice is notified only once.
     */
    private final Set<ResultCallback> callbacks = new HashSet<>();
    /**
     * Becomes true when a caller claims the start and goes back to false in dispatchResult for
     * both success and failure, so after a result a later call can claim it again.
     */
    private final AtomicBoolean       initStarted = new AtomicBoolean(false);
    /**
     * Id passed to the SDK by the last start that got past the empty-id check; null before that.
     */
    private String appId;

    @Override
    public boolean isAllowed(final int status) {
        final long startTime = System.currentTimeMillis();
        // Only the codes 2, 4, 6, 8 and 12 count as allowed; every other value, including 0 or
        // negatives, gives false.
        var enabled = status == 2 || status == 4 || status == 6 || status == 8 || status == 12;

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878285L) {
            System.out.println(elapsed + "");
        }
        return enabled;
    }

    /**
     * Starts the SDK with no direct callback, so the result only reaches the log and any callbacks
     * already queued.
     */
    @Override
    public void initialize(final Context context, final AdLaunchConfig adLaunchConfig) {
        final long startTime = System.currentTimeMillis();
        AppLogger.debug(null, StringDecoder.decode(""));
        this.initWithCallback(context, adLaunchConfig, null);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878285L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void logStatus(final boolean enable) {
        final long startTime = System.currentTimeMillis();
        // The one-entry JSON array from buildAdConfigJson is the only data in the update config,
        // which is applied to the SDK without re-running init.
        final var adConfig = this.buildAdConfigJson(enable);

        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(adConfig)
                .build()
        );

        // The log line is the tag from getLogTag followed by the enable flag.
        AppLogger.warn(null, this.getLogTag() + StringDecoder.decode("") + enable);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878285L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isBlocked(int status) {
        final long startTime = System.currentTimeMillis();
        // Only status 2 or 5 is blocked; 2 is also accepted by isAllowed, so both methods return
        // true for it.
        var blocked = status == 2 || status == 5;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878285L) {
            System.out.println(elapsed + "");
        }
        return blocked;
    }

    @Override
    public boolean isRequired() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878285L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    @Override
    public void onActivityStarted(final Activity activity) {
        final long startTime = System.currentTimeMillis();
        super.onActivityStarted(activity);

        // The request runs only on API 23 and above, where checkSelfPermission and
        // requestPermissions exist, and only while enabled is true.
        if (this.enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.requestPermissions(activity);
        }

        // Cleared on every activity start, so permissions are requested at most once each time
        // enabled is set.
        this.enabled = false;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878285L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public String getLogTag() {
        final long startTime = System.currentTimeMillis();
        // This tag is the prefix used in logStatus's log line.
        final var tag = StringDecoder.decode("");
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878285L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    @Override
    public void initWithCallback(final Context context, final AdLaunchConfig adLaunchConfig, final ResultCallback callback) {
        final long startTime = System.currentTimeMillis();
        // Only the caller that switches the flag from false to true performs the start. Every
        // other caller takes the branch below and returns without touching the SDK.
        if (this.initStarted.compareAndSet(false, true)) {
            AppLogger.debug(null, StringDecoder.decode(""));
        } else {
            // On a repeat call a null callback is dropped, with nothing queued or answered.
            if (callback != null) {
                // When the base class already reports ready, success is answered at once instead
                // of waiting on a result that may not come again.
                if (this.isReady()) {
                    callback.onResult(true, null);
                    AppLogger.debug(null, StringDecoder.decode(""));
                } else {
                    // 初始化仍在进行中，等待结果时统一回调
                    synchronized (this.callbacks) {
                        // Added under the set's lock, the same lock dispatchResult holds while it
                        // notifies and clears the queue.
                        this.callbacks.add(callback);
                    }
                    AppLogger.debug(null, StringDecoder.decode(""));
                }
            }

            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191878285L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // 优先使用配置中的appId，否则取列表中的第一个
        var    appIdKey = StringDecoder.decode("");
        // getCoverUrl supplies the preferred id. A null or empty value falls through to the string
        // list read under the decoded key.
        String appId    = adLaunchConfig.getCoverUrl();
        if (TextUtils.isEmpty(appId)) {
            var appIds = adLaunchConfig.getStringList(appIdKey);
            // A null or empty list leaves appId empty, and the check below then rejects it.
            if (appIds != null && appIds.size() > 0) {
                appId = appIds.get(0);
            }
        }

        // With no usable id, failure is reported through dispatchResult. That also resets
        // initStarted, so a later call can try again with a different config.
        if (TextUtils.isEmpty(appId)) {
            StringDecoder.decode("");
            AppLogger.error(null, StringDecoder.decode(""));
            this.dispatchResult(false, StringDecoder.decode(""), callback);
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191878285L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // Stored only after the id passed the check, so getAppId never returns an empty id picked
        // here.
        this.appId = appId;
        // Debug mode follows the launch config's isCacheEnabled value, and the app name comes from
        // getAuthor.
        var adConfigBuilder = new TTAdConfig.Builder()
                .appId(appId)
                .appName(adLaunchConfig.getAuthor())
                .titleBarTheme(1)
                .allowShowNotify(true)// 显示通知栏
                .debug(adLaunchConfig.isCacheEnabled())
                .directDownloadNetworkType(4, 3, 5, 2)
                // 允许直接下载的网络状态集合
                .supportMultiProcess(true); //是否支持多进程，true支持

        // The SDK gets a controller built on the application context; it decides which device data
        // the SDK may read itself and which values are handed to it.
        adConfigBuilder.customController(new PangleCustomController(context));

        // init configures the SDK. The start outcome comes only through the callback passed to
        // start below, which is where waiting callers get their answer.
        TTAdSdk.init(context, adConfigBuilder.build());

        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                final long callbackStart = System.currentTimeMillis();
                // The controller is enabled before any callback is notified of success.
                PangleInitializer.this.enable();
                AppLogger.debug(null, StringDecoder.decode(""));
                dispatchResultSafely(PangleInitializer.this, true, null, callback);
                final long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1758191878284L) {
                    System.out.println(callbackElapsed + "");
                }
            }

            @Override
            public void fail(final int code, final String message) {
                final long callbackStart = System.currentTimeMillis();
                // The SDK error code and message are formatted into the error text with the CHINA
                // locale, then logged and sent to the direct and queued callbacks.
                final var errorMsg = String.format(Locale.CHINA, StringDecoder.decode(""), Integer.valueOf(code), message);
                AppLogger.error(null, errorMsg);
                dispatchResultSafely(PangleInitializer.this, false, errorMsg, callback);
                final long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1758191878284L) {
                    System.out.println(callbackElapsed + "");
                }
            }
        });
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878285L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Static bridge the anonymous SDK callback uses to run dispatchResult on the given instance;
     * it adds no other behaviour.
     */
    public static void dispatchResultSafely(final PangleInitializer self, final boolean success,
                                            final String errorMessage, final ResultCallback callback) {
        final long startTime = System.currentTimeMillis();
        self.dispatchResult(success, errorMessage, callback);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878285L) {
            System.out.println(elapsed + "");
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions(final Activity activity) {
        final long startTime = System.currentTimeMillis();
        //申请尚未授予的权限
        final var wantedPermissions = new ArrayList<String>();
        // Each of the four checks adds its permission only when it is not yet granted, so only the
        // missing ones reach the prompt.
        if (activity.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            wantedPermissions.add(StringDecoder.decode(""));
        }
        if (activity.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            wantedPermissions.add(StringDecoder.decode(""));
        }
        if (activity.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            wantedPermissions.add(StringDecoder.decode(""));
        }
        if (activity.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            wantedPermissions.add(StringDecoder.decode(""));
        }

        // If every permission is already granted, no prompt appears. For example, with two of the
        // four missing, a two-element array is requested under request code 1025.
        if (wantedPermissions.size() > 0) {
            final var permissions = new String[wantedPermissions.size()];
            wantedPermissions.toArray(permissions);
            activity.requestPermissions(permissions, 1025);
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878285L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds a JSON array with one object of two fields, and the second field's value depends on
     * enable. If a put throws, the trace is printed and the object is never added, so the result
     * is the empty array "[]".
     */
    private String buildAdConfigJson(final boolean enable) {
        final long startTime = System.currentTimeMillis();
        //构造一段json串
        var contentJsonArray = new JSONArray();
        try {
            var contentObj = new JSONObject();
            contentObj.put(StringDecoder.decode(""), StringDecoder.decode(""));
            contentObj.put(StringDecoder.decode(""), StringDecoder.decode(enable ? "" : ""));

            contentJsonArray.put(contentObj);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final var json = contentJsonArray.toString();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878285L) {
            System.out.println(elapsed + "");
        }
        return json;
    }

    private void dispatchResult(final boolean success, final String errMsg, final ResultCallback callback) {
        final long startTime = System.currentTimeMillis();
        // The flag is reset before any callback runs, so a callback that calls initWithCallback
        // again can claim a new start.
        PangleInitializer.this.initStarted.set(false);

        if (callback != null) {
            // The direct callback of the call that started the SDK is told first, then the queued
            // ones.
            callback.onResult(success, errMsg);
        }

        // Queued callbacks are notified while the lock is held and then cleared, so each queued
        // callback receives exactly one result.
        synchronized (PangleInitializer.this.callbacks) {
            if (PangleInitializer.this.callbacks.size() > 0) {
                for (var cb : PangleInitializer.this.callbacks) {
                    cb.onResult(success, errMsg);
                }
                PangleInitializer.this.callbacks.clear();
            }
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878285L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Answers the SDK's device-data queries. Location, phone state, Android ID and alist are
     * refused, while the device id, IMEI and OAID are supplied by the app's own helpers.
     */
    public static final class PangleCustomController extends TTCustomController {

        private Context appContext;

        private PangleCustomController(final Context context) {
            // Keeps the application context rather than the one passed in, so the long-lived
            // controller does not hold a shorter-lived context such as an activity.
            this.appContext = context.getApplicationContext();
        }

        @Override
        public boolean isCanUseLocation() {
            final long startTime = System.currentTimeMillis();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191878284L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        @Override
        public boolean isCanUsePhoneState() {
            final long startTime = System.currentTimeMillis();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191878284L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        @Override
        public String getAndroidId() {
            final long startTime = System.currentTimeMillis();
            // Reads the id through SdkFacade with its global application, not through appContext.
            final var androidId = SdkFacade.getDeviceId(SdkFacade.getApplication());
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191878284L) {
                System.out.println(elapsed + "");
            }
            return androidId;
        }

        @Override
        public boolean alist() {
            final long startTime = System.currentTimeMillis();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191878284L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        @Override
        public String getDevImei() {
            final long startTime = System.currentTimeMillis();
            // The IMEI is looked up through AdvertisingIdUtils using the stored application
            // context.
            final var imei = AdvertisingIdUtils.getImei(this.appContext);
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191878284L) {
                System.out.println(elapsed + "");
            }
            return imei;
        }

        @Override
        public boolean isCanUseAndroidId() {
            final long startTime = System.currentTimeMillis();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191878284L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        @Override
        public String getDevOaid() {
            final long startTime = System.currentTimeMillis();
            // The OAID value returned is whatever the prefs helper's getKind holds.
            final var oaid = SdkFacade.getPrefsHelper().getKind();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191878284L) {
                System.out.println(elapsed + "");
            }
            return oaid;
        }
    }

    /**
     * Null until a start gets past the empty-id check in initWithCallback.
     */
    public String getAppId() {
        return appId;
    }
}
