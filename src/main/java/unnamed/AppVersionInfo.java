/*
 * Reads the app's version name from the package manager and splits it on dots into major, minor
 * and patch numbers, each cached in a static field. Every numeric getter re-parses the cached
 * version name, so the package manager is asked only until one lookup succeeds. A value of -1
 * marks a part that is not yet parsed or that failed to parse, so a failed part is tried again on
 * the next call.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionInfo {

    private static int majorVersion = -1;
    private static int minorVersion = -1;
    private static int patchVersion = -1;

    private static String versionNameCache;
    private static String majorMinorVersion;

    public static String getVersionName(Context context) {
        if (versionNameCache == null) {
            PackageManager packageManager = context.getPackageManager();
            try {
                versionNameCache = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A failed lookup leaves the cache null, so callers get an empty string and the next call
        // asks the package manager again.
        return versionNameCache == null ? "" : versionNameCache;
    }

    public static String getMajorMinorVersion(Context context) {
        if (majorMinorVersion == null || majorMinorVersion.equals("")) {
            // A version name of 2.5.1 gives 2.5. A name of 3 leaves minor at -1 and gives 3.-1,
            // and that string stays cached because it is not empty.
            majorMinorVersion = getMajorVersion(context) + "." + getMinorVersion(context);
        }
        return majorMinorVersion;
    }

    public static int getPatchVersion(Context context) {
        if (patchVersion == -1) {
            String versionName = getVersionName(context);
            String[] versionArr = versionName.split("\\.");
            // Needs at least three dot-separated parts; with fewer, patchVersion stays -1.
            if (versionArr.length >= 3) {
                try {
                    patchVersion = Integer.parseInt(versionArr[2]);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return patchVersion;
    }

    private static int getMajorVersion(Context context) {
        if (majorVersion == -1) {
            String versionName = getVersionName(context);
            String[] versionArr = versionName.split("\\.");
            if (versionArr.length != 0) {
                try {
                    majorVersion = Integer.parseInt(versionArr[0]);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return majorVersion;
    }

    private static int getMinorVersion(Context context) {
        if (minorVersion == -1) {
            String versionName = getVersionName(context);
            String[] versionArr = versionName.split("\\.");
            if (versionArr.length >= 2) {
                try {
                    minorVersion = Integer.parseInt(versionArr[1]);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return minorVersion;
    }
}
