/*
 * Sink for named JSON log events, with explicit flush and close.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonLogWriter {
    void write(String eventName, JSONObject message);

    void flush(); // 强制刷新

    void close();
}
