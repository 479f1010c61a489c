package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class SessionTracker {
    public static final String TAG = StringDecoder.decode("");
    
    private static final int INITIAL_DELAY_MS = 1 * 60 * 1000;  // 1 minute
    private static final int PERIOD_MS = 3 * 60 * 1000;         // 3 minutes
    public static final String DURATION_KEY = StringDecoder.decode("");
    public static final String SESSION_KEY = StringDecoder.decode("");
    /** Activities that should not be counted as part of a session */
    public static final String[] EXCLUDED_ACTIVITIES = new String[0];
    
    private final String activityName;
    private final Runnable reportTask = () -> logDuration();
    
    private PrefsStore2 prefs;
    private SessionTimer timer;
    
    private long sessionStart = 0;
    private long sessionDuration = 0;
    private boolean paused = false;
    
    private int dailyCount;
    private int dayOfYear;
    
    public SessionTracker(final String activityName) {
        this.activityName = activityName;
        loadState();
    }
    
    private void loadState() {
        prefs = new PrefsStore2(SdkFacade.getApplication(), StringDecoder.decode(""));
        dailyCount = prefs.getInt(StringDecoder.decode(""));
        dayOfYear = prefs.getInt(StringDecoder.decode(""));
        final int currDayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (dayOfYear != currDayOfYear) {
            dailyCount = 0;
            dayOfYear = currDayOfYear;
        }
    }
    
    private boolean isTrackedActivity(final Activity a) {
        return a.getClass().getCanonicalName().equals(activityName);
    }
    
    private boolean isTimerRunning() {
        return timer != null;
    }
    
    private boolean isExcluded(final String name) {
        for (final String excluded : EXCLUDED_ACTIVITIES) {
            if (name.contains(excluded)) {
                return true;
            }
        }
        return false;
    }
    
    private void updateSessionStart() {
        if (paused) {
            paused = false;
        } else {
            sessionStart = System.currentTimeMillis();
        }
        sessionDuration = 0;
    }
    
    private long elapsedSinceStart() {
        return System.currentTimeMillis() - sessionStart;
    }
    
    private int sessionSeconds() {
        return (int)(sessionDuration / 1000);
    }
    
    private void updateDailyCount(final boolean started) {
        final int currDayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (dayOfYear == currDayOfYear) {
            if (started) {
                ++dailyCount;
            }
        } else {
            dailyCount = 1;
            dayOfYear = currDayOfYear;
        }
    }
    
    private void saveCounters() {
        prefs.putInt(StringDecoder.decode(""), dailyCount);
        prefs.putInt(StringDecoder.decode(""), dayOfYear);
    }
    
    private void logDuration() {
        AppLogger.info(TAG, StringDecoder.decode(""));
        updateSessionStart();
    }
    
    private void finishSession() {
        sessionDuration = elapsedSinceStart();
        updateDailyCount(false);
        saveCounters();
        TaskExecutor2.execute(new SessionRecord(sessionDuration, dailyCount));
    }
    
    public void onActivityCreated(final Activity a) {
        if (!isTrackedActivity(a)) {
            return;
        }
        updateDailyCount(true);
        saveCounters();
    }
    
    public void onActivityStarted(final Activity a, final int count) {
        if (timer == null && isTrackedActivity(a)) {
            timer = new SessionTimer();
            timer.schedule(new ReportTask(), INITIAL_DELAY_MS, PERIOD_MS);
            AppLogger.info(TAG, StringDecoder.decode(""));
        }
        if (isTimerRunning()) {
            AppLogger.info(TAG, StringDecoder.decode(""));
            if (sessionStart != 0) {
                sessionDuration = elapsedSinceStart();
                AppLogger.info(TAG, StringDecoder.decode("") + sessionSeconds() + StringDecoder.decode(""));
            } else {
                final String name = a.getClass().getSimpleName();
                if (!isExcluded(name)) {
                    sessionStart = System.currentTimeMillis();
                    
                    if (timer != null) {
                        timer.start();
                    }
                    AppLogger.info(TAG, StringDecoder.decode(""));
                } else {
                    AppLogger.warn(TAG, StringDecoder.decode("") + name);
                }
            }
        }
    }
    
    public void onActivityStopped(final Activity a, final int i) {
        if (!isTimerRunning()) {
            return;
        }
        sessionDuration = elapsedSinceStart();
        if (i == 0) {
            if (isExcluded(a.getClass().getSimpleName())) {
                AppLogger.warn(TAG, StringDecoder.decode("") + a.getClass().getSimpleName());
                return;
            }
            AppLogger.info(TAG, StringDecoder.decode(""));
            paused = true;
            timer.pause();
        }
        AppLogger.info(TAG, StringDecoder.decode("") + sessionSeconds() + StringDecoder.decode(""));
    }
    
    public static void flushSession(final SessionTracker tracker) {
        final long start = System.currentTimeMillis();
        tracker.finishSession();
        final long end = System.currentTimeMillis();
        final long duration = end - start;
        if (duration > 1758191877484L) {
            System.out.println(duration + "");
        }
    }
    
    public class ReportTask implements Runnable {
        private ReportTask() {}

        @Override
        public void run() {
            final long start = System.currentTimeMillis();
            flushSession(SessionTracker.this);
            TaskExecutor2.post(getReportTask(SessionTracker.this));
            final long end = System.currentTimeMillis();
            final long duration = end - start;
            if (duration > 1758191877483L) {
                System.out.println(duration + "");
            }
        }
    }
    
    public static Runnable getReportTask(final SessionTracker tracker) {
        final long start = System.currentTimeMillis();
    	        Runnable r = tracker.reportTask;
        final long end = System.currentTimeMillis();
        final long duration = end - start;
        if (duration > 1758191877484L) {
            System.out.println(duration + "");
        }
    	        return r;
    	    }

}
