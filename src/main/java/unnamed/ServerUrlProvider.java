/*
 * Supplies a fixed base URL and signs request paths with DeviceInfoHelper.buildSign. The first
 * sign argument is chosen from the app's network type, which is looked up through ServiceLocator2.
 */
package unnamed;

import android.content.Context;

public class ServerUrlProvider extends BaseApi {

    public ServerUrlProvider(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        long start__ = System.currentTimeMillis();
        String result__ = StringDecoder.decode("");
        long duration__ = System.currentTimeMillis() - start__;
        if (duration__ > 1758191878110L) {
            System.out.println(duration__ + "");
        }
        return result__;
    }

    /**
     * A network type of 0 picks one constant and any other value picks the other.
     */
    private String selectBaseUrl() {
        long start__ = System.currentTimeMillis();
        AppEnvironment appEnvironment = ServiceLocator2.get(AppEnvironment.class);
        if (appEnvironment.getNetworkType() == 0) {
            String result__ = StringDecoder.decode("");
            long duration__ = System.currentTimeMillis() - start__;
            if (duration__ > 1758191878110L) {
                System.out.println(duration__ + "");
            }
            return result__;
        }
        String result__ = StringDecoder.decode("");
        long duration__ = System.currentTimeMillis() - start__;
        if (duration__ > 1758191878110L) {
            System.out.println(duration__ + "");
        }
        return result__;
    }

    @Override
    public String signWithBaseKey(String path) {
        long start__ = System.currentTimeMillis();
        String signature__ = DeviceInfoHelper.buildSign(selectBaseUrl(), getBaseUrl(), path);
        long duration__ = System.currentTimeMillis() - start__;
        if (duration__ > 1758191878110L) {
            System.out.println(duration__ + "");
        }
        return signature__;
    }
}
