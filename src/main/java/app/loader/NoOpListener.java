/*
 * Implements EventBridge as a no-op: the three callbacks ignore their arguments, and isAllowed
 * denies every event.
 */
package app.loader;

import org.json.JSONObject;

/**
 * 空实现的 EventBridge，回调均不做处理，isAllowed 始终返回 false。
 */
public final class NoOpListener extends EventBridge {
    @Override
    public final void onJsonEvent(String name, JSONObject metadata, JSONObject payload, JSONObject extra) {
    }

    @Override
    public final void onTimingSuccess(long startMs, long endMs, String phase, String tag, int status) {
    }

    @Override
    public final void onTimingFailure(long startMs, long endMs, String phase, String tag, int status) {
    }

    @Override
    public final boolean isAllowed(String event) {
        com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{});
        // Every event is denied. The call above has its result discarded and does not affect this
        // answer.
        return false;
    }
}
