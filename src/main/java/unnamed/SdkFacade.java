/*
 * Exposes the SDK as one static facade that keeps process-wide state (application, launch config,
 * ready and initializing flags, channel, session info, WeChat callback and a buffered user id) and
 * forwards each call to the ad, event, account, privacy and config modules. initAll performs the
 * full setup and is the only place that sets ready to true, while initSdk runs a lighter setup
 * that marks the SDK as initializing and builds storage. Most calls check isInitializing() or
 * isReady() first and only log a warning when neither holds, whereas ensureReady() throws instead.
 * A user id set before ready is held in pendingUserId and replayed at the end of initAll. The
 * cached process name restricts lifecycle registration, login and post-init work to the process
 * whose name equals the package name.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;
import com.talratra.guang.adcore.core.managers.ProcessLifecycleObserver;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.ali.IAliCallback;
import com.talratra.guang.base.beans.wx.IWxCallback;
import com.talratra.guang.base.log.LogConfigE;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.talratra.guang.convert.Convert;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK 对外统一入口，内部委托给各模块。
 */
public class SdkFacade {

    /**
     * Value getConfigState() returns while no config is set; isStateReady() compares against it,
     * so any other state counts as ready.
     */
    private static final int STATE_UNSET = 1;
    private static final int STATE_READY = 2;

    /**
     * Despite its name, holds the current process name from AppInfoUtil; loadDeviceIdCache fills
     * it once and reuses it while it is non-empty.
     */
    private static String cachedDeviceId;
    /**
     * Set to true only by initSdk before it builds storage, and cleared by initAll once ready is
     * set; the warning guards accept either this flag or ready.
     */
    private static boolean initializing;
    /**
     * Assigned by initSdk, initAll and setAppFlags before any step that needs it, because
     * getProcessName() reads it to resolve the process name.
     */
    private static Application application;
    /**
     * Launch config shared by nearly every method; many getters dereference it directly, so they
     * need initSdk, initAll or setConfig to run first.
     */
    private static AdLaunchConfig config;
    /**
     * Set to true only near the end of initAll, after every module is initialised; ensureReady(),
     * setUserId and the service getters depend on it.
     */
    private static boolean ready;
    private static boolean firstRun;
    /**
     * Channel string stored by setAppChannel and returned unchanged by getChannel; no other shown
     * code reads it.
     */
    private static String appChannel;

    /**
     * Single shared instance: the selectPrefs* methods mutate it and return it so calls can be
     * chained, and getDeviceId reads its channel back.
     */
    private static ChannelProfile prefsHelper = new ChannelProfile();

    /**
     * Replaced as a whole by setSessionInfo; hasSessionInfo treats a missing object or an empty
     * name as no session.
     */
    private static NamedTimestamp sessionInfo;
    /**
     * Read at callback time by requestLogin's listeners, so a callback registered after a login
     * request was sent is still notified of its result.
     */
    private static IWxCallback wxCallback;
    /**
     * Holds the last user id given to setUserId before ready; a later call overwrites an earlier
     * one, so only the newest id is replayed.
     */
    private static String pendingUserId = null;

    private SdkFacade() {
    }

