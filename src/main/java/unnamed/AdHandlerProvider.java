package unnamed;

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

    public static void setStrictMode(boolean strict) {
        INSTANCE.strictMode = strict;
    }

    public void addListener(AntiDialogProvider provider) {
        antiDialogProvider = provider;
    }

    public AntiDialogProvider getAntiDialogProvider() {
        return antiDialogProvider;
    }

    /** 是否已有登录或游客的计时在进行 */
    public boolean isActive() {
        return antiDialogProvider != null;
    }
}
