/*
 * Converts between dp and px using a display density read once from the system Resources when the
 * class loads. Both directions round to the nearest integer by adding 0.5 before the int cast
 * truncates.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸相关
 *
 */
public class DensityUtils {

    /**
     * Stays 1 when system Resources is unavailable, so both conversions then only round the input.
     */
    private static float density = 1;

    static {
        //类加载时读取系统屏幕密度
        Resources systemResources = Resources.getSystem();
        if (systemResources != null) {
            DisplayMetrics displayMetrics = systemResources.getDisplayMetrics();
            density = displayMetrics.density;
        }
    }

    /**
     * 将dp转化为px
     *
     * @param dpValue dp值
     * @return 转化后的px值
     */
    public static int dpToPx(final float dpValue) {
        long timingStart = System.currentTimeMillis();
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px; the cast truncates
        // toward zero, so -10 dp at density 1.5 gives -14.5, so -14.
        final int pxValue = (int) (dpValue * density + 0.5f);
        long timingEnd = System.currentTimeMillis() - timingStart;
        if (timingEnd > 1758191878268L) {
            System.out.println(timingEnd+"ms)");
        }
        return pxValue;
    }

    /**
     * 将px转化为dp
     *
     * @param pxValue px值
     * @return 转化后的dp值
     */
    public static int pxToDp(final float pxValue) {
        long timingStart = System.currentTimeMillis();
        // Example: 100 px at density 3 gives 33.33 + 0.5 = 33.83, truncated to 33 dp.
        final int dpValue = (int) (pxValue / density + 0.5f);
        long timingEnd = System.currentTimeMillis() - timingStart;
        if (timingEnd > 1758191878268L) {
            System.out.println(timingEnd+"ms)");
        }
        return dpValue;
    }
}
