/*
 * Counts qualifying ad loads and keeps the total in an MMKV store opened by id, so the count
 * survives restarts. The constructor seeds the counter from storage. Each load that passes the
 * status and type checks raises the counter under a write lock, passes it to the callback as a
 * string, and then persists it.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 插屏广告展示计数：插屏广告位（类型 8、9）的加载器每展示一次计数一次
 */
public class InterstitialAdTask implements AdEventListener2 {
    private static final String logTag = StringDecoder.decode("");
    private static final String countKey = StringDecoder.decode("");
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * getInstance2 does not initialize MMKV, so MMKV must already be initialized before this class
     * is constructed, for example through MmkvManager.getInstance.
     */
    private final MMKV store = MmkvManager.getInstance2(StringDecoder.decode(""));
    private int count;

    public InterstitialAdTask() {
        count = store.getInt(countKey, 0);
    }

    @Override
    public int getEventType() {
        return ResultCodes.CODE_10;
    }

    @Override
    public void start(AdEventListener2.Callback2 callback) {
    }

    @Override
    public void load(AdLoader adLoader, AdEventListener2.Callback2 callback) {
        if (adLoader == null) {
            return;
        }
        int status = adLoader.getLoadStatus();
        if (status != 6 && status != 4) {
            return;
        }
        int positionType = adLoader.getStatistics().getAdType();
        if (!(positionType == 8 || positionType == 9)) {
            return;
        }
        lock.writeLock().lock();
        try {
            // Example: with a stored count of 3, one qualifying load sends "4" to the callback and
            // writes 4 back.
            ++count;
            AppLogger.debug(logTag, StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + count);
            callback.onResult(String.valueOf(count));
            store.encode(countKey, count);
        } finally {
            lock.writeLock().unlock();
        }
    }
}
