/*
 * The session timer of SessionTracker: schedule sets the task, its first delay and its period; start runs
 * it on those until pause stops it.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

public class SessionTimer {
    private Runnable task;
    private long delay;
    private long period;
    private Timer timer;

    public void schedule(Runnable task, long delay, long period) {
        this.task = task;
        this.delay = delay;
        this.period = period;
    }

    public synchronized void start() {
        if (timer != null || task == null) {
            return;
        }
        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                task.run();
            }
        }, delay, period);
    }

    public synchronized void pause() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
