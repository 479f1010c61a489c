/*
 * The supplier that ExecutorSupplierHolder makes once: it hands every caller the same scheduled
 * executor.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class DefaultExecutorSupplier implements ExecutorSupplierHolder.ExecutorSupplier {
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    @Override
    public ScheduledExecutorService getExecutor() {
        return executor;
    }
}
