/*
 * Keeps TaskRecord objects by string key in one shared registry that getInstance creates lazily
 * with double-checked locking; the volatile field makes the fully built object visible to threads
 * that skip the lock. Entries sit in a Gson LinkedTreeMap, which iterates in insertion order. put
 * replaces any record under an existing key, and get answers null for a null or empty key without
 * touching the map.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class ConfigRegistry {
    private static volatile ConfigRegistry instance;
    private LinkedTreeMap<String, TaskRecord> entries;

    public ConfigRegistry() {
        entries = new LinkedTreeMap<>();
    }

    public static ConfigRegistry getInstance() {
        long startTime = System.currentTimeMillis();
        ConfigRegistry result = instance;
        try {
            if (result == null) {
                synchronized (ConfigRegistry.class) {
                    // Re-read under the lock so a thread that waited behind another creator
                    // returns that instance instead of building a second.
                    result = instance;
                    if (result == null) {
                        result = new ConfigRegistry();
                        instance = result;
                    }
                }
            }
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877827L) {
                System.out.println(cost + "ms)");
            }
        }
        return result;
    }

    public void put(String key, TaskRecord record) {
        long startTime = System.currentTimeMillis();
        entries.put(key, record);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877827L) {
            System.out.println(cost + "ms)");
        }
    }

    public TaskRecord get(String key) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(key)) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877827L) {
                System.out.println(cost + "ms)");
            }
            return null;
        }
        TaskRecord record = entries.get(key);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877827L) {
            System.out.println(cost + "ms)");
        }
        return record;
    }


}
