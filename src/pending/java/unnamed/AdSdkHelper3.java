/*
 * Static facade over AdConfigManager2: each method looks up a manager for the given context and
 * delegates to it. When no manager is returned, the methods give null, or false for the boolean
 * checks. getChannelId and getSdkVersion look the manager up through getInstanceForSdk, and all
 * other methods use getInstance.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class AdSdkHelper3 {
    /**
     * The non-null instance only gates the answer. Readiness itself comes from the static
     * AdConfigManager2.isReady, not from the fetched instance.
     */
    public static boolean isSdkReady(Context context) {
        AdConfigManager2 adConfigManager = AdConfigManager2.getInstance(context);
        if (adConfigManager == null) {
            return false;
        }
        return AdConfigManager2.isReady();
    }

    public static String getAppId(Context context) {
        AdConfigManager2 adConfigManager = AdConfigManager2.getInstance(context);
        return adConfigManager == null ? null : adConfigManager.getAppId();
    }

    public static String getAppKey(Context context) {
        AdConfigManager2 adConfigManager = AdConfigManager2.getInstance(context);
        return adConfigManager == null ? null : adConfigManager.getAppKey();
    }

    public static String getChannelId(Context context) {
        // Channel id and, below, SDK version come from the manager returned by getInstanceForSdk
        // rather than getInstance.
        AdConfigManager2 adConfigManager = AdConfigManager2.getInstanceForSdk(context);
        return adConfigManager == null ? null : adConfigManager.getChannelId();
    }

    public static String getSdkVersion(Context context) {
        AdConfigManager2 adConfigManager = AdConfigManager2.getInstanceForSdk(context);
        return adConfigManager == null ? null : adConfigManager.getSdkVersion();
    }

    public static String getPlacementId(Context context) {
        AdConfigManager2 adConfigManager = AdConfigManager2.getInstance(context);
        return adConfigManager == null ? null : adConfigManager.getPlacementId();
    }

    public static String getDeviceId(Context context) {
        AdConfigManager2 adConfigManager = AdConfigManager2.getInstance(context);
        return adConfigManager == null ? null : adConfigManager.getDeviceId();
    }

    public static String getUserAgent(Context context) {
        AdConfigManager2 adConfigManager = AdConfigManager2.getInstance(context);
        return adConfigManager == null ? null : adConfigManager.getUserAgent();
    }

    /**
     * Returns false when no manager is available. Otherwise the manager's hasPermissions decides
     * for the whole list.
     */
    public static boolean hasPermissions(Context context, List<String> list) {
        AdConfigManager2 adConfigManager = AdConfigManager2.getInstance(context);
        if (adConfigManager == null) {
            return false;
        }
        return adConfigManager.hasPermissions(list);
    }

    /**
     * Returns null rather than an empty list when no manager is available. Otherwise it returns
     * whatever the manager's filterPermissions gives for the list.
     */
    public static List filterPermissions(Context context, List<String> list) {
        AdConfigManager2 adConfigManager = AdConfigManager2.getInstance(context);
        return adConfigManager == null ? null : adConfigManager.filterPermissions(list);
    }

    /**
     * Region, country and language each come from the same getInstance manager and are null when
     * none is available.
     */
    public static String getRegion(Context context) {
        AdConfigManager2 adConfigManager = AdConfigManager2.getInstance(context);
        return adConfigManager == null ? null : adConfigManager.getRegion();
    }

    public static String getCountry(Context context) {
        AdConfigManager2 adConfigManager = AdConfigManager2.getInstance(context);
        return adConfigManager == null ? null : adConfigManager.getCountry();
    }

    public static String getLanguage(Context context) {
        AdConfigManager2 adConfigManager = AdConfigManager2.getInstance(context);
        return adConfigManager == null ? null : adConfigManager.getLanguage();
    }
}
