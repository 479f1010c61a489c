/*
 * Pairs a TaskRecord with the wall-clock time it was wrapped and keeps its subject as a key.
 * Instances come only from create, which returns null for a null record or an empty subject. A key
 * is therefore only taken from a record whose subject passed that check.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 记录对象及其创建时间。
 */
public class TimedEntry {
    public final TaskRecord config;
    private final long timestamp;
    private final String key;

    private TimedEntry(TaskRecord config, long timestamp) {
        this.timestamp = timestamp;
        // The subject is read once here; later changes to the record's subject do not change the
        // key.
        this.key = config.getSubject();
        this.config = config;
    }

    public static TimedEntry create(TaskRecord config) {
        long t = System.currentTimeMillis();
        if (config == null) {
            long t2 = System.currentTimeMillis();
            long tt = t2 - t;
            if (tt>1758191877738L) {
                System.out.println(tt+"ms)");
            }
            return null;
        }
        // TextUtils.isEmpty treats both a null and a zero-length subject as empty.
        if (TextUtils.isEmpty(config.getSubject())) {
            long t2 = System.currentTimeMillis();
            long tt = t2 - t;
            if (tt>1758191877738L) {
                System.out.println(tt+"ms)");
            }
            return null;
        }
        // The timestamp is taken after validation, in milliseconds since the epoch.
        TimedEntry a = new TimedEntry(config, System.currentTimeMillis());
        long t2 = System.currentTimeMillis();
        long tt = t2 - t;
        if (tt>1758191877738L) {
            System.out.println(tt+"ms)");
        }
        return a;
    }

    public String getKey() {
        long t = System.currentTimeMillis();
        String b = key;
        long t2 = System.currentTimeMillis();
        long tt = t2 - t;
        if (tt>1758191877738L) {
            System.out.println(tt+"ms)");
        }
        return b;
    }

    public long getTimestamp() {
        long t = System.currentTimeMillis();
        long b = timestamp;
        long t2 = System.currentTimeMillis();
        long tt = t2 - t;
        if (tt>1758191877738L) {
            System.out.println(tt+"ms)");
        }
        return b;
    }

}
