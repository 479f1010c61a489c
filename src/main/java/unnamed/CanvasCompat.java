/*
 * Looks up Canvas.MATRIX_SAVE_FLAG and Canvas.save(int) by reflection once at class load, and save
 * invokes that method. Any failure is rethrown unchecked, so a missing field or method fails class
 * loading.
 */
package unnamed;

import android.graphics.Canvas;

import java.lang.reflect.Method;
import java.util.Objects;

public class CanvasCompat {
    public static final int matrixSaveFlag;
    private static final Method saveMethod;

    public static void save(Canvas canvas, int flags) {
        try {
            saveMethod.invoke(canvas, flags);
        } catch (Throwable t) {
            throw wrapException(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> T sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * The cast never runs because sneakyThrow always throws; the return type lets callers write
     * throw.
     */
    private static RuntimeException wrapException(Throwable t) {
        return (RuntimeException)sneakyThrow(Objects.requireNonNull(t, "t"));
    }

    static {
        try {
            matrixSaveFlag = (Integer) Canvas.class.getField("MATRIX_SAVE_FLAG").get(null);
            saveMethod = Canvas.class.getMethod("save", int.class);
        } catch (Throwable t) {
            throw wrapException(t);
        }
    }
}
