/*
 * Holds the request-frequency settings from the global config in static volatile fields; each call
 * to report overwrites all four.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 保存全局配置下发的广告请求频次配置（频次统计时长、同一广告 ID 上限、填充跳过比例及适用人群），供统计上报读取
 */
public final class AnalyticsReporter {

    private static volatile int freqTime;
    private static volatile int freqAdIdCeil;
    private static volatile int fillSkipRate;
    private static volatile List<String> fillAudience = Collections.emptyList();

    private AnalyticsReporter() {
    }

    public static void report(int freqTime, int freqAdIdCeil, int fillSkipRate, List<String> fillAudience) {
        AnalyticsReporter.freqTime = freqTime;
        AnalyticsReporter.freqAdIdCeil = freqAdIdCeil;
        AnalyticsReporter.fillSkipRate = fillSkipRate;
        // Copies into an unmodifiable list, so later edits to the caller's list do not show here;
        // a null list becomes empty.
        AnalyticsReporter.fillAudience = fillAudience == null
                ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(fillAudience));
    }
}
