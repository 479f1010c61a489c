/*
 * Connects KsAdSDK to the AbstractPrivacyController contract. initialize reads the credentials
 * from an AdLaunchConfig and starts the SDK. It gives the SDK a custom controller that decides
 * which device identifiers and capabilities it may use, then calls enable(). isAllowed accepts
 * only manager types 1 and 2, and isBlocked reports nothing as blocked. logStatus passes the
 * personalised-recommendation flag to the SDK after the parent's handling. getLogTag supplies the
 * tag that AdLoaderFactory4 compares before it builds any loader for this controller.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KuaishouSdkAdapter extends AbstractPrivacyController {

    @Override
    public boolean isBlocked(int managerType) {
        // The result is false for every manager type; the timing code around it does not change
        // the result.
        long st = System.currentTimeMillis();
        long fd = System.currentTimeMillis() - st;
        if (fd > 1758191900558L) {
            System.out.println(fd + "");
        }
        return false;
    }

    @Override
    public boolean isAllowed(int managerType) {
        long st = System.currentTimeMillis();
        // only types 1 and 2 are supported
        boolean allowed = true;
        // Any other value, for example 0 or 3, makes allowed false.
        if (managerType != 1 && managerType != 2) {
            allowed = false;
        }
        long fd = System.currentTimeMillis() - st;
        if (fd > 1758191900558L) {
            System.out.println(fd + "");
        }
        return allowed;
    }

    @Override
    public void initialize(Context context, AdLaunchConfig config) {
        long st = System.currentTimeMillis();        String tag = StringDecoder.decode("");
        // The SDK credentials come from these three getters: cover text is the app id, banner URL
        // the app key and tag text the web key.
        String appId = config.getCoverText();
        String appKey = config.getBannerUrl();
        // TextUtils.isEmpty treats null and a zero-length id alike. In both cases the first entry
        // of the string list stored under the decoded tag is used, and a null or empty list leaves
        // the id empty.
        String appWebKey = config.getTagText();        if (TextUtils.isEmpty(appId)) {
            List<String> adIds = config.getStringList(tag);
            if (adIds != null && adIds.size() > 0) {
                appId = adIds.get(0);
            }
        }        if (TextUtils.isEmpty(appId)) {
            // With no app id, the SDK is neither initialised nor started and enable() is never
            // reached. An error is logged and the method returns early.
            AppLogger.error(null, StringDecoder.decode(""));
            long fd = System.currentTimeMillis() - st;
            if (fd > 1758191900558L) {
                System.out.println(fd + "");
            }
            return;
        }
        // A null key or web key becomes an empty string before it reaches the builder. The app
        // name comes from getAuthor and the SDK debug flag from isCacheEnabled; notifications are
        // always on.
        KsAdSDK.init(context, new SdkConfig.Builder().appId(appId).appName(config.getAuthor()).showNotification(true).debug(config.isCacheEnabled()).appKey(appKey == null ? "" : appKey).appWebKey(appWebKey == null ? "" : appWebKey).customController(new KsCustomController() {

            @Override
            public String getImei() {
                // The IMEI is taken from AdvertisingIdUtils, using the context passed to
                // initialize and captured by this anonymous class.
                long st = System.currentTimeMillis();                String fd = AdvertisingIdUtils.getImei(context);
                long fd2 = System.currentTimeMillis() - st;
                if (fd2 > 1758191900558L) {
                    System.out.println(fd2 + "");
                }
                return fd;
            }

            @Override
            public boolean canUseOaid() {
                // OAID use is refused unconditionally.
                long st = System.currentTimeMillis();                boolean fd = false;
                long fd2 = System.currentTimeMillis() - st;
                if (fd2 > 1758191900558L) {
                    System.out.println(fd2 + "");
                }
                return fd;
            }

            @Override
            public String getOaid() {
                // The OAID value is read from the shared prefs helper's getKind().
                long st = System.currentTimeMillis();                String fd = SdkFacade.getPrefsHelper().getKind();
                long fd2 = System.currentTimeMillis() - st;
                if (fd2 > 1758191900558L) {
                    System.out.println(fd2 + "");
                }
                return fd;
            }

            @Override
            public boolean canReadInstalledPackages() {
                // Reading installed packages is always refused.
                long st = System.currentTimeMillis();                boolean fd = false;
                long fd2 = System.currentTimeMillis() - st;
                if (fd2 > 1758191900558L) {
                    System.out.println(fd2 + "");
                }
                return fd;
            }

            @Override
            public boolean canReadLocation() {
                // Location, MAC address and network-state access all return the negation of
                // SdkFacade.isDebugConfig(), so they are allowed only when that call returns
                // false.
                long st = System.currentTimeMillis();                boolean fd = !SdkFacade.isDebugConfig();
                long fd2 = System.currentTimeMillis() - st;
                if (fd2 > 1758191900558L) {
                    System.out.println(fd2 + "");
                }
                return fd;
            }

            @Override
            public boolean canUseMacAddress() {
                long st = System.currentTimeMillis();                boolean fd = !SdkFacade.isDebugConfig();
                long fd2 = System.currentTimeMillis() - st;
                if (fd2 > 1758191900558L) {
                    System.out.println(fd2 + "");
                }
                return fd;
            }

            @Override
            public boolean canUseNetworkState() {
                long st = System.currentTimeMillis();                boolean fd = !SdkFacade.isDebugConfig();
                long fd2 = System.currentTimeMillis() - st;
                if (fd2 > 1758191900558L) {
                    System.out.println(fd2 + "");
                }
                return fd;
            }

            @Override
            public boolean canUsePhoneState() {
                // Phone-state access is always refused.
                long st = System.currentTimeMillis();                boolean fd = false;
                long fd2 = System.currentTimeMillis() - st;
                if (fd2 > 1758191900558L) {
                    System.out.println(fd2 + "");
                }
                return fd;
            }

            @Override
            public String getAndroidId() {
                // The Android id comes from AdvertisingIdUtils.getDeviceId with the captured
                // context.
                long st = System.currentTimeMillis();                String fd = AdvertisingIdUtils.getDeviceId(context);
                long fd2 = System.currentTimeMillis() - st;
                if (fd2 > 1758191900558L) {
                    System.out.println(fd2 + "");
                }
                return fd;
            }
        }).build());
        // start() must follow init(). enable() runs only on this path, so the controller is
        // enabled only after an app id was found and the SDK was started.
        KsAdSDK.start();
        enable();
        long fd = System.currentTimeMillis() - st;
        if (fd > 1758191900558L) {
            System.out.println(fd + "");
        }
    }

    @Override
    public String getLogTag() {
        // This tag is the value AdLoaderFactory4 compares against its own decoded string before it
        // builds any loader.
        long st = System.currentTimeMillis();        String temp = StringDecoder.decode("");
        long fd = System.currentTimeMillis() - st;
        if (fd > 1758191900558L) {
            System.out.println(fd + "");
        }
        return temp;
    }

    @Override
    public void logStatus(boolean enabled) {
        // The parent's handling runs first. The same flag then turns personalised recommendations
        // on or off inside the SDK.
        long st = System.currentTimeMillis();        super.logStatus(enabled);
        KsAdSDK.setPersonalRecommend(enabled);
        long fd = System.currentTimeMillis() - st;
        if (fd > 1758191900558L) {
            System.out.println(fd + "");
        }
    }
}
