/*
 * Collects device, network, locale, screen and app facts through static methods, most of which
 * read Android system services whose names come from StringDecoder. Several results are memoized
 * in static fields (IMEI, MAC address, location, install time, a settings-derived id and a
 * screen-size flag), so once a usable value is found later calls return it without querying again.
 * getDeviceId tries AppEnvironment data first, then getDeviceIdFromSource and KeyValueLookup, and
 * finally getSettingsId; it shares cachedId with getSettingsId. getSystemUserAgent and
 * getWebUserAgent stay null until the task scheduled by initUserAgent has run on TaskExecutor2.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class AdvertisingIdUtils {

    /**
     * Evaluated once at class load: true on API level 19 or higher.
     */
    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= 19;
    /**
     * Null means not resolved yet. Any non-null value, the empty string included, is returned as
     * is by getImei without a new query.
     */
    private static String cachedImei;
    private static String cachedMacAddress;
    /**
     * Two entries, longitude at index 0 and latitude at index 1, written only by
     * getLastKnownLocation once a fix is found.
     */
    private static double[] cachedLocation;
    /**
     * Zero means not read yet. A failed package lookup stores 0, so getInstallTime tries again on
     * its next call.
     */
    private static long installTime;
    private static String systemUserAgent;
    private static String webUserAgent;
    /**
     * Set by initUserAgent after it hands its task to TaskExecutor2. It blocks any further
     * scheduling even if that task later fails.
     */
    private static boolean userAgentScheduled;
    /**
     * Paired with locationEnabled as the memo for isLocationEnabledCached. The stored value comes
     * from isLargeScreen.
     */
    private static boolean locationChecked;
    private static boolean locationEnabled;
    /**
     * Shared by getDeviceId and getSettingsId. Once it is non-null, both return it before any
     * other check.
     */
    private static String cachedId;

    static {
        cachedImei = null;
        cachedMacAddress = null;
    }

    /**
     * Stores the value and returns the same argument, so a caller can pass it on in one
     * expression. The initUserAgent task fills the field through this setter.
     */
    public static String setSystemUserAgent(String n) {
        // Start time for the elapsed-time print below. That print fires only when the difference
        // exceeds the long constant, and the same start/end bracket repeats in the other methods.
        long t = System.currentTimeMillis();
        systemUserAgent = n;
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882239L) {
            System.out.println((e - t) + "");
        }
        return n;
    }

    /**
     * Masks screenLayout with SCREENLAYOUT_SIZE_MASK and compares the bucket against SIZE_LARGE.
     * The buckets are ordered small 1, normal 2, large 3 and xlarge 4, so large and xlarge screens
     * give true and small and normal give false.
     */
    private static boolean isLargeScreen(Context context) {
        long t = System.currentTimeMillis();
        boolean r = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882238L) {
            System.out.println((e - t) + "");
        }
        return r;
    }

    @SuppressLint("HardwareIds")
    public static String getImei(Context c) {
        long t = System.currentTimeMillis();
        // Cache hit. The value is logged only when it is non-empty, but an empty cached string is
        // still returned.
        if (cachedImei != null) {
            if (!TextUtils.isEmpty(cachedImei)) {
                AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(
                        "") + cachedImei);
            }
            String cached = cachedImei;
            long e = System.currentTimeMillis();
            if ((e - t) > 1758191882238L) {
                System.out.println((e - t) + "");
            }
            return cached;
        }
        String imei = null;
        AppEnvironment deviceInfo = ServiceLocator2.get(AppEnvironment.class);

        if (Build.VERSION.SDK_INT >= 29) {
            imei = "";
        } else {
            // Below API 29 a query needs two things: AppEnvironment.isSplashEnabled must be false
            // and the permission named by the decoded string must be granted. Otherwise the
            // warning branch leaves imei null.
            if (!deviceInfo.isSplashEnabled() && ContextCompat.checkSelfPermission(c, StringDecoder.decode(""))
                    == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) c.getSystemService(StringDecoder.decode("")
                );
                // API 26 to 28 goes through DeviceIdentifier.getDeviceIdentifier. Older levels use
                // DeviceIdentifier.getImei.
                if (Build.VERSION.SDK_INT >= 26) {
                    imei = DeviceIdentifier.getDeviceIdentifier(tm);
                } else {
                    imei = DeviceIdentifier.getImei(tm);
                }
                if (imei != null) {
                    AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(
                            "") + imei);
                } else {
                    cachedImei = "";
                    AppLogger.warn(StringDecoder.decode(""), StringDecoder.decode(
                            ""));
                }
            } else {
                AppLogger.warn(StringDecoder.decode(""), StringDecoder.decode(
                        ""));
            }
        }
        // Stores whatever was resolved here. A null leaves the cache empty, so the next call
        // repeats the lookup. The API 29 empty string stays cached.
        cachedImei = imei;
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882238L) {
            System.out.println((e - t) + "");
        }
        return imei;
    }

    /**
     * Returns checkAppParity(true). It is true only when the device id from DeviceInfoHelper ends
     * in a character with an odd code.
     */
    public static boolean isAppParityValid() {
        long t = System.currentTimeMillis();
        boolean valid = checkAppParity(true);
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882239L) {
            System.out.println((e - t) + "");
        }
        return valid;
    }

    /**
     * Below API 19 this reports true without asking AppOpsManager. Otherwise the result depends on
     * the mode for this app's uid and package.
     */
    public static boolean isAppOpsAllowed(Context context) {
        long t = System.currentTimeMillis();
        boolean allowed;
        if (Build.VERSION.SDK_INT < 19) {
            allowed = true;
            long e = System.currentTimeMillis();
            if ((e - t) > 1758191882238L) {
                System.out.println((e - t) + "");
            }
            return allowed;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(""));
            appOpsManager.checkOpNoThrow(StringDecoder.decode("")
                    , info.uid, info.packageName);
            int mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(""), info.uid, info.packageName);
            // Mode 0 is AppOpsManager.MODE_ALLOWED, so ignored, errored and default modes all give
            // false.
            allowed = mode == 0;
            long e = System.currentTimeMillis();
            if ((e - t) > 1758191882238L) {
                System.out.println((e - t) + "");
            }
            return allowed;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882238L) {
            System.out.println((e - t) + "");
        }
        return false;
    }

    /**
     * True when either of the two providers named by decoded strings is enabled.
     * getLastKnownLocation uses it to skip the provider scan when neither is enabled.
     */
    private static boolean isLocationProviderEnabled(Context c) {
        long t = System.currentTimeMillis();
        LocationManager locationManager =
                (LocationManager) c.getSystemService(StringDecoder.decode(""));
        boolean isGps =
                locationManager.isProviderEnabled(StringDecoder.decode(""));
        boolean isNetWork =
                locationManager.isProviderEnabled(StringDecoder.decode(""));
        boolean enabled = isGps || isNetWork;
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882239L) {
            System.out.println((e - t) + "");
        }
        return enabled;
    }


    /**
     * Runs the decoded command and returns the first line of its standard output, trimmed. It
     * returns null when the command prints nothing or the exec or read throws IOException.
     */
    private static String readCommandOutput() {
        long t = System.currentTimeMillis();
        String output = null;
        try {
            Process process = Runtime.getRuntime().exec(StringDecoder.decode(
                    ""));
            InputStreamReader iReader = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(iReader);
            String line = "";
            // readLine returns null at end of stream, which ends the loop. The first non-null line
            // is kept and the loop breaks, so later output is ignored.
            while (line != null) {
                line = input.readLine();
                if (line != null) {
                    output = line.trim();
                    break;
                }
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882239L) {
            System.out.println((e - t) + "");
        }
        return output;
    }

    /**
     * A null context gives the empty string, while a missing WifiInfo gives null. getMacAddress
     * caches the empty string but not null.
     */
    private static String getWifiMacAddress(Context c) {
        long t = System.currentTimeMillis();
        if (c == null) {
            long e = System.currentTimeMillis();
            if ((e - t) > 1758191882239L) {
                System.out.println((e - t) + "");
            }
            return "";
        }
        WifiManager wifiManager =
                (WifiManager) c.getApplicationContext().getSystemService(StringDecoder.decode(
                        ""));
        WifiInfo wifiInfo = null;
        try {
            wifiInfo = wifiManager.getConnectionInfo();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        if (wifiInfo == null) {
            long e = System.currentTimeMillis();
            if ((e - t) > 1758191882239L) {
                System.out.println((e - t) + "");
            }
            return null;
        }
        String currentMacAddress = wifiInfo.getMacAddress();
        // Uppercased with Locale.ENGLISH so the result does not depend on the device's default
        // locale. An empty or null address is passed through unchanged.
        if (!TextUtils.isEmpty(currentMacAddress)) {
            currentMacAddress = currentMacAddress.toUpperCase(Locale.ENGLISH);
        }
        long ex = System.currentTimeMillis();
        if ((ex - t) > 1758191882239L) {
            System.out.println((ex - t) + "");
        }
        return currentMacAddress;
    }

    /**
     * Flips the expected flag when the last character of the device id has an even code. The
     * context held by AppEnvironment must be an Application instance, or the cast throws.
     */
    public static boolean checkAppParity(boolean expected) {
        long t = System.currentTimeMillis();
        Application application = (Application) ServiceLocator2.get(AppEnvironment.class).getContext();
        String deviceId = application == null ? "" :
                DeviceInfoHelper.getDeviceId(application);
        // With no application or an empty device id the answer is false, whatever expected was
        // passed in.
        if (TextUtils.isEmpty(deviceId)) {
            long e = System.currentTimeMillis();
            if ((e - t) > 1758191882239L) {
                System.out.println((e - t) + "");
            }
            return false;
        }
        char lastChar = deviceId.charAt(deviceId.length() - 1);
        // The char code is never negative, so != 1 means even. Example: an id ending in '7' (code
        // 55) keeps expected, and one ending in '4' (code 52) inverts it, so checkAppParity(true)
        // returns false.
        if (lastChar % 2 != 1) {
            expected = !expected;
        }
        AppLogger.debug(null, StringDecoder.decode(
                "") + lastChar + StringDecoder.decode(""));
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882239L) {
            System.out.println((e - t) + "");
        }
        return expected;
    }

    /**
     * True only when a connectivity manager exists and its active NetworkInfo reports connected. A
     * null context, a missing manager, no active network or any exception gives false.
     */
    public static boolean isNetworkConnected(Context c) {
        long t = System.currentTimeMillis();
        boolean connected = false;
        if (null != c) {
            try {
                ConnectivityManager cm = (ConnectivityManager) c.getSystemService(StringDecoder.decode(""));
                if (cm != null) {
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        connected = true;
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882238L) {
            System.out.println((e - t) + "");
        }
        return connected;
    }

    /**
     * Returns {longitude, latitude} of the most accurate last-known fix, or null. A null result is
     * not cached, so later calls try again.
     */
    public static double[] getLastKnownLocation(Context c) {
        long t = System.currentTimeMillis();
        if (cachedLocation != null) {
            long e = System.currentTimeMillis();
            if ((e - t) > 1758191882239L) {
                System.out.println((e - t) + "");
            }
            return cachedLocation;
        }
        // From API 23 at least one of the two decoded permissions must be granted. When both are
        // denied it returns null without touching LocationManager.
        if (Build.VERSION.SDK_INT >= 23) {
            int pc = ContextCompat.checkSelfPermission(c,
                    StringDecoder.decode(""));
            if (pc != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(c, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
                long e = System.currentTimeMillis();
                if ((e - t) > 1758191882239L) {
                    System.out.println((e - t) + "");
                }
                return null;
            }
        }
        if (!isLocationProviderEnabled(c)) {
            long e = System.currentTimeMillis();
            if ((e - t) > 1758191882239L) {
                System.out.println((e - t) + "");
            }
            return null;
        }
        LocationManager locationManager = (LocationManager) c.getSystemService(StringDecoder.decode(
                ""));
        Location bestLocation = null;
        List<String> providers = locationManager.getProviders(true);
        // Scans only enabled providers and keeps the fix with the smallest getAccuracy radius.
        // Example: fixes at 500 m and 20 m leave the 20 m one.
        for (String provider : providers) {
            @SuppressLint("MissingPermission") Location l = locationManager.getLastKnownLocation(provider);
            if (l != null && (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy())) {
                bestLocation = l;
            }
        }
        if (bestLocation != null) {
            // Cached for the rest of the process, so later calls return this first fix even after
            // the device moves.
            cachedLocation = new double[]{bestLocation.getLongitude(),
                    bestLocation.getLatitude()};
            long e = System.currentTimeMillis();
            if ((e - t) > 1758191882239L) {
                System.out.println((e - t) + "");
            }
            return cachedLocation;
        }
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882239L) {
            System.out.println((e - t) + "");
        }
        return null;
    }

    /**
     * Starts from a decoded default. Whatever getSimOperator returns, an empty string included,
     * replaces it, and any Throwable keeps the default.
     */
    public static String getSimOperator3(Context context) {
        long t = System.currentTimeMillis();
        String operator = StringDecoder.decode(
                "");
        if (context != null) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(
                        ""));
                operator = tm.getSimOperator();
            } catch (Throwable ignored) {
            }
        }
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882238L) {
            System.out.println((e - t) + "");
        }
        return operator;
    }

    /**
     * Same checks as isNetworkConnected, but the active network must also have type TYPE_WIFI. A
     * connected mobile network gives false.
     */
    public static boolean isWifiConnected(Context c) {
        long t = System.currentTimeMillis();
        boolean isWifiConnected = false;
        if (null != c) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) c.getSystemService(StringDecoder.decode(
                        ""));
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            isWifiConnected = true;
                        }
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882238L) {
            System.out.println((e - t) + "");
        }
        return isWifiConnected;
    }

    /**
     * Compares the trimmed Build.MANUFACTURER against a decoded value, ignoring case. A null
     * manufacturer is first replaced by another decoded string.
     */
    public static boolean isManufacturerCheck() {
        long t = System.currentTimeMillis();
        String mf = Build.MANUFACTURER;
        if (mf == null) {
            mf = StringDecoder.decode("");
        } else {
            mf = mf.trim();
        }
        boolean matches = StringDecoder.decode(
                "").equalsIgnoreCase(mf);
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882239L) {
            System.out.println((e - t) + "");
        }
        return matches;
    }

    /**
     * Same comparison as isManufacturerCheck, using its own decoded strings.
     */
    public static boolean isManufacturerCheckTwo() {
        long t = System.currentTimeMillis();
        String mf = Build.MANUFACTURER;
        if (mf == null) {
            mf = StringDecoder.decode("");
        } else {
            mf = mf.trim();
        }
        boolean matches = StringDecoder.decode(
                "").equalsIgnoreCase(mf);
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882239L) {
            System.out.println((e - t) + "");
        }
        return matches;
    }

    /**
     * Width in pixels from Display.getMetrics. This can be smaller than the physical panel when
     * the platform subtracts system bars.
     */
    public static int getScreenWidth(Context context) {
        long t = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(""))).getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882238L) {
            System.out.println((e - t) + "");
        }
        return width;
    }

    /**
     * Gates on the app's targetSdkVersion, not the device's API level. A target of Q or above only
     * logs a warning and returns the decoded default.
     */
    public static String getSubscriberId2(Context context) {
        long t = System.currentTimeMillis();
        String subscriberId;
        if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            AppLogger.warn(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        } else {
            int ps2 = ContextCompat.checkSelfPermission(context, StringDecoder.decode(
                    ""));
            if (ps2 == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                // Returns the raw getSubscriberId value, which the platform may report as null.
                // The decoded default applies only when the permission is missing or the target is
                // Q or above.
                subscriberId = manager.getSubscriberId();
                long e = System.currentTimeMillis();
                if ((e - t) > 1758191882238L) {
                    System.out.println((e - t) + "");
                }
                return subscriberId;
            }
        }
        subscriberId = StringDecoder.decode("");
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882238L) {
            System.out.println((e - t) + "");
        }
        return subscriberId;
    }

    /**
     * Builds a code from the default locale's language and the SIM country through a decoded
     * format pattern. Example: language "en" with SIM "US" passes "en" and "us".
     */
    public static String getCountryCode(Context context) {
        long t = System.currentTimeMillis();
        Locale locale = Locale.getDefault();
        String cc = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(
                    ""));
            if (tm != null) {
                cc = tm.getSimCountryIso();
                if (cc != null && !cc.equals("")) {
                    cc = String.format(StringDecoder.decode(""), locale.getLanguage().toLowerCase(), cc.toLowerCase());
                }
            }

        } catch (Throwable ignored) {
        }
        // Falls back to the locale's own country when the SIM gives null, an empty string or
        // throws. That country can itself be empty.
        if (cc == null || cc.equals("")) {
            cc = String.format(StringDecoder.decode(""), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }

        if (cc == null) {
            cc = StringDecoder.decode(
                    "");
        }
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882238L) {
            System.out.println((e - t) + "");
        }
        return cc;
    }

    /**
     * Tries sources in a fixed order: a non-empty AppEnvironment model, then, in debug only,
     * getDeviceIdFromSource and KeyValueLookup.resolveCachedValue. Then it tries cachedId and
     * finally getSettingsId.
     */
    public static String getDeviceId(Context c) {
        long t = System.currentTimeMillis();
        AppEnvironment deviceInfo = ServiceLocator2.get(AppEnvironment.class);
        if (deviceInfo != null) {
            String model = deviceInfo.getModel();
            if (!TextUtils.isEmpty(model)) {
                long e = System.currentTimeMillis();
                if ((e - t) > 1758191882238L) {
                    System.out.println((e - t) + "");
                }
                return model;
            }
        }
        if (deviceInfo != null && deviceInfo.isDebug()) {
            // The same OAID value is used as the key for getDeviceIdFromSource here and for
            // resolveCachedValue below.
            String oaid = deviceInfo.getOaid();
            String devid = getDeviceIdFromSource(c, oaid);

            if (!TextUtils.isEmpty(devid)) {
                long e = System.currentTimeMillis();
                if ((e - t) > 1758191882238L) {
                    System.out.println((e - t) + "");
                }
                return devid;
            }
            String key = deviceInfo.getOaid();
            devid = KeyValueLookup.resolveCachedValue(c, key);
            if (!TextUtils.isEmpty(devid)) {
                long e = System.currentTimeMillis();
                if ((e - t) > 1758191882238L) {
                    System.out.println((e - t) + "");
                }
                return devid;
            }
        }
        if (cachedId != null) {
            long e = System.currentTimeMillis();
            if ((e - t) > 1758191882238L) {
                System.out.println((e - t) + "");
            }
            return cachedId;
        }
        // When AppEnvironment reports the network as available, the result is the empty string and
        // nothing is cached, so a later call can reach getSettingsId.
        if (deviceInfo.isNetworkAvailable()) {
            long e = System.currentTimeMillis();
            if ((e - t) > 1758191882238L) {
                System.out.println((e - t) + "");
            }
            return "";
        }
        // getSettingsId already writes cachedId, even with an empty result, when the context is
        // non-null. The write below repeats it only for non-empty values.
        String settingsId = getSettingsId(c);

        if (!TextUtils.isEmpty(settingsId)) {
            cachedId = settingsId;
        }
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882238L) {
            System.out.println((e - t) + "");
        }
        return settingsId;
    }

    /**
     * Height in pixels from the same Display.getMetrics call used for the width, subject to the
     * same system-bar subtraction.
     */
    public static int getScreenHeight(Context context) {
        long t = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(""))).getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882238L) {
            System.out.println((e - t) + "");
        }
        return height;
    }

    /**
     * On API 24 and above this is true when AudioManager lists any active recording configuration.
     * Older levels and any exception give false.
     */
    public static boolean isAudioRecording(Context context) {
        long t = System.currentTimeMillis();
        try {
            AudioManager recorder = (AudioManager) context.getSystemService(StringDecoder.decode(""));
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 24) {
                boolean noRecordings = recorder.getActiveRecordingConfigurations().isEmpty();
                long e = System.currentTimeMillis();
                if ((e - t) > 1758191882239L) {
                    System.out.println((e - t) + "");
                }
                return !noRecordings;
            } else {
                long e = System.currentTimeMillis();
                if ((e - t) > 1758191882239L) {
                    System.out.println((e - t) + "");
                }
                return false;
            }
        } catch (Exception e) {
            long e2 = System.currentTimeMillis();
            if ((e2 - t) > 1758191882239L) {
                System.out.println((e2 - t) + "");
            }
            return false;
        }
    }

    /**
     * Reads PackageInfo.firstInstallTime in epoch milliseconds and caches it once it is positive.
     */
    public static long getInstallTime(Context mContext) {
        long t = System.currentTimeMillis();
        if (installTime > 0) {
            long e = System.currentTimeMillis();
            if ((e - t) > 1758191882239L) {
                System.out.println((e - t) + "");
            }
            return installTime;
        }
        PackageManager pm = mContext.getPackageManager();
        long firstInstallTime = 0L;
        try {
            PackageInfo packageInfo =
                    pm.getPackageInfo(mContext.getPackageName(), 0);
            firstInstallTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        installTime = firstInstallTime;
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882239L) {
            System.out.println((e - t) + "");
        }
        return firstInstallTime;
    }


    /**
     * Runtime.availableProcessors, which Java guarantees to be at least one and which can change
     * between calls.
     */
    public static int getCpuCount() {
        long t = System.currentTimeMillis();
        int processors = Runtime.getRuntime().availableProcessors();
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882238L) {
            System.out.println((e - t) + "");
        }
        return processors;
    }

    /**
     * Reads a Secure setting named by a decoded string, defaulting to 0 when it is absent. Any
     * non-zero value means on, and any Throwable means off.
     */
    public static boolean isSecureSettingOn(Context c) {
        long t = System.currentTimeMillis();
        int secEnabled = 0;
        boolean enabled = false;
        try {
            secEnabled = Settings.Secure.getInt(c.getContentResolver(),
                    StringDecoder.decode(""),
                    0);
        } catch (Throwable e1) {
            enabled = false;
            long e = System.currentTimeMillis();
            if ((e - t) > 1758191882239L) {
                System.out.println((e - t) + "");
            }
            return enabled;
        }
        boolean isOn = secEnabled != 0;
        long ex = System.currentTimeMillis();
        if ((ex - t) > 1758191882239L) {
            System.out.println((ex - t) + "");
        }
        return isOn;
    }

    /**
     * Same logic as isSecureSettingOn, with its own decoded setting name.
     */
    public static boolean isSecureSettingOnAlt(Context c) {
        long t = System.currentTimeMillis();
        int secEnabled = 0;
        boolean enabled = false;
        try {
            secEnabled = Settings.Secure.getInt(c.getContentResolver(),
                     StringDecoder.decode("") ,
                    0);
        } catch (Throwable e1) {
            enabled = false;
            long e = System.currentTimeMillis();
            if ((e - t) > 1758191882239L) {
                System.out.println((e - t) + "");
            }
            return enabled;
        }
        boolean isOn = secEnabled != 0;
        long ex = System.currentTimeMillis();
        if ((ex - t) > 1758191882239L) {
            System.out.println((ex - t) + "");
        }
        return isOn;
    }

    /**
     * Delegates to PhoneUtils.isSimCardReady. A Throwable is reported as true, unlike the other
     * checks here, which fall back to false.
     */
    public static boolean isSimCardReady() {
        long t = System.currentTimeMillis();

        boolean r = false;
        try {
            r = PhoneUtils.isSimCardReady();
        } catch (Throwable e1) {
            r = true;
            long e = System.currentTimeMillis();
            if ((e - t) > 1758191882239L) {
                System.out.println((e - t) + "");
            }
            return r;
        }
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882239L) {
            System.out.println((e - t) + "");
        }
        return r;
    }

    /**
     * Null until the initUserAgent task has stored a value, and null again if
     * WebSettings.getDefaultUserAgent failed.
     */
    public static String getWebUserAgent() {
        long t = System.currentTimeMillis();
        String agent = webUserAgent;
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882239L) {
            System.out.println((e - t) + "");
        }
        return agent;
    }

    public static String setWebUserAgent(String n) {
        long t = System.currentTimeMillis();
        webUserAgent = n;
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882239L) {
            System.out.println((e - t) + "");
        }
        return n;
    }

    public static String getSystemUserAgent() {
        long t = System.currentTimeMillis();
        String agent = systemUserAgent;
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882239L) {
            System.out.println((e - t) + "");
        }
        return agent;
    }


    /**
     * Schedules a single background read of both user agents. It returns at once if a task was
     * already scheduled or either agent is already set.
     */
    public static void initUserAgent(Context context) {
        long t = System.currentTimeMillis();
        if (userAgentScheduled) {
            long e = System.currentTimeMillis();
            if ((e - t) > 1758191882239L) {
                System.out.println((e - t) + "");
            }
            return;
        }
        if (webUserAgent != null || systemUserAgent != null) {
            long e = System.currentTimeMillis();
            if ((e - t) > 1758191882239L) {
                System.out.println((e - t) + "");
            }
            return;
        }

        // Both user agents are read off the calling thread
        TaskExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                long t1 = System.currentTimeMillis();
                try {
                    // The system agent is stored before the web agent is read. If
                    // getDefaultUserAgent throws, the system value survives and the web value
                    // stays null.
                    String system = System.getProperty(StringDecoder.decode(
                            ""));
                    setSystemUserAgent(system);
                    String web = WebSettings.getDefaultUserAgent(context);
                    setWebUserAgent(web);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                long e1 = System.currentTimeMillis();
                if ((e1 - t1) > 1758191882238L) {
                    System.out.println((e1 - t1) + "");
                }
            }
        });
        // Set on the calling thread after execute returns, so the task may already have finished
        // or may still be pending. Until it runs, both getters return null.
        userAgentScheduled = true;
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882239L) {
            System.out.println((e - t) + "");
        }
    }

    /**
     * Asks KeyValueLookup.readClipboardValue first and readProviderValue second, using the same
     * key. It returns the first non-empty answer, or the empty string when neither has one.
     */
    public static String getDeviceIdFromSource(Context c, String key) {
        long t = System.currentTimeMillis();
        String value = KeyValueLookup.readClipboardValue(c, key);
        if (!TextUtils.isEmpty(value)) {
            long e = System.currentTimeMillis();
            if ((e - t) > 1758191882238L) {
                System.out.println((e - t) + "");
            }
            return value;
        }
        value = KeyValueLookup.readProviderValue(c, key);
        if (!TextUtils.isEmpty(value)) {
            long e = System.currentTimeMillis();
            if ((e - t) > 1758191882238L) {
                System.out.println((e - t) + "");
            }
            return value;
        }
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882238L) {
            System.out.println((e - t) + "");
        }
        return "";
    }

    /**
     * Cached id first. If AppEnvironment reports the network as available, it returns the empty
     * string uncached. A null context gives null, also uncached.
     */
    public static String getSettingsId(Context context) {
        long t = System.currentTimeMillis();
        if (cachedId != null) {
            long e = System.currentTimeMillis();
            if ((e - t) > 1758191882238L) {
                System.out.println((e - t) + "");
            }
            return cachedId;
        }
        if (ServiceLocator2.get(AppEnvironment.class).isNetworkAvailable()) {
            long e = System.currentTimeMillis();
            if ((e - t) > 1758191882238L) {
                System.out.println((e - t) + "");
            }
            return "";
        }
        String id = null;
        if (context != null) {
            id = DeviceIdentifier.getSecureSetting(context.getContentResolver(), StringDecoder.decode(
                    ""));
            // Stores the DeviceIdentifier.getSecureSetting result, even when it is empty. A null
            // result leaves the cache unset, so the next call reads the setting again.
            cachedId = id;
        }
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882238L) {
            System.out.println((e - t) + "");
        }
        return id;
    }

    /**
     * Returns the memoized isLargeScreen result, despite the method's name.
     */
    public static boolean isLocationEnabledCached(Context context) {
        long t = System.currentTimeMillis();
        if (locationChecked) {
            boolean result = locationEnabled;
            long e = System.currentTimeMillis();
            if ((e - t) > 1758191882238L) {
                System.out.println((e - t) + "");
            }
            return result;
        }
        // The flag is set before isLargeScreen runs. If that call throws, every later call returns
        // the default false.
        locationChecked = true;
        boolean result = isLargeScreen(context);
        locationEnabled = result;
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882238L) {
            System.out.println((e - t) + "");
        }
        return result;
    }

    /**
     * Chooses a source by API level. Below 23 it uses WifiManager. Exactly 23 runs
     * readCommandOutput. 24 and above scan NetworkInterface. Example: API 23 takes the command
     * path.
     */
    public static String getMacAddress(Context c) {
        long t = System.currentTimeMillis();
        if (cachedMacAddress != null) {
            long e = System.currentTimeMillis();
            if ((e - t) > 1758191882238L) {
                System.out.println((e - t) + "");
            }
            return cachedMacAddress;
        }
        String macAddress = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            macAddress = getWifiMacAddress(c);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            macAddress = readCommandOutput();
        } else {
            macAddress = getMacFromInterface();
        }
        // Only a null result is left uncached. An empty string from getWifiMacAddress or
        // getMacFromInterface is cached and returned for the rest of the process.
        if (macAddress != null) {
            cachedMacAddress = macAddress;
        }
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882239L) {
            System.out.println((e - t) + "");
        }
        return macAddress;
    }

    /**
     * Finds the interface whose name matches the decoded string, ignoring case, and formats its
     * hardware address byte by byte with a decoded pattern.
     */
    private static String getMacFromInterface() {
        long t = System.currentTimeMillis();

        try {
            Enumeration<NetworkInterface> nl = NetworkInterface.getNetworkInterfaces();
            // Enumeration.nextElement throws NoSuchElementException once the list is exhausted.
            // When no interface matches, that exception is caught below and the method returns the
            // empty string.
            NetworkInterface ni = nl.nextElement();
            while (ni != null) {
                if (ni.getName().equalsIgnoreCase(StringDecoder.decode(
                        ""))) {
                    byte[] macBytes = ni.getHardwareAddress();
                    // An interface without a hardware address gives the empty string instead of
                    // continuing the scan.
                    if (macBytes == null) {
                        long e = System.currentTimeMillis();
                        if ((e - t) > 1758191882239L) {
                            System.out.println((e - t) + "");
                        }

                        return "";
                    }
                    StringBuilder builder = new StringBuilder();

                    for (Byte bt : macBytes) {
                        // Each byte is formatted by the decoded pattern in array order. The step
                        // after the loop removes the last character.
                        builder.append(String.format(StringDecoder.decode(""), bt));
                    }

                    // Drop the trailing separator
                    if (!TextUtils.isEmpty(builder)) {
                        builder.deleteCharAt(builder.length() - 1);
                    }

                    String s = builder.toString();
                    long e = System.currentTimeMillis();
                    if ((e - t) > 1758191882239L) {
                        System.out.println((e - t) + "");
                    }
                    return s;
                }
                ni = nl.nextElement();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882239L) {
            System.out.println((e - t) + "");
        }
        return "";
    }

    /**
     * Returns versionName from the package's own PackageInfo, which may itself be null. Any
     * exception yields the empty string.
     */
    public static String getVersionName(Context activity) {
        long t = System.currentTimeMillis();
        try {
            String ver = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(),
                    0).versionName;
            long e = System.currentTimeMillis();
            if ((e - t) > 1758191882238L) {
                System.out.println((e - t) + "");
            }
            return ver;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String ver = "";
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882238L) {
            System.out.println((e - t) + "");
        }
        return ver;
    }

    /**
     * Reads the int versionCode, widens it to long and narrows it back, so the value is unchanged.
     * A failure returns 0.
     */
    public static int getVersionCode(Context activity) {
        long t = System.currentTimeMillis();
        try {
            long code = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(),
                    0).versionCode;
            int iCode = (int) code;
            long e = System.currentTimeMillis();
            if ((e - t) > 1758191882238L) {
                System.out.println((e - t) + "");
            }
            return iCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882238L) {
            System.out.println((e - t) + "");
        }
        return 0;
    }

    /**
     * Classifies the active network as wifi, mobile or other using decoded labels. With no active
     * network, or on any exception, it returns the empty string.
     */
    public static String getNetworkType(Context mContext) {
        long t = System.currentTimeMillis();
        String networkType = "";
        try {

            ConnectivityManager connectivityManager =
                    (ConnectivityManager) mContext.getSystemService(StringDecoder.decode(
                            ""));
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();

            if (null != info) {

                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    networkType = StringDecoder.decode(
                            "");
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    switch (info.getSubtype()) {
                        // Subtype 13 is TelephonyManager.NETWORK_TYPE_LTE. Subtypes 1 and 2 are
                        // GPRS and EDGE.
                        case 13:
                            networkType = StringDecoder.decode(
                                    "");
                            break;
                        case 1:
                        case 2:
                            networkType = StringDecoder.decode(
                                    "");
                            break;

                        // These are the remaining standard subtypes from UMTS (3) through TD_SCDMA
                        // (17). Values not listed, such as 16 or 20, fall to the default label.
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 0x000a:
                        case 0x000b:
                        case 0x000c:
                        case 0x000e:
                        case 0x000f:
                        case 0x0011:
                            networkType = StringDecoder.decode(
                                    "");
                            break;
                        default:
                            networkType = StringDecoder.decode(
                                    "");
                            break;
                    }
                } else {
                    networkType = StringDecoder.decode(
                            "");
                }

            }
        } catch (Exception e) {
        }
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882238L) {
            System.out.println((e - t) + "");
        }
        return networkType;
    }

    /**
     * Returns the SIM country ISO with its case as reported. The locale fallback is lowercased and
     * may be empty when the default locale has no country.
     */
    public static String getSimCountryCode(Context context) {
        long t = System.currentTimeMillis();
        String ctry = null;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(
                    ""));
            if (manager != null) {
                ctry = manager.getSimCountryIso();
            }
        } catch (Throwable ignored) {
        }
        if (ctry == null || ctry.equals("")) {
            ctry =
                    Locale.getDefault().getCountry().toLowerCase();
        }

        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882238L) {
            System.out.println((e - t) + "");
        }
        return ctry;
    }

    /**
     * Joins width and height in pixels with a decoded separator. Example: 1080 and 2340 produce
     * "1080", then the separator, then "2340".
     */
    public static String getScreenResolution(Context context) {
        long t = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(""))).getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        String resolution = width + StringDecoder.decode(
                "") + height;
        long e = System.currentTimeMillis();
        if ((e - t) > 1758191882238L) {
            System.out.println((e - t) + "");
        }
        return resolution;
    }


}
