/*
 * Static helpers that read device, app and locale details from Android APIs; each works on its own
 * and most return an empty string, zero or a default value instead of throwing. Identifier lookups
 * go through DeviceIdentifier, and the IMEI lookup checks a runtime permission first. Every key,
 * permission name, format and separator string is produced at call time by StringDecoder.decode.
 * createLocaleContext is the one method that builds something: it maps a language code to a Locale
 * and returns a new Context carrying that configuration.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfoUtils {

    /**
     * 读取系统安全设置中的一项
     */
    public static String getSecureSetting(Context context) {
        // Stays empty when the lookup throws, because the exception is only printed.
        String value = "";
        try {
            value = DeviceIdentifier.getSecureSetting(context.getContentResolver(), StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 获取手机IMEI识别码
     */
    public static final String getImei(Context context) {
        String imei = "";
        try {
            // The service name and the permission are both decoded at run time; without the
            // permission the manager is never queried and the empty string is returned.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
                // From API 26 (O) the identifier comes from getDeviceIdentifier and on older
                // releases from getImei; a null from either becomes an empty string, and an
                // exception leaves the initial empty string, so callers never receive null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imei = DeviceIdentifier.getDeviceIdentifier(tm);
                } else {
                    imei = DeviceIdentifier.getImei(tm);
                }
                if (imei == null) {
                    imei = "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }

    /**
     * @return 返回版本code.
     */
    public static int getVersionCode(Context context) {
        // Flags 0 asks for no extra package data; a NameNotFoundException makes the method return
        // 0.
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getSystemProperty() {
        // Returns null when the decoded property key is not set.
        return System.getProperty(StringDecoder.decode(""));
    }

    public static Context createLocaleContext(Context context, String lang) {
        Configuration config = context.getResources().getConfiguration();
        // 先按语言标识的哈希值匹配出序号，再根据序号设置Locale
        int index;
        // The language is matched in two steps: its hashCode picks a case, then equals confirms
        // the exact string, so a different string with the same hash falls to -1 instead of a
        // wrong locale. A null lang throws NullPointerException here, since nothing catches it.
        switch (lang.hashCode()) {
            case -1300383319:
                if (lang.equals(StringDecoder.decode(""))) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case -1300382868:
                if (lang.equals(StringDecoder.decode(""))) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -704712386:
                if (lang.equals(StringDecoder.decode(""))) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case -704712234:
                if (lang.equals(StringDecoder.decode(""))) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -704712075:
                if (lang.equals(StringDecoder.decode(""))) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case -704711897:
                if (lang.equals(StringDecoder.decode(""))) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case -704711850:
                if (lang.equals(StringDecoder.decode(""))) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 3241:
                if (lang.equals(StringDecoder.decode(""))) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case 3886:
                if (lang.equals(StringDecoder.decode(""))) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            // Any language whose hash matches no case gets index -1, which the second switch turns
            // into Locale.getDefault().
            default:
                index = -1;
                break;
        }
        // Index -1, from an unknown or mismatched language, reaches the default branch and keeps
        // the JVM default locale.
        switch (index) {
            case 0:
                config.setLocale(Locale.ENGLISH);
                break;
            case 1:
                config.setLocale(Locale.US);
                break;
            case 2:
                config.setLocale(Locale.UK);
                break;
            case 3:
                config.setLocale(Locale.CHINESE);
                break;
            case 4:
                config.setLocale(Locale.SIMPLIFIED_CHINESE);
                break;
            case 5:
                // Indices 5, 6 and 8 build a Locale from decoded language and country codes rather
                // than from a predefined constant.
                config.setLocale(new Locale(StringDecoder.decode(""), StringDecoder.decode("")));
                break;
            case 6:
                config.setLocale(new Locale(StringDecoder.decode(""), StringDecoder.decode("")));
                break;
            case 7:
                config.setLocale(Locale.TRADITIONAL_CHINESE);
                break;
            case 8:
                config.setLocale(new Locale(StringDecoder.decode(""), StringDecoder.decode("")));
                break;
            default:
                config.setLocale(Locale.getDefault());
                break;
        }
        // Resources must be loaded through the returned context to get the chosen locale.
        return context.createConfigurationContext(config);
    }

    /**
     * 获取版本号
     */
    public static String getVersionName(Context context) {
        String tname = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            // versionName is placed into a decoded format string; on NameNotFoundException the
            // result stays empty.
            tname = String.format(StringDecoder.decode(""), pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return tname;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getLanguage2() {
        // 系统语言
        return Locale.getDefault().getLanguage();
    }

    /**
     * 获取默认时区的ID
     */
    public static String getTimeZoneId() {
        String tz = "";
        try {
            // Any failure leaves the ID empty instead of propagating.
            tz = TimeZone.getDefault().getID();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tz;
    }

    public static String getSimOperator2(Context context) {
        // Starts from a decoded default, which is kept when context is null or when any Throwable
        // is thrown; the Throwable is swallowed without logging.
        String str = StringDecoder.decode("");
        try {
            if (context != null) {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                str = manager.getSimOperator();
            }
        } catch (Throwable e) {

        }
        return str;
    }

    /**
     * 取得默认时区的简短显示名称，会根据user的显示语言而有所不同
     */
    public static String getTimeZoneName() {
        String tz = "";
        try {
            // false asks for the standard-time name even while daylight saving is in effect, and
            // SHORT picks the abbreviated form.
            tz = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tz;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static float getFontScale(Context context) {
        // The user's font size multiplier from the current configuration.
        return context.getResources().getConfiguration().fontScale;
    }

    /**
     * 获取本地化标签
     */
    public static String getLocaleTag() {
        Locale mLocale = Locale.getDefault();
        StringBuilder mDeviceLocaleTag = new StringBuilder();
        mDeviceLocaleTag.append(mLocale.getLanguage());
        // A locale with no country yields the language code alone, with no separator appended.
        if (!TextUtils.isEmpty(mLocale.getCountry())) {
            mDeviceLocaleTag.append(StringDecoder.decode(""));
            mDeviceLocaleTag.append(mLocale.getCountry());
        }
        return mDeviceLocaleTag.toString();
    }

    public static String getScreenSize(Context context) {
        // Pixel dimensions from the current display metrics, returned as width, a decoded
        // separator, then height.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        return width + StringDecoder.decode("") + height;
    }
}
