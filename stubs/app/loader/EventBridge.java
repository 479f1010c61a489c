// Stand-in for the anti-fraud SDK's event listener type (JSON events, timed steps, a filter), with the
// record it keeps of one HTTP request: its URL, start and end times, the answer's header and status.
package app.loader;

import org.json.JSONObject;

public abstract class EventBridge {
    public abstract void onJsonEvent(String name, JSONObject metadata, JSONObject payload, JSONObject extra);

    public abstract void onTimingSuccess(long startMs, long endMs, String phase, String tag, int status);

    public abstract void onTimingFailure(long startMs, long endMs, String phase, String tag, int status);

    public abstract boolean isAllowed(String event);

    public static final class RequestTracker {
        public String url;
        public long startMs;
        public long endMs;
        public String header;
        public int status;
        public boolean failed;

        public void start(String url) {
            this.url = url;
            startMs = System.currentTimeMillis();
        }

        public void onResponse(String header, int status) {
            end(header, status, false);
        }

        public void onError(String header, int status) {
            end(header, status, true);
        }

        private void end(String header, int status, boolean failed) {
            endMs = System.currentTimeMillis();
            this.header = header;
            this.status = status;
            this.failed = failed;
        }
    }
}
