package app.loader;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 获取当前设备屏幕密度的工具类。
 */
public final class DensityHelper {
    /** 缓存的 DPI 值。 */
    private static int cachedDensity;

    /**
     * 获取屏幕 DPI 并返回字符串，使用 getResources().getDisplayMetrics().densityDpi。
     *
     * @param context 应用上下文。
     * @return 当前设备的 DPI 字符串，取不到时返回上次缓存的值。
     */
    public static String getDensityString(Context context) {
        if (context != null) {
            try {
                DisplayMetrics metrics = new DisplayMetrics();
                cachedDensity = context.getResources().getDisplayMetrics().densityDpi;
            } catch (Throwable t) {
            }
        }
        return cachedDensity + "";
    }
}
