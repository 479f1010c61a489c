// Stand-in for the anti-fraud SDK's device helper: the device's serial number (the system asks for the
// phone-state permission) and its hardware name.
package app.loader;

import android.content.Context;
import android.os.Build;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String getSerial(Context context) {
        return Build.getSerial();
    }

    public static String getHardwareId() {
        return Build.HARDWARE;
    }
}
