/*
 * Adapts an AdTask to Callable: call runs its execute and returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class AdTaskCallable implements Callable {

    public final AdTask adTask;

    public AdTaskCallable(AdTask adTask) {
        this.adTask = adTask;
    }

    @Override
    public final Object call() {
        adTask.execute();
        return null;
    }
}
