/*
 * Singleton that hands events to EventBus tagged with a shared target, either on the caller's
 * thread or on one background worker. setTarget should run before posting, since both paths read
 * target as it is at dispatch time.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class EventDispatcher {

    public static EventChannel.DispatchTarget getTarget(EventDispatcher eventDispatcher){
        return eventDispatcher.target;
    }

    private EventChannel.DispatchTarget target;

    public static EventDispatcher getInstance(){
        return EventDispatcher.InstanceHolder.getInstance();
    }

    /**
     * The holder class is loaded, and the instance built, on the first getInstance call.
     */
    public static class InstanceHolder{
        private final static EventDispatcher instance = new EventDispatcher();

        private InstanceHolder(){}

        public static EventDispatcher getInstance(){
            return instance;
        }
    }

    public void post(final Event3 event){
        EventBus.instance().dispatch(target, event);
    }

    private Executor executor;
    public synchronized void postInBackground(final Event3 event){
        if(executor == null){
            // Single worker with a bounded queue; overflow is dropped
            executor = new ThreadPoolExecutor(1, 1, 0,
                    TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(16),
                    new ThreadPoolExecutor.DiscardPolicy());
        }

        // With the worker busy and 16 tasks already queued, a further event is discarded without
        // error.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Reads target when the task runs, not when it was posted.
                EventBus.instance().dispatch(getTarget(EventDispatcher.this), event);
            }
        });
    }

    public EventDispatcher setTarget(EventChannel.DispatchTarget target){
        this.target = target;
        return this;
    }
}
