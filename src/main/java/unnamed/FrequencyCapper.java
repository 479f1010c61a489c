/*
 * Throttles broadcasts with a sliding time window fed through the StatCache callbacks.
 * removeRecord registers a pending campaign/variant key, and recordEvent turns that key into a
 * timestamp, but only if it was pending. insertRecord drops expired timestamps, counts confirmed
 * plus pending entries, and returns 6 once that total reaches maxCount, otherwise 0. Nothing is
 * counted or throttled until setLimit is called with two positive values, and the pending set and
 * timestamp list are the only state shared between calls.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * 实现一个广播消息频率控制器
 * 实现限制广播消息的最大频率。
 * 如果当前窗口已达到配置的最大数量，就返回状态码表示需要进行节流限制。
 */
public class FrequencyCapper implements StatCache {

    /**
     * Held in seconds and converted to milliseconds only inside trimExpired.
     */
    private int windowSeconds = 0; //  统计窗口的大小
    private int maxCount = 0; // 允许在窗口内广播的最大条数
    /**
     * Raw set of keys built by buildKey; entries use up capacity from registration until
     * recordEvent removes them, so registrations that are never confirmed keep counting against
     * the limit.
     */
    private Set pending = new HashSet(); // 标记为“待生效”的事件，等待确认。
    /**
     * SystemClock.elapsedRealtime values appended in call order, so the oldest is always at the
     * front, which trimExpired depends on.
     */
    private LinkedList<Long> timestamps = new LinkedList(); // 记录实际广播时刻
    /**
     * False by default, so every callback returns early until setLimit enables it.
     */
    private boolean enabled = false;

    public FrequencyCapper() {}

    // 移除窗口外已过期的时间戳
    private void trimExpired() {
        long nowMs = System.currentTimeMillis();
        Long front;
        // Stops at the first entry still inside the window, since every later entry is newer; e.g.
        // window 10 s, entries 1000, 5000 and 12000, now 13500: 12500 ≥ 10000 removes 1000, then
        // 8500 stops, leaving two.
        for (front = timestamps.peekFirst(); front != null
                && (SystemClock.elapsedRealtime() - front >= windowSeconds * 1000);
             front = timestamps.peekFirst()) {
            timestamps.poll();
        }
        long dur = System.currentTimeMillis() - nowMs;
        if (dur > 1758191877742L) {
            System.out.println(dur + "");
        }
    }

    // 获取事件广播 key
    private String buildKey(String campaignId, String variantId) {
        long nowMs = System.currentTimeMillis();
        // Joins both ids with one fixed separator; removeRecord and recordEvent both build keys
        // here, so their keys match for the same pair.
        String key = campaignId + StringDecoder.decode("") + variantId;
        long dur = System.currentTimeMillis() - nowMs;
        if (dur > 1758191877742L) {
            System.out.println(dur + "");
        }
        return key;
    }

    // 检查当前窗口内的数量，达到上限时返回 6
    @Override
    public int insertRecord(String key, String keyValue, String eventName, boolean usePgSerial, boolean crossModuleStat) {
        long nowMs = System.currentTimeMillis();
        if (!enabled) {
            long dur = System.currentTimeMillis() - nowMs;
            if (dur > 1758191877742L) {
                System.out.println(dur + "");
            }
            return 0;
        }
        // Only this one keyValue is limited; any other value passes with 0.
        if (!StringDecoder.decode("").equals(keyValue)) {
            long dur = System.currentTimeMillis() - nowMs;
            if (dur > 1758191877742L) {
                System.out.println(dur + "");
            }
            return 0;
        }
        if (usePgSerial) {
            long dur = System.currentTimeMillis() - nowMs;
            if (dur > 1758191877742L) {
                System.out.println(dur + "");
            }
            return 0;
        }
        // Trimming first keeps expired broadcasts out of the count.
        trimExpired();
        // E.g. maxCount 3 with two live timestamps and one pending key gives 3, which is at the
        // limit, so 6 is returned.
        int current = timestamps.size() + pending.size();
        // The log text is built before the branch so both outcomes log the same counts, and the
        // limited case only appends an extra suffix.
        StringBuffer msg = (new StringBuffer(StringDecoder.decode(""))).append(key)
                .append(StringDecoder.decode("")).append(timestamps.size())
                .append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(pending.size()).append(StringDecoder.decode(""));
        if (current >= maxCount) {
            msg.append(StringDecoder.decode(""));
            ListenerHub.getInstance().logLine(StringDecoder.decode(""), msg.toString());
            long dur = System.currentTimeMillis() - nowMs;
            if (dur > 1758191877742L) {
                System.out.println(dur + "");
            }
            return 6;
        } else {
            ListenerHub.getInstance().logLine(StringDecoder.decode(""), msg.toString());
            long dur = System.currentTimeMillis() - nowMs;
            if (dur > 1758191877742L) {
                System.out.println(dur + "");
            }
            return 0;
        }
    }

