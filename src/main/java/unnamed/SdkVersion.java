/*
 * Answers runtime platform checks by comparing Build.VERSION.SDK_INT with fixed API levels. Every
 * method is static and keeps no state, so results stay constant for the life of the process and
 * can be called in any order.
 */
package unnamed;

import android.os.Build;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.VisibleForTesting;

/**
* Gives access to the SDK version that the code is currently executing on.
*/
@KeepForSdk
@VisibleForTesting
public final class SdkVersion {
    /**
     * The private constructor stops instantiation; every member is static.
     */
    private SdkVersion() {
    }

    /**
    * Indicates whether the code is currently executing on Lollipop MR1 or higher.
    */
    @KeepForSdk
    public static boolean isAtLeastLollipopMr1() {
        return Build.VERSION.SDK_INT >= 22;
    }

    /**
    * Indicates whether the code is currently executing on Jelly Bean MR1 or higher.
    */
    @KeepForSdk
    public static boolean isAtLeastJellyBeanMr1() {
        return Build.VERSION.SDK_INT >= 17;
    }

    /**
    * Indicates whether the code is currently executing on O or higher.
    */
    @KeepForSdk
    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /**
    * Indicates whether the code is currently executing on Nougat or higher.
    */
    @KeepForSdk
    public static boolean isAtLeastNougat() {
        return Build.VERSION.SDK_INT >= 24;
    }

    /**
    * Indicates whether the code is currently executing on Q or higher.
    */
    @KeepForSdk
    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= 29;
    }

    /**
    * Indicates whether the code is currently executing on R or higher.
    */
    @KeepForSdk
    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= 30;
    }

    /**
    * Indicates whether the code is currently executing on Pie or higher.
    */
    @KeepForSdk
    public static boolean isAtLeastPie() {
        return Build.VERSION.SDK_INT >= 28;
    }

    /**
    * Indicates whether the code is currently executing on Marshmallow or higher.
    */
    @KeepForSdk
    public static boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= 23;
    }

    /**
    * Indicates whether the code is currently executing on Lollipop or higher.
    */
    @KeepForSdk
    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= 21;
    }

    /**
     * Returns true without any version check, unlike the level tests around it.
     */
    @KeepForSdk
    public static boolean isAlwaysSupported() {
        return true;
    }

    /**
     * Uses the same >= comparison as the others, so a device exactly at the given level also
     * returns true.
     */
    @KeepForSdk
    public static boolean isAtLeastJellyBeanMr2() {
        return Build.VERSION.SDK_INT >= 18;
    }

    @KeepForSdk
    public static boolean isAlwaysAvailable() {
        return true;
    }

    @KeepForSdk
    public static boolean isAtLeastIceCreamSandwichMr1() {
        return Build.VERSION.SDK_INT >= 15;
    }

    @KeepForSdk
    public static boolean isAtLeastJellyBean() {
        return Build.VERSION.SDK_INT >= 16;
    }

    @KeepForSdk
    public static boolean isAtLeastKitKat() {
        return Build.VERSION.SDK_INT >= 19;
    }

    @KeepForSdk
    public static boolean isAtLeastKitKatWatch() {
        return Build.VERSION.SDK_INT >= 20;
    }

    @KeepForSdk
    public static boolean isAlwaysTrue() {
        return true;
    }

    @KeepForSdk
    public static boolean isPreReleaseSdk() {
        // Any level below 30, as tested by isAtLeastR, returns false before CODENAME is read.
        if (!isAtLeastR()) {
            return false;
        }
        String codename = Build.VERSION.CODENAME;
        // True only for a one-letter codename from S through Z: "S" or "T" passes, while a
        // multi-letter codename such as "REL" fails on length and "Q" fails the range check.
        return codename.length() == 1 && codename.charAt(0) >= 'S' && codename.charAt(0) <= 'Z';
    }
}
