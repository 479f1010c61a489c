/*
 * Wraps one AdItem so that overlapping requests share a single ad load. The first initWithCallback
 * call flips the loading flag and starts adProvider.load. Calls that arrive while that flag is set
 * are parked in pendingCallbacks. When the load reports, notifyCallbacks enables or disables this
 * controller, clears the flag, then hands the same result to the starting callback and every
 * parked one. Activity-start events and the log tag are forwarded to the AdItem.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Activity 级广告加载器
 */
public class ActivityAdProvider extends AbstractPrivacyController {

    /**
     * Ad source that supplies the actual load, the activity-start hook and the platform name used
     * as log tag.
     */
    private final AdItem adProvider;
    /**
     * Set by the one caller that wins compareAndSet and cleared in notifyCallbacks, so at most one
     * adProvider.load is in flight from this class at a time.
     */
    private final AtomicBoolean loading;
    /**
     * Callbacks from callers that arrived mid-load; they are drained and cleared when that load
     * reports.
     */
    private final List<ResultCallback> pendingCallbacks;

    public ActivityAdProvider(AdItem adProvider) {
        this.adProvider = adProvider;
        this.loading = new AtomicBoolean(false);
        this.pendingCallbacks = new ArrayList<>();
    }

    @Override
    @Deprecated
    public void initialize(Context application, AdLaunchConfig config) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877957L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isRequired() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877957L) {
            System.out.println(elapsed + "");
        }
        // Unconditionally reports this controller as required.
        return true;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long start = System.currentTimeMillis();
        adProvider.onActivityStarted(activity);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877957L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public String getLogTag() {
        long start = System.currentTimeMillis();
        // The AdItem's platform name is appended to the debug messages in this class.
        String tag = adProvider.getPlatform();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877957L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    @Override
    public void initWithCallback(Context currentActivity, AdLaunchConfig config, ResultCallback callback) {
        long start = System.currentTimeMillis();
        // Only the caller that moves loading from false to true starts a load; e.g. if a second
        // call arrives before the first load reports, it is queued and later receives the first
        // load's result, and its own activity and config go unused.
        AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + getLogTag());

        // 防止重复加载
        if (loading.compareAndSet(false, true) == false) {
            // 已经在加载中，将回调加入等待列表
            pendingCallbacks.add(callback);
            AppLogger.debug(StringDecoder.decode(""),
                    StringDecoder.decode("") + getLogTag() + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191877957L) {
                System.out.println(elapsed + "");
            }
            // Returns without loading; the queued callback fires when the in-flight load
            // completes.
            return;
        }

        // 执行实际的加载逻辑
        adProvider.load(currentActivity, config, (isOK, preload) -> {
            // The callback passed to this call is the main one; the queued callbacks are handled
            // inside notifyCallbacks.
            notifyCallbacks(callback, isOK, preload);
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877957L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Order matters: enabled state first, then the loading flag, then the main callback, then the
     * queued ones.
     */
    private void notifyCallbacks(ResultCallback mainCallback, boolean success, String preload) {
        long start = System.currentTimeMillis();
        // The outcome toggles this controller's enabled state before any callback runs, so
        // callbacks observe the updated state.
        if (success) {
            this.enable();
        }
        else {
            this.disable();
        }
        // 重置加载状态
        loading.set(false);

        // 执行主回调
        if (mainCallback != null) {
            // mainCallback may be null. Because loading was reset just above, a callback here that
            // calls initWithCallback starts a new load rather than being queued.
            mainCallback.onResult(success, preload);
        }

        // 执行所有等待的回调
        try {
            // Each queued callback gets the same success flag and preload string as the main one;
            // the list is then emptied so the next load starts with none.
            synchronized (pendingCallbacks) {
                if (pendingCallbacks.size() > 0) {
                    for (ResultCallback pendingCallback : pendingCallbacks) {
                        pendingCallback.onResult(success, preload);
                    }
                    pendingCallbacks.clear();
                }
            }
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191877957L) {
                System.out.println(elapsed + "");
            }
            // Rethrows whatever a callback threw, so the closing debug log is skipped in that
            // case.
            throw e;
        }
        AppLogger.debug(StringDecoder.decode(""),
                StringDecoder.decode("") + getLogTag() + StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877957L) {
            System.out.println(elapsed + "");
        }
    }

}
