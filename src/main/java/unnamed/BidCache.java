/*
 * Caches the latest bid record per integer position key in memory and persists the whole map as
 * one JSON string in an MMKV store, so records survive restarts. The singleton constructor loads
 * the stored map. cacheBid then adds or replaces records, markShowed flags them, and getBidInfo
 * turns one record into string parameters. Every change rewrites the full map through saveAsync.
 * Records older than one day are treated as absent and are dropped when read.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * 竞价信息缓存
 */
public class BidCache {
    private static final String TAG = StringDecoder.decode("");

    private static final String PREFS_KEY = StringDecoder.decode("");

    private static final String CACHE_KEY = StringDecoder.decode("");

    private final MMKV store;

    /**
     * Keyed by position key. A ConcurrentSkipListMap tolerates lookups and updates from several
     * threads while a background save is serializing it.
     */
    private final Map<Integer, BidRecordBean> bids;

    private BidCache() {
        // The map must exist before load runs, because load copies stored entries into it.
        bids = new ConcurrentSkipListMap<>();
        // The store must be set before load reads from it.
        store = MmkvManager.getInstance2(StringDecoder.decode(""));
        AdSourceLevels.setSourceLevel(StringDecoder.decode(""), 2);
        load();
    }

    /**
     * 获取竞价缓存
     * 
     * @return 竞价缓存
     */
    public static BidCache getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 获取竞价缓存<br>
     * 
     * @param positionId 代码位 ID
     * @param newBid 是否最新一条竞价
     * @return 竞价消息
     */
    public ArrayMap<String, String> getBidInfo(int positionId, boolean newBid) {
        // The int argument is boxed, so it must match a key written by cacheBid or restored by
        // load.
        BidRecordBean bidRecord = bids.get(positionId);
        if (bidRecord == null) {
            return null;
        }

        if (isExpired(bidRecord)) {
            // An expired entry is removed and the shrunken map is persisted before returning null,
            // so later reads skip the age check on it.
            bids.remove(positionId);
            saveAsync();
            return null;
        }

        ArrayMap<String, String> map = new ArrayMap<>();
        if (StringDecoder.decode("").equals(bidRecord.sourceType)) {
            map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (StringDecoder.decode("").equals(bidRecord.sourceType)) {
            map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (StringDecoder.decode("").equals(bidRecord.sourceType)) {
            map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (StringDecoder.decode("").equals(bidRecord.sourceType)) {
            map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        // Price is ecpm plus the backup ratio, scaled by 100 and truncated by the int cast, e.g.
        // ecpm 2.0 with ratio 0.5 gives "250".
        map.put(StringDecoder.decode(""),
                "" + (int) ((bidRecord.ecpm
                        + AdConfigManager.getInstance().getRatioBackup().doubleValue()) * 100.0));
        map.put(StringDecoder.decode(""), newBid ? StringDecoder.decode("") : StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), bidRecord.isShowed ? StringDecoder.decode("") : StringDecoder.decode(""));
        return map;
    }

    /**
     * 缓存竞价结果<br>
     * 
     * @param success 竞价成功
     * @param sessionId 底层会话ID
     * @param superSessionId 上层会话ID
     * @param positionId 代码位 ID
     * @param sourceType 聚合 ID
     * @param positionKey 代码位 KEY
     * @param ecpm ECPM
     * @param errorMsg 错误信息
     * @param stashed 是否已经缓存
     * @param timestamp 时间戳
     */
    public void cacheBid(boolean success, String sessionId, String superSessionId, String positionId, String sourceType,
            int positionKey, double ecpm, String errorMsg, boolean stashed, long timestamp) {
        String logFormat = StringDecoder.decode("");
        AppLogger.verboseAtLevel(TAG, logFormat + superSessionId + StringDecoder.decode("") + ecpm
                + StringDecoder.decode("") + positionKey + StringDecoder.decode("") + positionId
                + StringDecoder.decode("") + sourceType + StringDecoder.decode("") + errorMsg
                + StringDecoder.decode("") + success + StringDecoder.decode("") + sessionId
                + StringDecoder.decode("") + stashed + StringDecoder.decode("") + timestamp, 2);
        // Without these two values nothing is logged as a change and the cache is left untouched.
        if (superSessionId == null || sourceType == null) {
            return;
        }
        BidRecordBean oldRecord = bids.get(positionKey);
        if (oldRecord != null && AppLogger.isEnabled()) {
            AppLogger.verbose(TAG, StringDecoder.decode("") + JSON.toJSONString(oldRecord));
        }
        // Replaces the stored record when none exists, when it is over a day old, when the session
        // differs, or when the new ecpm is strictly higher. For the same session, old ecpm 3.0 and
        // new 2.0 keep the old record, and an equal ecpm also keeps it.
        if (oldRecord == null || isExpired(oldRecord) || !sessionId.equals(oldRecord.sessionId)
                || oldRecord.ecpm < ecpm) {
            bids.put(positionKey, new BidRecordBean(sessionId, superSessionId, positionId, sourceType, positionKey,
                    ecpm, errorMsg, stashed, timestamp));
            saveAsync();
        }
    }

    /**
     * 标记已展示<br>
     * 
     * @param positionId 代码位id
     * @param positionKey 代码位KEY
     * @param sessionId 会话id
     */
    public void markShowed(String positionId, String sessionId, int positionKey) {
        AppLogger.verbose(TAG, StringDecoder.decode("") + sessionId + StringDecoder.decode("") + positionKey
                + StringDecoder.decode("") + positionId);
        BidRecordBean oldRecord = bids.get(positionKey);
        // Only the record whose stored session matches is flagged, so a later session's record for
        // the same key is not marked by an earlier show.
        if (oldRecord != null && sessionId != null && sessionId.equals(oldRecord.sourceSessionId)) {
            // The record is mutated in place, and the save that follows persists the whole map
            // including this flag.
            oldRecord.isShowed = true;
            saveAsync();
        }
    }

    /**
     * 加载竞价缓存
     */
    private void load() {
        // A missing key yields the empty default, which returns early with an empty cache.
        String cacheStr = store.decodeString(CACHE_KEY, "");
        if (TextUtils.isEmpty(cacheStr)) {
            return;
        }
        AppLogger.verbose(TAG, StringDecoder.decode("") + cacheStr);
        Map<Integer, BidRecordBean> oldBidMap = JSON.parseObject(cacheStr,
                new TypeReference<Map<Integer, BidRecordBean>>() {
                });
        if (oldBidMap == null || oldBidMap.isEmpty()) {
            return;
        }
        // Restored entries are copied in as stored, and expired ones are only removed when
        // getBidInfo reads them.
        bids.putAll(oldBidMap);
    }

    /**
     * 保存竞价缓存
     */
    private void save() {
        // The entire map is serialized each time, so the last completed save wins.
        String cacheStr = JSON.toJSONString(bids);
        AppLogger.verbose(TAG, StringDecoder.decode("") + cacheStr);
        store.encode(CACHE_KEY, cacheStr);
    }

    /**
     * 异步保存竞价缓存
     */
    private void saveAsync() {
        // The work is handed to TaskExecutor2, so callers return before the store is written.
        TaskExecutor2.execute(this::save);
    }

    /**
     * 判断竞价是否过期<br>
     * 
     * @param bidRecord 竞价缓存
     * @return 是否过期
     */
    private boolean isExpired(BidRecordBean bidRecord) {
        // Expiry is strictly more than 86,400,000 ms, which is 24 hours, after the record's
        // request time.
        return System.currentTimeMillis() - bidRecord.requestTime > 24 * 60 * 60 * 1000;
    }

    /**
     * 判断是否已经配置<br>
     * 
     * @return 是否已经配置
     */
    private boolean isConfigured() {
        return AdSourceManager.getConfig(StringDecoder.decode("")) != null;
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, when getInstance first touches this class,
     * which also triggers the initial load.
     */
    private static final class InstanceHolder {
        private static final BidCache INSTANCE = new BidCache();

        private InstanceHolder() {
        }

        public static BidCache getInstance() {
            return INSTANCE;
        }
    }
}
