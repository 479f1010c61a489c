/*
 * Implements each ElapsedTimeSink callback with the same body: it reads the wall clock twice,
 * subtracts, and prints the difference in milliseconds when it exceeds a fixed limit.
 */
package unnamed;

// The threshold below is far above any real elapsed time, so nothing is printed in practice.
public class ElapsedTimeReporter implements ElapsedTimeSink {
    @Override
    public void reportElapsedTime() {
        final long startTime = System.currentTimeMillis();
        // The two clock reads are back to back, so elapsed covers only the calls themselves,
        // usually 0 or a few milliseconds.
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877981L) {
            // Output is the number followed by "ms)", for example "3ms)".
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void reportElapsedTimeFor(final String label) {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877981L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void reportElapsedTimeSince(final String label) {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877981L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void reportElapsedTimeCount(final int count) {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877981L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
