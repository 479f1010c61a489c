package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告位的键值缓存，按键保存开关与取值，可按键作废
 */
public class AdCache {

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public void putFlag(String key, boolean flag) {
        values.put(key, flag);
    }

    public void putValue(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public void invalidate(String key) {
        values.remove(key);
    }

}
