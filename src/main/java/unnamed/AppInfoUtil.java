/*
 * Static helpers around Android's PackageManager and activity launching: they look up labels,
 * icons, versions and install time of packages, build and fire intents that install an APK or open
 * URIs, settings pages or a market listing, and work out the current process name. Most launch
 * helpers hand the start to startActivitySafely, installApk gets its intent from
 * createInstallIntent, getCurrentProcessName can fall back to getProcessNameReflect, and
 * getFirstInstallTime keeps its result in a static field. Every method times itself and prints the
 * elapsed milliseconds only past a fixed bound. Most lookups swallow failures and return "", 0,
 * null or false.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppInfoUtil
{
    /**
     * Cache for getFirstInstallTime. Zero means "not loaded yet", so after a failed lookup the
     * next call queries the PackageManager again.
     */
    private static long firstInstallTime = 0;

    /**
     * The flags 268435457 (0x10000001) are FLAG_ACTIVITY_NEW_TASK plus
     * FLAG_GRANT_READ_URI_PERMISSION. The first lets the intent start from a non-activity context,
     * as installApk does. The second lets the receiving app read a content URI. file must be
     * non-null unless context is null, because file.exists() is called right after the context
     * check.
     */
    public static Intent createInstallIntent(Context context, File file) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setFlags(268435457);
        // With a null context, a missing file or a directory, the intent comes back with its
        // action and flags but no data or type.
        if (context == null || !file.exists() || !file.isFile()) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); } return intent; }
        Uri uri;
        // A FileProvider content URI is used only when the app targets API 24+ and the device also
        // runs 24+; in every other case a plain file URI is used. getUriForFile throws if no
        // provider with this authority (package name plus a decoded suffix) is declared for the
        // app.
        if (context.getApplicationInfo().targetSdkVersion >= 24 && Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(""), file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); }
        return intent;
    }

    /**
     * Returns null on a null argument, on any exception from the lookup (for example an unknown
     * component) and on OutOfMemoryError, which is swallowed without a trace.
     */
    public static Drawable getActivityIcon2(Context context, ComponentName componentName) {
        long startTime = System.currentTimeMillis();
        if (context == null || componentName == null) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); } return null; }
        try {
            PackageManager pm = context.getPackageManager();
            Drawable icon = pm.getActivityIcon(componentName);
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); } return icon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e2) {
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); } return null;
    }

    /**
     * Gives "" rather than null when an argument is null or when loadLabel yields null, so callers
     * can use the result without a null check.
     */
    public static String getApplicationLabel(Context context, ApplicationInfo applicationInfo) {
        long startTime = System.currentTimeMillis();
        if (context == null || applicationInfo == null) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); } return ""; }
        String label = "";
        CharSequence loadLabel = applicationInfo.loadLabel(context.getPackageManager());
        if (loadLabel != null) {
            label = loadLabel.toString();
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); } return label;
    }

    /**
     * Sets only FLAG_ACTIVITY_NEW_TASK so a non-activity context can start it. Failures are
     * absorbed by startActivitySafely, and the outcome is not returned.
     */
    public static void startActionSafely(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setFlags(268435456);
        startActivitySafely(context, intent);
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); }
    }

    /**
     * Null for a null argument, and also whatever PackageManager returns when the package has no
     * launchable entry, which is null as well.
     */
    public static Intent getLaunchIntent(String str, Context context) {
        long startTime = System.currentTimeMillis();
        if (str == null || context == null) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); } return null; }
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(str);
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); } return launchIntentForPackage;
    }

    /**
     * Resolves an explicit component intent with no query flags. The result is true only when at
     * least one ResolveInfo comes back; a null list, an empty list or any exception gives false.
     */
    public static boolean isActivityExists(Context context, ComponentName componentName) {
        long startTime = System.currentTimeMillis();
        if (context == null || componentName == null) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); } return false; }
        try {
            List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(new Intent().setComponent(componentName), 0);
            if (queryIntentActivities == null || queryIntentActivities.isEmpty()) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); } return false; }
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); } return false;
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); } return true;
    }

    /**
     * Loads a class by its decoded name through Application's class loader without running its
     * static initializer (the false argument). It then calls a declared method by decoded name and
     * keeps the result only if it is a String.
     */
    public static String getProcessNameReflect() {
        long startTime = System.currentTimeMillis();
        String currentProcessNameByReflect = null;
        try {
            Method method = Class.forName(StringDecoder.decode(""), false, Application.class.getClassLoader()).getDeclaredMethod(StringDecoder.decode(""));
            method.setAccessible(true);
            // Invoking with a null receiver only works for a static method. Any Throwable along
            // the way, including a missing class or method, leaves the result null.
            Object invoke = method.invoke(null);
            if (invoke instanceof String) {
                currentProcessNameByReflect = (String) invoke;
            }
        } catch (Throwable unused) {
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); } return currentProcessNameByReflect;
    }

    /**
     * True exactly when getPackageInfo returns normally. An unknown package throws, is caught, and
     * leaves packageInfo null.
     */
    public static boolean isPackageInstalled(Context context, String str) {
        long startTime = System.currentTimeMillis();
        if (context == null || str == null) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882236L) { System.out.println(elapsed + ""); } return false; }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(str, 0);
        } catch (Exception unused) {
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882236L) { System.out.println(elapsed + ""); } return packageInfo != null;
    }

    /**
     * The first successful call reads the app's own PackageInfo, logs its first install and last
     * update times, and caches the first install time. Later calls return the cached value without
     * touching context. While the cache is still 0, context must be non-null, because it is
     * dereferenced outside the try.
     */
    public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        long j = firstInstallTime;
        if (j != 0) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); } return j; }
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            long j2 = packageInfo.firstInstallTime;
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + j2 + StringDecoder.decode("") + packageInfo.lastUpdateTime);
            firstInstallTime = j2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After a failed lookup the cache is still 0, so 0 is returned and the next call tries
        // again.
        long result = firstInstallTime;
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); } return result;
    }

    /**
     * A null string returns false at once. A null context also ends in false, because the
     * NullPointerException from startActivity is thrown inside the try and caught.
     */
    public static boolean openUri(Context context, String str) {
        long startTime = System.currentTimeMillis();
        if (str == null) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882236L) { System.out.println(elapsed + ""); } return false; }
        boolean z = false;
        Uri parse = Uri.parse(str);
        if (parse != null) {
            Intent intent = new Intent(StringDecoder.decode(""), parse);
            intent.setFlags(268435456);
            try {
                context.startActivity(intent);
                z = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); } return z;
    }

    /**
     * Compares the storage state to a decoded value, ignoring case. Returns the external storage
     * root path on a match and null on anything else.
     */
    public static String getExternalStoragePath() {
        long startTime = System.currentTimeMillis();
        if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(""))) {
            String file = Environment.getExternalStorageDirectory().toString();
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); }                     return file;
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); }         return null;
    }

    /**
     * Two steps: first an intent whose data is a decoded prefix plus this package's name. If no
     * activity resolves it, the same intent is retried with a second decoded prefix. If neither
     * resolves, nothing is started and the caller is not told.
     */
    public static void openAppDetailsSettings(Context context) {
        long startTime = System.currentTimeMillis();
        Uri parse = Uri.parse(StringDecoder.decode("") + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(parse);
        intent.setFlags(268435456);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode("") + context.getPackageName()));
            intent.setFlags(268435456);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); }     }

    /**
     * Fallback chain: on API 28+ Application.getProcessName is tried first. Next comes a file path
     * built from a decoded prefix, the pid and a decoded suffix. Then the pid is matched in
     * ActivityManager's running processes. Reflection is used only when that list is null.
     */
    public static String getCurrentProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); }                 return processName;
            }
        }
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(Process.myPid());
            sb.append(StringDecoder.decode(""));
            // Only the first line of the file is used, trimmed. If readLine returns null, trim
            // throws, and the catch below moves on to the next fallback.
            BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(sb.toString())));
            String trim = bufferedReader.readLine().trim();
            bufferedReader.close();
            if (!TextUtils.isEmpty(trim)) {
                long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); }                 return trim;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int myPid = Process.myPid();
        // context must be non-null from here on. The system service is looked up by a decoded name
        // and cast to ActivityManager.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(StringDecoder.decode(""))).getRunningAppProcesses();
        // A non-null list with no entry for this pid returns null directly; getProcessNameReflect
        // is not tried in that case.
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo next : runningAppProcesses) {
                if (next.pid == myPid) {
                    String str = next.processName;
                    long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); }                     return str;
                }
            }
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); }             return null;
        }
        String processNameReflect = getProcessNameReflect();
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); }         return processNameReflect;
    }

    /**
     * Unlike the helpers that use startActivitySafely, nothing is caught here, so a failure to
     * start, such as no matching activity, reaches the caller.
     */
    public static void launchSettings(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.addFlags(268435456);
        context.startActivity(intent);
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); }     }

    /**
     * Any failure, including an unknown package or a null context, is printed and turned into "".
     */
    public static String getVersionName(Context context, String str) {
        long startTime = System.currentTimeMillis();
        try {
            String str2 = context.getPackageManager().getPackageInfo(str, 0).versionName;
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); }             return str2;
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); }             return "";
        }
    }

    /**
     * 0 is PackageManager.PERMISSION_GRANTED. When the permission is held, an activity is started
     * straight away, with nothing caught. Otherwise the permission is requested only if context is
     * an Activity; any other context does nothing. The Activity gets the answer in
     * onRequestPermissionsResult with request code 1001.
     */
    public static void checkAndRequestPermission(Context context) {
        long startTime = System.currentTimeMillis();
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == 0) {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.addFlags(268435456);
            context.startActivity(intent);
        } else if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{StringDecoder.decode("")}, 1001);
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); }     }

    /**
     * Same two-step resolve-then-retry pattern as openAppDetailsSettings, with str appended to
     * each decoded prefix. A null str is concatenated as the text "null" rather than failing.
     */
    public static void openMarket(Context context, String str) {
        long startTime = System.currentTimeMillis();
        Uri parse = Uri.parse(StringDecoder.decode("") + str);
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(parse);
        intent.setFlags(268435456);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode("") + str));
            intent.setFlags(268435456);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); }     }

    /**
     * Returns null for null arguments. loadIcon is not inside a try, so any exception from it
     * reaches the caller.
     */
    public static Drawable getApplicationIcon(Context context, ApplicationInfo applicationInfo) {
        long startTime = System.currentTimeMillis();
        if (context == null || applicationInfo == null) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); } return null; }
        Drawable loadIcon = applicationInfo.loadIcon(context.getPackageManager());
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); } return loadIcon;
    }

    /**
     * Every failure, including an unknown package or a null context (NullPointerException), is
     * caught and becomes "".
     */
    public static String getAppNameByPackage(Context context, String str) {
        String str2;
        long startTime = System.currentTimeMillis();
        try {
            PackageManager packageManager = context.getPackageManager();
            str2 = packageManager.getApplicationLabel(packageManager.getApplicationInfo(str, 0)).toString();
        } catch (Exception e) {
            e.printStackTrace();
            str2 = "";
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); }         return str2;
    }

    /**
     * Returns null for a null context. Otherwise it returns a list, possibly empty, of the
     * packages that getInstalledPackages lists and that are not system apps.
     */
    public static List<String> getNonSystemPackageNames(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); } return null; }
        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
        List<String> arrayList = new ArrayList<>();
        for (PackageInfo packageInfo : installedPackages) {
            // Bit 1 is ApplicationInfo.FLAG_SYSTEM, so only packages without it are kept. Updated
            // system apps keep this flag and are left out too.
            if ((packageInfo.applicationInfo.flags & 1) == 0) {
                arrayList.add(packageInfo.packageName);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); } return arrayList;
    }

    /**
     * Builds an intent from a decoded action and a decoded URI. Returns true if any installed
     * activity resolves it. Nothing is launched.
     */
    public static boolean isBrowserAvailable(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("")));
        boolean available = intent.resolveActivity(context.getPackageManager()) != null;
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882236L) { System.out.println(elapsed + ""); } return available;
    }

    /**
     * Any exception thrown while starting the package's launch intent is printed and gives false.
     * No flags are added here, so the result depends on what getLaunchIntentForPackage put on the
     * intent.
     */
    public static boolean launchApp(Context context, String str) {
        long startTime = System.currentTimeMillis();
        try {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(str));
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); }             return true;
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); }             return false;
        }
    }

    /**
     * Null for null arguments, an unknown package, any other exception, or an OutOfMemoryError
     * while loading the drawable.
     */
    public static Drawable getAppIconByPackage(Context context, String str) {
        long startTime = System.currentTimeMillis();
        if (context == null || str == null) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); } return null; }
        try {
            PackageManager packageManager = context.getPackageManager();
            Drawable loadIcon = packageManager.getApplicationInfo(str, 0).loadIcon(packageManager);
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); } return loadIcon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e2) {
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); } return null;
    }

    /**
     * Shared launch path for the helpers that start intents here. Any Exception from
     * startActivity, such as a missing target or a null context, is printed and reported as false.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long startTime = System.currentTimeMillis();
        try {
            context.startActivity(intent);
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); }             return true;
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); }             return false;
        }
    }

    /**
     * Starts from the application context, which works only because createInstallIntent sets
     * FLAG_ACTIVITY_NEW_TASK. context itself must be non-null, since getApplicationContext is
     * called even where createInstallIntent would accept null. A missing file still produces a
     * start attempt with a data-less intent.
     */
    public static boolean installApk(Context context, File file) {
        long startTime = System.currentTimeMillis();
        Intent createInstallIntent = createInstallIntent(context, file);
        Context applicationContext = context.getApplicationContext();
        boolean startActivitySafely = startActivitySafely(applicationContext, createInstallIntent);
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); } return startActivitySafely;
    }

    /**
     * 0 comes back for null arguments, an unknown package, any caught failure, or a package that
     * declares no icon. Callers cannot tell these cases apart, but 0 is never a valid resource id.
     */
    public static int getAppIconResId(Context context, String str) {
        long startTime = System.currentTimeMillis();
        if (context == null || str == null) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); } return 0; }
        int i = 0;
        try {
            i = context.getPackageManager().getApplicationInfo(str, 0).icon;
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); } return i;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e2) {
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); } return i;
    }

    /**
     * Asks AppUtils.getAppName first. If that throws or gives an empty name, it uses the label of
     * this app's own ApplicationInfo. If both fail, the result stays "".
     */
    public static String getCurrentAppName(Context context) {
        long startTime = System.currentTimeMillis();
        String str = "";
        try {
            String appName = AppUtils.getAppName();
            str = appName;
        } catch (Exception e) {
        }
        try {
            if (TextUtils.isEmpty(str)) {
                str = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            }
        } catch (Exception e2) {
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); } return str;
    }

    /**
     * Reads the int versionCode field. Any failure, such as an unknown package, gives 0, which
     * callers cannot tell apart from a real version code of 0.
     */
    public static int getVersionCode(Context context, String str) {
        long startTime = System.currentTimeMillis();
        int i = 0;
        try {
            i = context.getPackageManager().getPackageInfo(str, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191882237L) { System.out.println(elapsed + ""); } return i;
    }
}
