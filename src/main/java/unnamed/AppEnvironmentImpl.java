/*
 * Supplies the host app's identity, device and network facts to the SDK through AppEnvironment.
 * Most values are read on demand from the context, Build, AppInfoUtil or AdvertisingIdUtils, and
 * the rest are fixed returns. Two pieces of state are kept. One is the first-launch flag, read
 * once from MMKV at construction. The other is a cold-start flag that the first isColdStart call
 * clears. applyConfig replaces the JSON that getConfigJson returns.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 宿主应用的运行环境，由 ServiceLocator2.init 创建。
 */
public class AppEnvironmentImpl implements AppEnvironment {

    private final Context context;
    private final boolean firstLaunch;
    private JSONObject configJson = new JSONObject();
    private boolean coldStart = true;

    public AppEnvironmentImpl(Context context) {
        // Uses the given context itself when getApplicationContext returns null.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        // Reads the flag and then writes false. So only an instance created while the stored flag
        // is absent or true sees true, and a second instance in the same process already reads
        // false.
        this.firstLaunch = MmkvManager.getMmkv(this.context).getBoolean("first_launch", true);
        MmkvManager.getMmkv(this.context).putBoolean("first_launch", false);
    }

    @Override
    public void applyConfig(JSONObject config) {
        // A null config resets to an empty object, so getConfigJson never returns null.
        configJson = config == null ? new JSONObject() : config;
    }

    @Override
    public String getAppId() {
        // The package name serves as both the app ID and the app key.
        return context.getPackageName();
    }

    @Override
    public String getAppKey() {
        return context.getPackageName();
    }

    @Override
    public String getAppName() {
        return AppInfoUtil.getCurrentAppName(context);
    }

    @Override
    public int getAppVersionCode() {
        return AppInfoUtil.getVersionCode(context, context.getPackageName());
    }

    @Override
    public Class<? extends ActivityBase> getActivityClass() {
        return null;
    }

    @Override
    public String getChannel() {
        return "";
    }

    @Override
    public String getDeviceId() {
        return AdvertisingIdUtils.getDeviceId(context);
    }

    @Override
    public String getMediaId() {
        return "";
    }

    @Override
    public int getNetworkType() {
        // Wi-Fi gives 2, any other connection gives 3, and no connection gives 0.
        return AdvertisingIdUtils.isWifiConnected(context) ? 2 : AdvertisingIdUtils.isNetworkConnected(context) ? 3 : 0;
    }

    @Override
    public String getOaid() {
        return "";
    }

    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public int getPlatformCode() {
        return 1;
    }

    @Override
    public String getProcessName() {
        return AppInfoUtil.getCurrentProcessName(context);
    }

    @Override
    public int getSDKVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    @Override
    public String getBrand() {
        return Build.BRAND;
    }

    /** 名字并非机型：调用方把非空值当作宿主指定的设备号（AdvertisingIdUtils、DeviceInfoHelper），宿主未指定。 */
    @Override
    public String getModel() {
        return "";
    }

    @Override
    public JSONObject getConfigJson() {
        return configJson;
    }

    @Override
    public boolean isColdStart() {
        // Returns true on the first call for each instance and false afterwards, because the call
        // itself clears the flag.
        boolean result = coldStart;
        coldStart = false;
        return result;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public boolean isPersonalized() {
        return true;
    }

    /** 名字并非网络状态：调用方在 true 时先缓存事件、不取设备号，即 SDK 的受限标记（PrivacyManager.isAccepted）。 */
    @Override
    public boolean isNetworkAvailable() {
        return PrivacyManager.getInstance().isAccepted();
    }

    @Override
    public boolean isRootDevice() {
        // Reports the device as rooted when an su binary exists at either path.
        return new File("/system/bin/su").exists() || new File("/system/xbin/su").exists();
    }

    @Override
    public void reportEvent(String eventName, JSONObject params) {
    }

    @Override
    public void initSdk(Context context, String code) {
    }

    @Override
    public String getUserAgent() {
        return AdvertisingIdUtils.getWebUserAgent();
    }

    @Override
    public String getRegion() {
        return AdvertisingIdUtils.getCountryCode(context);
    }

    @Override
    public String getSourceTag() {
        // The source tag is the web user agent.
        return getUserAgent();
    }

    @Override
    public boolean isSplashEnabled() {
        return true;
    }

    @Override
    public boolean isAgreePrivacy() {
        return true;
    }

    @Override
    public boolean isFirstLaunch() {
        // Value captured in the constructor; it stays the same for this instance's lifetime.
        return firstLaunch;
    }

    @Override
    public List<String> getBlockedPackages() {
        return new ArrayList<>();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getCustomInfo() {
        return "";
    }

    @Override
    public String getOverrideInfo() {
        return "";
    }
}
