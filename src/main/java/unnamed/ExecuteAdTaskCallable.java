/*
 * Wraps an AdTask as a raw Callable for an executor; call runs execute and returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ExecuteAdTaskCallable implements Callable {
    public final AdTask task;

    public ExecuteAdTaskCallable(AdTask adTask) {
        task =adTask;
    }

    @Override
    public final Object call() {
        task.execute();
        return null;
    }
}
