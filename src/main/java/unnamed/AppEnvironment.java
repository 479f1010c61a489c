/*
 * Declares what a host app supplies: its identity (id, key, name, version, channel), device and
 * network facts, consent, launch and debug flags, blocked packages and free-form info strings. It
 * also declares the hooks applyConfig, reportEvent and initSdk. It inherits every member of
 * BaseInfoProvider, so implementers must provide those as well.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public interface AppEnvironment  extends BaseInfoProvider{

    void applyConfig(JSONObject config);

    String getAppId();

    String getAppKey();

    String getAppName();

    int getAppVersionCode();

    Class<? extends ActivityBase> getActivityClass();

    String getChannel();

    String getDeviceId();

    String getMediaId();

    int getNetworkType();

    String getOaid();

    String getOsVersion();

    int getPlatformCode();

    String getProcessName();

    int getSDKVersionCode();

    String getBrand();

    String getModel();

    JSONObject getConfigJson();

    boolean isColdStart();

    boolean isDebug();

    boolean isPersonalized();

    boolean isNetworkAvailable();

    boolean isRootDevice();

    void reportEvent(String eventName, JSONObject params);

    void initSdk(Context context, String code);

    String getUserAgent();

    String getRegion();

    String getSourceTag();

    boolean isSplashEnabled();

    boolean isAgreePrivacy();

    boolean isFirstLaunch();

    List<String> getBlockedPackages();

    String getCustomInfo();

    String getOverrideInfo();
}
