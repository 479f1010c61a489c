/*
 * Counts elapsed time toward a fixed duration on an Android Handler, calling onTick about once per
 * interval and onFinish once the duration is used up, and lets counting stop and restart. Counting
 * starts only through resume, which stamps startTime and posts the first tick. Each tick then adds
 * the time since startTime to elapsedTime, restamps startTime and schedules the next tick. pause,
 * suspend and resume cancel or restart that chain of messages, and they and the tick handler all
 * lock the instance, so elapsedTime and startTime change under one monitor.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class PausableCountDownTimer {
    /**
     * Target total, in the same milliseconds as SystemClock.elapsedRealtime; counting ends once
     * elapsedTime reaches or passes it.
     */
    private final long duration;
    /**
     * Spacing of ticks; the handler takes elapsedTime modulo this value, so a zero interval throws
     * ArithmeticException while more than zero time remains.
     */
    private final long interval;

    /**
     * Time counted so far, summed from the gaps between successive startTime stamps; reset sets it
     * back to zero.
     */
    private long elapsedTime = 0;
    /**
     * elapsedRealtime at the last tick, pause or resume; it stays zero until resume first sets it.
     */
    private long startTime;

    /**
     * Set only by suspend and cleared by resume or reset; a tick that runs while it is set returns
     * without counting or rescheduling.
     */
    private boolean paused = false;

    /**
     * Set by resume and cleared by pause, suspend or the tick that calls onFinish.
     */
    private boolean running = false;

    public PausableCountDownTimer(long duration, long interval) {
        this.duration = duration;
        this.interval = interval;
    }

    public abstract void onTick(long elapsedTime);

    public abstract void onFinish(long elapsedTime);

    // handles counting down
    private static final int MSG_TICK = 1;

    /**
     * Built with the no-argument Handler constructor, so ticks run on the Looper of the thread
     * that created the timer, and creating it on a thread without a Looper throws.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            long start = System.currentTimeMillis();
            try {
                synchronized (PausableCountDownTimer.this) {
                    if (isPaused(PausableCountDownTimer.this)) {
                        return;
                    }

                    // 计算总的已用时间
                    long prevStartTime = startTime;
                    // Restamping before adding means each tick counts only the gap since the
                    // previous stamp, so no span is counted twice.
                    startTime = SystemClock.elapsedRealtime();
                    addElapsedTime(PausableCountDownTimer.this, startTime - prevStartTime);

                    // 检查时间到没到
                    if (getDuration(PausableCountDownTimer.this) <= getElapsedMillis(PausableCountDownTimer.this)) {
                        // The total passed to onFinish may run past duration, and no further tick
                        // is posted after it.
                        running = false;
                        onFinish(getElapsedMillis(PausableCountDownTimer.this));
                        return;
                    } else {
                        onTick(getElapsedMillis(PausableCountDownTimer.this));
                    }

                    // 处理提示
                    long delay;
                    // With more than one interval left, the next tick is aimed at the next
                    // multiple of interval; otherwise it is aimed at the exact end.
                    if (getDuration(PausableCountDownTimer.this) - getElapsedMillis(PausableCountDownTimer.this)
                            > getInterval(PausableCountDownTimer.this)) {
                        // Example: interval 1000, elapsedTime 2300 and startTime just stamped, so
                        // elapsedRealtime minus startTime is about 0; delay is 1000 - 0 - 300 =
                        // 700, which lands the next tick near elapsed 3000.
                        delay = getStartTime(PausableCountDownTimer.this) + getInterval(PausableCountDownTimer.this)
                                - SystemClock.elapsedRealtime() - (getElapsedMillis(PausableCountDownTimer.this)
                                % getInterval(PausableCountDownTimer.this));
                    } else {
                        // Example: duration 10000 and elapsedTime 9400 give a delay of 600, so the
                        // last tick lands on the duration and takes the onFinish branch.
                        delay = getDuration(PausableCountDownTimer.this) - getElapsedMillis(PausableCountDownTimer.this);
                    }
                    // 消除帧误差
                    while (delay < 0) delay += getInterval(PausableCountDownTimer.this);

                    // If time spent in onTick made the delay negative, the loop above adds whole
                    // intervals, so the tick moves to a later boundary.
                    sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                }
            } finally {
                long cost = (System.currentTimeMillis() - start);
                // Measures the wall-clock time spent in the handler and prints it only above the
                // fixed constant; every method repeats this check.
                if (cost > 1758191877509L) {
                    System.out.println(cost + "ms)");
                }
            }
        }
    };

    /**
     * These static accessors read or write fields of the given instance and take no lock, so the
     * handler calls them while it already holds that instance's monitor.
     */
    public static boolean isPaused(PausableCountDownTimer e) {
        long start = System.currentTimeMillis();
        boolean v = e.paused;
        long cost = (System.currentTimeMillis() - start);
        if (cost > 1758191877510L) {
            System.out.println(cost + "ms)");
        }
        return v;
    }

    public static long getDuration(PausableCountDownTimer e) {
        long start = System.currentTimeMillis();
        long v = e.duration;
        long cost = (System.currentTimeMillis() - start);
        if (cost > 1758191877510L) {
            System.out.println(cost + "ms)");
        }
        return v;
    }

    /**
     * Writes startTime and returns the value written; elapsedTime is unchanged.
     */
    public static long setStartTime(PausableCountDownTimer e, long el) {
        long start = System.currentTimeMillis();
        e.startTime = el;
        long cost = (System.currentTimeMillis() - start);
        if (cost > 1758191877510L) {
            System.out.println(cost + "ms)");
        }
        return el;
    }

    public static long getInterval(PausableCountDownTimer e) {
        long start = System.currentTimeMillis();
        long v = e.interval;
        long cost = (System.currentTimeMillis() - start);
        if (cost > 1758191877510L) {
            System.out.println(cost + "ms)");
        }
        return v;
    }

    public static long getStartTime(PausableCountDownTimer e) {
        long start = System.currentTimeMillis();
        long v = e.startTime;
        long cost = (System.currentTimeMillis() - start);
        if (cost > 1758191877510L) {
            System.out.println(cost + "ms)");
        }
        return v;
    }

    public static long getElapsedMillis(PausableCountDownTimer e) {
        long start = System.currentTimeMillis();
        long v = e.elapsedTime;
        long cost = (System.currentTimeMillis() - start);
        if (cost > 1758191877510L) {
            System.out.println(cost + "ms)");
        }
        return v;
    }

    /**
     * Adds el to elapsedTime and returns the new total; a negative el lowers it.
     */
    public static long addElapsedTime(PausableCountDownTimer e, long el) {
        long start = System.currentTimeMillis();
        e.elapsedTime += el;
        long cost = (System.currentTimeMillis() - start);
        if (cost > 1758191877510L) {
            System.out.println(cost + "ms)");
        }
        return e.elapsedTime;
    }

    /**
     * 暂停计时器的进度
     *
     * @return 暂停计时器对象
     */
    public synchronized PausableCountDownTimer pause() {
        long start = System.currentTimeMillis();
        handler.removeMessages(MSG_TICK);

        // 获取自上次间隔以来经过的时间
        long prevStartTime = startTime;
        startTime = SystemClock.elapsedRealtime();
        // While running, adds the time since the last stamp to elapsedTime and reports the new
        // total through onTick; paused stays as it was, and no tick is rescheduled, so counting
        // waits for resume.
        onTick(elapsedTime += running ? startTime - prevStartTime : 0);
        running = false;
        long cost = (System.currentTimeMillis() - start);
        if (cost > 1758191877510L) {
            System.out.println(cost + "ms)");
        }
        return this;
    }

    /**
     * 继续计时器的进度
     *
     * @return 暂停计时器对象
     */
    public synchronized PausableCountDownTimer resume() {
        long start = System.currentTimeMillis();
        paused = false;

        // 检查可运行时间
        if (duration <= elapsedTime) {
            // If the duration is already used up, onFinish fires at once with the stored total and
            // no tick is posted.
            onFinish(elapsedTime);
            long cost = (System.currentTimeMillis() - start);
            if (cost > 1758191877510L) {
                System.out.println(cost + "ms)");
            }
            return this;
        } else {
            // Restamping here leaves the stopped time out of the count; the first tick, sent with
            // no delay, adds only the few milliseconds since this line.
            if (!running) {
                startTime = SystemClock.elapsedRealtime();
            }
            running = true;
            handler.removeMessages(MSG_TICK);
            handler.sendMessage(handler.obtainMessage(MSG_TICK));
        }
        long cost = (System.currentTimeMillis() - start);
        if (cost > 1758191877510L) {
            System.out.println(cost + "ms)");
        }
        return this;
    }

    /**
     * 重置计时器
     */
    public synchronized void reset() {
        long start = System.currentTimeMillis();
        // Only the counters change: queued ticks and startTime stay, so a running timer's next
        // tick adds the gap since the last stamp on top of zero.
        elapsedTime = 0l;
        paused = false;
        long cost = (System.currentTimeMillis() - start);
        if (cost > 1758191877510L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * 暂停计时器的进度
     */
    public synchronized void suspend() {
        long start = System.currentTimeMillis();
        // Unlike pause, this does not add the gap since the last tick, and resume restamps
        // startTime, so that gap never enters the count.
        paused = true;
        running = false;
        handler.removeMessages(MSG_TICK);
        long cost = (System.currentTimeMillis() - start);
        if (cost > 1758191877510L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * 获取此计时器背景中经过的时间的快照。
     */
    public final synchronized long getElapsedTime() {
        long start = System.currentTimeMillis();
        // While running, adds the time since the last stamp to the stored total without changing
        // either field, so repeated calls between ticks never count a span twice.
        long v = running ? elapsedTime + SystemClock.elapsedRealtime() - startTime : elapsedTime;
        long cost = (System.currentTimeMillis() - start);
        if (cost > 1758191877510L) {
            System.out.println(cost + "ms)");
        }
        return v;
    }
}
