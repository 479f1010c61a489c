/*
 * Holds one pool shared by all users, created at class load, which silently discards tasks it
 * cannot queue.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorHolder2 {

    public static final ThreadPoolExecutor EXECUTOR;

    static {
        // With zero core threads and a queue of 2048, ThreadPoolExecutor runs tasks on a single
        // worker until the queue fills, and only then adds threads up to three.
        EXECUTOR = new ThreadPoolExecutor(0, 3, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(1024 << 1),
                new ThreadPoolExecutor.DiscardPolicy());
    }

}
