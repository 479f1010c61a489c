/*
 * Backed by ConcurrentHashMap, so tags can be set and read from several threads; flags are stored
 * as the strings true or false.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告请求附带的自定义标签：按键保存开关与取值，可按键作废，配置请求时一并带上
 */
public class AdCache {

    private final Map<String, String> values = new ConcurrentHashMap<>();

    public void putFlag(String key, boolean flag) {
        values.put(key, String.valueOf(flag));
    }

    public void putValue(String key, String value) {
        // ConcurrentHashMap rejects null values, so a null value removes the key instead.
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public void invalidate(String key) {
        values.remove(key);
    }

    /**
     * 是否已有可带上的标签
     */
    public boolean isReady() {
        return !values.isEmpty();
    }

    /**
     * 当前全部标签的副本
     */
    public Map<String, String> getStatistics() {
        // Changes to the returned map do not reach the stored tags, and later tag changes do not
        // reach it.
        return new HashMap<>(values);
    }

    /**
     * 把全部标签写入请求的 JSON
     */
    public void setConfig(JSONObject json) {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            try {
                // Overwrites any value json already has under the same key.
                json.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                // 键为空时跳过
            }
        }
    }

}
