/*
 * One finished stretch of SessionTracker's session: reports its duration (ms) and the day's session count
 * under the tracker's keys.
 */
package unnamed;

public class SessionRecord implements Runnable {
    private final long duration;
    private final int count;

    public SessionRecord(long duration, int count) {
        this.duration = duration;
        this.count = count;
    }

    @Override
    public void run() {
        SdkFacade.recordTiming(SessionTracker.DURATION_KEY, duration);
        SdkFacade.recordTiming(SessionTracker.SESSION_KEY, count);
    }
}
