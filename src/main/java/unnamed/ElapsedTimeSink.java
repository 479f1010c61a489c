/*
 * Four report methods, taking nothing, a label (two variants) or a count.
 */
package unnamed;

public interface ElapsedTimeSink {
    void reportElapsedTime();

    void reportElapsedTimeFor(String label);

    void reportElapsedTimeSince(String label);

    void reportElapsedTimeCount(int count);
}
