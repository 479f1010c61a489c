/*
 * Runnable that, when run, schedules the destination config on its pool's executor, using the
 * queue that SchedulerPool.queueOf returns for that pool.
 */
package unnamed;

public final class WriteTask implements Runnable {
    public final SchedulerPool source;
    public final BaseConfig destination;

    @Override // java.lang.Runnable
    public final void run() {
        SchedulerPool pool = source;
        pool.executor.schedule(SchedulerPool.queueOf(pool), destination);
    }

    public WriteTask(SchedulerPool pool, BaseConfig destination) {
        this.source = pool;
        this.destination = destination;
    }
}
