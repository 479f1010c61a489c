/*
 * Answers length, timestamp and status queries and posts notifications through the
 * ProcessInitializer singleton. Once it reports initialized, the call goes straight to it; before
 * that, the call is wrapped in a ValueTask. postAndWait wraps that task in a TaskRunnable,
 * enqueues it and blocks the caller on the runnable's monitor. The block ends when run() sets done
 * and notifies, or after 200 seconds. Each anonymous task stores its result in a field that
 * getValue() returns after the wait, so the result only reflects the call once the task has
 * actually run.
 */
package unnamed;

import android.app.Notification;
import android.os.Looper;

import java.io.File;

public class MainThreadRunner2 {

    /**
     * Work item whose execute() performs the call and stores its result, which getValue() hands
     * back afterwards; callers cast that Object to the boxed type the task stores, such as Long or
     * Byte.
     */
    public interface ValueTask {
        void execute();

        Object getValue();
    }

    public static class TaskRunnable implements Runnable {
        /**
         * Written only inside run() while holding the runnable's monitor, and read by postAndWait
         * while holding that same monitor.
         */
        private boolean done = false;

        private final ValueTask task;

        public TaskRunnable(ValueTask task) {
            this.task = task;
        }

        public boolean isDone() {
            return done;
        }

        @Override
        public void run() {
            // Holding the monitor through execute() means run() cannot set done or notify until
            // the enqueuing caller has released the lock inside wait(), so the notifyAll can never
            // fire before the caller is waiting.
            synchronized (this) {
                task.execute();
                done = true;
                this.notifyAll();
            }
        }
    }

    // Hands the task over and blocks until it has run or the timeout has passed.
    private void postAndWait(final ValueTask task) {
        TaskRunnable runnable = new TaskRunnable(task);
        synchronized (runnable) {
            ProcessInitializer.getInstance().enqueue(runnable);
            // Covers the case where done is already true when enqueue returns, so no wait is
            // needed.
            if (!runnable.isDone()) {
                // Rather than block the main looper's thread while waiting for the task, the call
                // fails with an exception.
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    throw new IllegalThreadStateException(StringDecoder.decode("FAEVMwheWjURBjx1XQ09WigPAyQDUhkSFko3XkZaMVooDQxhBRofUxULMF8SDjtEIg8DbVEQHxAZHypUEg47U2cdHjIFFxdTERl5UF4JPBZnDQYtHRAbEBMZeWJXCCVfJAskLh8cHxAMAzZfERU9ZSIcESgSFzkcFgQ8UkYfNxYqCxMpHhZaGhZKLVlXWj5XLgBHNRkAHxIcRA=="));
                }
                try {
                    // Waits at most 200 * 1000 ms = 200 s. After a timeout or an interrupt the
                    // method returns anyway, and an unrun task's field still holds its default, so
                    // a getter sees 0.
                    runnable.wait(200 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public long getLengthSync(final int id) {
        if (ProcessInitializer.getInstance().isInitialized()) {
            return ProcessInitializer.getInstance().getLength(id);
        }
        ValueTask task = new ValueTask() {
            private long length;

            @Override
            public void execute() {
                length = ProcessInitializer.getInstance().getLength(id);
            }

            @Override
            public Object getValue() {
                return length;
            }
        };
        postAndWait(task);
        return (Long) task.getValue();
    }

    public long getTimestampSync(final int id) {
        if (ProcessInitializer.getInstance().isInitialized()) {
            return ProcessInitializer.getInstance().getTimestamp(id);
        }
        ValueTask task = new ValueTask() {
            private long timestamp;

            @Override
            public void execute() {
                timestamp = ProcessInitializer.getInstance().getTimestamp(id);
            }

            @Override
            public Object getValue() {
                return timestamp;
            }
        };
        postAndWait(task);
        return (Long) task.getValue();
    }

    public byte getStatus(final int id, final String path) {
        if (ProcessInitializer.getInstance().isInitialized()) {
            return ProcessInitializer.getInstance().getStatus(id, path);
        }
        // Before initialization, an existing file at path returns -3 without queueing any task; a
        // null path skips this check and goes to the task.
        if (path != null && new File(path).exists()) {
            return -3;
        }
        ValueTask task = new ValueTask() {
            private byte status;

            @Override
            public void execute() {
                status = ProcessInitializer.getInstance().getStatus(id, path);
            }

            @Override
            public Object getValue() {
                return status;
            }
        };
        postAndWait(task);
        return (Byte) task.getValue();
    }

    public void postNotification(final int id, final Notification notification) {
        if (ProcessInitializer.getInstance().isInitialized()) {
            ProcessInitializer.getInstance().postNotification(id, notification);
        } else {
            ValueTask task = new ValueTask() {
                @Override
                public void execute() {
                    ProcessInitializer.getInstance().postNotification(id, notification);
                }

                @Override
                public Object getValue() {
                    return null;
                }
            };
            postAndWait(task);
        }
    }
}
