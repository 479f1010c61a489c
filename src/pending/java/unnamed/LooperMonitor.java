/*
 * Runs registered runnables at offsets from the start of each main-thread message dispatch by
 * replacing the main Looper's message-logging Printer. That printer sees the Looper's dispatch and
 * finish lines and calls onDispatchStart and onDispatchFinished. These record uptime and post
 * messages 0 and 1 to a handler on a worker thread. handleMessage then runs the batches in
 * delayedTasks by their delay key, chaining message 2 for each later batch, while tasks keyed
 * Integer.MAX_VALUE run when the dispatch finishes. The singleton installs itself on construction,
 * and any earlier printer keeps receiving every line.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Printer;
import android.util.SparseArray;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 利用android主线程Looper类的特性实现延时任务调度
 */
public class LooperMonitor implements Handler.Callback {

    private static volatile LooperMonitor instance;
    private static Printer originalPrinter;

    /**
     * Matches the two Looper line prefixes, then forwards the line to the earlier printer unless
     * that printer is this one, which would recurse forever.
     */
    private static final Printer loggingPrinter = new Printer() {

        @Override
        public void println(String x1) {

            if (x1 == null) {
                return;
            }

            if (x1.startsWith(">>>>> Dispatching")) {
                // 开始分发消息
                LooperMonitor.getInstance().onDispatchStart(x1);

            } else if (x1.startsWith("<<<<< Finished")) {
                // 分发消息结束
                LooperMonitor.getInstance().onDispatchFinished(x1);
            }

            if (LooperMonitor.getOriginalPrinter() != null && LooperMonitor.getOriginalPrinter() != LooperMonitor.getLoggingPrinter()) {
                LooperMonitor.getOriginalPrinter().println(x1);
            }
        }
    };

    private Handler handler;
    /**
     * Keyed by delay in milliseconds from dispatch start; SparseArray keeps keys ascending, so
     * index order is run order and an Integer.MAX_VALUE key is always last.
     */
    private final SparseArray<List<Runnable>> delayedTasks;
    /**
     * Index into delayedTasks of the next batch to run in the current dispatch; message 0 resets
     * it to zero.
     */
    private int batchIndex;
    private final List<Printer> dispatchPrinters, finishPrinters;
    private long dispatchStartTime, finishTime;
    private boolean installed;
    private boolean traceStarted;

    private LooperMonitor() {
        super();
        batchIndex = 0;
        delayedTasks = new SparseArray<>();
        dispatchPrinters = new LinkedList<>();
        finishPrinters = new LinkedList<>();
        installed = false;
        HandlerThread handlerThread = WorkerThreads.getHandlerThread();
        // Messages are handled on the worker thread's looper, so tasks run off the main thread
        // while it dispatches.
        this.handler = new Handler(handlerThread.getLooper(), this);
        this.install();
    }

