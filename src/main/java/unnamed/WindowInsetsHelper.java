/*
 * Reads window inset rectangles of a view through reflection on private framework fields.
 * getAttachInfo finds the attach-info object, and the two inset getters read mContentInsets or
 * mVisibleInsets from it; a missing field, an access failure or a non-Rect value yields null
 * instead of an exception. setWindowTypeOverlay only rewrites the type of the given layout params.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;

public class WindowInsetsHelper {

    public static final int DEFAULT_LIMIT = 100;

    /**
     * Above API 28 the field is read from the root view's parent object; on 28 and below it is
     * View's own mAttachInfo. A missing parent or any reflection failure returns null.
     */
    public static Object getAttachInfo(@NonNull View view) {
        Field field;
        Object obj = null;
        if (Build.VERSION.SDK_INT > 28) {
            View rootView = view.getRootView();
            if (rootView != null) {
                ViewParent parent = rootView.getParent();
                if (parent == null) {
                    return null;
                }
                try {
                    // getDeclaredField looks only at the parent's own class, not its superclasses,
                    // so a class that does not declare mAttachInfo ends in the catch and null.
                    field = parent.getClass().getDeclaredField("mAttachInfo");
                    field.setAccessible(true);
                    return field.get(parent);
                } catch (Throwable th) {
                    return null;
                }
            } else {
                return null;
            }
        } else {
            try {
                field = View.class.getDeclaredField("mAttachInfo");
                field.setAccessible(true);
                return field.get(view);
            } catch (Throwable th2) {
                return obj;
            }
        }
    }

    @Nullable
    public static Rect getContentInsets(@NonNull View view) {
        Object attachInfo = getAttachInfo(view);
        if (attachInfo == null) {
            return null;
        }
        try {
            Field declaredField = attachInfo.getClass().getDeclaredField("mContentInsets");
            declaredField.setAccessible(true);
            Object obj = declaredField.get(attachInfo);
            // The Rect returned is the object held in the field, not a copy, so changing it
            // changes that object.
            if (obj instanceof Rect) {
                return (Rect) obj;
            }
            return null;
        } catch (Throwable th) {
            return null;
        }
    }

    public static void setWindowTypeOverlay(WindowManager.LayoutParams params) {
        // Only the type field is overwritten; every other field of params keeps its value.
        params.type = WindowManager.LayoutParams.TYPE_TOAST;
    }

    @Nullable
    public static Rect getVisibleInsets(@NonNull View view) {
        Object attachInfo = getAttachInfo(view);
        if (attachInfo == null) {
            return null;
        }
        try {
            // Same lookup as getContentInsets but for mVisibleInsets; a null or non-Rect value
            // gives null.
            Field declaredField = attachInfo.getClass().getDeclaredField("mVisibleInsets");
            declaredField.setAccessible(true);
            Object obj = declaredField.get(attachInfo);
            if (obj instanceof Rect) {
                return (Rect) obj;
            }
            return null;
        } catch (Throwable th) {
            return null;
        }
    }
}
