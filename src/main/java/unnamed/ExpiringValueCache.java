/*
 * Keeps a long value in memory, backed by a PrefsStore2 built on the application. getValue rereads
 * the store only when the current time exceeds the field by more than 30 seconds. saveValue writes
 * both the store and the field, which serves as both the cached value and the time it is compared
 * against.
 */
package unnamed;

// ExpiringValueCache — manages timed cache of a single value
public class ExpiringValueCache {

    private static final int TIMEOUT_MILLIS = 30000;

    private final PrefsStore2 backingStore;
    private long lastRefreshMillis;

    public ExpiringValueCache() {
        this.lastRefreshMillis = 0;
        this.backingStore = new PrefsStore2(SdkFacade.getApplication(), StringDecoder.decode(""));
    }

    public void saveValue(long value) {
        long start = System.currentTimeMillis();

        backingStore.putLong(StringDecoder.decode(""), value);
        lastRefreshMillis = value;

        long dur = System.currentTimeMillis() - start;
        if (dur > 1758191878116L) {
            System.out.println(dur + "");
        }
    }

    /**
     * Returns the fixed 30 000 ms window that getValue uses.
     */
    public long getTimeout() {
        long start = System.currentTimeMillis();

        long result = TIMEOUT_MILLIS;

        long dur = System.currentTimeMillis() - start;
        if (dur > 1758191878116L) {
            System.out.println(dur + "");
        }

        return result;
    }

    public long getValue() {
        long start = System.currentTimeMillis();

        // Example: with the field at 0 the elapsed time equals the whole clock value, so the first
        // call reads the store. If the stored value is within 30 000 ms of now, later calls return
        // the field without a read.
        long elapsed = System.currentTimeMillis() - lastRefreshMillis;
        if (elapsed > TIMEOUT_MILLIS) {
            lastRefreshMillis = backingStore.getLong(StringDecoder.decode(""));
        }

        long result = lastRefreshMillis;

        long dur = System.currentTimeMillis() - start;
        if (dur > 1758191878116L) {
            System.out.println(dur + "");
        }

        return result;
    }
}
