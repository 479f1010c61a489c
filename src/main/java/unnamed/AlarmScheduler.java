/*
 * Runs callbacks keyed by an integer task ID from AlarmManager alarms. On first use, schedule
 * registers one private broadcast receiver, stores the callback and sets an alarm whose
 * PendingIntent carries the task ID. When the broadcast arrives, the receiver looks up the
 * callback under the same lock that schedule and cancel hold. Each instance's action string
 * contains the package name and its own name, so instances with different names do not see each
 * other's alarms.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

/**
 * 基于系统闹钟（AlarmManager）的定时任务：按任务 ID 安排一次性或周期性的闹钟，到点回调
 */
public class AlarmScheduler {
    private static final String EXTRA_TASK_ID = "task_id";

    private final Context context;
    private final AlarmManager alarmManager;
    private final String action;
    private final SparseArray<AlarmCallback> callbacks = new SparseArray<>();
    private BroadcastReceiver receiver;

    /**
     * 闹钟到点回调
     */
    public interface AlarmCallback {
        void onAlarm(int taskId);
    }

    public AlarmScheduler(Context context, String name) {
        this.context = context.getApplicationContext();
        this.alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
        // Example: package p and name sync give the action p.alarm.sync.
        this.action = this.context.getPackageName() + ".alarm." + name;
    }

    /**
     * 安排任务：delay 毫秒后首次回调，repeating 时此后每 period 毫秒回调一次
     */
    public synchronized void schedule(int taskId, long delay, long period, boolean repeating, AlarmCallback callback) {
        registerReceiver();
        // A later schedule with the same ID replaces the callback, and because the PendingIntent
        // matches, it also replaces the pending alarm.
        callbacks.put(taskId, callback);
        PendingIntent operation = createOperation(taskId);
        // Elapsed-realtime time keeps counting through deep sleep and ignores wall-clock changes.
        // Example: delay 5000, period 60000 and repeating true fire at now plus 5 s and then about
        // every 60 s; period is ignored when repeating is false.
        long triggerAt = SystemClock.elapsedRealtime() + delay;
        if (repeating) {
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, period, operation);
        } else {
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, operation);
        }
    }

    /**
     * 取消任务的闹钟
     */
    public synchronized void cancel(int taskId) {
        alarmManager.cancel(createOperation(taskId));
        callbacks.remove(taskId);
    }

    private PendingIntent createOperation(int taskId) {
        Intent intent = new Intent(action);
        // The explicit package, together with the non-exported receiver, keeps the broadcast
        // inside the app.
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_TASK_ID, taskId);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // Using taskId as the request code gives each task its own PendingIntent, which cancel
        // recreates to match the alarm.
        return PendingIntent.getBroadcast(context, taskId, intent, flags);
    }

    private void registerReceiver() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra reads as -1, which finds no callback unless a task was scheduled
                // with that ID.
                onAlarm(intent.getIntExtra(EXTRA_TASK_ID, -1));
            }
        };
        ContextCompat.registerReceiver(context, receiver, new IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void onAlarm(int taskId) {
        AlarmCallback callback;
        synchronized (this) {
            callback = callbacks.get(taskId);
        }
        if (callback != null) {
            callback.onAlarm(taskId);
        }
    }
}
