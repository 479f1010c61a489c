/*
 * Queues statistics work onto a single Handler so that database writes, upload bookkeeping and
 * flush decisions run one message at a time, away from the callers' threads. Public post and flush
 * methods only build Messages, while dispatchMessage does the work on the handler's thread. A
 * flush counts pending rows, may report a status through StatCallback, and can run call() inside a
 * Room transaction to claim pending stats and pass them to statDao. Lock failures are retried by
 * resending a copy of the message with its payload wrapped in a MessageWrapper, so every case
 * unwraps its payload before use.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class StatEventHandler implements Handler.Callback, Callable {

    /**
     * Message codes for the handler; dispatchMessage switches on these values and ignores any
     * other code.
     */
    private static final int MSG_SESSION_REPORT = 101;
    private static final int MSG_INSERT_BATCH = 102;
    private static final int MSG_FLUSH = 103;
    private static final int MSG_INSERT_STAT = 104;


    private final StatReporter2 statDao;

 
    private final Handler handler;
    private final StatCallback callback;

    /**
     * Set only after the tracker's runnable has been replaced. It is volatile so the check in
     * hookInvalidationTracker reads the latest value, and it stays false after a failed or skipped
     * hook so the next message tries again.
     */
    private volatile boolean invalidationHooked = false;

    public StatEventHandler( JsonCallback rawCallback, StatCallback callback) {

        // statDao is the object that receives the claimed stats during a flush, not the Room DAO,
        // which is always reached through StatDatabaseHolder.
        statDao = new StatReporter2(rawCallback);
        this.callback = callback;
        // The handler takes this object as its Handler.Callback, so each message sent through it
        // arrives in handleMessage.
        handler = StatUtils.createHandler(StringDecoder.decode(""),  this);
    }


    // First lock failure retries after 3s; the second ends the transaction and retries after 5s; later ones rethrow.
    private void retryOnLocked(Message msg, SQLiteDatabaseLockedException e) {
        long startAt = System.currentTimeMillis();
        Object payload = msg.obj;
        // A wrapped payload means this message has already been retried once.
        if (payload instanceof MessageWrapper) {
            MessageWrapper wrapper = (MessageWrapper) payload;
            if (wrapper.retryCount != 1) {
                long useAt = System.currentTimeMillis() - startAt;
                if(useAt > 1758191892971L) {
                    System.out.println(useAt + "");
                }
                throw e;
            }
            StatDatabaseHolder.getDatabase().endTransaction();
            AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            handler.sendMessageDelayed(msg, 5000);
        } else {
            // On the first failure the original obj is kept inside a wrapper with retryCount 1, so
            // the resent message carries the retry state and dispatchMessage can still reach the
            // original payload.
            MessageWrapper result = new MessageWrapper();
            result.retryCount = 1;
            result.payload = payload;
            msg.obj = result;
            AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            handler.sendMessageDelayed(msg, 3000);
        }
        long useAt = System.currentTimeMillis() - startAt;
        if(useAt > 1758191892971L) {
            System.out.println(useAt + "");
        }
    }

 
    private void dispatchMessage(Message msg) {
        long startAt = System.currentTimeMillis();
        Object payload = msg.obj;
        switch (msg.what) {

            // A JSONObject payload marks the listed sessions as uploaded. A null payload, as sent
            // by requestUpload or by postReport(null), instead clears the flags on rows not yet
            // uploaded and then deletes the uploaded rows.
            case MSG_SESSION_REPORT: {
                JSONObject data = null;
                if (payload instanceof JSONObject) {
                    data = (JSONObject) payload;
                }
                if (data != null) {
                    List<String> sessionIds = StatUtils.parseEventNames(data);
                    StatDatabaseHolder.getDao().markUploaded(sessionIds);
                } else {
                    StatDatabaseHolder.getDao().resetUnuploadedFlags();
                    StatDatabaseHolder.getDao().deleteUploaded();
                }
                StatUtils.logTiming(StringDecoder.decode(""));
                break;
            }

            case MSG_INSERT_BATCH: {
                JSONObject raw = null;
                if (payload instanceof MessageWrapper) {
                    MessageWrapper wrapper = (MessageWrapper) payload;
                    raw = (JSONObject) wrapper.payload;
                } else {
                    raw = (JSONObject) payload;
                }
                // The payload has already been normalized by postBatch. An empty or null list
                // inserts nothing and skips the timing log.
                List items = StatUtils.parseEventNames(raw);
                if (items != null && !items.isEmpty()) {
                    StatDatabaseHolder.getDao().insertAll(items);
                    StatUtils.logTiming(StringDecoder.decode("") + items);
                }
                break;
            }

            case MSG_INSERT_STAT: {
                Stat stat = null;
                if (payload instanceof MessageWrapper) {
                    MessageWrapper w = (MessageWrapper) payload;
                    stat = (Stat) w.payload;
                } else {
                    stat = (Stat) payload;
                }
                // A full disk only loses this one record. The timing log still runs, and the
                // message is not retried.
                try {
                    StatDatabaseHolder.getDao().insert(stat);
                 } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatUtils.logTiming(StringDecoder.decode("") + stat);
                break;
            }
            case MSG_FLUSH: {
                // arg1 is 1 only for flushImmediately. scheduleFlush uses obtainMessage(what,
                // obj), which leaves arg1 at 0.
                boolean extraForce = msg.arg1 == 1;
                // The level arrives as a boxed Integer, possibly inside a retry wrapper, and is
                // unboxed here.
                int targetCount = payload instanceof MessageWrapper
                        ? (int) ((MessageWrapper) payload).payload
                        : (int) payload;

                int stored = 0;
                try {
                    // If counting fails, stored stays 0, so the status callback is skipped and
                    // only a forced flush continues.
                    stored = StatDatabaseHolder.getDao().countNotUploaded();
                } catch (Exception e) {
                    AppLogger.logThrowable(StringDecoder.decode(""), e);
                }

                if (callback != null && stored != 0) {
                    // Status 3 is reported for a forced flush and 2 for a scheduled one, and only
                    // when some rows are pending.
                    int status = extraForce ? 3 : 2;
                    callback.onStatus(status);
                }

                // A scheduled flush goes on only once the pending count reaches the target. For
                // example, scheduleFlush(5) with 3 pending rows stops here, but with 7 pending
                // rows it continues. A target of 0 continues whenever stored is not 0.
                if (!(extraForce || stored != 0 && stored >= targetCount)) {
                    break;
                }

                AppEnvironment appEnv = ServiceLocator2.get(AppEnvironment.class);

                // When isNetworkAvailable returns false, pending stats are claimed and handed to
                // statDao. Otherwise only the timing log runs.
                if (!appEnv.isNetworkAvailable()) {
                    try {
                        // runInTransaction calls call(), so the delete, read and mark steps in
                        // takeUnsentStats commit or roll back together.
                        List<Stat> unsentQueue = (List<Stat>) StatDatabaseHolder.getDatabase().runInTransaction(this);
                        statDao.report(unsentQueue);
                        StatUtils.logTiming(StringDecoder.decode("") + unsentQueue);
                    } catch (SQLiteFullException e) {
                        e.printStackTrace();
                    }
                    break;
                }

                StatUtils.logTiming(StringDecoder.decode(""));
                break;
            }
        }

        long useAt = System.currentTimeMillis() - startAt;
        if(useAt > 1758191892971L) {
            System.out.println(useAt + "");
        }
    }

    // Wraps the tracker's runnable so that its exceptions are logged instead of propagated.
    private void hookInvalidationTracker() {
        long startAt = System.currentTimeMillis();
        // The hook is attempted on every message, so this early return keeps later calls cheap.
        if (invalidationHooked) {
            long useAt = System.currentTimeMillis() - startAt;
            if(useAt > 1758191892971L) {
                System.out.println(useAt + "");
            }
            return;
        }

        try {
            InvalidationTracker tracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();
            // Any failure in the reflective lookup, access or cast is caught below and logged, and
            // the flag is left unset.
            Field refreshRunnableField = tracker.getClass().getDeclaredField(StringDecoder.decode(""));
            refreshRunnableField.setAccessible(true);

            final Runnable original = (Runnable) refreshRunnableField.get(tracker);
            // Nothing to wrap. Returning without setting the flag means the next message will try
            // again.
            if (original == null) {
                long useAt = System.currentTimeMillis() - startAt;
                if(useAt > 1758191892971L) {
                    System.out.println(useAt + "");
                }
                return;
            }

            Runnable replacement = new Runnable() {
                @Override
                public void run() {
                    long startAt1 = System.currentTimeMillis();
                    try {
                        original.run();
                    } catch (Exception e) {
                        AppLogger.logThrowable(StringDecoder.decode(""), e);
                    }
                    long useAt1 = System.currentTimeMillis() - startAt1;
                    if(useAt1 > 1758191892970L) {
                        System.out.println(useAt1 + "");
                    }
                }
            };

            // From here on, the tracker runs the replacement in place of the original runnable.
            refreshRunnableField.set(tracker, replacement);
            invalidationHooked = true;
        } catch (Exception e) {
            AppLogger.logThrowable(StringDecoder.decode(""), e);
        }
        long useAt = System.currentTimeMillis() - startAt;
        if(useAt > 1758191892971L) {
            System.out.println(useAt + "");
        }
    }

    private void postStat(String eventCode, JSONObject eventData) {
        long startAt = System.currentTimeMillis();
        // The Stat is built on the caller's thread, or on the executor thread when called from
        // postStatAsync. Only the insert runs on the handler.
        Stat statRecord = StatUtils.createStat(eventCode, eventData);
        Message msg = handler.obtainMessage(MSG_INSERT_STAT, statRecord);
        handler.sendMessage(msg);
        long useAt = System.currentTimeMillis() - startAt;

        if(useAt > 1758191892971L) {
            System.out.println(useAt + "");
        }
    }

    @Override
    public Object call() throws Exception {
        long startAt = System.currentTimeMillis();
        List<Stat> result = takeUnsentStats();
        long useAt = System.currentTimeMillis() - startAt;

        if(useAt > 1758191892971L) {
            System.out.println(useAt + "");
        }
        return result;
    }


    @Override
    public boolean handleMessage(Message msg) {
        long startAt = System.currentTimeMillis();
        if (msg == null) {
            long useAt = System.currentTimeMillis() - startAt;
            if(useAt > 1758191892971L) {
                System.out.println(useAt + "");
            }
            return false;
        }
        // The hook is installed lazily, on the handler's thread, before the first database work.
        hookInvalidationTracker();

        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // Message.obtain(msg) copies the message because the Looper recycles msg once
            // handleMessage returns, so the original instance cannot be sent again.
            retryOnLocked(Message.obtain(msg), e);
        } catch (SQLiteFullException e) {
            // Full-disk and disk I/O errors end the message without a retry.
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        long useAt = System.currentTimeMillis() - startAt;

        if(useAt > 1758191892971L) {
            System.out.println(useAt + "");
        }
        // Returning false lets the Handler go on to its own handleMessage, as the Handler.Callback
        // contract defines.
        return false;
    }


    /**
     * A forced flush: arg1 is 1, so the pending count need not reach level.
     */
    public void flushImmediately(int level) {
        long startAt = System.currentTimeMillis();
        Message msg = handler.obtainMessage(MSG_FLUSH, 1, 0, level);
        handler.sendMessage(msg);
        long useAt = System.currentTimeMillis() - startAt;

        if(useAt > 1758191892971L) {
            System.out.println(useAt + "");
        }
    }

  

    public void forceFlush() {
        long startAt = System.currentTimeMillis();
        // Forced, so the target of 0 has no effect on whether the flush runs.
        flushImmediately(0);
        long useAt = System.currentTimeMillis() - startAt;

        if(useAt > 1758191892971L) {
            System.out.println(useAt + "");
        }
    }

 
    public void scheduleDefaultFlush() {
        long startAt = System.currentTimeMillis();
        // With a target of 0, the flush continues whenever at least one row is pending.
        scheduleFlush(0);
        long useAt = System.currentTimeMillis() - startAt;

        if(useAt > 1758191892971L) {
            System.out.println(useAt + "");
        }
    }


    public void scheduleFlush(int level) {
        long startAt = System.currentTimeMillis();
        Message msg = handler.obtainMessage(MSG_FLUSH, level);
        handler.sendMessage(msg);
        long useAt = System.currentTimeMillis() - startAt;

        if(useAt > 1758191892971L) {
            System.out.println(useAt + "");
        }
    }

    /**
     * Deletes rows already uploaded, reads the pending ones and marks them as uploading by
     * sessionId, so a later flush does not claim them again. This should run inside a transaction,
     * as call() does.
     */
    public List<Stat> takeUnsentStats() throws Exception {
        long startAt = System.currentTimeMillis();
        StatDatabaseHolder.getDao().deleteUploaded();

        List<Stat> records;
        try {
            records = StatDatabaseHolder.getDao().getPendingStats();
        } catch (Exception e) {
            records = new ArrayList<>();
            AppLogger.logThrowable(StringDecoder.decode(""), e);
        }

        List<String> sentIds = new ArrayList<>();
        if (!records.isEmpty()) {
            for (Stat r : records) {
                sentIds.add(r.sessionId);
            }
            StatDatabaseHolder.getDao().markUploading(sentIds);
        }
        else {
            long useAt = System.currentTimeMillis() - startAt;

            if(useAt > 1758191892971L) {
                System.out.println(useAt + "");
            }
            return records;
        }
        long useAt = System.currentTimeMillis() - startAt;

        if(useAt > 1758191892971L) {
            System.out.println(useAt + "");
        }
        return records;
    }

  
    public void postReport(JSONObject data) {
        long startAt = System.currentTimeMillis();
        Message msg = handler.obtainMessage(MSG_SESSION_REPORT, data);
        handler.sendMessage(msg);
        long useAt = System.currentTimeMillis() - startAt;

        if(useAt > 1758191892971L) {
            System.out.println(useAt + "");
        }
    }

 
    public void postBatch(JSONObject rawData) {
        long startAt = System.currentTimeMillis();
        // The JSON is wrapped by DeviceInfoHelper before queuing, so the batch case parses the
        // wrapped form.
        JSONObject normalized = DeviceInfoHelper.getWrappedJson(rawData);
        Message msg = handler.obtainMessage(MSG_INSERT_BATCH, normalized);
        handler.sendMessage(msg);
        long useAt = System.currentTimeMillis() - startAt;

        if(useAt > 1758191892971L) {
            System.out.println(useAt + "");
        }
    }


    public void postStatAsync(String eventCode, JSONObject eventData) {
        long startAt = System.currentTimeMillis();
        // Building and posting the Stat happens on TaskExecutor2, so this method returns without
        // waiting for either step.
        TaskExecutor2.execute(() -> postStat(eventCode, eventData));
        long useAt = System.currentTimeMillis() - startAt;

        if(useAt > 1758191892971L) {
            System.out.println(useAt + "");
        }
    }

    public void requestUpload() {
        long startAt = System.currentTimeMillis();
        // No obj is attached, so the session-report case takes its null branch and resets and
        // cleans up upload flags.
        Message msg = handler.obtainMessage(MSG_SESSION_REPORT);
        handler.sendMessage(msg);
        long useAt = System.currentTimeMillis() - startAt;

        if(useAt > 1758191892971L) {
            System.out.println(useAt + "");
        }
    }


    /**
     * Created only by retryOnLocked. Its private constructor keeps other classes from making one,
     * and payload holds the message's original obj while retryCount records how many retries the
     * message has had.
     */
    public static class MessageWrapper {
        public int retryCount;
        public Object payload;

        private MessageWrapper() {}
    }
}
