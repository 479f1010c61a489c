/*
 * Adapts an AdTask to Callable so an executor can run it; call runs execute and always returns
 * null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {

    public final AdTask task;

    public TaskCallable(AdTask task) {
        this.task = task;
    }

    @Override
    public final Object call() {
        task.execute();
        return null;
    }
}
