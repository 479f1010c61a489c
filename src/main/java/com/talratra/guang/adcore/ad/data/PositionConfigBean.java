/*
 * Serializable description of one ad position: identity and naming fields, two lists of
 * PositionConfigItem (adConfig and bidConfigs), caching switches, limits and strategy markers.
 * copy builds a new bean with every field carried over; it makes new lists for adConfig and
 * bidConfigs but shares their items, the limit lists and the predict map. isEmpty, isBidStrategy
 * and isAutoStrategy derive their answers from the two lists and the two strategy type codes.
 * PositionConfigItem holds the per-ad values, and its thirdEcpm, when present, wins over
 * revealEcpm as the price.
 */
package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One ad position's strategy: its waterfall items (adConfig), its bidding items and its limits. */
public class PositionConfigBean implements Serializable {
    /**
     * Every field defaults to null, 0 or false, except predictEcpmMap, fillAdTargetNum and
     * ecpmLimit, which have initializers below.
     */
    private String adPosId;
    private String vAdPosId;
    private String cpAdPosId;
    private String adPosName;
    private String vadPosName;
    private int adPositionType;
    private String adPositionTypeName;
    /**
     * Waterfall items; may be null, which isEmpty treats like an empty list.
     */
    private ArrayList<PositionConfigItem> adConfig;
    /**
     * Bidding items; a non-empty list alone makes isBidStrategy true.
     */
    private ArrayList<PositionConfigItem> bidConfigs;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String audienceId;
    private String moduleId;
    private String moduleName;
    private String adPoolId;
    private String adPoolName;
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    private int intervalTime;
    /**
     * Plain list reference; copy shares it rather than copying it.
     */
    private List<String> limitAdId;
    private List<String> limitPlatform;
    private String limitStg;
    private int muted;
    private boolean usePreStg;
    private boolean algStrategy;
    /**
     * Starts as an empty map, so it is non-null unless a setter passes null.
     */
    private Map<String, Double> predictEcpmMap = new HashMap<>();
    private String predictId;
    /**
     * Starts at 1, not 0, when the data does not set it.
     */
    private int fillAdTargetNum = 1;
    private double bidEcpmLimit;
    /**
     * Starts at Integer.MAX_VALUE rather than 0 when unset.
     */
    private int ecpmLimit = Integer.MAX_VALUE;
    private int showLimit;
    /**
     * Any value above 0 makes isAutoStrategy true.
     */
    private int autoStrategyType;
    private String autoStrategyId;
    /**
     * Any value above 0 makes isBidStrategy true, even with no bidConfigs.
     */
    private int bidStrategyType;
    private String ip;
    private boolean configFromCache;
    private boolean localCacheConfig;
    private boolean usePresetCache;
    private String useLocalStgReason;
    /**
     * Public and without accessors, unlike the other fields; copy still carries it over.
     */
    public String platform;

    /**
     * Shallow copy. Adding or removing items on the copy's config lists leaves the original's
     * lists alone, but editing an item changes both beans, because the items themselves are
     * shared.
     */
    public PositionConfigBean copy() {
        PositionConfigBean bean = new PositionConfigBean();
        bean.adPosId = adPosId; bean.vAdPosId = vAdPosId; bean.cpAdPosId = cpAdPosId; bean.adPosName = adPosName;
        bean.vadPosName = vadPosName; bean.adPositionType = adPositionType; bean.adPositionTypeName = adPositionTypeName;
        // A null list stays null instead of becoming empty, so isEmpty gives the same answer for
        // the copy.
        bean.adConfig = adConfig == null ? null : new ArrayList<>(adConfig);
        bean.bidConfigs = bidConfigs == null ? null : new ArrayList<>(bidConfigs);
        bean.stgId = stgId; bean.stgName = stgName; bean.crowdId = crowdId; bean.audienceId = audienceId;
        bean.moduleId = moduleId; bean.moduleName = moduleName; bean.adPoolId = adPoolId; bean.adPoolName = adPoolName;
        bean.enableCache = enableCache; bean.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool;
        bean.cacheEmptyAutoPush = cacheEmptyAutoPush; bean.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding;
        // limitAdId and limitPlatform are assigned by reference, so both beans see any change to
        // these lists.
        bean.intervalTime = intervalTime; bean.limitAdId = limitAdId; bean.limitPlatform = limitPlatform; bean.limitStg = limitStg;
        // predictEcpmMap is shared too; a put on the copy's map shows in the original.
        bean.muted = muted; bean.usePreStg = usePreStg; bean.algStrategy = algStrategy; bean.predictEcpmMap = predictEcpmMap;
        bean.predictId = predictId; bean.fillAdTargetNum = fillAdTargetNum; bean.bidEcpmLimit = bidEcpmLimit;
        bean.ecpmLimit = ecpmLimit; bean.showLimit = showLimit; bean.autoStrategyType = autoStrategyType;
        bean.autoStrategyId = autoStrategyId; bean.bidStrategyType = bidStrategyType; bean.ip = ip;
        bean.configFromCache = configFromCache; bean.localCacheConfig = localCacheConfig; bean.usePresetCache = usePresetCache;
        bean.useLocalStgReason = useLocalStgReason; bean.platform = platform;
        return bean;
    }

