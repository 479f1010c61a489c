package unnamed;

import org.json.JSONObject;

/**
 * JSON过滤器接口
 */
public interface JsonFilter {
    
    /**
     * 是否接受该JSON对象
     * @param key JSON的键
     * @param json JSON对象
     * @return 是否接受该JSON对象
     */
    boolean accept(String key, JSONObject json);
}
