// Stand-in for the CSJ (Pangle) ad SDK's version info (its classes were renamed into this package): the version
// code of the plugin the SDK runs on, which is the stand-in's TTAdManager.getPluginVersion() ("0").
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public class VersionInfo {
    private static final VersionInfo INSTANCE = new VersionInfo();

    public static VersionInfo getInstance() {
        return INSTANCE;
    }

    public int getVersionCode() {
        return Integer.parseInt(TTAdSdk.getAdManager().getPluginVersion());
    }
}
