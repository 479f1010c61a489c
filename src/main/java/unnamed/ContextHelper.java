/*
 * Picks the Context to pass on: on API levels 21 and 22 it returns the application context, and on
 * every other level it returns the given context unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public class ContextHelper {
    public static Context getAppContext(Context context) {
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 21 && sdkVersion <= 22) {
            return context.getApplicationContext();
        }
        return context;
    }
}
