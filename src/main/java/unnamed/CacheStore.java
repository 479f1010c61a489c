/*
 * Static helpers that save and load the server config text under one key in the remote_config MMKV
 * store. A volatile field holds the wait timeout.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * 远程配置缓存：保存服务端下发的域名配置内容，以及上报前等待远程配置的时长
 */
public final class CacheStore {
    private static final String storeName = "remote_config";
    private static final String configKey = "server_config";
    // 上报前等待远程配置的时长（毫秒），0 表示不等待
    private static volatile long timeout;

    private CacheStore() {
    }

    public static void save(String content) {
        MMKV store = MmkvManager.getInstance2(storeName);
        store.encode(configKey, content);
    }

    public static String load() {
        MMKV store = MmkvManager.getInstance2(storeName);
        // Returns null when nothing has been saved.
        return store.decodeString(configKey, null);
    }

    /**
     * 设置上报前等待远程配置的时长
     */
    public static void pause(long millis) {
        // The value is not persisted and starts at 0 in each process.
        timeout = millis;
    }

    public static long getTimeout() {
        return timeout;
    }
}
