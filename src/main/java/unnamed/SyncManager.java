/*
 * Holds the latest SyncSettings and counts as synced only when initialized is true and those
 * settings report success. checkAndRun and bindActivity answer at once when synced. Otherwise
 * bindActivity parks one listener, which the next successful onResponse fires and clears. reset
 * drops the settings and any parked listener but leaves initialized unchanged.
 */
package unnamed;

import android.app.Activity;

/**
 * 用户状态同步：保存服务端最近一次下发的 {@link SyncSettings}，据此回答登录状态检查，
 * 并让等待同步的页面在同步成功后继续。
 */
public class SyncManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile SyncManager instance;

    private SyncSettings settings;
    private boolean initialized;
    private boolean autoSync;
    private AdActionListener boundListener;

    private SyncManager() {
    }

    public static SyncManager getInstance() {
        if (instance == null) {
            synchronized (SyncManager.class) {
                if (instance == null) {
                    instance = new SyncManager();
                }
            }
        }
        return instance;
    }

    /**
     * 服务端配置返回：记录下来，同步成功时通知等待中的页面。
     */
    public synchronized void onResponse(SyncSettings syncSettings) {
        this.settings = syncSettings;
        this.initialized = true;
        if (isSynced() && boundListener != null) {
            // The listener is cleared before onComplete runs, so a callback that re-enters
            // onResponse cannot fire the same listener twice.
            AdActionListener listener = boundListener;
            boundListener = null;
            listener.onComplete();
        }
    }

    /**
     * 检查登录状态：已同步成功时 onComplete，否则以是否自动同步回调 onLoginState。
     */
    public void checkAndRun(AdRequest request) {
        if (isSynced()) {
            request.onComplete();
        } else {
            request.onLoginState(autoSync);
        }
    }

    /**
     * 页面等待同步结果：已同步成功时立即完成，否则在下次同步成功时完成。
     */
    public synchronized void bindActivity(Activity activity, AdActionListener listener) {
        if (isSynced()) {
            listener.onComplete();
            return;
        }
        // There is a single slot: binding again replaces the earlier listener, which this class
        // then no longer holds.
        boundListener = listener;
    }

    /**
     * 已同步但服务端未返回成功时，功能受限。
     */
    public boolean isRestricted() {
        return initialized && settings != null && !settings.success;
    }

    public boolean isAutoSync() {
        return autoSync;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * 清空同步结果与等待中的页面（注销时调用）。
     */
    public synchronized void reset(boolean autoSync) {
        this.settings = null;
        this.autoSync = autoSync;
        this.boundListener = null;
    }

    private boolean isSynced() {
        return initialized && settings != null && settings.success;
    }
}
