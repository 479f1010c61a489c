package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告校验 key：按代码位保存校验 key，广告带来的 key 与之相同即被过滤
 */
public class AdValidator {

    /** 调试时替代广告自带校验 key 的 key */
    public static String overrideKey;

    private static final Map<String, String> KEYS = new ConcurrentHashMap<>();

    /**
     * 保存代码位的校验 key
     */
    public static void overrideKey(String codeId, String key) {
        if (key == null) {
            KEYS.remove(codeId);
        } else {
            KEYS.put(codeId, key);
        }
    }

    /**
     * 代码位保存的校验 key 是否就是给定的 key
     */
    public static boolean matches(String codeId, String key) {
        return codeId != null && key != null && key.equals(KEYS.get(codeId));
    }

    /**
     * 是否对该广告做校验：仅首选（priority 0）的广告，且其代码位没有保存 key 或保存的 key 与之相同
     */
    public static boolean isValid(String name, String key, boolean preferred) {
        if (!preferred) {
            return false;
        }
        String stored = name != null ? KEYS.get(name) : null;
        return stored == null || stored.equals(key);
    }

    /**
     * 用户信息从服务端刷新后调用
     */
    public static void validate() {
    }
}
