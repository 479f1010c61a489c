/*
 * Gathers decoded string constants and a set of shared storage directory paths. StoragePaths fills
 * its directories from the external storage root when the class loads. refreshPaths may later
 * rebuild them under the app's own documents folder, so code that reads them before that call sees
 * the first layout.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

public interface RomPaths {
    /**
     * Joins each path segment built below.
     */
    String PATH_SEPARATOR = Constants2.PathSeparator;

    String PATH_CONST_A = StringDecoder.decode("");
    String PATH_CONST_B = StringDecoder.decode("");
    String PATH_CONST_C = StringDecoder.decode("");
    String PATH_CONST_D = StringDecoder.decode("");

    /**
     * Fields of an interface are implicitly public static final, so each is decoded once when the
     * interface is initialized.
     */
    interface PropKeys {
        String KEY_1 = StringDecoder.decode("");
        String KEY_2 = StringDecoder.decode("");
        String KEY_3 = StringDecoder.decode("");
        String KEY_4 = StringDecoder.decode("");
        String KEY_5 = StringDecoder.decode("");
        String KEY_6 = StringDecoder.decode("");
        String KEY_7 = StringDecoder.decode("");
        String KEY_8 = StringDecoder.decode("");
        String KEY_9 = StringDecoder.decode("");
        String KEY_10 = StringDecoder.decode("");
        String KEY_11 = StringDecoder.decode("");
        String KEY_12 = StringDecoder.decode("");
        String KEY_13 = StringDecoder.decode("");
        String KEY_14 = StringDecoder.decode("");
        String KEY_15 = StringDecoder.decode("");
        String KEY_16 = StringDecoder.decode("");
        String KEY_17 = StringDecoder.decode("");
        String KEY_18 = StringDecoder.decode("");
        String KEY_19 = StringDecoder.decode("");
        String KEY_20 = StringDecoder.decode("");
        String KEY_21 = StringDecoder.decode("");
        String KEY_22 = StringDecoder.decode("");
        String KEY_23 = StringDecoder.decode("");
        String KEY_24 = StringDecoder.decode("");
        String KEY_25 = StringDecoder.decode("");
        String KEY_26 = StringDecoder.decode("");
        String KEY_27 = StringDecoder.decode("");
        String KEY_28 = StringDecoder.decode("");
    }

    interface PropKeysAlt {
        String ALT_KEY_1 = StringDecoder.decode("");
        String ALT_KEY_2 = StringDecoder.decode("");
        String ALT_KEY_3 = StringDecoder.decode("");
        String ALT_KEY_4 = StringDecoder.decode("");
        String ALT_KEY_5 = StringDecoder.decode("");
        String ALT_KEY_6 = StringDecoder.decode("");
        String ALT_KEY_7 = StringDecoder.decode("");
        String ALT_KEY_8 = StringDecoder.decode("");
        String ALT_KEY_9 = StringDecoder.decode("");
        String ALT_KEY_10 = StringDecoder.decode("");
        String ALT_KEY_11 = StringDecoder.decode("");
    }


    /**
     * These fields are public and mutable, so every reader shares whatever values were last
     * assigned.
     */
    class StoragePaths {
        public static String externalStorageRoot;
        public static String rootDir;
        public static String documentsDir;
        public static String appDir;
        public static String logDir;

        static {
            // Each directory is built from rootDir, which is built from externalStorageRoot, so
            // changing the root means rebuilding all four.
            externalStorageRoot = Environment.getExternalStorageDirectory().getPath();
            rootDir = externalStorageRoot + PATH_SEPARATOR + StringDecoder.decode("");
            documentsDir = rootDir + PATH_SEPARATOR + StringDecoder.decode("");
            // The package name gives each app its own folder. The decoded suffix is appended with
            // no separator in front of it.
            appDir = rootDir + PATH_SEPARATOR + AppUtils.getAppPackageName() + StringDecoder.decode("");
            logDir = rootDir + PATH_SEPARATOR + StringDecoder.decode("");
        }

        // Without all-files access on Android 11+, paths are moved under the app's documents directory.
        @TargetApi(Build.VERSION_CODES.R)
        public static void refreshPaths(Context context) {
            long startTime = System.currentTimeMillis();
            int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
            // The paths are rebuilt only when all three hold: the target SDK is at least R, the
            // device runs R or later, and all-files access is not granted. For example,
            // targetSdkVersion 30 on Android 11 without that access rebuilds them, while
            // targetSdkVersion 29 keeps the first layout.
            if (!(targetSdkVersion < Build.VERSION_CODES.R || Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager())) {
                externalStorageRoot = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                // These use the same suffixes as the static block, so the layout below the root
                // stays the same. The two blocks have to be edited together.
                rootDir = externalStorageRoot + PATH_SEPARATOR + StringDecoder.decode("");
                documentsDir = rootDir + PATH_SEPARATOR + StringDecoder.decode("");
                appDir = rootDir + PATH_SEPARATOR + AppUtils.getAppPackageName() + StringDecoder.decode("");
                logDir = rootDir + PATH_SEPARATOR + StringDecoder.decode("");
            }
            // The timing only decides whether the value gets printed and has no effect on the
            // paths.
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1758191882170L) {
                System.out.println(elapsedTime + "");
            }
        }

    }
}
