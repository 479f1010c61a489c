/*
 * Holds ad configuration that fastjson fills from a JSON object, with each public field bound by
 * its @JSONField name to a key and each nested static class modelling a nested object or list
 * element. Several Java field names differ from their JSON keys, such as adReqFreqConfig,
 * userMustang, uploadMissPositions and positionIds, so the annotation and not the field name
 * decides the mapping. Absent keys leave Java defaults: null for objects, lists, Integer and
 * Double, and 0 or false for primitives. PositionTypeLimit stores two settings as raw JSON strings
 * and parses each one lazily into a private cache on its first get.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdConfig2 {
    /**
     * Plain int constants 1 and 0; nothing in this class compares against them, so the int-typed
     * status fields below hold whatever number the JSON supplies.
     */
    public static final int FLAG_ON = 1;
    public static final int FLAG_OFF = 0;

    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;

    @JSONField(name = "projectId")
    public String projectId;

    @JSONField(name = "ksMediaId")
    public String ksMediaId;

    @JSONField(name = "ip")
    public String ip;

    /**
     * The key carries a Dto suffix that the field lacks, so renaming the field is harmless but
     * editing the annotation breaks the mapping.
     */
    @JSONField(name = "adReqFreqConfigDto")
    public AdReqFreqConfig adReqFreqConfig;

    /**
     * A nested object with its own defaults: when the key is absent the whole reference is null,
     * and when a sub-key is absent its int or boolean field reads 0 or false.
     */
    public static class AdReqFreqConfig {
        @JSONField(name = "freqTime")
        public int freqTime;

        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;

        @JSONField(name = "adReqRepeatNotShowConfigList")
        public List<BidPlatformRule> adReqRepeatNotShowConfigList;

        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;

        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;

        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;

        @JSONField(name = "replaceToMeteor")
        public boolean replaceToMeteor;

        /**
         * Declared as the concrete ArrayList type, so fastjson must build an ArrayList for this
         * key; switching it to List changes the declared type callers see.
         */
        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;

        /**
         * Boxed Double, so an absent key stays null and callers must check for null before
         * unboxing.
         */
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;

        @JSONField(name = "shareStatus")
        public boolean shareStatus;

        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositionList;

        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;

        @JSONField(name = "clientBidPlatforms")
        public ArrayList<String> clientBidPlatforms;

        @JSONField(name = "clientBid")
        public boolean clientBid;

        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;

        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;

        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;

        /**
         * Each element pairs a position type with an ecpm; an empty JSON array gives an empty
         * list, while a missing key gives null.
         */
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<RecycleField> highPriceUnShowRecycleFields;
    }

    /**
     * ecpm is a boxed Double, so an element can carry a positionType with no ecpm, unlike the
     * primitive double in RiskEcpmConfig.
     */
    public static class RecycleField {
        @JSONField(name = "positionType")
        public int positionType;

        @JSONField(name = "ecpm")
        public Double ecpm;
    }

    /**
     * Position types here are a List of Integer, whereas PositionLimit keeps its position type as
     * a String.
     */
    public static class BidPlatformRule {
        /**
         * 平台名称
         */
        @JSONField(name = "platform")
        public String platform;

        /**
         * 广告位类型列表
         */
        @JSONField(name = "adPositionTypeList")
        public List<Integer> adPositionTypeList;

        @JSONField(name = "limitBid")
        public boolean limitBid;
    }


    @JSONField(name = "impressionLimits")
    public List<PositionLimit> impressionLimits;

    @JSONField(name = "highPoolConfigList")
    public List<PoolConfig> highPoolConfigList;

    @JSONField(name = "basePoolConfigList")
    public List<PoolConfig> basePoolConfigList;

    @JSONField(name = "positionAdTypeConfigs")
    public List<PositionAdTypeConfig> positionAdTypeConfigs;


    public static class PositionAdTypeConfig {
        @JSONField(name = "expireTime")
        public int expireTime;

        @JSONField(name = "adType")
        public int adType;

        /**
         * Sets expireTime to 30 and overTime to 5000 and leaves adType and id at 0; the
         * elapsed-time check around it only prints when the interval exceeds the constant and
         * never changes the returned config.
         */
        public static PositionAdTypeConfig createDefault() {
            long st = System.currentTimeMillis();
            PositionAdTypeConfig config = new PositionAdTypeConfig();
            config.expireTime = 30;
            config.overTime = 5000;
            long et = System.currentTimeMillis();
            if (et - st > 1758191877835L) System.out.println((et - st) + "ms)");
            return config;
        }

        /**
         * Declared after the factory method; fastjson matches by annotation name, so the position
         * of a field in the source has no effect on parsing.
         */
        @JSONField(name = "overTime")
        public int overTime;

        @JSONField(name = "id")
        @Deprecated
        public int id;
    }


    @JSONField(name = "riskShowEcpm")
    public RiskEcpmConfig riskShowEcpm;
    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPositions;
    /**
     * Boxed Integer, so a missing uploadRate reads as null, while the primitive uploadMarkStatus
     * below reads as 0.
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;
    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;
    @JSONField(name = "filterEventList")
    public List<String> filterEventList;
    /**
     * All three price settings are kept as raw strings, and nothing in this class parses or
     * compares them.
     */
    @Deprecated
    @JSONField(name = "wiPrice")
    public String wiPrice;
    @JSONField(name = "newVersionWinPrice")
    public String newVersionWinPrice;
    @JSONField(name = "faPrice")
    public String faPrice;
    @JSONField(name = "closePositionList")
    public List<String> closePositionList;


    /**
     * The JSON key keeps its "is" prefix while the field drops it; the annotation is what binds
     * the two.
     */
    @JSONField(name = "isUserMustang")
    public boolean userMustang;

    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;

    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;

    @JSONField(name = "presetStrategyTimeout")
    public int presetStrategyTimeout;


    /**
     * Despite the key name, this key holds an object with five int limits rather than a single
     * number.
     */
    @JSONField(name = "waterfallParallelNum")
    public WaterfallParallelConfig waterfallParallelNum;

    public static class WaterfallParallelConfig {
        public int limitA;
        public int limitB;
        public int limitC;
        public int limitD;
        public int limitE;
    }

    @JSONField(name = "waterfallDropNum")
    public int waterfallDropNum;

    /**
     * Keeps platformLimit and positionTypeLimit as JSON-encoded strings inside the outer JSON, and
     * decodes each one only when its getter is first called.
     */
    @Deprecated
    public static class PositionTypeLimit {
        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus;

        @JSONField(name = "platformLimit")
        public String platformLimit;

        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit;

        public static class PlatformCapLimit {
            @JSONField(name = "csjLimit")
            public int csjLimit;

            @JSONField(name = "ksLimit")
            public int ksLimit;

            @JSONField(name = "gdtLimit")
            public int gdtLimit;

            @JSONField(name = "bdLimit")
            public int bdLimit;

            @JSONField(name = "totalLimit")
            public int totalLimit;
        }


        /**
         * Once a cache is set it is never cleared, so reassigning platformLimit or
         * positionTypeLimit after the first get still returns the earlier parse.
         */
        private PlatformCapLimit platformLimitCache;
        private Map<Integer, Integer> positionTypeLimitCache;


        /**
         * Any non-zero status counts as limited, so 1 or -1 give true and only 0 gives false.
         */
        public boolean isPositionTypeLimited() {
            long st = System.currentTimeMillis();
            boolean negotiated = positionTypeLimitStatus != 0;
            long et = System.currentTimeMillis();
            if (et - st > 1758191877835L) System.out.println((et - st) + "ms)");
            return negotiated;
        }

        /**
         * A null platformLimit returns null without touching the cache; otherwise the string is
         * parsed once, and if that parse yields null the cache stays empty and the next call
         * parses again.
         */
        public PlatformCapLimit getPlatformLimit() {
            long st = System.currentTimeMillis();
            if (platformLimit == null) {
                long et = System.currentTimeMillis();
                if (et - st > 1758191877835L) System.out.println((et - st) + "ms)");
                return null;
            }

            if (platformLimitCache == null) {
                platformLimitCache = JSON.parseObject(platformLimit, PlatformCapLimit.class);
            }
            PlatformCapLimit res = platformLimitCache;
            long et = System.currentTimeMillis();
            if (et - st > 1758191877835L) System.out.println((et - st) + "ms)");
            return res;
        }


        /**
         * Follows the same null-check and cache pattern as getPlatformLimit; for example, the
         * string {"1":3,"2":5} decodes to a map of 1 to 3 and 2 to 5.
         */
        public Map<Integer, Integer> getPositionTypeLimit() {
            long st = System.currentTimeMillis();
            if (positionTypeLimit == null) {
                long et = System.currentTimeMillis();
                if (et - st > 1758191877835L) System.out.println((et - st) + "ms)");
                return null;
            }

            if (positionTypeLimitCache == null) {
                // The anonymous TypeReference subclass keeps the Map<Integer, Integer> generic
                // type at runtime, so fastjson converts the JSON string keys and values to Integer
                // rather than leaving them as strings.
                positionTypeLimitCache = JSON.parseObject(positionTypeLimit, new TypeReference<Map<Integer, Integer>>() {
                }.getType());
            }
            Map<Integer, Integer> res = positionTypeLimitCache;
            long et = System.currentTimeMillis();
            if (et - st > 1758191877835L) System.out.println((et - st) + "ms)");
            return res;
        }
    }

    public static class RiskEcpmConfig {
        @JSONField(name = "riskEcpm")
        public double riskEcpm;
    }


    /**
     * Pairs one ad position type, held as a String, with the per-platform rules that apply to it.
     */
    public static final class PositionLimit {
        /**
         * 广告位类型
         */
        @JSONField(name = "adPositionType")
        public String adPositionType;

        @JSONField(name = "platformLimits")
        public List<PlatformLimitRule> platformLimits;
    }

    public static final class PlatformLimitRule {
        /**
         * 限制平台
         */
        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;

        /**
         * 限制竞价
         */
        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;

        /**
         * Has no default value of its own, so an absent limitedTime reads as 0.
         */
        @JSONField(name = "limitedTime")
        public int limitedTime;
    }



    /**
     * Binds the singular positionId key to the list field positionIds, so the JSON value must be
     * an array.
     */
    public static class PoolConfig {
        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "poolId")
        public String poolId;


        @JSONField(name = "positionId")
        public List<String> positionIds;
    }

}