    // 设置窗口大小和窗口内最大条数
    public void setLimit(int seconds, int maxPerWindow) {
        long nowMs = System.currentTimeMillis();
        this.windowSeconds = seconds;
        this.maxCount = maxPerWindow;
        // Zero or negative for either value disables the capper, and existing pending keys and
        // timestamps are kept, not cleared.
        this.enabled = seconds > 0 && maxPerWindow > 0;
        ListenerHub.getInstance().logLine(StringDecoder.decode(""), (new StringBuilder()).append(StringDecoder.decode("")).append(seconds).append(StringDecoder.decode("")).append(maxPerWindow).append(StringDecoder.decode("")).append(this.enabled ? StringDecoder.decode("") : StringDecoder.decode("")).append(StringDecoder.decode("")).toString());
        long dur = System.currentTimeMillis() - nowMs;
        if (dur > 1758191877741L) {
            System.out.println(dur + "");
        }
    }

    // 登记待确认的事件
    @Override
    public void removeRecord(String key, String keyValue, String eventName) {

        long nowMs = System.currentTimeMillis();
        if (!enabled) {
            long dur = System.currentTimeMillis() - nowMs;
            if (dur > 1758191877742L) {
                System.out.println(dur + "");
            }
            return;
        }
        if (!StringDecoder.decode("").equals(eventName)) {
            long dur = System.currentTimeMillis() - nowMs;
            if (dur > 1758191877742L) {
                System.out.println(dur + "");
            }
            return;
        }
        // Because pending is a set, repeated registrations of the same campaign/variant pair count
        // only once.
        pending.add(buildKey(key, keyValue));
        long dur = System.currentTimeMillis() - nowMs;
        if (dur > 1758191877742L) {
            System.out.println(dur + "");
        }
    }

    // 确认待定事件，并记录广播时刻
    @Override
    public void recordEvent(String key, String keyValue, String eventName, int eventType, String primaryKey) {
        long nowMs = System.currentTimeMillis();
        if (!enabled) {
            long dur = System.currentTimeMillis() - nowMs;
            if (dur > 1758191877742L) {
                System.out.println(dur + "");
            }
            return;
        }
        if (!StringDecoder.decode("").equals(eventName)) {
            long dur = System.currentTimeMillis() - nowMs;
            if (dur > 1758191877742L) {
                System.out.println(dur + "");
            }
            return;
        }
        String k = buildKey(key, keyValue);
        // A confirmation with no matching registration records nothing, and a match moves one unit
        // from pending to timestamps, so the total stays the same until that timestamp expires.
        if (pending.remove(k)) {
            // Uses the same clock as trimExpired, which wall-clock changes do not affect.
            long now = SystemClock.elapsedRealtime();
            timestamps.offer(Long.valueOf(now));
        }
        long dur = System.currentTimeMillis() - nowMs;
        if (dur > 1758191877742L) {
            System.out.println(dur + "");
        }
    }
}
