/*
 * Provides named Android API level numbers and yes/no checks of the running device's level against
 * them. Every isAtLeast method compares Build.VERSION.SDK_INT with one constant using >=, so it is
 * true on that level and every later one. getTargetSdkVersion instead reads the level the app
 * declares, which can differ from the device's.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

/**
 * Suppresses the lint warning that asks version-check methods to carry an annotation.
 */
@SuppressLint("AnnotateVersionCheck")
public final class AndroidVersion {
    /**
     * The constants are API level integers; levels such as 15 and 20 have no entry.
     */
    public static final int ICE_CREAM_SANDWICH = 14;
    public static final int JELLY_BEAN = 16;
    public static final int JELLY_BEAN_MR1 = 17;
    public static final int JELLY_BEAN_MR2 = 18;
    public static final int KITKAT = 19;
    public static final int LOLLIPOP = 21;
    public static final int LOLLIPOP_MR1 = 22;
    public static final int MARSHMALLOW = 23;
    public static final int NOUGAT = 24;
    public static final int NOUGAT_MR1 = 25;
    public static final int OREO = 26;
    public static final int OREO_MR1 = 27;
    public static final int PIE = 28;
    public static final int Q = 29;
    public static final int R = 30;
    public static final int S = 31;
    public static final int S_V2 = 32;
    public static final int TIRAMISU = 33;

    /**
     * Returns the raw level for comparisons that the helpers below do not cover.
     */
    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isAtLeastLollipop() {
    return Build.VERSION.SDK_INT >= AndroidVersion.LOLLIPOP;
  }

    public static boolean isAtLeastTiramisu() {
    return Build.VERSION.SDK_INT >= AndroidVersion.TIRAMISU;
  }

    public static boolean isAtLeastNougat() {
    return Build.VERSION.SDK_INT >= AndroidVersion.NOUGAT;
  }

    public static boolean isAtLeastMarshmallow() {
    return Build.VERSION.SDK_INT >= AndroidVersion.MARSHMALLOW;
  }

    public static boolean isAtLeastOreo() {
    return Build.VERSION.SDK_INT >= AndroidVersion.OREO;
  }

    public static boolean isAtLeastPie() {
    return Build.VERSION.SDK_INT >= AndroidVersion.PIE;
  }

    public static boolean isAtLeastNougatMr1() {
    return Build.VERSION.SDK_INT >= AndroidVersion.NOUGAT_MR1;
  }

    public static boolean isAtLeastLollipopMr1() {
    return Build.VERSION.SDK_INT >= AndroidVersion.LOLLIPOP_MR1;
  }

    public static boolean isAtLeastKitKat() {
    return Build.VERSION.SDK_INT >= AndroidVersion.KITKAT;
  }

    public static boolean isAtLeastQ() {
    return Build.VERSION.SDK_INT >= AndroidVersion.Q;
  }

    /**
     * Example: on level 21 this check and those for levels 14 through 21 return true, while
     * isAtLeastLollipopMr1 returns false.
     */
    public static boolean isAtLeastIceCreamSandwich() {
    return Build.VERSION.SDK_INT >= AndroidVersion.ICE_CREAM_SANDWICH;
  }

    /**
     * Reads targetSdkVersion from the app's ApplicationInfo, so the result is set by the app's
     * manifest and not by the device.
     */
    public static int getTargetSdkVersion(Context context) {
    return context.getApplicationInfo().targetSdkVersion;
  }

    public static boolean isAtLeastR() {
    return Build.VERSION.SDK_INT >= AndroidVersion.R;
  }

    public static boolean isAtLeastS() {
    return Build.VERSION.SDK_INT >= AndroidVersion.S;
  }

    public static boolean isAtLeastJellyBeanMr1() {
    return Build.VERSION.SDK_INT >= AndroidVersion.JELLY_BEAN_MR1;
  }

    public static boolean isAtLeastJellyBeanMr2() {
    return Build.VERSION.SDK_INT >= AndroidVersion.JELLY_BEAN_MR2;
  }
}
