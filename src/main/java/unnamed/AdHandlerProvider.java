/*
 * Singleton that stores a dialog provider and starts AntiHelper with a task picked by login state:
 * state 1 gets CleanupTask; otherwise a valid UsageStats gets AdLifecycleTask and an invalid one
 * gets AdCheckTask.
 */
package unnamed;

import com.talratra.guang.pack.AntiHelper;

/**
 * 防沉迷计时：登录或以游客进入后登记弹窗操作，计时的提示由它弹出
 */
public class AdHandlerProvider {

    private static final AdHandlerProvider INSTANCE = new AdHandlerProvider();

    private AntiDialogProvider antiDialogProvider;
    private boolean strictMode;

    private AdHandlerProvider() {
    }

    public static AdHandlerProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Static, but it writes the single instance's flag.
     */
    public static void setStrictMode(boolean strict) {
        INSTANCE.strictMode = strict;
    }

    public void addListener(AntiDialogProvider provider) {
        // Stored before the task starts, so getAntiDialogProvider already returns it when the task
        // begins.
        antiDialogProvider = provider;
        AntiHelper.getInstance().start(createTask());
    }

    /** 游客按累计时长与进入次数计时，已登录的未成年人按宵禁与每日时长计时，成年人不限 */
    private BaseDialogTask createTask() {
        if (AuthManagerImpl.getInstance().getLoginState() == 1) {
            return new CleanupTask();
        }
        return UsageStats.getInstance().isValid() ? new AdLifecycleTask() : new AdCheckTask();
    }

    public AntiDialogProvider getAntiDialogProvider() {
        return antiDialogProvider;
    }

    /** 是否已有登录或游客的计时在进行 */
    public boolean isActive() {
        // True once addListener gets a non-null provider; a later null makes it false again.
        return antiDialogProvider != null;
    }
}
