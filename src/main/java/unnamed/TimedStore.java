/*
 * Saves and loads one string value under a fixed entry of a PrefsStore2 store, and times each
 * access, printing the duration to standard output when it exceeds a threshold.
 */
package unnamed;

public class TimedStore {
    /**
     * The store is created with each TimedStore, so SdkFacade.getApplication() must already return
     * the application by then.
     */
    private final PrefsStore2 store = new PrefsStore2(SdkFacade.getApplication(), StringDecoder.decode(""));

    public void save(String key) {
        long t1 = System.currentTimeMillis();
                this.store.put(StringDecoder.decode(""), key);
        long t2 = System.currentTimeMillis();
        final long COST_THRESHOLD_MS = 1758191878116L;
        // prints the elapsed time when it exceeds the threshold
        if (t2 - t1 > COST_THRESHOLD_MS) {
            System.out.println(t2 - t1 + "");
        }
    }

    public String load() {
        long t1 = System.currentTimeMillis();
        // The value is returned exactly as the store gives it.
        String val = this.store.get(StringDecoder.decode(""));
        long t2 = System.currentTimeMillis();
        final long COST_THRESHOLD_MS = 1758191878116L;
        if (t2 - t1 > COST_THRESHOLD_MS) {
            System.out.println(t2 - t1 + "");
        }
        return val;
    }
}
