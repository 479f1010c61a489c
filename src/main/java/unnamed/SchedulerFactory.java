/*
 * Hands out one AlarmScheduler per name, created on first request and reused after. The cache
 * belongs to each factory, so two create calls give two factories that do not share schedulers.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 闹钟定时器工厂：按名称提供定时器，同名共用一个
 */
public class SchedulerFactory {
    private final Context context;
    private final Map<String, AlarmScheduler> schedulers = new HashMap<>();

    private SchedulerFactory(Context context) {
        // Keeps the application context, so a short-lived context passed in is not held by the
        // schedulers.
        this.context = context.getApplicationContext();
    }

    public static SchedulerFactory create(Context context) {
        return new SchedulerFactory(context);
    }

    /**
     * synchronized so two threads asking for the same new name cannot both create one; a null name
     * is a valid key in HashMap.
     */
    public synchronized AlarmScheduler get(String name) {
        AlarmScheduler scheduler = schedulers.get(name);
        if (scheduler == null) {
            scheduler = new AlarmScheduler(context, name);
            schedulers.put(name, scheduler);
        }
        return scheduler;
    }
}
