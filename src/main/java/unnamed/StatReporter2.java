/*
 * Builds a JSON object from a list of Stat records through StatUtils.buildStatsJson and hands it
 * to the JsonCallback. The build receives the boot-relative start time captured at construction. A
 * null or empty list, or a null JSON result, ends the call without reaching the callback.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

/**
 * 将统计数据转为JSON并交给回调。
 */
public final class StatReporter2 {
    /**
     * 处理回调。
     */
    private final JsonCallback reporter;

    /**
     * 创建时的开机时长。
     */
    private final long startTime;

    public StatReporter2(JsonCallback reporter) {
        this.reporter = reporter;
        // elapsedRealtime counts from boot, including deep sleep, so wall-clock changes do not
        // shift this base.
        startTime = SystemClock.elapsedRealtime();
    }

    /**
     * 处理统计。
     */
    public void report(List<Stat> stats) {
        long t = System.currentTimeMillis();
        if (stats == null || stats.isEmpty()) {
            long t2 = System.currentTimeMillis();
            long tt = t2 - t;
            if (tt>1758191892972L) {
                System.out.println(tt+"ms)");
            }
            return;
        }

        JSONObject statsJson = StatUtils.buildStatsJson(stats, startTime);
        if (statsJson == null) {
            long t2 = System.currentTimeMillis();
            long tt = t2 - t;
            if (tt>1758191892972L) {
                System.out.println(tt+"ms)");
            }
            return;
        }

        reporter.handleJson(statsJson);

        long t2 = System.currentTimeMillis();
        long tt = t2 - t;
        if (tt>1758191892972L) {
            System.out.println(tt+"ms)");
        }
    }
}
