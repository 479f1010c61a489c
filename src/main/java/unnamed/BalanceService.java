/*
 * Singleton that adds each loader's eCPM divided by 1000 to a running BigDecimal total. It saves
 * the total as plain text in an MMKV store and passes it to the callback. At construction the
 * total is read back, starting from 0 when nothing is saved.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 广告收益累计：每个广告加载器事件按其 eCPM 计入一次展示的收益（eCPM / 1000），本地保存并上报累计值。
 */
public class BalanceService implements AdEventListener2 {

    private static final BalanceService instance = new BalanceService();
    private static final String balanceKey = StringDecoder.decode("");
    private static final BigDecimal THOUSAND = BigDecimal.valueOf(1000);

    private final MMKV store = MmkvManager.getInstance2(StringDecoder.decode(""));
    private BigDecimal balance;

    private BalanceService() {
        // A saved value that is not a valid decimal makes this throw, which fails the class's
        // static initialisation.
        balance = new BigDecimal(store.getString(balanceKey, "0"));
    }

    public static BalanceService getInstance() {
        return instance;
    }

    /**
     * 统计任务列表（AdLoaderHub）使用的同一个实例。
     */
    public static BalanceService create() {
        return instance;
    }

    public synchronized BigDecimal getBalance() {
        return balance;
    }

    @Override
    public int getEventType() {
        return 6;
    }

    @Override
    public void start(AdEventListener2.Callback2 callback) {
    }

    @Override
    public void load(AdLoader loader, AdEventListener2.Callback2 callback) {
        if (loader == null) {
            return;
        }
        String value;
        // Adding and saving share one lock, so concurrent events cannot lose an addition; the
        // callback runs after the lock is released.
        synchronized (this) {
            // Six decimal places, rounded half up: an eCPM of 12.5 adds 0.012500, while 0.0004
            // rounds to 0.000000.
            BigDecimal income = BigDecimal.valueOf(loader.getEcpm()).divide(THOUSAND, 6, RoundingMode.HALF_UP);
            balance = balance.add(income);
            value = balance.toPlainString();
            store.encode(balanceKey, value);
        }
        callback.onResult(value);
    }
}