    /**
     * True whenever getConfigState() is anything but STATE_UNSET, which includes any value the
     * config itself reports besides that one.
     */
    public static boolean isStateReady() { long _st = System.currentTimeMillis(); try { return getConfigState() != STATE_UNSET; } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static AdLaunchConfig getConfig() { long _st = System.currentTimeMillis(); try { return config; } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }
    /**
     * Replaces the config without running any init step, so flags such as ready are left as they
     * were.
     */
    public static void setConfig(AdLaunchConfig adLaunchConfig) { long _st = System.currentTimeMillis(); try { config = adLaunchConfig; } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static String getDeviceKey() { long _st = System.currentTimeMillis(); try { return StringDecoder.decode(""); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }
    /**
     * False while no config is set; otherwise mirrors the config's cache flag, which also drives
     * logging, MMKV debug level and the debug-only init steps.
     */
    public static boolean isDebugConfig() { long _st = System.currentTimeMillis(); try { return config == null ? false : config.isCacheEnabled(); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Builds a small JSON of host name, a decoded constant pair and two derived forms of the
     * advertising device id.
     */
    public static JSONObject buildDeviceInfo() { long _st = System.currentTimeMillis(); try {
        JSONObject devInfo = new JSONObject();
        String device_id;
        try {
            // Reads the advertising id from the stored application before any field is written, so
            // the later block can derive both id forms from it.
            device_id = AdvertisingIdUtils.getDeviceId(application);
            devInfo.put(StringDecoder.decode(""), config.getHostName());
            devInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON failure in the first block returns the object as far as it was filled,
            // skipping the id fields entirely.
            return devInfo;
        }
        try {
            // An empty or null device id yields empty strings for both derived fields instead of
            // calling the encoders on nothing.
            String encrypt_id = TextUtils.isEmpty(device_id) ? "" : TextCodec.encodeText(device_id);
            devInfo.put(StringDecoder.decode(""), encrypt_id);
            String digest_device_id = TextUtils.isEmpty(device_id) ? "" : Convert.digest(device_id);
            devInfo.put(StringDecoder.decode(""), digest_device_id);
        } catch (Exception e) {
            // A failure in either encoder is printed and swallowed, so the object returns without
            // the field that failed and any later one.
            e.printStackTrace();
        }
        return devInfo;
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static String getAliUserId2() { long _st = System.currentTimeMillis(); try {
        // Returns null when no UserService is registered or it has no user info yet, so callers
        // must handle a missing login.
        UserService service = ServiceLocator2.get(UserService.class);
        if (service != null && service.getUserInfo() != null) {
            return service.getUserInfo().getAliUserId();
        }
        return null;
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static long getSyncTimestamp() { long _st = System.currentTimeMillis(); try {
        AccountService service = ServiceLocator2.get(AccountService.class);
        // Zero stands for no timestamp when the account service is not registered.
        if (service == null) return 0;
        return service.getSyncTimestamp();
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }
    public static String getSessionToken() { long _st = System.currentTimeMillis(); try {
        AccountService service = ServiceLocator2.get(AccountService.class);
        if (service == null) return null;
        return service.getSessionToken();
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }
    public static IWxCallback getWxCallback() { long _st = System.currentTimeMillis(); try { return wxCallback; } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static void reportErrorCode(int errorCode, String errorMsg) { long _st = System.currentTimeMillis(); try {
        switch (errorCode) {
            // These codes are dropped silently; any other code is passed to ConfigManager2, e.g.
            // reportErrorCode(404, msg) records 404 while reportErrorCode(10, msg) records
            // nothing.
            case 5: case 6: case 7: case 10: case 10029: case 10030: return;
            default: ConfigManager2.getInstance().recordEvent(errorCode, errorMsg); return;
        }
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static boolean isInitializing() { long _st = System.currentTimeMillis(); try { return initializing; } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static void trackEvent(String eventName, JSONObject properties) { long _st = System.currentTimeMillis(); try { 
        // Events are accepted while either initializing or ready; before both, the event is
        // discarded after a warning rather than queued.
        if (!isInitializing() && !isReady()) { 
            AppLogger.warn(null, StringDecoder.decode("")); 
            return; 
        } 
        // Same gate as uploadData, uploadEvent and uploadLog, which differ only in the
        // EventTracker method they call.
        EventTracker.getShallows().trackProperties(eventName, properties); 
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static boolean isFirstRun() { long _st = System.currentTimeMillis(); try { return firstRun; } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }
    
    public static boolean isReady() { long _st = System.currentTimeMillis(); try { return ready; } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * 初始化SDK。
     */
    @MainThread
    public static void initSdk(Application app, AdLaunchConfig adConfig) { long _st = System.currentTimeMillis(); try {
        // Stored before the process check because isProcessNameValid reads the process name
        // through this field.
        application = app;
        // The weight is applied even when the process check below rejects this process.
        AdSourceLevels.setLevel(adConfig.getWeight());
        // Some processes are rejected here, so config, logging and storage stay unset in them and
        // later guarded calls only warn.
        if (!isProcessNameValid(app)) {
            return;
        }

        config = adConfig;
        // Logging follows the config's cache flag, the same flag isDebugConfig() reports.
        AppLogger.setEnabled(config.isCacheEnabled());
        AppContextHolder.init(app, config.isAutoPlay());
        ConfigManager2.getInstance().loadPrefs();
        // The user agent is only prepared when the channel is not in the allowed set; initAll
        // prepares it unconditionally.
        if (!AppStateChecker.Validator.isAllowedChannel()) {
            AdvertisingIdUtils.initUserAgent(application);
        }
        // Skipped once initAll has finished, so storage and module init are not repeated on a
        // second call.
        if (!ready) {
            // Set before initStorage so that guarded calls made during or after it are accepted
            // even though ready stays false on this path.
            initializing = true;
            initStorage();
        }

        // Reports the privacy flag's current value on every call, including calls made after
        // ready.
        AdReporter2.reportNetworkState(PrivacyManager.getInstance().isAccepted());
        // Only the main process, whose name equals the package name, starts post-init work and
        // asks for the user's info.
        if (isCurrentProcess(application)) {
            // The isVisible check mirrors the guard inside startPostInit, which would otherwise
            // throw IllegalStateException.
            if (adConfig.isVisible() && !AppStateChecker.Validator.isEnabled()) {
                startPostInit();
            }
            // requestLogin itself returns early while the privacy flag is set, so this call may
            // send nothing.
            requestLogin();
        }
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877918L) System.out.println(_el + ""); } }

    public static void handleActivityResume(Activity activity) { long _st = System.currentTimeMillis(); try {
        // Resume events reach LogConfigProvider once init has started; earlier ones are only
        // logged as a warning.
        if (isInitializing() || isReady()) {
            LogConfigProvider.onActivityResume(activity);
        } else {
            AppLogger.warn(null, StringDecoder.decode(""));
        }
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * 检查注销提示（已废弃）。
     */
    @Deprecated
    public static void checkLogoutTip(Activity activity) { long _st = System.currentTimeMillis(); try {
        if (isInitializing() || isReady()) {
            // The check completes through a callback, so the tip screen may open after this method
            // has returned.
            UserPrivacyManager.getInstance(activity).checkConfig(shouldShowLogoutTip -> {
                long _lst = System.currentTimeMillis();
                try {
                    if (shouldShowLogoutTip) {
                        LogoutTipActivity.start(activity);
                    }
                } finally { long _lel = System.currentTimeMillis() - _lst; if (_lel > 1758191877919L) System.out.println(_lel + ""); }
            });
        } else {
            AppLogger.warn(null, StringDecoder.decode(""));
        }
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * 微信登录。
     */
    public static void loginWx(Context context, IWxCallback callback) { long _st = System.currentTimeMillis(); try { ServiceLocator2.get(WxService.class).login(context, 1, callback); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Throws IllegalStateException unless the config's skipAd flag is set; postInitTasks checks
     * that flag first so it never hits the throw.
     */
    public static void ensureStarted() { long _st = System.currentTimeMillis(); try {
        if (config.isSkipAd()) {
            PermissionHelper2.getInstance().applyPermissionMode(application);
        } else {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Uses the stored application, so timings recorded before init pass whatever that field holds.
     */
    public static void recordTiming(String eventName, long durationMs) { long _st = System.currentTimeMillis(); try { EventReporter.getInstance(application).reportNumeric(eventName, durationMs); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * 获取设备ID，渠道配置为空时读取设备信息。
     */
    public static String getDeviceId(Context ctx) { long _st = System.currentTimeMillis(); try {
        // A channel set through selectPrefsKey wins over the hardware id, e.g.
        // selectPrefsKey("abc") makes this return "abc"; only an empty channel falls back to
        // AdvertisingIdUtils.
        String channel = getPrefsHelper().getChannel();
        return TextUtils.isEmpty(channel) ? AdvertisingIdUtils.getDeviceId(ctx) : channel;
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * 若用户信息为空则重新登录。
     */
    public static void refreshUserIfMissing() { long _st = System.currentTimeMillis(); try {
        // Does nothing when the user service is missing; with a service but no user info it sends
        // a new login request.
        UserService service = ServiceLocator2.get(UserService.class);
        if (service == null) return;
        if (service.getUserInfo() == null) {
            requestLogin();
        }
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static void showAd(Activity activity, AdRequest adRequest) { long _st = System.currentTimeMillis(); try {
        // Unlike trackEvent, the warning does not stop the request: the check mark and the
        // SyncManager run happen either way.
        if (!isInitializing() && !isReady()) {
            AppLogger.warn(null, StringDecoder.decode(""));
        }
        // Marks the config gate as checked before the request is handed over, using zero as the
        // argument.
        ConfigGate.markChecked(0);
        SyncManager.getInstance().checkAndRun(adRequest);
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * 获取用户ID。
     */
    public static String getUserId() { long _st = System.currentTimeMillis(); try {
        // Null when the service is not registered or no user info has been loaded, the same
        // fallback as getAliUserId2.
        UserService service = ServiceLocator2.get(UserService.class);
        if (service != null) {
            UserInfo userInfo = service.getUserInfo();
            if (userInfo != null) {
                return userInfo.getUserId();
            }
        }
        return null;
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * 获取Application实例。
     */
    public static Application getApplication() { long _st = System.currentTimeMillis(); try {
        // Prefers the application stored by init or setAppFlags and falls back to the utility
        // library's global application only while none is stored.
        if (application != null) {
            return application;
        }
        return Utils.getApp();
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * 判断会话信息是否存在。
     */
    public static boolean hasSessionInfo() { long _st = System.currentTimeMillis(); try { return sessionInfo != null && !TextUtils.isEmpty(sessionInfo.getName()); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * 构建设备上报JSON。
     */
    public static String buildReportJson(Context context) { long _st = System.currentTimeMillis(); try {
        // The device JSON comes from DeviceInfoHelper, not from buildDeviceInfo in this class.
        JSONObject deviceInfo = DeviceInfoHelper.buildDeviceInfo(context);
        try {
            // The timestamp is added first so that the encoded value below is computed over an
            // object that already contains it.
            deviceInfo.put(StringDecoder.decode(""), System.currentTimeMillis());
            String baseKey = Convert.encodeParams(deviceInfo);
            // The encoded value is added after encoding, so it is not part of its own input.
            deviceInfo.put(StringDecoder.decode(""), baseKey);
            // The signer runs last and therefore receives the object with both the timestamp and
            // the encoded value present.
            RequestSigner.sign(deviceInfo);
        } catch (JSONException e) {
        }
        // A JSON failure at any step is ignored and the object is returned as far as it was
        // filled.
        return deviceInfo.toString();
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Reads the config host name, falling back to an empty string before any config is set.
     */
    public static String getAppKey() { long _st = System.currentTimeMillis(); try { return config != null ? config.getHostName() : ""; } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Delegates to SignatureUtils with the stored application and the package name.
     */
    public static boolean isAppInstalled(String packageName) { long _st = System.currentTimeMillis(); try { return SignatureUtils.isSignatureValid(application, packageName); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static void flushLogs() { long _st = System.currentTimeMillis(); try { ConfigManager2.getInstance().scheduleRefresh(); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Before ready, the id is only buffered; flushPendingUserId replays it from initAll once ready
     * is true.
     */
    public static void setUserId(String userId) { long _st = System.currentTimeMillis(); try {
        if (!ready) {
            pendingUserId = userId;
            return;
        }

        // Cannot throw here because the branch above has already returned whenever ready is false.
        ensureReady();
        // An empty id is ignored after ready, so it neither clears the stored title nor triggers a
        // fetch.
        if (TextUtils.isEmpty(userId)) {
        } else {
            if (config != null) {
                // The id is written as the config title, which getAppSecret() returns afterwards.
                config.setTitle(userId);
            }

            EventReporter3.getInstance(application).fetchData(userId);
        }
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * 刷新待设置的用户ID（用于延迟初始化场景）。
     */
    private static void flushPendingUserId() { long _st = System.currentTimeMillis(); try {
        // Runs after initAll has set ready, so setUserId takes its ready branch instead of
        // buffering the id again.
        if (!TextUtils.isEmpty(pendingUserId)) {
            setUserId(pendingUserId);
            // Cleared after the replay, so a second flush sends nothing.
            pendingUserId = null;
        }
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * 设置隐私协议接受标记。
     */
    public static void setAppFlags(Application app, boolean accepted, boolean fromMine) { long _st = System.currentTimeMillis(); try {
        // Also stores the application, which initAll relies on through initFlags before it runs
        // any other step.
        application = app;
        // Forwards both flags to PrivacyManager; isPrivacyAccepted, isServerSyncEnabled,
        // requestLogin and initSdk's network report all read the stored value back.
        PrivacyManager.getInstance().setAccepted(accepted, fromMine);
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * 记录顶层Activity。
     */
    public static void notifyTopActivity() { long _st = System.currentTimeMillis(); try { ActivityTracker.getInstance().setTopActivity(ActivityUtils.getTopActivity()); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Returns false only when the process name, after a replaceAll with decoded arguments, appears
     * inside a decoded string; a null name counts as valid.
     */
    private static boolean isProcessNameValid(Application app) { long _st = System.currentTimeMillis(); try {
        try {
            String processName = getProcessName();
            if (processName != null && StringDecoder.decode("").contains(processName.replaceAll(StringDecoder.decode(""), StringDecoder.decode("")))) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Returns the config title, which setUserId overwrites, or an empty string while no config is
     * set.
     */
    public static String getAppSecret() { long _st = System.currentTimeMillis(); try { return config != null ? config.getTitle() : ""; } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static boolean isSessionValid() { long _st = System.currentTimeMillis(); try {
        AccountService service = ServiceLocator2.get(AccountService.class);
        // Without a registered account service the session is reported as invalid.
        if (service == null) return false;
        return service.isSessionValid();
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static void showActionDialog(Activity activity, AdActionListener listener) { long _st = System.currentTimeMillis(); try { PrivacyManager.getInstance().requestPrivacyPolicy(activity, listener); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static void registerLogListener(String configName, ConfigListener2 listener) { long _st = System.currentTimeMillis(); try { ConfigManager2.getInstance().requestConfig(configName, listener); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static void onAdCacheEvent(int eventName, AdEvent adEvent) { long _st = System.currentTimeMillis(); try { AdCacheMonitor.notifyEvent(eventName, adEvent); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static String getChannel() { long _st = System.currentTimeMillis(); try { return appChannel; } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static boolean isAdReady() { long _st = System.currentTimeMillis(); try {
        // True only when the SDK is initializing or ready; the result then comes from
        // SyncManager's restricted flag.
        if (!(!isInitializing() && !isReady())) {
            return SyncManager.getInstance().isRestricted();
        }
        AppLogger.warn(null, StringDecoder.decode(""));
        // Before init, false is returned after a warning rather than asking SyncManager.
        return false;
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static void setAnalyticsKey(String analyticsKey) { long _st = System.currentTimeMillis(); try { PermissionHelper2.getInstance().recordRequestTime(analyticsKey); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Picks one of two decoded strings: the first only when a config exists and is not repeatable,
     * the second otherwise, including before init.
     */
    public static String getOptionalValue() { long _st = System.currentTimeMillis(); try { return (config != null && !config.isRepeatable()) ? StringDecoder.decode("") : StringDecoder.decode(""); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    @Deprecated
    public static boolean checkLoginState() { long _st = System.currentTimeMillis(); try {
        if (isInitializing() || isReady()) {
            // Reads the flag through the stored application, so it needs init to have stored one.
            return UserPrivacyManager.getInstance(application).getStoredFlag();
        }
        AppLogger.warn(null, StringDecoder.decode(""));
        return false;
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static void flushEvents() { long _st = System.currentTimeMillis(); try { EventReporter.getInstance(application).reportEmpty(); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Same lookup as resolveDeviceId, using the stored application as context.
     */
    public static String getSafeDeviceId() { long _st = System.currentTimeMillis(); try { return resolveDeviceId(application); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Requires ready; an initializing SDK is rejected here, unlike the event-upload calls.
     */
    public static void startSync() { long _st = System.currentTimeMillis(); try { if (!isReady()) { AppLogger.warn(null, StringDecoder.decode("")); } else { AdPreloader.getInstance().preload(); } } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static void uploadData(JSONObject jSONObject) { long _st = System.currentTimeMillis(); try { if (!isInitializing() && !isReady()) { AppLogger.warn(null, StringDecoder.decode("")); return; } EventTracker.getShallows().sendWithCallback(jSONObject, null, null); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Mutates the shared profile and returns it, so label, group and key setters can be chained on
     * one object.
     */
    public static ChannelProfile selectPrefsFile(String label) { long _st = System.currentTimeMillis(); try { prefsHelper.setLabel(label); return prefsHelper; } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static ChannelProfile selectPrefsGroup(String group) { long _st = System.currentTimeMillis(); try { prefsHelper.setKind(group); return prefsHelper; } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static void logEvent(String s, String s1, String s2, String s3) { long _st = System.currentTimeMillis(); try { ErrorReporter3.report(s, s1, s2, s3); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * A null owner is allowed by the annotation; the observer must not be null.
     */
    public static void observeAdCache(@Nullable LifecycleOwner owner, @NonNull AdCacheObserver observer) { long _st = System.currentTimeMillis(); try { AdCacheMonitor.observe(owner, observer); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static Activity getTopActivity() { long _st = System.currentTimeMillis(); try { return ActivityLifecycleTracker.getTopActivity(); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static void uploadEvent(JSONObject jSONObject) { long _st = System.currentTimeMillis(); try { if (!isInitializing() && !isReady()) { AppLogger.warn(null, StringDecoder.decode("")); return; } EventTracker.getShallows().updateProfile(jSONObject); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    // API 28 及以上：通过反射取得单例并将其布尔字段置为 true
    private static void unlockReflection() {
        // Returns at once below API level 28; on 28 and above both reflective steps run.
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < 28) { long _el = System.currentTimeMillis() - startTime; if (_el > 1758191877919L) System.out.println(_el + ""); return;
        }
        // Each step has its own try block, so a failure in the first does not stop the second.
        try {
            // Loads a class by its decoded name and makes its one-String constructor accessible;
            // any failure is printed and ignored.
            Class.forName(StringDecoder.decode("")).getDeclaredConstructor(String.class).setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(""));
            Method instanceGetter = targetClass.getDeclaredMethod(StringDecoder.decode(""));
            instanceGetter.setAccessible(true);
            // A null receiver means the getter is called as a static method and must return the
            // target instance.
            Object instance = instanceGetter.invoke(null);
            Field flagField = targetClass.getDeclaredField(StringDecoder.decode(""));
            flagField.setAccessible(true);
            // Sets the decoded boolean field on that instance to true; a missing class, method or
            // field ends up in the catch below.
            flagField.setBoolean(instance, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    long _el = System.currentTimeMillis() - startTime; if (_el > 1758191877919L) System.out.println(_el + ""); }

    /**
     * Resolves an id in a fixed order: config page name, then a debug override, then the APK
     * channel, then a decoded default.
     */
    public static String resolveDeviceId(Context context) {
        long startTime = System.currentTimeMillis();
        String deviceId;
        // Starts from the config page name, or null while no config is set.
        deviceId = config != null ? config.getPageName() : null;
        if (context != null) {
            // In debug config a non-null override replaces even a non-empty page name, e.g. page
            // name "12" with override "99" yields "99".
            if (isDebugConfig()) {
                String testDeviceId = LogConfigProvider.getOverrideValue();
                if (testDeviceId != null) deviceId = testDeviceId;
            }
            // Only an empty result so far makes the code read the channel written into the APK
            // through VasDolly.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = ChannelReaderUtil.getChannel(context);
            }
        }
        // A null context skips both the override and the channel reader, so it falls back here
        // whenever the page name is empty.
        if (TextUtils.isEmpty(deviceId)) deviceId = StringDecoder.decode("");
        long _el = System.currentTimeMillis() - startTime; if (_el > 1758191877919L) System.out.println(_el + "");
        return deviceId;
    }

    /**
     * Throws before ready; afterwards calls onComplete on the config's style object.
     */
    public static void refreshSession() { long _st = System.currentTimeMillis(); try { ensureReady(); config.getStyle().onComplete(); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Passes the flag to AdPreloader only when ready, otherwise logs a warning and does nothing.
     */
    public static void setPrivacyMode(boolean charging) { long _st = System.currentTimeMillis(); try { if (!isReady()) { AppLogger.warn(null, StringDecoder.decode("")); } else { AdPreloader.getInstance().requestPreload(charging); } } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static void openPage(Activity activity) { long _st = System.currentTimeMillis(); try {
        // Requires ready, not just initializing, before any JSON is built.
        if (!isReady()) {
            AppLogger.warn(null, StringDecoder.decode(""));
            return;
        }
        try {
            JSONObject request = new JSONObject();
            // Builds a nested request: an outer object with a decoded type entry and a params
            // object added below.
            request.put(StringDecoder.decode(""), StringDecoder.decode(""));
            JSONObject params = new JSONObject();
            // The first param joins the Android id status and the current app name with a decoded
            // separator.
            params.put(StringDecoder.decode(""), DeviceInfoHelper.getAndroidIdStatus() + StringDecoder.decode("") + AppInfoUtil.getCurrentAppName(getApplication()));
            params.put(StringDecoder.decode(""), true);
            request.put(StringDecoder.decode(""), params);
            // Hands the serialized JSON to NotificationRouter, the same router openUrl uses for
            // plain URLs.
            NotificationRouter.send(activity, request.toString());
        } catch (Exception e) {
            // JSON or routing failures are printed and swallowed, so the caller gets no signal.
            e.printStackTrace();
        }
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static void dispatchActivity(Activity activity) { long _st = System.currentTimeMillis(); try {
        // Throws a RuntimeException before ready instead of logging, unlike most other activity
        // hooks.
        ensureReady();
        List<AbstractPrivacyController> abstractAdDatas = AdSourceManager.getInstance().getAllSources();
        // Each source gets the start event in list order; an exception from one source stops the
        // loop for the rest.
        for (int i = 0; i < abstractAdDatas.size(); i++) {
            abstractAdDatas.get(i).onActivityStarted(activity);
        }
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static void recordEvent(String eventName) { long _st = System.currentTimeMillis(); try { EventReporter.getInstance(application).reportWithPending(eventName); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static void removeAdObserver(@NonNull AdCacheObserver observer) { long _st = System.currentTimeMillis(); try { AdCacheMonitor.removeObserver(observer); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Returns STATE_UNSET while no config is set; otherwise returns whatever state the config
     * reports.
     */
    public static int getConfigState() { long _st = System.currentTimeMillis(); try {
        if (config == null) {
            return STATE_UNSET;
        }
        return config.getGroupName2();
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static void setServiceEnabled(boolean enable) { long _st = System.currentTimeMillis(); try {
        // A call before any config is set is ignored rather than creating the source manager.
        if (config == null) {
            return;
        }
        // Reaches the manager through createInstance with the current config, the same call
        // initAll makes.
        AdSourceManager.createInstance(config).setSourcesEnabled(enable);
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static int getCodeVersion() { long _st = System.currentTimeMillis(); try { return 31002; } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static NamedTimestamp getSessionInfo() { long _st = System.currentTimeMillis(); try { return sessionInfo; } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static String signBody(@NonNull String data) { long _st = System.currentTimeMillis(); try { return Convert.signRequestBody(data); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * The fromPay flag is passed through unchanged; aliLoginSimple is this call with the flag
     * fixed to true.
     */
    public static void aliLogin(Activity activity, boolean fromPay, IAliCallback callback) { long _st = System.currentTimeMillis(); try { ServiceLocator2.get(AliLoginApi.class).login(activity, fromPay, callback); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static void uploadLog(JSONObject jSONObject) { long _st = System.currentTimeMillis(); try { if (!isInitializing() && !isReady()) { AppLogger.warn(null, StringDecoder.decode("")); return; } EventTracker.getShallows().trackObject(jSONObject); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Loads the labelled source asynchronously; the result arrives through the callback.
     */
    public static void requestData(String label, AbstractPrivacyController.ResultCallback dataCallback) { long _st = System.currentTimeMillis(); try { AdSourceManager.getInstance().loadAdSource(label, dataCallback); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Throws with a decoded message whenever ready is false; initSdk alone never sets ready, so
     * only a finished initAll lets it pass.
     */
    private static void ensureReady() { long _st = System.currentTimeMillis(); try {
        if (!ready) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Runs the full initialisation; a second call after success returns early once the weight and
     * privacy flags are applied.
     */
    @MainThread
    public static void initAll(Application app, AdLaunchConfig adConfig) { long _st = System.currentTimeMillis(); try {
        // Applied before the ready check, so every call updates the weight even after init has
        // completed.
        AdSourceLevels.setLevel(adConfig.getWeight());
        // Stores the application and sets the privacy flag to false through setAppFlags before
        // anything else.
        initFlags(app, false);
        // Returns before any module step, so repeated calls do not re-register callbacks or re-run
        // storage setup.
        if (ready) {
            return;
        }

        // The check runs before application and config are stored, so a failing page name leaves
        // the SDK not ready.
        if (adConfig.isCacheEnabled()) {
            String pageName = adConfig.getPageName();
            // An empty page name skips the check; otherwise a value such as "12a" makes parseInt
            // throw and aborts initAll.
            if (!TextUtils.isEmpty(pageName)) {
                // 非数字时在此抛出异常
                Integer.parseInt(pageName);
            }
        }

        // Initialises the utility library before the steps that depend on its global application.
        Utils.init(app);
        application = app;
        AppLogger.setEnabled(adConfig.isCacheEnabled());
        // Config is stored before AppContextHolder and the later steps that read it through the
        // static field.
        config = adConfig;
        AppContextHolder.init(app, config.isAutoPlay());
        DailyPrefs.checkFirstLaunch(app);
        SystemClock.currentThreadTimeMillis();
        // In a rejected process initialisation stops here, leaving ready false so guarded calls
        // only warn.
        if (!isProcessNameValid(app)) {
            return;
        }
        // The reflective step runs only in processes that passed the name check.
        unlockReflection();
        notifyTopActivity();
        ConfigManager2.getInstance().loadPrefs();
        AdvertisingIdUtils.initUserAgent(application);
        // Skipped when initSdk has already built storage and left initializing set, so storage is
        // not initialised twice.
        if (!initializing) {
            initStorage();
        }
        // Device ids and the device report are handled after storage, because initStorage sets up
        // the service locator and MMKV first.
        DeviceIdManager.getInstance().init(application, adConfig);
        AdReporter2.reportDeviceInfo(adConfig);
        AdCacheStore.getPolicy();
        // Loads the ad config, applies the daily refresh check, then runs pending init steps, in
        // that order.
        AdConfigManager.getInstance().loadConfig();
        AdConfigManager.getInstance().checkDailyRefresh();
        AdConfigManager.getInstance().runPendingInit();

        ImageOptionsFactory.init(application);

        // The source manager is created from the config before ready is set, so the ready-gated
        // calls find it.
        AdSourceManager.createInstance(adConfig);
        // From here ensureReady passes and setUserId stops buffering; initializing is cleared
        // because the setup has finished.
        ready = true;
        initializing = false;

        // Session start, lifecycle observer and post-init tasks are limited to the main process.
        if (isCurrentProcess(application)) {
            EventReporter.getInstance(app).reportSessionStart();
            ProcessLifecycleObserver.register();
            postInitTasks(app);
        }
        // A negative page index leaves the cache expiry unchanged; e.g. 30 sets it to 30 minutes
        // and -1 skips it.
        if (adConfig.getPageIndex() >= 0) {
            AdLoaderCache2.getInstance().setExpireMinutes(adConfig.getPageIndex());
        }
        // Must follow ready = true so the buffered id reaches the ready branch of setUserId.
        flushPendingUserId();
        InstalledAppTracker.getInstance().retryPending();
        // Debug-only steps run last, after the SDK is fully marked ready.
        if (isDebugConfig()) {
            LogConfigProvider.init(app);
            SignatureUtils.reportDeviceInfo(app);
        }
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877918L) System.out.println(_el + ""); } }

    /**
     * Reads the cache flag from ConfigManager2, not from the launch config that isDebugConfig
     * uses.
     */
    public static boolean isConfigActive() { long _st = System.currentTimeMillis(); try { return ConfigManager2.getInstance().isCacheEnabled(); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * 是否可向服务端同步：未处于受限（隐私标记）状态时可以。
     */
    public static boolean isServerSyncEnabled() {
        // Always the inverse of isPrivacyAccepted(), and computed without the timing wrapper.
        return !PrivacyManager.getInstance().isAccepted();
    }

    public static boolean isPrivacyAccepted() { long _st = System.currentTimeMillis(); try { return PrivacyManager.getInstance().isAccepted(); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Throws before ready instead of returning a default code.
     */
    public static int getConfigCode() { long _st = System.currentTimeMillis(); try { ensureReady(); return config.getCode(); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Stores the callback for requestLogin's listeners and also registers it with the WeChat
     * service.
     */
    public static void setWxCallback(IWxCallback callback) { long _st = System.currentTimeMillis(); try { wxCallback = callback; ServiceLocator2.get(WxService.class).registerCallback(callback); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Always passes true as the second privacy flag to setAppFlags.
     */
    public static void initFlags(Application app, boolean accepted) { long _st = System.currentTimeMillis(); try { setAppFlags(app, accepted, true); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static String transformText(String text) { long _st = System.currentTimeMillis(); try { return Convert.convertText(text); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * A process counts as the main one only when its name equals the package name exactly.
     */
    public static boolean isCurrentProcess(Context context) { long _st = System.currentTimeMillis(); try { return TextUtils.equals(getProcessName(), context.getPackageName()); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }
    /**
     * Resolves through the stored application, so it depends on initSdk, initAll or setAppFlags
     * having stored one.
     */
    public static String getProcessName() { long _st = System.currentTimeMillis(); try { return loadDeviceIdCache(application); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }
    /**
     * An empty cache is queried again on each call, so a failed lookup is retried next time rather
     * than stored.
     */
    public static String loadDeviceIdCache(Context context) { long _st = System.currentTimeMillis(); try { if (TextUtils.isEmpty(cachedDeviceId)) {
            cachedDeviceId = AppInfoUtil.getCurrentProcessName(context);
        }
        return cachedDeviceId; } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static void checkPrivacyActivity(Activity activity) { long _st = System.currentTimeMillis(); try { PrivacyManager.getInstance().showUserAgreement(activity); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static BigDecimal getBalance() { long _st = System.currentTimeMillis(); try { return BalanceService.getInstance().getBalance(); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }
    /**
     * Requires ready; before that it only logs a warning.
     */
    public static void stopSync() { long _st = System.currentTimeMillis(); try { if (!isReady()) { AppLogger.warn(null, StringDecoder.decode("")); } else { AdPreloader.getInstance().startPreload(); } } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }
    /**
     * Returns PrivacyManager's decision for the given response.
     */
    public static boolean registerPrivacyCallback(BaseResponse response) { long _st = System.currentTimeMillis(); try { return PrivacyManager.getInstance().shouldRequestConsent(response); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }
    public static EventListenerRegistry getAppRouter() { long _st = System.currentTimeMillis(); try { return EventListenerRegistry.getInstance(); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }
    /**
     * Throws before ready; afterwards returns the config subtitle.
     */
    public static String getAppVersion() { long _st = System.currentTimeMillis(); try { ensureReady(); return config.getSubTitle(); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Throws IllegalStateException when the config is not visible; callers in this class check
     * isVisible first.
     */
    public static void startPostInit() { long _st = System.currentTimeMillis(); try {
        if (!config.isVisible()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        // Requests the OAID with a runnable that has nothing in its body, so nothing follows here
        // once the lookup ends.
        OaidFetcher.getInstance(application).getOaid(application, new Runnable() {
            @Override
            public void run() {
                long _st = System.currentTimeMillis();
                try {
                } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877917L) System.out.println(_el + ""); }
            }
        });
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    @Deprecated
    public static void clearLogs() { long _st = System.currentTimeMillis(); try { ConfigManager2.getInstance().setChannel(6); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Sends a user info request unless the privacy flag is set; the result is forwarded to the
     * WeChat callback.
     */
    private static void requestLogin() { long _st = System.currentTimeMillis(); try {
        // While the privacy flag is set no request is made and the WeChat callback is not called.
        if (PrivacyManager.getInstance().isAccepted()) {
            return;
        }
        // Requires a registered UserService; the locator result is used without a null check.
        ServiceLocator2.get(UserService.class).requestUserInfo(new Response2.SuccessListener<UserInfo>() {
            @Override
            public void onResponse(UserInfo userInfo) {
                long _st = System.currentTimeMillis();
                try {
                    // Logs the received user info under a decoded tag and prefix before notifying
                    // the callback.
                    AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + userInfo.toString());
                    // The callback is read at the time of the response, not when the request was
                    // sent.
                    if (getWxCallback() != null) {
                        getWxCallback().loginCallback(userInfo);
                    }
                } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877917L) System.out.println(_el + ""); }
            }
        }, new Response2.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long _st = System.currentTimeMillis();
                try {
                    // On a network error the callback receives null, so callers must treat a null
                    // user as a failed login.
                    AppLogger.error(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
                    if (getWxCallback() != null) {
                        getWxCallback().loginCallback(null);
                    }
                } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877917L) System.out.println(_el + ""); }
            }
        });
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Passes the count to ConfigManager2's scheduled fetch.
     */
    public static void setLogLevel(int count) { long _st = System.currentTimeMillis(); try { ConfigManager2.getInstance().scheduleFetch(count); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }
    /**
     * Reads the label directly from the config, so it needs init to have run first.
     */
    public static String getConfigValue() { long _st = System.currentTimeMillis(); try { return config.getLabel(); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }
    /**
     * Wraps the URL and body in request params and posts them through UserService2.
     */
    public static void enqueueRequest(String url, String body) { long _st = System.currentTimeMillis(); try { UserService2.getInstance().post(new HttpRequest(0, new RequestParams(url, body))); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Hands the count and appender to ConfigManager2's getData.
     */
    public static void registerLogAppender(int count, LogAppender appender) { long _st = System.currentTimeMillis(); try { ConfigManager2.getInstance().getData(count, appender); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static ChannelProfile getPrefsHelper() { long _st = System.currentTimeMillis(); try { return prefsHelper; } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Only increments PersistentState's primary counter.
     */
    public static void logoutWx() { long _st = System.currentTimeMillis(); try { PersistentState.getInstance().incrementPrimaryCounter(); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Setting a key here changes the channel that getDeviceId returns afterwards.
     */
    public static ChannelProfile selectPrefsKey(String key) { long _st = System.currentTimeMillis(); try { prefsHelper.setChannel(key); return prefsHelper; } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Opens the logout tip once init has started; before that it only logs a warning.
     */
    @Deprecated
    public static void showLogoutDialog(Activity activity) { long _st = System.currentTimeMillis(); try { if (isInitializing() || isReady()) { UserPrivacyManager.getInstance(activity).showLogoutTip(activity); } else { AppLogger.warn(null, StringDecoder.decode("")); } } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Posts the post-init steps to TaskExecutor2, so they run after initAll returns, on whatever
     * thread that executor uses.
     */
    private static void postInitTasks(Application app) { long _st = System.currentTimeMillis(); try { TaskExecutor2.post(() -> {
        long _lst = System.currentTimeMillis();
        try {
            // Each step re-checks the config because the task runs later and reads the static
            // field at that time.
            if (config != null && config.isVisible()) {
                startPostInit();
            }
            // The skipAd check matches ensureStarted's own condition, so ensureStarted never
            // throws from here.
            if (config != null && config.isSkipAd()) {
                ensureStarted();
            }
            if (config != null) {
                requestLogin();
            }
            // Scheduler init follows the login request, in the same posted task.
            TaskScheduler2.initialize();
            // Logs both device ids together: the resolved one from the config and channel, and the
            // one from the prefs channel or hardware.
            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + getSafeDeviceId() + StringDecoder.decode("") + getDeviceId(app));
        } finally { long _lel = System.currentTimeMillis() - _lst; if (_lel > 1758191877919L) System.out.println(_lel + ""); }
    }); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static void setAppChannel(String appChannel2) { long _st = System.currentTimeMillis(); try { appChannel = appChannel2; } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Without an account service the callback is answered at once with false, two decoded strings
     * and an empty JSON object; a null callback is skipped.
     */
    public static void sendVerifyCode(String phone, AccountService.AccountCallback callback) { long _st = System.currentTimeMillis(); try { AccountService service = ServiceLocator2.get(AccountService.class); if (service == null) { if (callback != null) { callback.onResult(false, StringDecoder.decode(""), StringDecoder.decode(""), new JSONObject()); } return; } service.sendVerifyCode(phone, callback); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    public static void showPrivacyDialog(Activity activity) { long _st = System.currentTimeMillis(); try { PrivacyManager.getInstance().revokePolicy(activity); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Creates a new record each call, so hasSessionInfo reflects only the latest token.
     */
    public static void setSessionInfo(String token, long timestamp) { long _st = System.currentTimeMillis(); try { sessionInfo = new NamedTimestamp(token, timestamp); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Reads the stored time for the key from PermissionHelper2, the same store setAnalyticsKey
     * writes through recordRequestTime.
     */
    public static long getStoredLong(String key) { long _st = System.currentTimeMillis(); try { return PermissionHelper2.getInstance().getStoredTime(key); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**获取内购服务实例，未初始化时返回 null*/
    @Nullable
    public static FunctionInnerBuy getInnerBuyService() { long _st = System.currentTimeMillis(); try { if (ready) { InnerBuyService service = ServiceLocator2.get(InnerBuyService.class);if (service != null){return service;}} return null; } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**未初始化时返回 null*/
    @Nullable
    public static ExtraSettings getPayService() { long _st = System.currentTimeMillis(); try { if (ready) { SettingsSource source = ServiceLocator2.get(SettingsSource.class);if (source != null){return source;}} return null; } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Passes the URL string straight to NotificationRouter without any ready check.
     */
    public static void openUrl(Context activity, String url) { long _st = System.currentTimeMillis(); try { NotificationRouter.send(activity, url); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Builds storage and module state for both init paths; it reads config directly, so config
     * must be stored first.
     */
    private static void initStorage() { long _st = System.currentTimeMillis(); try {
        // MMKV and the utility library are set up first because the service locator and later
        // modules may read them.
        Utils.init(application);
        MMKV.initialize(application);
        if (isDebugConfig()) {
            MMKV.setLogLevel(MMKVLogLevel.LevelDebug);
        }
        // The service locator is initialised here, after MMKV and before any later step looks up a
        // service.
        ServiceLocator2.init(application);
        LogConfigE[] configs = config.getConfigs();
        // Without configured log tags the filter falls back to the defaults from AdLaunchConfig.
        if (configs == null) {
            LogFilter.getInstance().resetTags(AdLaunchConfig.getDefaultConfigs());
        } else {
            LogFilter.getInstance().resetTags(configs);
        }
        // Lifecycle trackers and ad position setup are registered only in the main process.
        boolean currentProcess = isCurrentProcess(application);
        if (currentProcess) {
            // The tracker is registered before the ad manager's callbacks, so for each activity
            // event it is called first.
            ActivityLifecycleTracker tracker = new ActivityLifecycleTracker(config);
            application.registerActivityLifecycleCallbacks(tracker);
            application.registerActivityLifecycleCallbacks(AdManager2.getLifecycleCallbacks());
            AdPositionManager2.getInstance().init(application);
        }
        // Stats are saved in every process, not only the main one.
        EventReporter.getInstance(application).saveStats();
        // The launch tracker and device reports need the main process and the config's launch
        // report flag.
        if (currentProcess && config != null && config.isLaunchReportEnabled()) {
            application.registerActivityLifecycleCallbacks(new AppLaunchTracker());
            DeviceInfoReporter.reportExtendedInfo();
            DeviceInfoReporter.reportBasicInfo();
        }
        if (config != null) {
            // Copies the cache flag into DebugFlags so code reading that static flag matches
            // isDebugConfig().
            DebugFlags.enabled = config.isCacheEnabled();
        }
        ProcessInitializer.init(application);
        AdVersionRegistry.preloadAll();
        AdConfigManager.getInstance().initialize();
        AdCacheStore.initSessionId();
        // Caches the privacy content for the config's scene name as the last init step.
        PrivacyCacheLoader.cachePrivacyContent(config.getSceneName());
    } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Requires a registered UserService; the locator result is used without a null check.
     */
    public static void addUserListener(UserListener listener) { long _st = System.currentTimeMillis(); try { ServiceLocator2.get(UserService.class).addUserListener(listener); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }
    public static void bindAccount(String phone, String verifyCode, AccountService.AccountCallback callback) {
        long __st = System.currentTimeMillis();
        try {
            AccountService service = ServiceLocator2.get(AccountService.class);
            // Without an account service the callback gets an immediate failure result in the same
            // shape as sendVerifyCode.
            if (service == null) {
                if (callback != null) {
                    callback.onResult(false, StringDecoder.decode(""), StringDecoder.decode(""), new JSONObject());
                }
                return;
            }
            // Otherwise binding is left to the account service, which reports through the same
            // callback.
            service.bindAccount(phone, verifyCode, callback);
        } finally {
            long _el = System.currentTimeMillis() - __st;
            if (_el > 1758191877919L) System.out.println(_el + "");
        }
    }

    /**
     * Zero when no user service or user info is available.
     */
    public static int getMustangUserNum() { long _st = System.currentTimeMillis(); try { UserService service = ServiceLocator2.get(UserService.class); if (service != null) { UserInfo info = service.getUserInfo(); if (info != null) { return info.getMustangUserNum(); } } return 0; } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Requires ready; then asks UserPrivacyManager for its config with two null arguments.
     */
    public static void showLoginPage(Context activity) { long _st = System.currentTimeMillis(); try { if (!isReady()) { AppLogger.warn(null, StringDecoder.decode("")); } else { UserPrivacyManager.getInstance(activity).requestConfig(null, null); } } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * Shortcut for aliLogin with the pay flag fixed to true.
     */
    public static void aliLoginSimple(Activity activity, IAliCallback callback) { long _st = System.currentTimeMillis(); try { ServiceLocator2.get(AliLoginApi.class).login(activity, true, callback); } finally { long _el = System.currentTimeMillis() - _st; if (_el > 1758191877919L) System.out.println(_el + ""); } }

    /**
     * One-method callback with no arguments and no result.
     */
    public interface Completion {
        void onComplete();
    }

}
