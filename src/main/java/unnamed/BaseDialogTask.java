/*
 * Repeating main-thread timer that calls run every timeoutMillis while resumed. onResume starts a
 * round from now, and onTimeout runs the task and schedules the next round. onPause drops the
 * pending timeout, and finishTask stops the timer for good. Instances start paused, so nothing
 * fires before the first onResume.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 防沉迷计时任务：回到前台时开始计时，每过 timeoutMillis 超时一次并执行，退到后台时暂停，结束后不再执行
 */
public abstract class BaseDialogTask implements Runnable {
    /** 默认每 10 秒执行一次 */
    private static final long DEFAULT_TIMEOUT_MILLIS = 10 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeoutRunnable = this::onTimeout;
    private long timeoutMillis = DEFAULT_TIMEOUT_MILLIS;
    private long startTime;
    private boolean paused = true;
    private boolean finished;

    /**
     * A new timeout applies at the next reschedule; a timeout already posted keeps its delay.
     */
    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    /** 取消尚未到时的超时 */
    public void clearState() {
        handler.removeCallbacks(timeoutRunnable);
        startTime = 0;
    }

    public void recordStartTime(long startTime) {
        this.startTime = startTime;
    }

    /** 从记录的开始时间起重新计时 */
    public void onCountdownReset() {
        if (finished || paused) {
            return;
        }
        handler.removeCallbacks(timeoutRunnable);
        // The delay counts from the recorded start and never goes below zero; e.g. start 1000,
        // timeout 10000 and now 4000 give 7000 ms.
        long delay = Math.max(0, startTime + timeoutMillis - System.currentTimeMillis());
        handler.postDelayed(timeoutRunnable, delay);
    }

    /** 到时：执行一次，未结束则开始下一轮 */
    public void onTimeout() {
        run();
        if (!finished && !paused) {
            // The next round starts when run returns, so a slow run stretches the interval.
            recordStartTime(System.currentTimeMillis());
            onCountdownReset();
        }
    }

    public void onPause() {
        paused = true;
        handler.removeCallbacks(timeoutRunnable);
    }

    public void onResume() {
        paused = false;
        if (!finished) {
            clearState();
            recordStartTime(System.currentTimeMillis());
            onCountdownReset();
        }
    }

    /** 结束任务，之后不再计时 */
    public void finishTask() {
        finished = true;
        clearState();
    }
}
