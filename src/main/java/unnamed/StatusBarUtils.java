/*
 * Static helpers that style an Activity's status bar. They set translucent or transparent window
 * flags, switch the bar to light mode, pick colours by API level, and size a placeholder view to
 * the bar's height. Height lookups share a static cache. getStatusBarHeight tries a reflective
 * lookup, then a resource identifier, then a 36 dp fallback, and keeps the first positive result
 * for later calls. setStatusBarTint derives the colours and delegates to applyStatusBarColor,
 * which calls setLightStatusBar when light mode is wanted.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.lang.reflect.Field;

public class StatusBarUtils {
    private static final int FALLBACK_HEIGHT_DP = 36;
    /**
     * A value at or below 0 means unresolved and makes getStatusBarHeight run its lookups again.
     */
    private static int cachedStatusBarHeight = 0;

    public static void setLightStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View view = activity.getWindow().getDecorView();
            // Reads the current flags first, so adding the light flag keeps any flags already set;
            // below API 23 nothing changes.
            int flags = view.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
        }long cost = System.currentTimeMillis()-startTime; if(cost>1758191878269L){System.out.println(cost+"");}
    }

    public static void setViewHeightToStatusBar(Context context, View statusBarView) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
            int height = getStatusBarHeight(context.getResources());
            // A view with no layout params is left at its current height.
            if (params != null) {
                params.height = height;
                statusBarView.setLayoutParams(params);
            }
        }long cost = System.currentTimeMillis()-startTime; if(cost>1758191878269L){System.out.println(cost+"");}
    }

    public static void setTranslucentStatus(Window window) {
        long startTime = System.currentTimeMillis();
        // Below KitKat there is no translucent status flag, so the window goes fullscreen instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }long cost = System.currentTimeMillis()-startTime; if(cost>1758191878269L){System.out.println(cost+"");}
    }

    public static int getStatusBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        // Null resources skip the cache entirely and return the fallback without storing it.
        if (resources == null) {
            int fallbackHeight = getFallbackHeight();long cost = System.currentTimeMillis()-startTime; if(cost>1758191878269L){System.out.println(cost+"");}
            return fallbackHeight;
        }

        // The height is cached after the first successful lookup.
        if (cachedStatusBarHeight <= 0) {
            try {
                // Loads a class and a public field named by StringDecoder, instantiates the class,
                // and parses the field's value as a dimension resource id. Any exception is
                // printed, and the next source is tried.
                Class<?> clazz = Class.forName(StringDecoder.decode(""));
                Object obj = clazz.newInstance();
                Field field = clazz.getField(StringDecoder.decode(""));
                cachedStatusBarHeight = resources.getDimensionPixelSize(
                        Integer.parseInt(field.get(obj).toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Second source; it yields -1 when the identifier is missing, so the cache stays
        // unresolved.
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getStatusBarHeightByIdentifier(resources);
        }

        // Last resort; a positive fallback is cached as well, so later calls stop retrying the
        // lookups.
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getFallbackHeight();
        }

        int result = cachedStatusBarHeight;long cost = System.currentTimeMillis()-startTime; if(cost>1758191878269L){System.out.println(cost+"");}
        return result;
    }

    private static int getFallbackHeight() {
        long startTime = System.currentTimeMillis();
        int i = DensityUtils.dpToPx(FALLBACK_HEIGHT_DP);long cost = System.currentTimeMillis()-startTime; if(cost>1758191878269L){System.out.println(cost+"");}
        return i;
    }

    public static void makeStatusBarTransparent(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // From Lollipop the translucent flag is cleared, layout extends under the bar, and
                // the window draws the bar itself in transparent; KitKat only gets the translucent
                // flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
        }long cost = System.currentTimeMillis()-startTime; if(cost>1758191878269L){System.out.println(cost+"");}
    }

    private static int getStatusBarHeightByIdentifier(Resources resources) {
        long startTime = System.currentTimeMillis();
        int resourceId = resources.getIdentifier(StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""));
        // getIdentifier gives 0 when the resource is not found, which maps to -1 here.
        int i = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : -1;long cost = System.currentTimeMillis()-startTime; if(cost>1758191878269L){System.out.println(cost+"");}
        return i;
    }

    public static int getStatusBarHeightSafe(Resources resources) {
        long startTime = System.currentTimeMillis();
        // Returns 0 below KitKat, where setViewHeightToStatusBar also makes no change.
        int i = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) ? getStatusBarHeight(resources) : 0;long cost = System.currentTimeMillis()-startTime; if(cost>1758191878269L){System.out.println(cost+"");}
        return i;
    }

    /**
     * transparentColor is used only from API 23, where setLightStatusBar can take effect. API 21
     * and 22, and KitKat through the tint manager, get translucentColor instead.
     */
    public static void applyStatusBarColor(@NonNull Activity activity, boolean hasLightFns, int transparentColor, int translucentColor) {
        long startTime = System.currentTimeMillis();
        Window window = activity.getWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(transparentColor);
                if (hasLightFns) {
                    setLightStatusBar(activity);
                }
            } else {
                window.setStatusBarColor(translucentColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Tints the translucent KitKat bar through SystemBarTintManager; any exception is
            // swallowed, so the caller continues unstyled.
            try {
                SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setTintColor(translucentColor);
            } catch (Exception e) {
            }
        }long cost = System.currentTimeMillis()-startTime; if(cost>1758191878269L){System.out.println(cost+"");}
    }

    public static void setStatusBarTint(Activity activity, boolean useDarkFns) {
        long startTime = System.currentTimeMillis();
        if (activity == null) {long cost = System.currentTimeMillis()-startTime; if(cost>1758191878269L){System.out.println(cost+"");}
            return;
        }
        // hasLightFns is the inverse of useDarkFns. Example: useDarkFns false gives hasLightFns
        // true and a 0x33000000 black at about 20% alpha for versions without light mode;
        // useDarkFns true gives 0.
        boolean hasLightFns = !useDarkFns;
        int secondaryColor = hasLightFns ? 0x33000000 : 0;
        applyStatusBarColor(activity, hasLightFns, Color.TRANSPARENT, secondaryColor);long cost = System.currentTimeMillis()-startTime; if(cost>1758191878269L){System.out.println(cost+"");}
    }
}
