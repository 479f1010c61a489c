/*
 * Wraps a task so it completes at most once and no Throwable escapes run; delayMillis is only
 * stored for whoever schedules it.
 */
package unnamed;

public class SafeRunnable implements Runnable{

    private Runnable task;
    public long delayMillis;

    public SafeRunnable(Runnable task,long delayMillis) {
        this.task = task;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        try {
            if (task != null){
                task.run();
                // Cleared only after a normal return, so later runs do nothing; if the task
                // throws, it stays set and the next run tries again.
                task = null;
            }
        } catch (Throwable e) {
            if (!(e instanceof NoClassDefFoundError)){
                e.printStackTrace();
            }
        }
    }
}
