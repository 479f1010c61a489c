package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 第三方归因上报：外部统计服务未接入，事件只记入日志。
 */
public class ThirdPartyTracker {

    private static final ThirdPartyTracker INSTANCE = new ThirdPartyTracker();

    private ThirdPartyTracker() {
    }

    public static ThirdPartyTracker getInstance() {
        return INSTANCE;
    }

    public void track(Context context, String eventName, JSONObject payload) {
        AppLogger.debug(ErrorReporter3.TAG, eventName + " " + payload);
    }
}
