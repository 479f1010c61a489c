/*
 * Posts events to the default EventBus and times each post. The elapsed milliseconds are printed
 * only when they exceed the fixed threshold in each method.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventPoster {


    public static void post(Object msg) {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().post(msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191882172L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Sticky posting also keeps the event, so subscribers that register later still receive the
     * latest event of its type.
     */
    public static void postSticky(Object msg) {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().postSticky(msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191882172L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void postIntEvent(int value) {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().post(new IntEvent(value));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191882172L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
