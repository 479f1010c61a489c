/*
 * Process-wide singleton with two jobs. The first is a static lifecycle callback that takes effect
 * once it is registered with the Application. It forwards each started Activity to SdkFacade, but
 * only when the SDK reports ready; starts that happen before then are not queued. The second is a
 * concurrent map that records, for each cache key, the page names an ad about to show may open, so
 * later checks can ask whether a page belongs to that ad.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告管理：把进入前台的 Activity 交给各广告源（SDK 就绪后）。
 */
public class AdManager2 {

    private static final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (SdkFacade.isReady()) {
                SdkFacade.dispatchActivity(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    private static final AdManager2 instance = new AdManager2();

    /** 展示中的广告登记的页面：缓存键 -> 页面名 */
    private final Map<String, List<String>> records = new ConcurrentHashMap<>();

    private AdManager2() {
    }

    public static AdManager2 getInstance() {
        return instance;
    }

    /** 展示前登记本次广告会打开的页面 */
    public void putRecord(String key, List<String> pageNames) {
        // Replaces any list already stored under the same key. ConcurrentHashMap rejects null keys
        // and null values.
        records.put(key, pageNames);
    }

    /** 取走登记，返回是否有过登记 */
    public boolean popRecord(String key) {
        return records.remove(key) != null;
    }

    /** 某缓存键下登记的页面是否有给定的页面名 */
    public boolean matches(String pageName, String key) {
        List<String> pageNames = key != null ? records.get(key) : null;
        // Example: with k mapped to [A, B], matches(A, k) is true, while matches(C, k), an unknown
        // key and a null key all give false.
        return pageNames != null && pageNames.contains(pageName);
    }

    public static Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        return lifecycleCallbacks;
    }
}
