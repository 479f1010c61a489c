/*
 * Keeps per-key integer totals in a concurrent map; each recordStat adds its offset atomically and
 * starts an absent key at that offset.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 统计计数：按键累加偏移量。
 */
public class StatRecorder {

    private final Map<String, Integer> stats = new ConcurrentHashMap<>();

    public void recordStat(String key, int offset) {
        if (key == null) {
            return;
        }
        stats.merge(key, offset, Integer::sum);
    }
}