    /**
     * True only when both lists are null or empty; for example, an empty adConfig with one bid
     * item gives false.
     */
    public boolean isEmpty() {
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /**
     * Either signal is enough: type 2 with null bidConfigs gives true, and so does type 0 with one
     * bid item.
     */
    public boolean isBidStrategy() {
        return bidStrategyType > 0 || (bidConfigs != null && !bidConfigs.isEmpty());
    }

    /**
     * Only positive type codes count; 0 and negative values give false.
     */
    public boolean isAutoStrategy() {
        return autoStrategyType > 0;
    }

    public String getAdPosId() { return adPosId; }
    public void setAdPosId(String v) { adPosId = v; }
    public String getVAdPosId() { return vAdPosId; }
    public void setVAdPosId(String v) { vAdPosId = v; }
    public String getCpAdPosId() { return cpAdPosId; }
    public void setCpAdPosId(String v) { cpAdPosId = v; }
    public String getAdPosName() { return adPosName; }
    public void setAdPosName(String v) { adPosName = v; }
    public String getVadPosName() { return vadPosName; }
    public void setVadPosName(String v) { vadPosName = v; }
    public int getAdPositionType() { return adPositionType; }
    public void setAdPositionType(int v) { adPositionType = v; }
    public String getAdPositionTypeName() { return adPositionTypeName; }
    public void setAdPositionTypeName(String v) { adPositionTypeName = v; }
    /**
     * Returns the live list, not a copy, so a caller's changes show in this bean.
     */
    public ArrayList<PositionConfigItem> getAdConfig() { return adConfig; }
    /**
     * Stores the list given, without copying it.
     */
    public void setAdConfig(ArrayList<PositionConfigItem> v) { adConfig = v; }
    public ArrayList<PositionConfigItem> getBidConfigs() { return bidConfigs; }
    public void setBidConfigs(ArrayList<PositionConfigItem> v) { bidConfigs = v; }
    public String getStgId() { return stgId; }
    public void setStgId(String v) { stgId = v; }
    public String getStgName() { return stgName; }
    public void setStgName(String v) { stgName = v; }
    public String getCrowdId() { return crowdId; }
    public void setCrowdId(String v) { crowdId = v; }
    public String getAudienceId() { return audienceId; }
    public void setAudienceId(String v) { audienceId = v; }
    public String getModuleId() { return moduleId; }
    public void setModuleId(String v) { moduleId = v; }
    public String getModuleName() { return moduleName; }
    public void setModuleName(String v) { moduleName = v; }
    public String getAdPoolId() { return adPoolId; }
    public void setAdPoolId(String v) { adPoolId = v; }
    public String getAdPoolName() { return adPoolName; }
    public void setAdPoolName(String v) { adPoolName = v; }
    public boolean isEnableCache() { return enableCache; }
    public void setEnableCache(boolean v) { enableCache = v; }
    public boolean isEnableCacheHighEcpmAdPool() { return enableCacheHighEcpmAdPool; }
    public void setEnableCacheHighEcpmAdPool(boolean v) { enableCacheHighEcpmAdPool = v; }
    public boolean isCacheEmptyAutoPush() { return cacheEmptyAutoPush; }
    public void setCacheEmptyAutoPush(boolean v) { cacheEmptyAutoPush = v; }
    public boolean isCacheNotEmptyAutoBidding() { return cacheNotEmptyAutoBidding; }
    public void setCacheNotEmptyAutoBidding(boolean v) { cacheNotEmptyAutoBidding = v; }
    public int getIntervalTime() { return intervalTime; }
    public void setIntervalTime(int v) { intervalTime = v; }
    public List<String> getLimitAdId() { return limitAdId; }
    public void setLimitAdId(List<String> v) { limitAdId = v; }
    public List<String> getLimitPlatform() { return limitPlatform; }
    public void setLimitPlatform(List<String> v) { limitPlatform = v; }
    public String getLimitStg() { return limitStg; }
    public void setLimitStg(String v) { limitStg = v; }
    public int getMuted() { return muted; }
    public void setMuted(int v) { muted = v; }
    public boolean isUsePreStg() { return usePreStg; }
    public void setUsePreStg(boolean v) { usePreStg = v; }
    public boolean isAlgStrategy() { return algStrategy; }
    public void setAlgStrategy(boolean v) { algStrategy = v; }
    /**
     * Returns the live map; writes through it change this bean.
     */
    public Map<String, Double> getPredictEcpmMap() { return predictEcpmMap; }
    public void setPredictEcpmMap(Map<String, Double> v) { predictEcpmMap = v; }
    public String getPredictId() { return predictId; }
    public void setPredictId(String v) { predictId = v; }
    /**
     * Returns 1 for a bean whose data never set it.
     */
    public int getFillAdTargetNum() { return fillAdTargetNum; }
    public void setFillAdTargetNum(int v) { fillAdTargetNum = v; }
    public double getBidEcpmLimit() { return bidEcpmLimit; }
    public void setBidEcpmLimit(double v) { bidEcpmLimit = v; }
    /**
     * Returns Integer.MAX_VALUE for a bean whose data never set it.
     */
    public int getEcpmLimit() { return ecpmLimit; }
    public void setEcpmLimit(int v) { ecpmLimit = v; }
    public int getShowLimit() { return showLimit; }
    public void setShowLimit(int v) { showLimit = v; }
    public int getAutoStrategyType() { return autoStrategyType; }
    public void setAutoStrategyType(int v) { autoStrategyType = v; }
    public String getAutoStrategyId() { return autoStrategyId; }
    public void setAutoStrategyId(String v) { autoStrategyId = v; }
    public int getBidStrategyType() { return bidStrategyType; }
    /**
     * Setting a positive value here changes the result of isBidStrategy.
     */
    public void setBidStrategyType(int v) { bidStrategyType = v; }
    public String getIp() { return ip; }
    public void setIp(String v) { ip = v; }
    public boolean isConfigFromCache() { return configFromCache; }
    public void setConfigFromCache(boolean v) { configFromCache = v; }
    public boolean isLocalCacheConfig() { return localCacheConfig; }
    public void setLocalCacheConfig(boolean v) { localCacheConfig = v; }
    public boolean isUsePresetCache() { return usePresetCache; }
    public void setUsePresetCache(boolean v) { usePresetCache = v; }
    public String getUseLocalStgReason() { return useLocalStgReason; }
    public void setUseLocalStgReason(String v) { useLocalStgReason = v; }

    /** One ad of a position: which network and code id, its type and its price. */
    public static class PositionConfigItem implements Serializable {
        /**
         * Plain bean fields; any that is not set stays null, 0 or false.
         */
        private String adId;
        private String adName;
        private String adPlatform;
        private int adStyle;
        private int adType;
        private String adTypeName;
        private boolean openShare;
        private int priorityS;
        private int property;
        /**
         * Used as the price only while thirdEcpm is null.
         */
        private double revealEcpm;
        private int shakeStatus;
        /**
         * Boxed so that an absent value is null, which lets getEcpmPrice fall back to revealEcpm.
         */
        private Double thirdEcpm;
        private boolean useIcon;
        private int weightL;
        private int maxShowCount;
        private String recordShowCountKey;
        /**
         * These fields share names with the enclosing bean's, but each item keeps its own values,
         * set through its setters.
         */
        private String vAdPosId;
        private String vadPosName;
        private String adProductID;
        private String adPositionID;
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private String cpAdPosId;
        private String adPosName;
        private int adPositionType;
        private String adPositionTypeName;
        /**
         * Unlike the bean's ecpmLimit, this starts at 0 when unset.
         */
        private int ecpmLimit;
        private int muted;
        private String ip;
        private String autoStrategyId;
        private int autoStrategyType;
        private int bidStrategyType;
        private boolean usePresetCache;
        private String useLocalStgReason;

        /**
         * Example: thirdEcpm 12.5 and revealEcpm 8.0 give 12.5, while a null thirdEcpm gives 8.0.
         * A thirdEcpm of 0.0 still wins, because only null falls back.
         */
        public double getEcpmPrice() {
            return thirdEcpm != null ? thirdEcpm : revealEcpm;
        }

        public String getAdId() { return adId; }
        public void setAdId(String v) { adId = v; }
        public String getAdName() { return adName; }
        public void setAdName(String v) { adName = v; }
        public String getAdPlatform() { return adPlatform; }
        public void setAdPlatform(String v) { adPlatform = v; }
        public int getAdStyle() { return adStyle; }
        public void setAdStyle(int v) { adStyle = v; }
        public int getAdType() { return adType; }
        public void setAdType(int v) { adType = v; }
        public String getAdTypeName() { return adTypeName; }
        public void setAdTypeName(String v) { adTypeName = v; }
        public boolean isOpenShare() { return openShare; }
        public void setOpenShare(boolean v) { openShare = v; }
        public int getPriorityS() { return priorityS; }
        public void setPriorityS(int v) { priorityS = v; }
        public int getProperty() { return property; }
        public void setProperty(int v) { property = v; }
        public double getRevealEcpm() { return revealEcpm; }
        public void setRevealEcpm(double v) { revealEcpm = v; }
        public int getShakeStatus() { return shakeStatus; }
        public void setShakeStatus(int v) { shakeStatus = v; }
        public Double getThirdEcpm() { return thirdEcpm; }
        /**
         * Passing null restores revealEcpm as the price.
         */
        public void setThirdEcpm(Double v) { thirdEcpm = v; }
        public boolean isUseIcon() { return useIcon; }
        public void setUseIcon(boolean v) { useIcon = v; }
        public int getWeightL() { return weightL; }
        public void setWeightL(int v) { weightL = v; }
        public int getMaxShowCount() { return maxShowCount; }
        public void setMaxShowCount(int v) { maxShowCount = v; }
        public String getRecordShowCountKey() { return recordShowCountKey; }
        public void setRecordShowCountKey(String v) { recordShowCountKey = v; }
        // 以下为从所属广告位配置补记到每个广告源上的公共字段
        public String getVAdPosId() { return vAdPosId; }
        public void setVAdPosId(String v) { vAdPosId = v; }
        public String getVadPosName() { return vadPosName; }
        public void setVadPosName(String v) { vadPosName = v; }
        public String getAdProductID() { return adProductID; }
        public void setAdProductID(String v) { adProductID = v; }
        public String getAdPositionID() { return adPositionID; }
        public void setAdPositionID(String v) { adPositionID = v; }
        public String getStgId() { return stgId; }
        public void setStgId(String v) { stgId = v; }
        public String getStgName() { return stgName; }
        public void setStgName(String v) { stgName = v; }
        public String getCrowdId() { return crowdId; }
        public void setCrowdId(String v) { crowdId = v; }
        public String getModuleId() { return moduleId; }
        public void setModuleId(String v) { moduleId = v; }
        public String getModuleName() { return moduleName; }
        public void setModuleName(String v) { moduleName = v; }
        public String getCpAdPosId() { return cpAdPosId; }
        public void setCpAdPosId(String v) { cpAdPosId = v; }
        public String getAdPosName() { return adPosName; }
        public void setAdPosName(String v) { adPosName = v; }
        /**
         * The item's own type code; it can differ from the enclosing bean's adPositionType.
         */
        public int getAdPositionType() { return adPositionType; }
        public void setAdPositionType(int v) { adPositionType = v; }
        public String getAdPositionTypeName() { return adPositionTypeName; }
        public void setAdPositionTypeName(String v) { adPositionTypeName = v; }
        /**
         * Returns 0 for an item whose data never set it.
         */
        public int getEcpmLimit() { return ecpmLimit; }
        public void setEcpmLimit(int v) { ecpmLimit = v; }
        public int getMuted() { return muted; }
        public void setMuted(int v) { muted = v; }
        public String getIp() { return ip; }
        public void setIp(String v) { ip = v; }
        public String getAutoStrategyId() { return autoStrategyId; }
        public void setAutoStrategyId(String v) { autoStrategyId = v; }
        public int getAutoStrategyType() { return autoStrategyType; }
        public void setAutoStrategyType(int v) { autoStrategyType = v; }
        /**
         * Plain value on the item; isBidStrategy reads only the bean's own code, not this one.
         */
        public int getBidStrategyType() { return bidStrategyType; }
        public void setBidStrategyType(int v) { bidStrategyType = v; }
        public boolean isUsePresetCache() { return usePresetCache; }
        public void setUsePresetCache(boolean v) { usePresetCache = v; }
        public String getUseLocalStgReason() { return useLocalStgReason; }
        public void setUseLocalStgReason(String v) { useLocalStgReason = v; }
    }
}
