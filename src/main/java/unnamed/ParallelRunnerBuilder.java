/*
 * Wraps the runners built by the base SuiteRunnerFactory so that their children run on a thread
 * pool: at suite level when parallelSuites is set, and per class when parallelMethods is set. Each
 * of the two static factories turns on one mode. Every wrapped runner gets its own cached pool,
 * and its scheduler's finished call waits for that pool.
 */
package unnamed;

import org.junit.runner.Runner;
import org.junit.runners.ParentRunner;
import org.junit.runners.model.RunnerBuilder;
import org.junit.runners.model.RunnerScheduler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.runners.model.InitializationError;

public class ParallelRunnerBuilder extends SuiteRunnerFactory {
    private final boolean parallelSuites;
    private final boolean parallelMethods;

    public ParallelRunnerBuilder(boolean parallelSuites, boolean parallelMethods) {
        this.parallelSuites = parallelSuites;
        this.parallelMethods = parallelMethods;
    }

    private static Runner withExecutor(Runner runner) {
        // Only a ParentRunner accepts a scheduler; other runners come back unchanged and stay
        // sequential.
        if (runner instanceof ParentRunner) {
            ((ParentRunner) runner).setScheduler(new RunnerScheduler() {
                // The cached pool adds a thread for each child running at the same time, with no
                // upper bound.
                private final ExecutorService executor = Executors.newCachedThreadPool();

                @Override
                public void schedule(Runnable childStatement) {
                    executor.submit(childStatement);
                }

                @Override
                public void finished() {
                    try {
                        executor.shutdown();
                        // Blocks until every submitted child is done, so the runner never reports
                        // finished while children are still running; an interrupt prints the trace
                        // and stops waiting.
                        executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
                    } catch (InterruptedException e) {
                        e.printStackTrace(System.err);
                    }
                }
            });
        }
        return runner;
    }

    public static SuiteRunnerFactory createParallelSuites() {
        boolean parallelSuites = true;
        boolean parallelMethods = false;
        return new ParallelRunnerBuilder(parallelSuites, parallelMethods);
    }

    public static SuiteRunnerFactory createParallelMethods() {
        boolean parallelSuites = false;
        boolean parallelMethods = true;
        return new ParallelRunnerBuilder(parallelSuites, parallelMethods);
    }

    @Override
    public Runner runChild(RunnerBuilder builder, Class<?> klass) throws Throwable {
        Runner runner = super.runChild(builder, klass);

        if (parallelMethods) {
            runner = withExecutor(runner);
        }

        return runner;
    }

    @Override
    public Runner createRunner(RunnerBuilder builder, Class<?>[] klass)
            throws InitializationError {
        Runner runner = super.createRunner(builder, klass);

        if (parallelSuites) {
            runner = withExecutor(runner);
        }

        return runner;
    }
}
