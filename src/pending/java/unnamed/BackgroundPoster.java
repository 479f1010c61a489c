/*
 * Each handle call enqueues one node and schedules one run on the bus's executor; each run polls
 * one node and dispatches it through the bus, throwing if none is queued.
 */
package unnamed;

public class BackgroundPoster implements Runnable, ResultHandler2 {

    private final EventBus2 executor;
    private final SyncNodeQueue queue;

    public BackgroundPoster(EventBus2 executor) {
        this.executor = executor;
        queue = new SyncNodeQueue();
    }

    @Override
    public void handle(Subscription subscription, Object message) {
        QueueNode pendingPost = QueueNode.of(subscription, message);
        queue.enqueue(pendingPost);
        executor.getExecutor().execute(this);
    }

    @Override
    public void run() {
        QueueNode pendingPost = queue.poll();
        if (pendingPost == null) {
            throw new IllegalStateException("No pending post available");
        }
        executor.dispatch(pendingPost);
    }

}
