/*
 * Builds ThreadPoolExecutors whose threads all come from NamedThreadFactory and are non-daemon
 * with normal priority. The bounded pool fixes the thread count and queues surplus tasks. The
 * cached pool hands each task directly to a thread, starting new threads as needed.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

/**
 * Utility to handle common thread pool operations.
 */
public class ThreadPools {
    /**
     * Idle threads end after 15 seconds. In newPoolWithQueue this also applies to core threads.
     */
    private static final int KEEP_ALIVE_SECONDS = 15;

    public static ThreadPoolExecutor newBoundedPool(int maxPoolSize, String namePrefix) {
        // The queue is created without a capacity, so it is bounded only by Integer.MAX_VALUE.
        // Threads never exceed maxPoolSize, and extra tasks wait in the queue.
        return newPoolWithQueue(maxPoolSize, new LinkedBlockingQueue<>(), namePrefix);
    }

    public static ThreadPoolExecutor newCachedPool(String namePrefix) {
        // With core size zero and a SynchronousQueue that holds nothing, a submit with no idle
        // thread starts a new thread.
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                new SynchronousQueue<>(), new NamedThreadFactory(namePrefix));
    }

    public static ThreadPoolExecutor newPoolWithQueue(
            int maxPoolSize, LinkedBlockingQueue<Runnable> queue, String namePrefix) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                maxPoolSize, maxPoolSize, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                queue, new NamedThreadFactory(namePrefix));
        // Without this, up to maxPoolSize core threads would stay alive indefinitely once started.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /**
     * A ThreadFactory that names threads as namePrefix<N> where namePrefix is passed as a constructor
     * argument and N is the thread number.
     */
    public static class NamedThreadFactory implements ThreadFactory {

        private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
        /**
         * The counter is per factory, so prefix "io-" yields io-1, io-2 and so on.
         */
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        /**
         * The group is captured from the thread that constructs the factory, not from the thread
         * that calls newThread.
         */
        private final ThreadGroup group = Thread.currentThread().getThreadGroup();
        private final String namePrefix;

        /**
         * Constructs a new NamedThreadFactory.
         *
         * @param namePrefix The prefix to attach to each thread name.
         */
        public NamedThreadFactory(String namePrefix) {
            this.namePrefix = FileDownloadUtils.getThreadPoolName(namePrefix);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 leaves the stack size to the platform default.
            Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
            // A new thread inherits daemon status and priority from the thread creating it, so
            // both are reset here.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }
    }
}
