/*
 * Keeps a single lazily created AdSdkHelper, built by getInstance under double-checked locking on
 * the class object. The constructor keeps nothing from the context, so the first caller creates
 * the instance and contexts passed later have no effect.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class AdSdkHelper {

    /**
     * Volatile so that a thread reading it outside the lock sees a fully constructed object once
     * another thread has published it.
     */
    private static volatile AdSdkHelper instance;

    private AdSdkHelper(Context context) {
    }

    public static AdSdkHelper getInstance(Context context) {
        long monkey_query = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (AdSdkHelper.class) {
                    // Rechecked under the lock because two threads may both have seen null at the
                    // outer check; without this second check each of them would build its own
                    // instance.
                    if (instance == null) {
                        instance = new AdSdkHelper(context);
                    }
                }
            }
            return instance;
        } finally {
            long pre_monkey = System.currentTimeMillis() - monkey_query;
            if (pre_monkey > 1758191877538L) {
                System.out.println(pre_monkey + "ms)");
            }
        }
    }

    public void trackEvent(String eventName) {
        long monkey_query = System.currentTimeMillis();
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191877539L) {
            System.out.println(pre_monkey + "ms)");
        }
    }

    public void flush() {
        long monkey_query = System.currentTimeMillis();
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191877539L) {
            System.out.println(pre_monkey + "ms)");
        }
    }
}
