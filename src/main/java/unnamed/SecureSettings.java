package unnamed;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * 读取设备标识的系统调用入口。
 */
public class SecureSettings {

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceIdentifier(TelephonyManager tm) {
        return tm.getImei();
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(TelephonyManager tm) {
        return tm.getDeviceId();
    }

    public static String getSecureSetting(ContentResolver resolver, String name) {
        return Settings.Secure.getString(resolver, name);
    }
}
