/*
 * Keeps a debug override value in a static field, loaded from a PrefsStore2 on the application
 * context. init loads it, and onActivityResume calls init first if needed, then reloads the value
 * each time. getOverrideValue returns null until one of them has run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 调试配置：调试模式下可为设备 ID 设置一个覆盖值（保存在本地），回到页面时重新读取。
 */
public class LogConfigProvider {

    private static PrefsStore2 store;
    private static String overrideValue;

    private LogConfigProvider() {
    }

    public static void init(Context context) {
        store = new PrefsStore2(context.getApplicationContext(), StringDecoder.decode(""));
        overrideValue = store.getString(StringDecoder.decode(""));
    }

    /**
     * 页面恢复时重新读取覆盖值（调试页可能已修改）。
     */
    public static void onActivityResume(Activity activity) {
        if (store == null) {
            init(activity);
        }
        overrideValue = store.getString(StringDecoder.decode(""));
    }

    public static String getOverrideValue() {
        return overrideValue;
    }
}
