/*
 * Records ad clicks whose target app is not yet installed and polls until each app appears, then
 * reports the saved click marked ready. trackApp adds an entry to the in-memory pendingApps map,
 * keyed by package name, and triggers a check on a dedicated handler thread. Each check reports
 * and drops installed apps, drops expired ones, saves the map to MMKV on a background executor,
 * and re-posts itself every minute while entries remain. The constructor reloads saved entries,
 * and retryPending restarts polling for them; getInstance returns the single instance.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InstalledAppTracker {

    private static final String LOG_TAG = StringDecoder.decode("");

    private static final String DEFAULT_TAG = StringDecoder.decode("");
    private static final String STORAGE_KEY = StringDecoder.decode("");

    /**
     * Maps package name to click info, one entry per package, so a later click for the same
     * package replaces the earlier one. trackApp callers and the check on the handler thread both
     * read and write it.
     */
    private final Map<String, AdClickInfo> pendingApps = new HashMap<>();

    /**
     * MMKV instance that holds the JSON form of pendingApps, so entries survive a restart.
     */
    private final MMKV storage = MmkvManager.getInstance2(StringDecoder.decode(""));

    /**
     * Saves on TaskExecutor2 instead of the calling handler thread. The lambda reads pendingApps
     * when it runs, so it stores the map as it is at that moment.
     */
    private void persistAsync() {
        long startTime = System.currentTimeMillis();
        TaskExecutor2.execute(() -> savePending());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877740L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Runs on the DelayedTaskThread. An empty map ends polling without re-posting.
     */
    private void checkInstalledApps() {
        long startTime = System.currentTimeMillis();
        if (pendingApps.isEmpty()) {
            AppLogger.info(LOG_TAG, StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1758191877740L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }

        AppLogger.info(LOG_TAG, StringDecoder.decode(""));
        if (SdkFacade.isDebugConfig()) {
            AppLogger.info(LOG_TAG, StringDecoder.decode("") + pendingApps);
        }

        // Keys to drop are gathered first and removed after the loop, because removing from the
        // HashMap while iterating its key set would throw ConcurrentModificationException.
        Iterator<String> iterator = pendingApps.keySet().iterator();
        List<String> uninstalledApps = new ArrayList<>();

        while (iterator.hasNext()) {
            String packageName = iterator.next();
            // Expired entries are dropped without any install check or report.
            if (pendingApps.get(packageName).isExpired()) {
                AppLogger.info(LOG_TAG, packageName + StringDecoder.decode(""));
                uninstalledApps.add(packageName);
                continue;
            }

            if (AppUtils.isAppInstalled(packageName)) {
                AppLogger.info(LOG_TAG, packageName + StringDecoder.decode(""));
                // The stored click id is the JSON of the click's config, so it is parsed back into
                // a TaskRecord, flagged ready and handed to ErrorReporter3. An entry without a
                // click id is still dropped.
                String clickJson = pendingApps.get(packageName).getClickId();
                if (clickJson != null) {
                    TaskRecord newClick = GsonUtils.fromJson(clickJson, TaskRecord.class);
                    newClick.setReady(true);
                    ErrorReporter3.report(newClick);
                }
                uninstalledApps.add(packageName);
            } else {
                // Apps that are still missing stay in the map for the next round.
                AppLogger.info(LOG_TAG, packageName + StringDecoder.decode(""));
            }
        }

        for (String packageName : uninstalledApps) {
            pendingApps.remove(packageName);
        }

        // Persists even when nothing was removed, so the stored copy matches the map after each
        // round.
        persistAsync();

        if (!pendingApps.isEmpty()) {
            AppLogger.info(LOG_TAG, StringDecoder.decode(""));
            // Schedules the next round in 60,000 ms, one minute; posting cancels any other run
            // already queued on the thread.
            DelayedTaskThread.scheduleDelayed(delayedThread, 60_000);
        } else {
            AppLogger.info(LOG_TAG, StringDecoder.decode(""));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877740L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Initialization-on-demand holder: the JVM builds INSTANCE once, when Holder is first used,
     * and class initialization makes that thread-safe.
     */
    public static class Holder {
        private static final InstalledAppTracker INSTANCE = new InstalledAppTracker();

        private Holder() {
        }

        public static InstalledAppTracker get() {
            long startTime = System.currentTimeMillis();
            InstalledAppTracker ret = INSTANCE;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1758191877739L) {
                System.out.println((endTime - startTime) + "");
            }
            return ret;
        }
    }

    public static InstalledAppTracker getInstance() {
        long startTime = System.currentTimeMillis();
        InstalledAppTracker ret = Holder.get();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877740L) {
            System.out.println((endTime - startTime) + "");
        }
        return ret;
    }

    /**
     * Private, so Holder owns the only instance. Reloads any saved map but schedules no check;
     * retryPending starts polling for the reloaded entries.
     */
    private InstalledAppTracker() {
        AdSourceLevels.setSourceLevel(StringDecoder.decode(""), 2);

        String stored = storage.decodeString(StringDecoder.decode(""));

        if (!TextUtils.isEmpty(stored)) {
            Map<String, AdClickInfo> cached = GsonUtils.fromJson(stored, new TypeToken<Map<String, AdClickInfo>>() {
            }.getType());
            // A saved value that parses to null leaves the map empty.
            if (cached != null)
                pendingApps.putAll(cached);
        }
    }

    private void savePending() {
        long startTime = System.currentTimeMillis();
        storage.encode(STORAGE_KEY, GsonUtils.toJson(pendingApps));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877740L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * An app that is already installed is only logged and never tracked. Otherwise the package
     * name, the click timestamp and the JSON of click.config are stored, replacing any entry for
     * that package, and a check is posted at once. The new entry reaches MMKV only after that
     * check runs.
     */
    private void addPendingApp(TimedEntry click) {
        long startTime = System.currentTimeMillis();
        AdClickInfo adClickInfo = new AdClickInfo();
        String packageName = click.getKey();

        if (AppUtils.isAppInstalled(packageName)) {
            AppLogger.info(LOG_TAG, packageName + StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1758191877740L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }

        adClickInfo.setAdAppPackageName(packageName);
        adClickInfo.setClickTime(click.getTimestamp());
        adClickInfo.setClickId(GsonUtils.toJson(click.config));

        pendingApps.put(packageName, adClickInfo);

        scheduleCheck();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877740L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * HandlerThread that runs one fixed Runnable after a delay, with at most one run queued at a
     * time.
     */
    public static class DelayedTaskThread extends HandlerThread {
        private final Runnable task;
        private Handler handler;

        public DelayedTaskThread(Runnable task) {
            super(StringDecoder.decode(""));
            this.task = task;
        }

        /**
         * Must run once before scheduleDelayed, because postTask needs the handler it creates.
         * Calling it a second time would call start() on a thread already started, which Thread
         * rejects with IllegalThreadStateException.
         */
        public static void startThread(DelayedTaskThread handler) {
            long startTime = System.currentTimeMillis();
            handler.initHandler();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1758191877739L) {
                System.out.println((endTime - startTime) + "");
            }
        }

        private void postTask(long delayMs) {
            long startTime = System.currentTimeMillis();
            // Passing null removes every queued callback and message on this handler, so a new
            // post replaces a pending run instead of adding to it.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delayMs);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1758191877739L) {
                System.out.println((endTime - startTime) + "");
            }
        }

        public static void scheduleDelayed(DelayedTaskThread handler, long delayMs) {
            long startTime = System.currentTimeMillis();
            handler.postTask(delayMs);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1758191877739L) {
                System.out.println((endTime - startTime) + "");
            }
        }

        private void initHandler() {
            long startTime = System.currentTimeMillis();
            // getLooper blocks until the started thread has prepared its looper, so the handler is
            // bound to this thread.
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1758191877739L) {
                System.out.println((endTime - startTime) + "");
            }
        }
    }

    private DelayedTaskThread delayedThread;

    /**
     * Creates and starts the thread on first use only, and later calls reuse it. A non-empty map
     * triggers an immediate check, which cancels any one-minute wait already queued.
     */
    private void scheduleCheck() {
        long startTime = System.currentTimeMillis();
        if (delayedThread == null) {
            Runnable r = () -> checkInstalledApps();
            delayedThread = new DelayedTaskThread(r);
            DelayedTaskThread.startThread(delayedThread);
        }

        if (!pendingApps.isEmpty()) {
            AppLogger.info(LOG_TAG, StringDecoder.decode(""));
            DelayedTaskThread.scheduleDelayed(delayedThread, 0);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877740L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Does nothing when ads are disabled in the SDK config or nothing is pending. Otherwise it
     * starts an immediate check, which also resumes polling for entries reloaded at construction.
     */
    public void retryPending() {
        long startTime = System.currentTimeMillis();
        if (!SdkFacade.getConfig().isAdEnabled()) {
            AppLogger.info(LOG_TAG, StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1758191877740L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }

        if (pendingApps.isEmpty()) {
            AppLogger.info(LOG_TAG, StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1758191877740L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }

        scheduleCheck();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877740L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Entry point for a new click; the click is ignored when ads are disabled in the SDK config or
     * when it is null.
     */
    public void trackApp(TimedEntry click) {
        long startTime = System.currentTimeMillis();
        if (!SdkFacade.getConfig().isAdEnabled()) {
            AppLogger.info(LOG_TAG, StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1758191877740L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }

        if (click == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1758191877740L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }

        addPendingApp(click);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877740L) {
            System.out.println((endTime - startTime) + "");
        }
    }
}
