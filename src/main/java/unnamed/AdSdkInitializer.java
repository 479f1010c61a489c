/*
 * Reads an app id and key from a launch config and starts the WindAds ad SDK with a custom
 * controller that limits which device data the SDK may use. initialize first takes the id from the
 * channel name and the key from the link URL. If either is empty, it falls back to the first two
 * entries of a configured string list. If either is still empty, it logs an error and returns
 * without starting the SDK or calling enable(). Otherwise the id and key are kept for the getters.
 * The privacy hooks report no action as allowed and mark actions 2 and 3 as blocked.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.WindCustomController;

import java.util.List;

public class AdSdkInitializer extends AbstractPrivacyController {
    public static final String LOG_TAG = StringDecoder.decode("");
    /**
     * Null until initialize runs. It can hold a non-empty channel name even when initialize gave
     * up because the key was empty, so a non-null value does not prove the SDK started.
     */
    private String appId;
    private String appKey;

    @Override
    public boolean isAllowed(int action) {
        long st = System.currentTimeMillis();
        long et = System.currentTimeMillis() - st;
        if (et > 1758191881259L) {
            System.out.println(et + "");
        }
        // Returns false for every action code, whatever the input.
        return false;
    }

    @Override
    public void initialize(Context context, AdLaunchConfig config) {
        long st = System.currentTimeMillis();
        String configKey = StringDecoder.decode("");
        this.appId = config.getChannelName();
        this.appKey = config.getLinkUrl();

        // Fall back to the configured string list when the ids are missing
        if (TextUtils.isEmpty(this.appId) || TextUtils.isEmpty(this.appKey)) {
            // The fallback needs at least two entries. A null list or a one-entry list leaves both
            // values as they were, and the check below then aborts.
            List<String> stringList = config.getStringList(configKey);
            if (stringList != null && stringList.size() > 1) {
                // The fallback overwrites both values together, even if only one was empty. Index
                // 0 becomes the id, index 1 the key, and any further entries are ignored.
                this.appId = stringList.get(0);
                this.appKey = stringList.get(1);
            }
        }

        if (TextUtils.isEmpty(this.appId) || TextUtils.isEmpty(this.appKey)) {
            AppLogger.error(null, StringDecoder.decode(""));
            long et = System.currentTimeMillis() - st;
            if (et > 1758191881259L) {
                System.out.println(et + "");
            }
            return;
        }

        WindAds windAds = WindAds.sharedAds();
        WindAdOptions options = new WindAdOptions(this.appId, this.appKey);
        // The anonymous controller captures the context passed to initialize, and the SDK calls
        // these methods later on demand.
        options.setCustomController(new WindCustomController() {
            @Override // com.sigmob.windad.WindCustomController
            public String getDevImei() {
                long st = System.currentTimeMillis();
                // Fetched again on each SDK request. The value is not cached in this class.
                String temp = AdvertisingIdUtils.getImei(context);
                long et = System.currentTimeMillis() - st;
                if (et > 1758191881259L) {
                    System.out.println(et + "");
                }
                return temp;
            }

            @Override // com.sigmob.windad.WindCustomController
            public String getDevOaid() {
                long st = System.currentTimeMillis();
                // The OAID comes from the preferences helper's getKind value rather than being
                // read here directly.
                String temp = SdkFacade.getPrefsHelper().getKind();
                long et = System.currentTimeMillis() - st;
                if (et > 1758191881259L) {
                    System.out.println(et + "");
                }
                return temp;
            }

            @Override // com.sigmob.windad.WindCustomController
            public boolean isCanUsePhoneState() {
                long st = System.currentTimeMillis();
                long et = System.currentTimeMillis() - st;
                if (et > 1758191881259L) {
                    System.out.println(et + "");
                }
                // Always denies phone-state access to the SDK.
                return false;
            }

            @Override // com.sigmob.windad.WindCustomController
            public boolean isCanUseAppList() {
                long st = System.currentTimeMillis();
                long et = System.currentTimeMillis() - st;
                if (et > 1758191881259L) {
                    System.out.println(et + "");
                }
                // Always denies reading the installed-app list.
                return false;
            }
        });
        windAds.startWithOptions(context, options);
        // Runs only after the SDK has started, so the controller is enabled only when both ids are
        // non-empty.
        enable();
        // Writes the app id and key in clear text to the info log.
        AppLogger.info(null, getLogTag() + StringDecoder.decode("") + this.appId + StringDecoder.decode("") + this.appKey);
        long et = System.currentTimeMillis() - st;
        if (et > 1758191881259L) {
            System.out.println(et + "");
        }
    }

    @Override
    public boolean isBlocked(int action) {
        long st = System.currentTimeMillis();
        // Only codes 2 and 3 are blocked. For example, action 1 or 4 gives false.
        boolean temp = action == 2 || action == 3;
        long et = System.currentTimeMillis() - st;
        if (et > 1758191881259L) {
            System.out.println(et + "");
        }
        return temp;
    }

    public String getAppId() {
        long st = System.currentTimeMillis();
        String temp = this.appId;
        long et = System.currentTimeMillis() - st;
        if (et > 1758191881259L) {
            System.out.println(et + "");
        }
        return temp;
    }

    public String getAppKey() {
        long st = System.currentTimeMillis();
        String temp = this.appKey;
        long et = System.currentTimeMillis() - st;
        if (et > 1758191881259L) {
            System.out.println(et + "");
        }
        return temp;
    }

    @Override
    public String getLogTag() {
        long st = System.currentTimeMillis();
        String temp = StringDecoder.decode("");
        long et = System.currentTimeMillis() - st;
        if (et > 1758191881259L) {
            System.out.println(et + "");
        }
        return temp;
    }
}
