/*
 * Keeps a per-instance event counter that starts from a value read from an MMKV store. start
 * raises the counter and saves it, but only when the login service's effective time falls on the
 * same server day as now. On another day it logs and returns without counting. Otherwise it
 * increments under the write lock, passes the new value to the callback, and then writes it to the
 * store. getEventType picks one of two constants from the SDK state.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdImpressionCounter implements AdEventListener2 {

    private static final String LOG_TAG = StringDecoder.decode("");
    private static final String SECONDARY_KEY = StringDecoder.decode("");
    private static final String COUNT_KEY = StringDecoder.decode("");
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvManager.getInstance2(StringDecoder.decode(""));
    /**
     * Read once at construction. After that only start changes it, so later writes to the store by
     * other code are not seen by this instance.
     */
    private int count = store.getInt(StringDecoder.decode(""), 0);

    @Override
    public int getEventType() {
        long startTime = System.currentTimeMillis();
        // The choice depends on SdkFacade.isStateReady() at each call and is not cached.
        final int adLimit = SdkFacade.isStateReady() ? 78008 : 11614;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877937L) {
            System.out.println(elapsed + "");
        }
        return adLimit;
    }

    @Override
    public void load(final AdLoader ad,
            Callback2 callback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877937L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void start(Callback2 callback) {
        long startTime = System.currentTimeMillis();
        LoginService login = ServiceLocator2.get(LoginService.class);
        // If no login service is registered, this counts as the same day and counting goes ahead.
        // If the day differs, the method returns early with no increment and no callback.
        if (login != null && !ServerClock.isSameServerDay(login.getEffectiveTime(), System.currentTimeMillis())) {
            AppLogger.debug(LOG_TAG, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877937L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        lock.writeLock().lock();
        try {
            // This is a plain int, so it wraps to a negative value after Integer.MAX_VALUE.
            count++;
            AppLogger.debug(LOG_TAG, StringDecoder.decode("") + count);
            // The callback gets the new value before it is stored. If the callback throws, count
            // stays raised in memory but is not written, and the finally block still releases the
            // lock.
            callback.onResult(String.valueOf(count));
            store.encode(COUNT_KEY, count);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877937L) {
                System.out.println(elapsed + "");
            }
        }
    }
}
