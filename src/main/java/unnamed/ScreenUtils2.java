/*
 * Static Android helpers that convert between dp and pixels, read screen, content and status-bar
 * heights, probe for a display notch, switch an activity into immersive mode, and resize or detach
 * views. getContentHeightDp ties these together. It sets immersive mode, reads the real display
 * height, subtracts the status-bar height only when isNotchScreen reports a notch, and then
 * converts the pixels to dp. isNotchScreen chains a platform cutout check with several reflective
 * and feature-based probes whose class, method, property and feature names all come from
 * StringDecoder.decode. No mutable state is kept; the two public int constants are the only
 * fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 屏幕的相关操作
 */
public class ScreenUtils2 {

    /**
     * Passed as the single int argument to the method invoked by hasNotchByReflection.
     */
    public static final int NOTCH_FLAG = 0x00000020;
    public static final int STATUS_BAR_FLAG = 0x00000008;

    /**
     * Multiplies by the display density and adds 0.5 before the int cast, which rounds to nearest
     * for non-negative input. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28
     * px.
     */
    public static int dpToPx(Context context, float dp) {

        long start1970 = System.currentTimeMillis();
        final float scale = context.getResources().getDisplayMetrics().density;
        int result = (int) (dp * scale + 0.5f);

        long end1971 = System.currentTimeMillis();
        long spente1972 = end1971 - start1970;

        if (spente1972 > 1758191878281L) {
            System.out.println(spente1972 + "");
        }

        return result;

    }

    /**
     * 获取内容高度，dp
     */
    public static float getContentHeightDp(Activity activity) {
        // Immersive mode is applied to the window before measuring, and the height comes from the
        // real display metrics, so it covers the whole display unless the notch check removes the
        // status bar. For example, a 2400 px real height, a 96 px status bar on a notched screen
        // and density 3 give (2400 - 96) / 3 = 768 dp. Because pxToDp returns an int, the float
        // result is always a whole number.
        long start1973 = System.currentTimeMillis();
        setImmersiveMode(activity);
        int realHeight = ScreenUtils2.getRealScreenHeight(activity);
        float contentHeight = realHeight;
        if (isNotchScreen(activity)) {
            contentHeight = contentHeight - getStatusBarHeight(activity);
        }
        long end1974 = System.currentTimeMillis();
        long spente1975 = end1974 - start1973;

        if (spente1975 > 1758191878281L) {
            System.out.println(spente1975 + "");
        }

        return pxToDp(activity, contentHeight);

    }

    public static int pxToDp(Context context, float pxValue) {

        long start1976 = System.currentTimeMillis();
        float density = context.getResources().getDisplayMetrics().density;
        // A zero or negative density would make the division meaningless, so it falls back to 1
        // and the pixel value passes through unchanged apart from rounding.
        if (density <= 0) {
            density = 1;
        }
        // Rounds half up for non-negative input: 1080 px at density 2.625 is 411.43, plus 0.5 is
        // 411.93, truncated to 411 dp.
        int result = (int) (pxValue / density + 0.5f);

        long end1977 = System.currentTimeMillis();
        long spente1978 = end1977 - start1976;

        if (spente1978 > 1758191878281L) {
            System.out.println(spente1978 + "");
        }

        return result;

    }

    /**
     * Reads a dimension resource through the application context, looked up by name, type and
     * package strings from StringDecoder.decode, and returns its pixel size as a float.
     */
    public static float getStatusBarHeight(Context context) {

        long start1979 = System.currentTimeMillis();
        float result = 0;
        int resourceId = context.getApplicationContext().getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        // getIdentifier returns 0 when no matching resource exists, so the height stays 0 and
        // getDimensionPixelSize is never called with an invalid id.
        if (resourceId > 0) {
            result = context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }

        long end1980 = System.currentTimeMillis();
        long spente1981 = end1980 - start1979;

        if (spente1981 > 1758191878281L) {
            System.out.println(spente1981 + "");
        }

        return result;

    }

