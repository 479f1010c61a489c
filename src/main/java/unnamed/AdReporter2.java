/*
 * Builds debug diagnostic messages about ad positions, error codes, config flags, device
 * identifiers and loader state, and writes them through AppLogger.info or AppLogger.error. Each
 * public method first asks SdkFacade.isDebugConfig() and returns without logging when it is false,
 * so none of these messages appear outside a debug configuration. Most methods join the caller's
 * values with decoded text fragments and pick info or error from a flag or a code. The one shared
 * state is reportedIds, which reportUniqueEvent uses to log each setting value at most once.
 * reportDeviceInfo also schedules two delayed follow-up checks through TaskExecutor2.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

public class AdReporter2 {
    /**
     * Setting values already logged by reportUniqueEvent. It is created lazily on the first gated
     * call to that method and is never cleared in this class. It is a plain HashSet, so callers
     * are expected to reach it from one thread at a time.
     */
    public static HashSet<String> reportedIds;

    /**
     * The message starts with posId. It adds the strategy id when a cached position config exists,
     * then appends number and at most one suffix chosen by substring tests on number. number must
     * be non-null, because contains is called on it directly.
     */
    public static void reportPosition(String posId, String number) {
        long startTime = System.currentTimeMillis();
        // Debug gate: with debug config off, the method returns before any string is built or any
        // cache is read.
        if (!SdkFacade.isDebugConfig()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1758191877987L) System.out.println(elapsedTime + "");
            return;
        }

        String text = StringDecoder.decode("") + posId + StringDecoder.decode("");

        // The lookup can return null for an unknown posId, and the strategy segment is then left
        // out rather than failing.
        PositionConfigBean posBean = AdCacheStore.getAnyPositionConfig(posId);
        if (posBean != null) {
            text += StringDecoder.decode("") + posBean.getStgId();
        }

        text += StringDecoder.decode("") + number;
        // The branches are tested in order and only the first match adds a suffix. A number that
        // matches patterns in two branches gets the earlier branch's text, so reordering them
        // changes the output.
        if (number.contains(StringDecoder.decode(""))) {
            text += StringDecoder.decode("");
        } else if (number.contains(StringDecoder.decode("")) || number.contains(StringDecoder.decode("")) || number.contains(StringDecoder.decode(""))) {
            text += StringDecoder.decode("");
        } else if (number.contains(StringDecoder.decode("")) || number.contains(StringDecoder.decode(""))) {
            text += StringDecoder.decode("");
        } else if (number.contains(StringDecoder.decode(""))) {
            text += StringDecoder.decode("");
        }
        AppLogger.info(StringDecoder.decode(""), text);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1758191877987L) System.out.println(elapsedTime + "");
    }

    /**
     * Appends an explanatory suffix only for two known codes. Example: code 183004 gets a fixed
     * suffix, while code 500 gets an empty suffix, so only the code and method are logged.
     */
    public static void reportErrorCode(int code, String method) {
        long startTime = System.currentTimeMillis();
        if (!SdkFacade.isDebugConfig()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1758191877987L) System.out.println(elapsedTime + "");
            return;
        }

        String suffix;
        if (code == 183002) {
            // For 183002, the middle fragment depends on whether the global config's group value
            // equals 1. This needs SdkFacade.getConfig() to be non-null.
            suffix = StringDecoder.decode("") + StringDecoder.decode(SdkFacade.getConfig().getGroupName2() == 1 ? "" : "") + StringDecoder.decode("");
        } else if (code == 183004) {
            suffix = StringDecoder.decode("");
        } else {
            suffix = "";
        }

        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + code + StringDecoder.decode("") + method + suffix);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1758191877987L) System.out.println(elapsedTime + "");
    }

    /**
     * Logs one line per distinct setting value, naming it from the version registry cache when an
     * entry exists and from the controller's fallback text otherwise.
     */
    public static void reportUniqueEvent(AbstractPrivacyController controller) {
        long startTime = System.currentTimeMillis();
        if (!SdkFacade.isDebugConfig()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1758191877987L) System.out.println(elapsedTime + "");
            return;
        }

        // The set is created before the null check, so a null controller still leaves it
        // initialised.
        if (reportedIds == null) {
            reportedIds = new HashSet<String>();
        }

        if (controller == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1758191877987L) System.out.println(elapsedTime + "");
            return;
        }

        // Repeat calls with the same setting value stop here. The key is read again on each use,
        // so it must stay stable for the dedupe to hold.
        if (reportedIds.contains(controller.getSettingValue())) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1758191877987L) System.out.println(elapsedTime + "");
            return;
        }

        // The value is recorded before the registry lookup and the log call. If either of those
        // throws, the value still counts as reported and will not be retried.
        reportedIds.add(controller.getSettingValue());
        AdVersionRegistry.VersionInfo adPreConfigs = AdVersionRegistry.getCachedInfo(controller.getSettingValue());

        String text = StringDecoder.decode("") + controller.getSettingValue() + StringDecoder.decode("") + (adPreConfigs != null ? adPreConfigs.getName() : controller.getFallbackText());

        AppLogger.info(StringDecoder.decode(""), text);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1758191877987L) System.out.println(elapsedTime + "");
    }

    /**
     * true logs info with the prefs helper's label. false logs a fixed error message.
     */
    public static void reportSwitchState(boolean enable) {
        long startTime = System.currentTimeMillis();
        if (!SdkFacade.isDebugConfig()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1758191877987L) System.out.println(elapsedTime + "");
            return;
        }

        if (enable) {
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + SdkFacade.getPrefsHelper().getLabel());
        } else {
            AppLogger.error(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1758191877987L) System.out.println(elapsedTime + "");
    }

    public static void reportNetworkState(boolean networkState) {
        long startTime = System.currentTimeMillis();
        if (!SdkFacade.isDebugConfig()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1758191877986L) System.out.println(elapsedTime + "");
            return;
        }

        // An error is logged only when there is no network and the agreement has not been saved.
        // Example: networkState false with the agreement saved falls to the info branch, as does
        // any call with networkState true.
        if (!networkState && !PrivacyManager.getInstance().isAgreementSaved()) {
            AppLogger.error(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1758191877986L) System.out.println(elapsedTime + "");
    }

    /**
     * Wraps msg between two fragments. A null msg is printed as "null" by string concatenation.
     */
    public static void reportMessage(String msg) {
        long startTime = System.currentTimeMillis();
        if (!SdkFacade.isDebugConfig()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1758191877987L) System.out.println(elapsedTime + "");
            return;
        }

        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + msg + StringDecoder.decode(""));

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1758191877987L) System.out.println(elapsedTime + "");
    }

    /**
     * Writes a batch of startup diagnostics from config and device identifiers, then schedules two
     * later checks. A null config stops it after the debug gate, before anything is logged.
     */
    public static void reportDeviceInfo(AdLaunchConfig config) {
        long startTime = System.currentTimeMillis();
        if (!SdkFacade.isDebugConfig()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1758191877986L) System.out.println(elapsedTime + "");
            return;
        }

        if (config == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1758191877987L) System.out.println(elapsedTime + "");
            return;
        }

        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));

        String text = StringDecoder.decode("") + StringDecoder.decode(config.getGroupName2() == 1 ? "" : "") + StringDecoder.decode(config.isCacheEnabled() ? "" : "");
        // Only groupName2 equal to 1 together with cache disabled counts as the expected state and
        // is logged as info. Example: groupName2 1 with cache enabled, or groupName2 2, goes to
        // the error branch with an extra fragment.
        if (config.getGroupName2() == 1 && !config.isCacheEnabled()) {
            AppLogger.info(StringDecoder.decode(""), text);
        } else {
            AppLogger.error(StringDecoder.decode(""), text + StringDecoder.decode(""));
        }

        String deviceId = SdkFacade.getSafeDeviceId();
        // The trailing fragment is added only when deviceId differs from the decoded comparison
        // string.
        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + config.getHostName() + StringDecoder.decode("") + deviceId + (!StringDecoder.decode("").equals(deviceId) ? StringDecoder.decode("") : ""));

        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + StringDecoder.decode(config.isRequired() ? "" : ""));

        String adUniqueIdentifier = SdkFacade.getDeviceId(SdkFacade.getApplication());
        String deviceId2 = AdvertisingIdUtils.getSettingsId(SdkFacade.getApplication());

        // The comparison is called on adUniqueIdentifier, so that id must be non-null. A mismatch
        // logs both ids as an error, and a match logs the single id as info.
        if (!adUniqueIdentifier.equals(deviceId2)) {
            AppLogger.error(StringDecoder.decode(""), StringDecoder.decode("") + adUniqueIdentifier + StringDecoder.decode("") + deviceId2 + StringDecoder.decode(""));
        } else {
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + adUniqueIdentifier);
        }

        // getTestIds() is read again for the check and for the loop. Each id is followed by a
        // separator, so the list also ends with one.
        if (SdkFacade.getConfig().getTestIds() != null && SdkFacade.getConfig().getTestIds().length > 0) {
            StringBuilder ads = new StringBuilder();
            for (String testId : SdkFacade.getConfig().getTestIds()) {
                ads.append(testId).append(StringDecoder.decode(""));
            }
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + ads.toString());
        }

        // Runs about 5000 ms later and logs an error if config item 0 is not checked. The debug
        // gate is not tested again at that point; the check at scheduling time is the one that
        // applies.
        TaskExecutor2.postDelayed(() -> {
            long startTime1 = System.currentTimeMillis();
            if (!ConfigGate.isItemChecked(0)) {
                AppLogger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            long elapsedTime1 = System.currentTimeMillis() - startTime1;
            if (elapsedTime1 > 1758191877987L) System.out.println(elapsedTime1 + "");
        }, 5000L);

        // Runs about 60000 ms later and logs an error if preloading has still not started by then.
        TaskExecutor2.postDelayed(() -> {
            long startTime1 = System.currentTimeMillis();
            if (!AdPreloader.getInstance().isPreloadStarted()) {
                AppLogger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            long elapsedTime1 = System.currentTimeMillis() - startTime1;
            if (elapsedTime1 > 1758191877987L) System.out.println(elapsedTime1 + "");
        }, 60000L);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1758191877987L) System.out.println(elapsedTime + "");
    }

    /**
     * Logs one fixed start message.
     */
    public static void reportStart() {
        long startTime = System.currentTimeMillis();
        if (!SdkFacade.isDebugConfig()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1758191877987L) System.out.println(elapsedTime + "");
            return;
        }

        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1758191877987L) System.out.println(elapsedTime + "");
    }

    /**
     * The two parts are independent, so a call logs two lines, one, or none. TextUtils.isEmpty
     * treats both null and "" as empty, so posId is skipped in either case.
     */
    public static void reportAdError(SyncSettings error, String posId) {
        long startTime = System.currentTimeMillis();
        if (!SdkFacade.isDebugConfig()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1758191877987L) System.out.println(elapsedTime + "");
            return;
        }

        if (!TextUtils.isEmpty(posId)) {
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + posId);
        }
        if (error != null) {
            // Logs code, message, source and versionName from the error object in that order, each
            // joined by a decoded separator.
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + error.code + StringDecoder.decode("") + error.message + StringDecoder.decode("") + error.source + StringDecoder.decode("") + error.versionName);
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1758191877987L) System.out.println(elapsedTime + "");
    }

    /**
     * Appends the open-share flag only when the loader and its position config item are both
     * present. Otherwise only adId with its wrapper text is logged.
     */
    public static void reportLoaderState(String adId, AdLoader drawVideoLoader) {
        long startTime = System.currentTimeMillis();
        if (!SdkFacade.isDebugConfig()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1758191877987L) System.out.println(elapsedTime + "");
            return;
        }

        String text = StringDecoder.decode("") + adId + StringDecoder.decode("");
        if (drawVideoLoader != null && drawVideoLoader.getPositionConfigItem() != null) {
            text += StringDecoder.decode("") + drawVideoLoader.getPositionConfigItem().isOpenShare();
        }
        AppLogger.info(StringDecoder.decode(""), text);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1758191877987L) System.out.println(elapsedTime + "");
    }

    /**
     * Appends the page's code and message only when defaultPage is non-null, so a null page still
     * logs posId.
     */
    public static void reportAdInfo(String posId, PageState defaultPage) {
        long startTime = System.currentTimeMillis();
        if (!SdkFacade.isDebugConfig()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1758191877987L) System.out.println(elapsedTime + "");
            return;
        }

        String text = StringDecoder.decode("") + posId + StringDecoder.decode("");

        if (defaultPage != null) {
            text += StringDecoder.decode("") + defaultPage.getCode() + StringDecoder.decode("") + defaultPage.getMessage();
        }

        AppLogger.info(StringDecoder.decode(""), text);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1758191877987L) System.out.println(elapsedTime + "");
    }


    /**
     * Wraps text between fixed fragments and always logs at info level.
     */
    public static void reportText(String text) {
        long startTime = System.currentTimeMillis();
        if (!SdkFacade.isDebugConfig()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1758191877987L) System.out.println(elapsedTime + "");
            return;
        }

        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + text + StringDecoder.decode(""));

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1758191877987L) System.out.println(elapsedTime + "");
    }

    /**
     * Adds a reason phrase for codes 5, 6, 7, 10, 10029 and 10030. Any other code gets an empty
     * reason.
     */
    public static void reportCodeEvent(int code, String text, boolean domestic, boolean flag) {
        long startTime = System.currentTimeMillis();
        if (!SdkFacade.isDebugConfig()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1758191877987L) System.out.println(elapsedTime + "");
            return;
        }

        String reason = "";
        if (5 == code) reason = StringDecoder.decode("");
        else if (6 == code) reason = StringDecoder.decode("");
        else if (7 == code) reason = StringDecoder.decode("");
        else if (10 == code) reason = StringDecoder.decode("");
        else if (10029 == code) reason = StringDecoder.decode("");
        else if (10030 == code) reason = StringDecoder.decode("");

        // domestic takes precedence over flag. Example: domestic true logs an error whatever flag
        // is, domestic false with flag true logs info, and both false logs an error.
        if (domestic) {
            AppLogger.error(StringDecoder.decode(""), StringDecoder.decode("") + code + reason + StringDecoder.decode("") + text + StringDecoder.decode(""));
        } else if (flag) {
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + code + reason + StringDecoder.decode("") + text + StringDecoder.decode(""));
        } else {
            AppLogger.error(StringDecoder.decode(""), StringDecoder.decode("") + code + reason + StringDecoder.decode("") + text + StringDecoder.decode(""));
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1758191877987L) System.out.println(elapsedTime + "");
    }

    /**
     * The boolean named method only chooses the level, info when true and error when false, around
     * the same flag text.
     */
    public static void reportFlag(String flag, boolean method) {
        long startTime = System.currentTimeMillis();
        if (!SdkFacade.isDebugConfig()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1758191877987L) System.out.println(elapsedTime + "");
            return;
        }

        if (method) {
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + flag + StringDecoder.decode(""));
        } else {
            AppLogger.error(StringDecoder.decode(""), StringDecoder.decode("") + flag + StringDecoder.decode(""));
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1758191877987L) System.out.println(elapsedTime + "");
    }
}