    private Printer getSystemLogging() {

        try {
            // Reads the Looper's private logging field by reflection so an existing printer can be
            // chained; any failure is logged and yields null, leaving nothing to forward to.
            Class looperClass = Class.forName("android.os.Looper");
            Field field = looperClass.getDeclaredField("mLogging");
            field.setAccessible(true);
            return (Printer) field.get(Looper.getMainLooper());
        } catch (Exception e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    private synchronized void dispatchPrint(List<? extends Printer> list, String msg) {
        try {
            // The catch sits outside the loop, so a printer that throws stops the rest of the list
            // for this line.
            if (list != null && !list.isEmpty()) {
                for (Printer printer : list) {
                    printer.println(msg);
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }

    public static LooperMonitor getInstance() {

        if (instance == null) {
            synchronized (LooperMonitor.class) {
                if (instance == null) {
                    instance = new LooperMonitor();
                }
            }
        }
        return instance;
    }

    private static void runAll(List<? extends Runnable> list) {
        try {
            // As with printers, a runnable that throws skips the rest of its batch.
            if (list != null && !list.isEmpty()) {
                for (Runnable runnable : list) {
                    runnable.run();
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }

    public static Printer getLoggingPrinter() {
        return loggingPrinter;
    }

    private List<Runnable> batchAt(int index) {
        synchronized (this.delayedTasks) {
            return new ArrayList<>(this.delayedTasks.valueAt(index));
        }
    }

    public static Printer getOriginalPrinter() {
        return originalPrinter;
    }

    @Override
    public boolean handleMessage(Message msg) {


        try {
            // Another start message is still queued, so this one is skipped and the queued one
            // schedules from the later dispatch start.
            if (this.handler.hasMessages(0)) {
                return true;
            }

            switch (msg.what) {
                case 0:
                    // 开始分发消息
                    this.batchIndex = 0;
                    // keyAt(0) is the smallest delay, so only a batch keyed zero runs at once;
                    // batchIndex then points at the next key.
                    if (this.delayedTasks.size() != 0 && this.delayedTasks.keyAt(0) == 0) {
                        // 执行delay = 0的任务
                        runAll(batchAt(0));
                        this.batchIndex++;
                    }
                    break;

                case 1:
                    // 分发消息完成
                    this.handler.removeMessages(2);
                    // The largest key sits at the end; pending batch messages were removed first,
                    // so only this finish batch runs now.
                    if (this.delayedTasks.size() != 0 && delayedTasks.keyAt(this.delayedTasks.size() - 1) == Integer.MAX_VALUE) {
                        // 执行delay = Integer.MAX_VALUE的任务
                        runAll(batchAt(this.delayedTasks.size() - 1));
                    }
                    return true;

                case 2:
                    // 执行批量任务
                    runAll(batchAt(this.batchIndex));
                    this.batchIndex++;
            }

            if (this.batchIndex >= this.delayedTasks.size()) {
                // 所有任务执行完毕
                return true;
            }

            // Example with keys 0, 100 and Integer.MAX_VALUE: message 0 runs key 0 and sets
            // batchIndex to 1, so message 2 is posted for dispatchStartTime + 100; that run sets
            // batchIndex to 2, whose key is Integer.MAX_VALUE, so nothing more is posted.
            long delay = this.delayedTasks.keyAt(this.batchIndex);
            if (delay == Integer.MAX_VALUE) {
                // delay = Integer.MAX_VALUE的任务，会在分发消息结束时候执行，这里不需要执行
                return true;
            }

            // Uses the same uptime clock as dispatchStartTime; if the dispatch finishes first,
            // onDispatchFinished removes this message and the batch does not run for that
            // dispatch.
            this.handler.sendEmptyMessageAtTime(2, this.dispatchStartTime + delay);
            return true;
        } catch (Throwable localThrowable) {
            return true;
        }
    }

    /**
     * A single entry under delayMillis with no spacing.
     */
    public void postDelayed(long delayMillis, Runnable command) {
        scheduleTask(delayMillis, command, 1, 0L);
    }

    /**
     * 安装
     */
    public void install() {

        // The guard stops repeat calls from reading back loggingPrinter and losing the earlier
        // printer.
        if (this.installed) {
            return;
        }

        this.installed = true;
        originalPrinter = getSystemLogging();
        // If ours is already installed there is no other printer to forward to.
        if (originalPrinter == loggingPrinter) {
            originalPrinter = null;
        }

        Looper.getMainLooper().setMessageLogging(loggingPrinter);
    }

    /**
     * 消息分发结束
     *
     * @param dispatchContent 分发消息内容
     */
    public void onDispatchFinished(String dispatchContent) {

        finishTime = SystemClock.uptimeMillis();
        try {
            // Cancels any batch still waiting so it cannot fire after the dispatch it was timed
            // against.
            this.handler.removeMessages(2);
            this.dispatchPrint(finishPrinters, dispatchContent);
            this.handler.sendEmptyMessage(1);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * 延时任务调度
     */
    public void scheduleTask(long delay, Runnable runnable, int batchCount, long preDelay) {
        if (delay < 0) {
            return;
        }

        // Adds the runnable batchCount times, each preDelay later: delay 100, batchCount 3 and
        // preDelay 50 give keys 100, 150 and 200. The key is the delay cast to int.
        for (int i = 0; i < batchCount; i++) {
            List<Runnable> list = this.delayedTasks.get((int) delay);
            if (list == null) {
                synchronized (this.delayedTasks) {
                    list = this.delayedTasks.get((int) delay);
                    if (list == null) {
                        list = new LinkedList<>();
                        this.delayedTasks.put((int) delay, list);
                    }
                }
            }

            // Appends, so a runnable added twice under one key runs twice per batch.
            synchronized (this.delayedTasks) {
                list.add(runnable);
            }
            delay += preDelay;
        }
    }

    /**
     * 开始分发消息
     *
     * @param dispatchContent 分发消息内容
     */
    public void onDispatchStart(String dispatchContent) {

        // Tracer.start is called only on the first dispatch seen.
        if (!traceStarted) {
            Tracer.start(32L);
            traceStarted = true;
        }

        // Base time for every message 2 posted during this dispatch.
        dispatchStartTime = SystemClock.uptimeMillis();
        try {
            this.dispatchPrint(this.dispatchPrinters, dispatchContent);
            this.handler.sendEmptyMessage(0);
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }
}