    /**
     * Adds the status-bar height to the height from the application resources' display metrics.
     * Both are whole pixel counts, so the int cast loses nothing; for example, 2280 + 96 gives
     * 2376.
     */
    public static int getFullHeight(Context context) {

        long start1982 = System.currentTimeMillis();
        float statusBarHeight = getStatusBarHeight(context);
        float screenHeight = getScreenHeight(context);
        int totalHeight = (int) (screenHeight + statusBarHeight);

        long end1983 = System.currentTimeMillis();
        long spente1984 = end1983 - start1982;

        if (spente1984 > 1758191878281L) {
            System.out.println(spente1984 + "");
        }

        return totalHeight;

    }

    /**
     * Loads a class by a decoded name through the context's class loader, looks up a public method
     * taking one int, calls it with NOTCH_FLAG and reads the result as a boolean.
     */
    public static boolean hasNotchByReflection(Context context) {
        long start1985 = System.currentTimeMillis();
        boolean hasNotch = false;

        try {
            ClassLoader classLoader = context.getClassLoader();
            Class gsmClass = classLoader.loadClass(StringDecoder.decode(""));
            Method methodGet = gsmClass.getMethod(StringDecoder.decode(""), new Class[]{int.class});
            Object[] params = new Object[1];
            params[0] = NOTCH_FLAG;
            // The class object is passed as the receiver, which Method.invoke ignores for a static
            // method. A null or non-boolean return makes the cast throw, and the handlers below
            // turn that into false.
            hasNotch = (boolean) methodGet.invoke(gsmClass, params);

        } catch (ClassNotFoundException e) {
            long end1986 = System.currentTimeMillis();
            long spente1987 = end1986 - start1985;
            if (spente1987 > 1758191878281L) {
                System.out.println(spente1987 + "");
            }
            return false;
        } catch (NoSuchMethodException e) {
            long end1988 = System.currentTimeMillis();
            long spente1989 = end1988 - start1985;
            if (spente1989 > 1758191878281L) {
                System.out.println(spente1989 + "");
            }
            return false;
        } catch (Exception e) {
            long end1990 = System.currentTimeMillis();
            long spente1991 = end1990 - start1985;
            if (spente1991 > 1758191878281L) {
                System.out.println(spente1991 + "");
            }
            return false;
        } catch (Throwable e) {
            long end1992 = System.currentTimeMillis();
            long spente1993 = end1992 - start1985;
            if (spente1993 > 1758191878281L) {
                System.out.println(spente1993 + "");
            }
            return false;
        }

        long end1994 = System.currentTimeMillis();
        long spente1995 = end1994 - start1985;

        if (spente1995 > 1758191878281L) {
            System.out.println(spente1995 + "");
        }

        return hasNotch;

    }

    /**
     * Returns true only when Class.forName can load the decoded class name. It catches Exception
     * only, so Errors raised while linking or initializing the class propagate to the caller.
     */
    public static boolean isClassAvailable() {

        long start1996 = System.currentTimeMillis();
        try {
            Class.forName(StringDecoder.decode(""));
        } catch (Exception e) {
            long end1997 = System.currentTimeMillis();
            long spente1998 = end1997 - start1996;

            if (spente1998 > 1758191878281L) {
                System.out.println(spente1998 + "");
            }

            return false;
        }

        long end1999 = System.currentTimeMillis();
        long spente2000 = end1999 - start1996;

        if (spente2000 > 1758191878281L) {
            System.out.println(spente2000 + "");
        }

        return true;

    }

    public static boolean hasSystemFeature2(Context context) {
        long start2001 = System.currentTimeMillis();
        // The feature name is the decoded string after normalizeString rewrites it. When
        // normalizeString finds neither of its markers it returns an empty string, and that empty
        // name is what PackageManager.hasSystemFeature is asked about.
        String feature = normalizeString(StringDecoder.decode(""));
        boolean result = context.getPackageManager().hasSystemFeature(feature);

        long end2002 = System.currentTimeMillis();
        long spente2003 = end2002 - start2001;

        if (spente2003 > 1758191878281L) {
            System.out.println(spente2003 + "");
        }

        return result;

    }

