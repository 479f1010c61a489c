/*
 * Snapshots one ad loader's eCPM, placement and slot ids, load state, priority, cache lifetime and
 * load time, or builds the same record from an AdInfo3 with a caller-supplied state and priority.
 * The loader constructor turns the loader's ready, loading and failed flags into one of four state
 * codes. The is* methods and describeState read that code, and describeState tests the states in
 * the order ready, loading, failed, none.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

public class AdSlotConfig {
    /**
     * The state field holds one of these four codes; only the loader constructor picks a code
     * itself, while the AdInfo3 constructor stores whatever value it is given.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_FAILED = 3;

    // 广告价格 (eCPM)
    public final double ecpm;
    // 广告的 placement ID
    public final String placementId;
    // 广告槽位 ID
    public final String slotId;
    // 广告加载状态
    public int state;
    // 广告优先级
    public final int priority;
    // 广告缓存有效期（毫秒）
    public long cacheMillis;
    // 广告时间戳
    public long timestamp;

    /**
     * Reads every field from the loader once, so later changes in the loader are not seen here.
     */
    public AdSlotConfig(AdLoader loader) {

        this.ecpm = loader.getEcpm();             // eCPM
        this.placementId = loader.getCodeId();  // 广告 placement ID
        this.slotId = loader.getPositionId();             // 广告槽位 ID


        // The order of the checks decides the result when the loader reports several flags, with
        // ready taking precedence, and STATE_NONE is used when it reports none of them.
        if (loader.isReady()) {
            this.state = STATE_READY;
        } else if (loader.isLoading()) {
            this.state = STATE_LOADING;
        } else if (loader.isFailed()) {
            this.state = STATE_FAILED;
        } else {
            this.state = STATE_NONE;
        }

        this.priority = loader.getPriority();
        // 解析缓存时间（分钟），如果AdLoader启用自定义配置且SDK也启用，则使用缓存配置
        int cacheMinutes = loader.getPriority() == 0         // Loader配置
                && AdConfigManager.getInstance().isCustomEnabled()      // SDK配置
                ? (AdCacheStore.loadAdConfig() != null ? AdCacheStore.loadAdConfig().bidCacheTime        // 使用缓存
                : loader.getCacheMinutes())           // 使用Loader配置
                : loader.getCacheMinutes();                            // 使用Loader配置


        // Whichever minute value is chosen is turned into milliseconds, so for example 30 minutes
        // is stored as 1,800,000.
        this.cacheMillis = TimeUnit.MINUTES.toMillis(cacheMinutes);

        // This value can be read together with cacheMillis through the getters.
        this.timestamp = loader.getLoadTime();
    }

    /**
     * 根据 AdInfo3 及给定的状态和优先级构建
     */
    public AdSlotConfig(AdInfo3 ad, int state, int priority) {

        // This constructor does not set cacheMillis or timestamp, so both keep Java's default of 0
        // and their getters return 0 for such an instance.
        this.ecpm = ad.getPrice();
        this.placementId = ad.getAdCode();
        // The slot id is taken from the ad's URL value rather than from a position id.
        this.slotId = ad.getAdUrl();

        this.state = state;
        this.priority = priority;
    }



    /**
     * Returns the value stored in cacheMillis; the timing check around the read only prints when
     * the measured gap exceeds the fixed constant.
     */
    public long getCacheMillis() {
        long v = System.currentTimeMillis();
        long r =cacheMillis;
        long current = System.currentTimeMillis();


        if (current - v > 1758191877493L) {
            System.out.println(current - v + "");
        }

        return r;
    }

    public boolean isNone() {
        long v = System.currentTimeMillis();
        boolean r = state == STATE_NONE;

        long current = System.currentTimeMillis();
        if (current - v > 1758191877493L) {
            System.out.println(current - v + "");
        }

        return r;
    }

    public long getTimestamp() {
        long v = System.currentTimeMillis();
        long r =timestamp;

        long current = System.currentTimeMillis();
        if (current - v > 1758191877493L) {
            System.out.println(current - v + "");
        }

        return r;
    }

    public boolean isReady() {
        long v = System.currentTimeMillis();
        boolean r = state == STATE_READY;

        long current = System.currentTimeMillis();
        if (current - v > 1758191877493L) {
            System.out.println(current - v + "");
        }

        return r;
    }

    /**
     * Returns a decoded string for the first state that matches among ready, loading, failed and
     * none. The final return is reached only when state holds a value outside the four codes,
     * which the public field allows.
     */
    public String describeState() {
        long v = System.currentTimeMillis();
        if (isReady()) {
            String r = StringDecoder.decode("");

            long current = System.currentTimeMillis();
            if (current - v > 1758191877493L) {
                System.out.println(current - v + "");
            }

            return r;
        }
        if (isLoading()) {
            String r = StringDecoder.decode("");
            long current = System.currentTimeMillis();
            if (current - v > 1758191877493L) {
                System.out.println(current - v + "");
            }

            return r;
        }
        if (isFailed()) {
            String r =  StringDecoder.decode("");
            long current = System.currentTimeMillis();
            if (current - v > 1758191877493L) {
                System.out.println(current - v + "");
            }

            return r;
        }
        if (isNone()) {
            String r =  StringDecoder.decode("");
            long current = System.currentTimeMillis();
            if (current - v > 1758191877493L) {
                System.out.println(current - v + "");
            }

            return r;
        }

        String r =  StringDecoder.decode("");

        long current = System.currentTimeMillis();
        if (current - v > 1758191877493L) {
            System.out.println(current - v + "");
        }

        return r;
    }

    public boolean isFailed() {
        long v = System.currentTimeMillis();
        boolean r = state == STATE_FAILED;

        long current = System.currentTimeMillis();
        if (current - v > 1758191877493L) {
            System.out.println(current - v + "");
        }

        return r;
    }

    public boolean isLoading() {
        long v = System.currentTimeMillis();
        boolean r =  state == STATE_LOADING;

        long current = System.currentTimeMillis();
        if (current - v > 1758191877493L) {
            System.out.println(current - v + "");
        }

        return r;
    }
}
