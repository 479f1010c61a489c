/*
 * Remembers, for the life of the process, which position types and which positions have been
 * marked. A caller can then tell a first request from a repeat. Both sets are concurrent, so
 * marking and checking may happen from any thread without a lock.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 记录本次进程内已请求过配置的广告位类型与广告位，用于在配置请求中标记“首次请求”
 */
public final class PositionTypeTracker {

    /**
     * Nothing is ever removed; a marked type stays marked until the process ends.
     */
    private static final Set<Integer> reportedPositionTypes = ConcurrentHashMap.newKeySet();
    private static final Set<String> reportedPositions = ConcurrentHashMap.newKeySet();

    private PositionTypeTracker() {
    }

    public static boolean hasReportedPositionType(int positionType) {
        return reportedPositionTypes.contains(positionType);
    }

    public static void markPositionTypeReported(int positionType) {
        reportedPositionTypes.add(positionType);
    }

    /**
     * Checks null first because a ConcurrentHashMap key set throws NullPointerException on a null
     * lookup; a null position is simply reported as not seen.
     */
    public static boolean hasReportedPosition(String position) {
        return position != null && reportedPositions.contains(position);
    }

    /**
     * A null position is ignored rather than added, for the same reason.
     */
    public static void markPositionReported(String position) {
        if (position != null) {
            reportedPositions.add(position);
        }
    }
}