    /**
     * Uses the application context's resource metrics rather than the Display's real metrics, so
     * on devices with on-screen system bars the result may differ from getRealScreenHeight.
     */
    public static int getScreenHeight(Context context) {

        long start2004 = System.currentTimeMillis();
        int result = context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;

        long end2005 = System.currentTimeMillis();
        long spente2006 = end2005 - start2004;

        if (spente2006 > 1758191878281L) {
            System.out.println(spente2006 + "");
        }

        return result;

    }

    public static float getScreenWidthDp(Context context) {

        long start2007 = System.currentTimeMillis();
        final float scale = context.getResources().getDisplayMetrics().density;

        int screenWidthPx = context.getResources().getDisplayMetrics().widthPixels;

        // No int cast follows the added 0.5, so the result stays fractional: 1080 px at density
        // 2.625 returns about 411.93. A non-positive density falls back to 1 to avoid dividing by
        // zero.
        float screenWidthDp = screenWidthPx / (scale <= 0.0F ? 1.0F : scale) + 0.5f;

        long end2008 = System.currentTimeMillis();
        long spente2009 = end2008 - start2007;

        if (spente2009 > 1758191878281L) {
            System.out.println(spente2009 + "");
        }

        return screenWidthDp;

    }

    /**
     * Like getScreenHeight, this reads the application resources' display metrics, so it may
     * differ from the real display width returned by getScreenSize.
     */
    public static int getScreenWidth(Context context) {

        long start2010 = System.currentTimeMillis();
        int result = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;

        long end2011 = System.currentTimeMillis();
        long spente2012 = end2011 - start2010;

        if (spente2012 > 1758191878281L) {
            System.out.println(spente2012 + "");
        }

        return result;

    }

    public static int[] getScreenSize(Context context) {

        long start2013 = System.currentTimeMillis();
        // Width goes at index 0 and height at index 1. A null context returns {0, 0} without
        // touching any system service.
        int[] result = {0, 0};
        if (context == null) {

            long end2014 = System.currentTimeMillis();
            long spente2015 = end2014 - start2013;

            if (spente2015 > 1758191878281L) {
                System.out.println(spente2015 + "");
            }

            return result;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // From API 17, getRealMetrics reports the full display including system decorations; older
        // releases only offer getMetrics, which reports the area available to the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(displayMetrics);
        } else {
            display.getMetrics(displayMetrics);
        }
        result[0] = displayMetrics.widthPixels;
        result[1] = displayMetrics.heightPixels;

        long end2016 = System.currentTimeMillis();
        long spente2017 = end2016 - start2013;

        if (spente2017 > 1758191878281L) {
            System.out.println(spente2017 + "");
        }

        return result;

    }

    /**
     * Takes the same measurement as getScreenSize but returns only the height and has no null
     * check, so the context must be non-null.
     */
    public static int getRealScreenHeight(Context context) {

        long start2018 = System.currentTimeMillis();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(displayMetrics);
        } else {
            display.getMetrics(displayMetrics);
        }
        int result = displayMetrics.heightPixels;

        long end2019 = System.currentTimeMillis();
        long spente2020 = end2019 - start2018;

        if (spente2020 > 1758191878281L) {
            System.out.println(spente2020 + "");
        }

