/*
 * Keeps one shared map from string keys to the wall-clock milliseconds at which each key was last
 * recorded. getInstance creates the single instance lazily, using double-checked locking on a
 * volatile field. recordTime overwrites a key's entry with the current time, and getTime reads it
 * back.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampStore {
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();
    private static volatile TimestampStore instance;

    public static TimestampStore getInstance() {
        long startTime = System.currentTimeMillis();

        TimestampStore result = null;
        if (instance == null) {
            synchronized (TimestampStore.class) {
                if (instance == null) {
                    instance = new TimestampStore();
                }
            }
        }
        result = instance;

        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1758191877515L) {
            System.out.println(diff + "ms)");
        }
        return result;
    }

    public void recordTime(String key) {
        long startTime = System.currentTimeMillis();

        // ConcurrentHashMap rejects null keys, so a null key is ignored here instead of throwing.
        if (key == null) {
        } else {
            timestamps.put(key, System.currentTimeMillis());
        }

        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1758191877515L) {
            System.out.println(diff + "ms)");
        }
    }

    public long getTime(String key) {
        long startTime = System.currentTimeMillis();

        long result = 0;
        if (key == null) {
        } else {
            Long time = timestamps.get(key);
            // 0 stands for "never recorded" and is also what a null key returns; for example,
            // getTime("x") before any recordTime("x") gives 0.
            result = time != null ? time : 0;
        }

        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1758191877515L) {
            System.out.println(diff + "ms)");
        }
        return result;
    }
}
