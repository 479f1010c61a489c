/*
 * Tries each handler in list order with the context and the JSON text, and stops at the first one
 * that reports it handled the text. The two put helpers add extras to an Intent: the JSON is
 * stored as its string form, so whoever reads it must parse it back.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * 把一条 JSON 指令交给第一个能处理它的 ActionHandler。
 */
public class NotificationRouter {

    /**
     * Fixed at class load and unmodifiable in size, because Arrays.asList returns a fixed-size
     * list; here it holds one WebActivityJumper.
     */
    private static final List<ActionHandler> handlers = Arrays.asList(new WebActivityJumper());

    /**
     * Returns false when no handler accepts the text.
     */
    public static boolean send(Context context, String jsonStr) {
        for (ActionHandler handler : handlers) {
            if (handler.handleIntent(context, jsonStr)) {
                return true;
            }
        }
        return false;
    }

    public static void putJsonExtra(Intent intent, JSONObject json) {
        intent.putExtra(StringDecoder.decode(""), json.toString());
    }

    public static void putStringExtras(Intent intent, String key, String value) {
        intent.putExtra(key, value);
    }
}
