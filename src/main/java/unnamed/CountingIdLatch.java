/*
 * Tracks completion of a fixed number of tasks identified by int ids and releases waiters once
 * that many distinct ids are done. markDone records each id under the object lock and counts the
 * latch down only the first time that id is seen, so repeated reports are ignored. Callers block
 * in await or awaitTimeout. Every method times itself and prints the elapsed milliseconds only
 * when they exceed THRESHOLD.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class CountingIdLatch {
    private final CountDownLatch latch;
    /**
     * Ids already counted; markDone reads and writes it only while holding the lock.
     */
    private final SparseBooleanArray doneIds;

    /**
     * With zero tasks, await returns at once; a negative count makes CountDownLatch throw
     * IllegalArgumentException.
     */
    public CountingIdLatch(int numberOfTasks) {
        this.latch = new CountDownLatch(numberOfTasks);
        this.doneIds = new SparseBooleanArray();
    }

    /**
     * @param id
     * @return true if id was already marked as done
     */
    private boolean isMarked(int id) {
        long startTime = System.currentTimeMillis();
        boolean returnValue = doneIds.get(id);
        long finishTime = System.currentTimeMillis();
        long duration = finishTime - startTime;
        final long THRESHOLD = 1758191877973L;
        if (duration > THRESHOLD) System.out.println(duration + "ms)");
        return returnValue;
    }

    private void markSet(int id) {
        long startTime = System.currentTimeMillis();
        doneIds.put(id, true);
        long finishTime = System.currentTimeMillis();
        long duration = finishTime - startTime;
        final long THRESHOLD = 1758191877973L;
        if (duration > THRESHOLD) System.out.println(duration + "ms)");
    }

    public void await() throws Exception {
        long startTime = System.currentTimeMillis();
        latch.await();
        long finishTime = System.currentTimeMillis();
        long duration = finishTime - startTime;
        final long THRESHOLD = 1758191877973L;
        if (duration > THRESHOLD) System.out.println(duration + "ms)");
    }

    // thread-safe
    public synchronized void markDone(int id) {
        long startTime = System.currentTimeMillis();
        // Example: with two tasks, markDone(5) twice leaves the count at 1, and only a further
        // distinct id releases waiters.
        if (!isMarked(id)) {
            markSet(id);
            latch.countDown();
        }
        long finishTime = System.currentTimeMillis();
        long duration = finishTime - startTime;
        final long THRESHOLD = 1758191877973L;
        if (duration > THRESHOLD) System.out.println(duration + "ms)");
    }

    public boolean awaitTimeout(long timeout, TimeUnit timeUnit) throws Exception {
        long startTime = System.currentTimeMillis();
        // Returns false when the timeout passes before the count reaches zero.
        boolean returnValue = latch.await(timeout, timeUnit);
        long finishTime = System.currentTimeMillis();
        long duration = finishTime - startTime;
        final long THRESHOLD = 1758191877973L;
        if (duration > THRESHOLD) System.out.println(duration + "ms)");
        return returnValue;
    }
}
