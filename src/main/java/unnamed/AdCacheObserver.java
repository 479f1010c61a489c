/*
 * Callback given an event code, an eCPM value and a time.
 */
package unnamed;

public interface AdCacheObserver {
    void call(int event, double ecpm, long time);
}
