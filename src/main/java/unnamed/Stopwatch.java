/*
 * A JUnit rule that times each test with a pluggable nanosecond Ticker and passes the elapsed
 * nanoseconds to overridable hooks for success, failure, skip and finish. apply wraps the test in
 * an inner TestWatcher. Its starting callback records the start time. Each outcome callback
 * records the stop time before calling the matching hook, and finished reuses the stop time last
 * recorded.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import org.junit.AssumptionViolatedException;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.junit.rules.TestRule;
import org.junit.rules.TestWatcher;

public abstract class Stopwatch implements TestRule{

    /**
     * Zero means unset: startTime 0 means not started, and stopTime 0 means still running.
     */
    private volatile long stopTime;
    private volatile long startTime;
    private final Ticker ticker;

    public Stopwatch() {
        this(new Ticker());
    }

    private void stop() {
        this.stopTime = ticker.read();
    }

    private void start() {
        this.startTime = ticker.read();
        // Clearing stopTime makes elapsedNanos read the live ticker until stop runs.
        this.stopTime = 0L;
    }

    public static long elapsedNanosOf(Stopwatch stopwatch) {
        return stopwatch.elapsedNanos();
    }

    private long elapsedNanos() {
        if (startTime == 0L) {
            throw new IllegalStateException("Test has not started");
        }
        long stopped = stopTime;
        // Example: start 1,000 with no stop and the ticker at 4,500 gives 3,500. After a stop at
        // 3,000, it gives 2,000.
        return (stopped == 0L ? ticker.read() : stopped) - startTime;
    }

    public static void startOf(Stopwatch stopwatch) {
        stopwatch.start();
    }

    public static void stopOf(Stopwatch stopwatch) {
        stopwatch.stop();
    }

    @Override
    public final Statement apply(Statement base, Description description) {
        return new StopwatchStatement().apply(base, description);
    }

    public long elapsedTime(TimeUnit unit){
        // TimeUnit.convert truncates, so 1,999,999 ns asked for in MILLISECONDS returns 1.
        return unit.convert(this.elapsedNanos(), TimeUnit.NANOSECONDS);
    }

    /**
     * Lets tests inject a Ticker that returns chosen values instead of System.nanoTime.
     */
    public Stopwatch(Ticker ticker) {
        this.ticker = ticker;
    }

    public void finished(long nanos, Description description) {
    }

    public void succeeded(long nanos, Description description) {
    }

    public void failed(long nanos, Throwable e, Description description) {
    }

    public void skipped(long nanos, AssumptionViolatedException e, Description description) {
    }

    public class StopwatchStatement extends TestWatcher{
        private StopwatchStatement(){}

        @Override
        public void skipped(AssumptionViolatedException e, Description description) {
            stopOf(Stopwatch.this);
            Stopwatch.this.skipped(elapsedNanosOf(Stopwatch.this), e, description);
        }

        @Override
        public void starting(Description description) {
            startOf(Stopwatch.this);
        }

        @Override
        public void succeeded(Description description) {
            stopOf(Stopwatch.this);
            Stopwatch.this.succeeded(elapsedNanosOf(Stopwatch.this), description);
        }

        @Override
        public void failed(Throwable e, Description description) {
            stopOf(Stopwatch.this);
            Stopwatch.this.failed(elapsedNanosOf(Stopwatch.this), e, description);
        }

        @Override
        public void finished(Description description) {
            // finished does not stop the clock. TestWatcher calls it after the outcome callback,
            // so it reports the stop time already set there.
            Stopwatch.this.finished(elapsedNanosOf(Stopwatch.this), description);
        }

    }

    /**
     * Wraps System.nanoTime, whose values are meaningful only as differences.
     */
    public static class Ticker {

        public long read() {
            return System.nanoTime();
        }

    }

}