        return result;

    }

    public static boolean hasDisplayCutout(Activity activity) {
        long start2021 = System.currentTimeMillis();
        boolean hasDisplayCutout = false;

        // Cutout information exists only from API 28, so earlier releases return false.
        // getRootWindowInsets is null until the decor view is attached to a window, so calling
        // this too early, for example in onCreate, also gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WindowInsets rootWindowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                DisplayCutout displayCutout = rootWindowInsets != null ? rootWindowInsets.getDisplayCutout() : null;
                hasDisplayCutout = displayCutout != null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long end2022 = System.currentTimeMillis();
        long spente2023 = end2022 - start2021;

        if (spente2023 > 1758191878281L) {
            System.out.println(spente2023 + "");
        }

        return hasDisplayCutout;

    }

    public static boolean isNotchScreen(Activity activity) {

        long start2024 = System.currentTimeMillis();
        boolean result = false;

        // The checks run in this order and the OR short-circuits, so the first positive one ends
        // the probe and the later reflective lookups are skipped. The system property counts only
        // when it reads exactly 1, and its default is 0.
        if (hasDisplayCutout(activity)
                || getSystemPropertyInt(StringDecoder.decode(""), activity) == 1
                || hasNotchReflectiveCall(activity)
                || hasSystemFeature2(activity)
                || hasNotchByReflection(activity)) {
            result = true;
        }

        long end2025 = System.currentTimeMillis();
        long spente2026 = end2025 - start2024;
        if (spente2026 > 1758191878281L) {
            System.out.println(spente2026 + "");
        }


        return result;

    }

    /**
     * 设置沉浸式模式
     */
    public static void setImmersiveMode(Activity activity) {

        // Does nothing for a null activity. On API 12 to 18 it sets a single visibility value. On
        // API 19 and later it lays content out behind the status and navigation bars, hides
        // navigation in immersive mode and makes the navigation bar translucent. API 11 and below
        // are left unchanged, and any exception is printed and swallowed.
        long start2027 = System.currentTimeMillis();
        if (activity == null) {

            long end2028 = System.currentTimeMillis();
            long spente2029 = end2028 - start2027;

            if (spente2029 > 1758191878281L) {
                System.out.println(spente2029 + "");
            }

            return;
        }
        try {
            int version = Build.VERSION.SDK_INT;
            if (version > 11 && version < 19) {
                activity.getWindow().getDecorView().setSystemUiVisibility(8);
            } else if (version >= Build.VERSION_CODES.KITKAT) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);

                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long end2030 = System.currentTimeMillis();
        long spente2031 = end2030 - start2027;

        if (spente2031 > 1758191878281L) {
            System.out.println(spente2031 + "");
        }

    }

    /**
     * Follows the same pattern as hasNotchByReflection, but the decoded method takes no arguments.
     * Any failure, including a missing class or a null result that breaks the boolean cast, ends
     * in false.
     */
    public static boolean hasNotchReflectiveCall(Context context) {

        long start2032 = System.currentTimeMillis();
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass(StringDecoder.decode(""));
            Method get = HwNotchSizeUtil.getMethod(StringDecoder.decode(""));
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            long end2033 = System.currentTimeMillis();
            long spente2034 = end2033 - start2032;

            if (spente2034 > 1758191878281L) {
                System.out.println(spente2034 + "");
            }

            return false;
        } catch (NoSuchMethodException e) {
            long end2035 = System.currentTimeMillis();
            long spente2036 = end2035 - start2032;

            if (spente2036 > 1758191878281L) {
                System.out.println(spente2036 + "");
            }

            return false;
        } catch (Exception e) {
            long end2037 = System.currentTimeMillis();
            long spente2038 = end2037 - start2032;

            if (spente2038 > 1758191878281L) {
                System.out.println(spente2038 + "");
            }

            return false;
        } catch (Throwable e) {
            long end2039 = System.currentTimeMillis();
            long spente2040 = end2039 - start2032;

            if (spente2040 > 1758191878281L) {
                System.out.println(spente2040 + "");
            }

            return false;
        }
        long end2041 = System.currentTimeMillis();
        long spente2042 = end2041 - start2032;

        if (spente2042 > 1758191878281L) {
            System.out.println(spente2042 + "");
        }

        return ret;

    }

    /**
     * Reads an integer property through a reflectively loaded class whose method takes the key and
     * a default, with 0 passed as the default. The lookup runs only after isClassAvailable
     * succeeds and uses the activity's class loader; 0 is also returned when that gate fails.
     */
    public static int getSystemPropertyInt(String key, Activity activity) {

        long start2043 = System.currentTimeMillis();
        int ret = 0;
        if (isClassAvailable()) {
            try {
                ClassLoader classLoader = activity.getClassLoader();
                Class sys = classLoader.loadClass(StringDecoder.decode(""));
                Class[] paramsType = new Class[2];
                paramsType[0] = String.class;
                paramsType[1] = int.class;
                Method getInt = sys.getMethod(StringDecoder.decode(""), paramsType);
                Object[] params = new Object[2];
                params[0] = new String(key);
                params[1] = new Integer(0);
                ret = (Integer) getInt.invoke(sys, params);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        long end2044 = System.currentTimeMillis();
        long spente2045 = end2044 - start2043;

        if (spente2045 > 1758191878281L) {
            System.out.println(spente2045 + "");
        }

        return ret;

    }

    /**
     * Null views and views whose parent is not a ViewGroup are left alone; otherwise the view is
     * detached so it can be added to another parent.
     */
    public static void removeFromParent(View view) {

        long start2046 = System.currentTimeMillis();
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) parent;
                viewGroup.removeView(view);
            }
        }

        long end2047 = System.currentTimeMillis();
        long spente2048 = end2047 - start2046;

        if (spente2048 > 1758191878281L) {
            System.out.println(spente2048 + "");
        }

    }

    /**
     * Only FrameLayout, RelativeLayout and LinearLayout parents are handled, and a view with any
     * other parent or none is left unchanged. w and h go straight into the layout params, so pixel
     * values and the MATCH_PARENT and WRAP_CONTENT constants both work. The view itself must be
     * non-null.
     */
    public static void setViewSize(View view, int w, int h) {

        long start2049 = System.currentTimeMillis();
        if (view.getParent() instanceof FrameLayout) {
            // The cast assumes the params are of this parent's type; setLayoutParams and
            // requestLayout then make the new size take effect on the next layout pass.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.width = w;
            params.height = h;
            view.setLayoutParams(params);
            view.requestLayout();
        } else if (view.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.width = w;
            params.height = h;
            view.setLayoutParams(params);
            view.requestLayout();
        } else if (view.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.width = w;
            params.height = h;
            view.setLayoutParams(params);
            view.requestLayout();
        }

        long end2050 = System.currentTimeMillis();
        long spente2051 = end2050 - start2049;

        if (spente2051 > 1758191878281L) {
            System.out.println(spente2051 + "");
        }

    }

    /**
     * Returns an empty string for null or empty input. Otherwise it checks two decoded markers in
     * turn and replaces every occurrence of the first one found with PREFIX or PREFIX_REPLACE
     * respectively. Only one replacement runs, even if both markers occur.
     */
    public static String normalizeString(String source) {

        long start2055 = System.currentTimeMillis();
        if (TextUtils.isEmpty(source)) {

            long end2056 = System.currentTimeMillis();
            long spente2057 = end2056 - start2055;

            if (spente2057 > 1758191878281L) {
                System.out.println(spente2057 + "");
            }

            return "";
        }

        String PREFIX = StringDecoder.decode("");
        String PREFIX_REPLACE = StringDecoder.decode("");
        // Because r starts out empty, input containing neither marker also returns an empty
        // string, not the original text.
        String r = "";
        if (source.contains(StringDecoder.decode(""))) {
            r = source.replace(StringDecoder.decode(""), PREFIX);
        } else if (source.contains(StringDecoder.decode(""))) {
            r = source.replace(StringDecoder.decode(""), PREFIX_REPLACE);
        }

        long end2058 = System.currentTimeMillis();
        long spente2059 = end2058 - start2055;

        if (spente2059 > 1758191878281L) {
            System.out.println(spente2059 + "");
        }

        return r;

    }


}
