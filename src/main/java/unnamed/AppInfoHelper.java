/*
 * Builds a text payload of device details and sends it through NotificationRouter, with one static
 * entry point per payload variant. Most variants look up AppEnvironment from ServiceLocator2 and
 * append the OAID and a third value: the process name, or an encoded device id in
 * sendDeviceIdInfo. The parts are joined with decoded separators and wrapped in a decoded prefix
 * and suffix. Every method times itself with wall-clock milliseconds and prints the elapsed time
 * only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

public class AppInfoHelper {

    public static void sendAppInfo(Context context) {
        long start = System.currentTimeMillis();
        // The environment is fetched on every call rather than cached, so each payload reflects
        // the values the locator holds at send time.
        AppEnvironment appEnvironment = ServiceLocator2.get(AppEnvironment.class);
        String oaId = appEnvironment.getOaid();
        String getCurrentProcessName = appEnvironment.getProcessName();
        // String concatenation turns a null OAID or process name into the text "null" rather than
        // failing, so a missing value still produces a payload.
        String info = DeviceInfoHelper.buildDeviceInfo(context) +
                StringDecoder.decode("") + oaId +
                StringDecoder.decode("") + getCurrentProcessName;
        NotificationRouter.send(context, StringDecoder.decode("") + info + StringDecoder.decode(""));
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1758191882421L) {
            System.out.println(cost + "");
        }
    }

    public static void sendBaseInfo(Context context) {
        long start = System.currentTimeMillis();
        // Only the device details and one trailing decoded part are sent here, with no environment
        // lookup.
        String info = DeviceInfoHelper.buildDeviceInfo(context) +
                StringDecoder.decode("");
        NotificationRouter.send(context, StringDecoder.decode("") + info + StringDecoder.decode(""));
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1758191882421L) {
            System.out.println(cost + "");
        }
    }

    public static void openAppDetails() {
        long start = System.currentTimeMillis();
        // Opens the system's app-details settings screen for this app; nothing is sent.
        AppUtils.launchAppDetailsSettings();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1758191882421L) {
            System.out.println(cost + "");
        }
    }

    public static void sendSdkInfo(Context context) {
        long start = System.currentTimeMillis();
        AppEnvironment appEnvironment = ServiceLocator2.get(AppEnvironment.class);
        String oaId = appEnvironment.getOaid();
        String getCurrentProcessName = appEnvironment.getProcessName();
        String info = DeviceInfoHelper.buildDeviceInfo(context) +
                StringDecoder.decode("") + oaId +
                StringDecoder.decode("") + getCurrentProcessName;
        NotificationRouter.send(context, StringDecoder.decode("") + info + StringDecoder.decode(""));
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1758191882421L) {
            System.out.println(cost + "");
        }
    }

    public static void sendCustomInfo(Context context) {
        long start = System.currentTimeMillis();
        AppEnvironment appEnvironment = ServiceLocator2.get(AppEnvironment.class);
        String oaId = appEnvironment.getOaid();
        String getCurrentProcessName = appEnvironment.getProcessName();
        // Custom info is read up front but applied only after the default payload is built.
        String custom = appEnvironment.getCustomInfo();
        String info = DeviceInfoHelper.buildDeviceInfo(context) +
                StringDecoder.decode("") + oaId +
                StringDecoder.decode("") + getCurrentProcessName;
        if (!TextUtils.isEmpty(custom)) {
            // A non-empty custom value replaces the whole payload instead of being appended.
            // TextUtils.isEmpty treats null and "" alike, so either keeps the default.
            info = custom;
        }
        NotificationRouter.send(context, StringDecoder.decode("") + info + StringDecoder.decode(""));
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1758191882421L) {
            System.out.println(cost + "");
        }
    }

    public static void sendDeviceIdInfo(Context context) {
        long start = System.currentTimeMillis();
        AppEnvironment appEnvironment = ServiceLocator2.get(AppEnvironment.class);
        String oaId = appEnvironment.getOaid();
        // Stays "" when the environment has no device id, so the payload then ends with the
        // separator and nothing after it.
        String deviceId = "";
        if (!TextUtils.isEmpty(appEnvironment.getDeviceId())) {
            try {
                // getDeviceId is called a second time here, so the value encoded is whatever it
                // returns at this moment.
                deviceId = TextCodec.encodeText(appEnvironment.getDeviceId());
            } catch (Exception e) {
                // On an encoding failure nothing is sent. The timing check still runs before the
                // wrapped exception propagates to the caller.
                RuntimeException wrapped = new RuntimeException(e);
                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1758191882421L) {
                    System.out.println(cost + "");
                }
                throw wrapped;
            }
        }
        String info = DeviceInfoHelper.buildDeviceInfo(context) +
                StringDecoder.decode("") + oaId +
                StringDecoder.decode("") + deviceId;
        NotificationRouter.send(context, StringDecoder.decode("") + info + StringDecoder.decode(""));
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1758191882421L) {
            System.out.println(cost + "");
        }
    }

    public static void sendOverrideInfo(Context context) {
        long start = System.currentTimeMillis();
        AppEnvironment appEnvironment = ServiceLocator2.get(AppEnvironment.class);
        String oaId = appEnvironment.getOaid();
        String getCurrentProcessName = appEnvironment.getProcessName();
        String override = appEnvironment.getOverrideInfo();
        String info = DeviceInfoHelper.buildDeviceInfo(context) +
                StringDecoder.decode("") + oaId +
                StringDecoder.decode("") + getCurrentProcessName;
        if (!TextUtils.isEmpty(override)) {
            // Same replacement rule as sendCustomInfo, using the override value.
            info = override;
        }
        NotificationRouter.send(context, StringDecoder.decode("") + info + StringDecoder.decode(""));
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1758191882421L) {
            System.out.println(cost + "");
        }
    }

    public static void sendPlainInfo(Context context) {
        long start = System.currentTimeMillis();
        // Sends the wrapped device details alone, without separators, OAID or process name.
        NotificationRouter.send(context, StringDecoder.decode("") + DeviceInfoHelper.buildDeviceInfo(context) + StringDecoder.decode(""));
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1758191882421L) {
            System.out.println(cost + "");
        }
    }

    public static void sendAppInfoFallback(Context context) {
        long start = System.currentTimeMillis();
        AppEnvironment appEnvironment = ServiceLocator2.get(AppEnvironment.class);
        String oaId = appEnvironment.getOaid();
        String getCurrentProcessName = appEnvironment.getProcessName();
        String info = DeviceInfoHelper.buildDeviceInfo(context) +
                StringDecoder.decode("") + oaId +
                StringDecoder.decode("") + getCurrentProcessName;
        NotificationRouter.send(context, StringDecoder.decode("") + info + StringDecoder.decode(""));
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1758191882421L) {
            System.out.println(cost + "");
        }
    }
}
