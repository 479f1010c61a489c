package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PersistentCounter implements AdEventListener2 {
    // Log tag
    private static final String TAG = StringDecoder.decode("");
    // Currently unused
    private static final String SPARE_KEY = StringDecoder.decode("");
    // Key for storing the count in MMKV
    private static final String KEY_COUNT = StringDecoder.decode("");
    // ReentrantReadWriteLock for thread safety
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    // MMKV instance
    private final MMKV store;
    // Counter value, loaded from MMKV
    private int count;

    /**
     * Constructor.
     * Initializes MMKV and loads the initial count from storage.
     */
    public PersistentCounter() {
        this.store = MmkvManager.getInstance2(StringDecoder.decode(""));
        this.count = store.getInt(StringDecoder.decode(""), 0); // Load from MMKV or default to 0
    }

    @Override
    public int getEventType() {
        long startTime = System.currentTimeMillis();
        int result = 10030;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877937L) {
            System.out.println(duration + "");
        }
        return result;
    }

    @Override
    public void start(AdEventListener2.Callback2 callback) {
        long startTime = System.currentTimeMillis();
        LoginService loginService = ServiceLocator2.getService(LoginService.class);
        if (loginService != null) {
            long loginTime = loginService.getEffectiveTime();
            // Skip counting when the recorded time is more than 24 hours ago
            if (System.currentTimeMillis() - loginTime > (1000 * 60 * 60 * 24)) { // 1000 millis/sec * 60 sec/min * 60 min/hr * 24 hr
                AppLogger.info(TAG, StringDecoder.decode(""));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1758191877937L) {
                    System.out.println(duration + "");
                }
                return;
            }
        }

        lock.writeLock().lock();
        try {
            count++;
            AppLogger.info(TAG, StringDecoder.decode("") + count);
            callback.onResult(String.valueOf(count));
            store.encode(KEY_COUNT, count);
        } finally {
            lock.writeLock().unlock();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191877937L) {
                System.out.println(duration + "");
            }
        }
    }

    @Override
    public void load(AdLoader loader, AdEventListener2.Callback2 callback) {
        long startTime = System.currentTimeMillis();
        // No action is taken for this event.
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877937L) {
            System.out.println(duration + "");
        }
    }

}
