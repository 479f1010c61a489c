/*
 * Keeps a running count of ad loads that end in load status 6 or 4, stored in MMKV so it survives
 * restarts. The count is read back once at construction; each qualifying load raises it under a
 * write lock, reports the new value as a string and writes it back. The reported event type is
 * fixed at 5, and start does no work.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdEventCounter implements AdEventListener2 {
    private static final String logTag = StringDecoder.decode("");
    private static final String cacheKey = StringDecoder.decode("");
    private static final String countKey = StringDecoder.decode("");
    /**
     * Serialises increment, callback and save so two concurrent loads cannot report the same
     * count.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvManager.getInstance2(StringDecoder.decode(""));
    /**
     * Starts from the stored value; only load changes it.
     */
    private int count;

    public AdEventCounter(){
        // A missing entry yields 0, so counting starts from zero.
        count = store.getInt(StringDecoder.decode(""), 0);
    }

    @Override
    public int getEventType() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877939l){
            System.out.println(usedTime+"");
        }
        return 5;
    }

    @Override
    public void load(AdLoader adLoader, AdEventListener2.Callback2 callback) {
        long startTime = System.currentTimeMillis();
        if(adLoader == null) {
            long endTime = System.currentTimeMillis();
            long usedTime = endTime-startTime;
            if (usedTime >1758191877939l){
                System.out.println(usedTime+"");
            }
            return;
        }
        int logType = adLoader.getLoadStatus();
        // Any other status, e.g. 5, leaves count and store untouched and skips the callback.
        if (logType != 6 && logType != 4){
            long endTime = System.currentTimeMillis();
            long usedTime = endTime-startTime;
            if (usedTime >1758191877939l){
                System.out.println(usedTime+"");
            }
            return;
        }
        lock.writeLock().lock();

        try {
            ++count;
            String countValue;
            String loader = adLoader.getPositionId();
            AppLogger.debug(logTag, StringDecoder.decode("") + loader);
            AppLogger.debug(logTag, StringDecoder.decode("") + count);
            countValue=String.valueOf(count);
            // Runs under the lock and before the save; if it throws, the raised count stays in
            // memory unsaved, and finally still releases the lock.
            callback.onResult(countValue);
            store.encode(countKey, count);
        } finally {
            lock.writeLock().unlock();
        }
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877939l){
            System.out.println(usedTime+"");
        }
    }

    @Override
    public void start(AdEventListener2.Callback2 callback) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long usedTime = endTime-startTime;
        if (usedTime >1758191877939l){
            System.out.println(usedTime+"");
        }

    }
}
