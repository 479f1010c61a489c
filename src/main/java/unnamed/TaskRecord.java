/*
 * A mutable statistics record for one ad position request, load or show, filled field by field
 * through setters. Many fields have two setters with different names that write the same field,
 * for example setKeyV and setRequestKey, or setLevel and setErrorCode. Several getters also have
 * names unlike the field they return, so check the method body rather than the name before relying
 * on a value. fromPositionConfig seeds a record from a position config, and every record carries
 * the session id from SessionHolder.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 广告任务统计记录：一次广告位请求/加载/展示的上报数据。
 */
public class TaskRecord {

    private String adId;
    private String slotAdId;
    private String adTag;
    private String adUnitKey;
    private String taskId;
    private String taskName;
    private String requestId;
    /**
     * Initialised from SessionHolder when the record is constructed, so all records created in one
     * process carry the same id.
     */
    private String sessionId = SessionHolder.getSessionId();
    /**
     * getKey reads this field, and both setRequestKey and setKeyV write it.
     */
    private String requestKey;
    /** 点击/关闭时的会话 */
    private NamedTimestamp sessionInfo;
    /** 展示开始时是否还有展示前的页面登记 */
    private boolean hadRecord;
    /** 请求键是否对上登记的页面 */
    private boolean matched;
    private String positionKey;
    private String positionId;
    private String placementId;
    /**
     * Stored by reference, not copied, so later puts on the caller's JSONObject show up in this
     * record.
     */
    private JSONObject extras;
    private String cpAdPosId;
    private String vAdPosId;
    private String vadPosName;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String moduleId;
    private String moduleName;
    /**
     * An int, unlike the double-typed ecpm and winEcpm fields.
     */
    private int ecpmLimit;
    private String audienceId;
    private String adPoolId;
    private String adPoolName;
    private String autoStrategyId;
    private int autoStrategyType;
    private int bidStrategyType;
    private String predictId;
    private String eventType;
    private String eventSource;
    private String showMode;
    private String adSource;
    private int status;
    private int priority;
    /**
     * Both setLoaderHash and setRank write this one field.
     */
    private int loaderHash;
    private String loadTag;
    private int loadType;
    private long startTime;
    private long endTime;
    private long expiry;
    private long bidStartTime;
    private long bidEndTime;
    private long biddingTime;
    private long requestTimeout;
    private int duration;
    private int errorCode;
    private String errorMessage;
    private String stateBits;
    private String configSource;
    /**
     * A double, so fractional eCPM values are kept as given.
     */
    private double ecpm;
    private double winEcpm;
    private boolean fromCache;
    private boolean usePresetCache;
    /**
     * setReady2 writes this field and isLocalStgUsed reads it; the separate ready field is set by
     * setReady.
     */
    private boolean localStgUsed;
    private String useLocalReason;
    private String heading;
    private String heading2;
    private double ratio2;
    private double weight;
    private String query;
    private int level2;
    private int mode;
    private int showOrder;
    private String rangeText;
    private int count;
    private String format;
    private String header;
    private int weightValue;
    private int showCount;
    private int retryCount;
    private boolean debug;
    private String tag;
    private String body;
    private String kind;
    private double progress;
    private String owner2;
    private String name;
    private String description3;
    /**
     * Boxed, so it can be null, unlike the primitive price fields; both setMinPrice and setRatio
     * write it.
     */
    private Double minPrice;
    private String identifier2;
    private String legacyId;
    private String legacyName;
    private String host;
    private String url;
    private String url2;
    private String path;
    private double stgEcpm;
    private double price;
    private double effectiveScore;
    private double rating;
    private String pageUrl;
    private String trackId;
    private String subject;
    private boolean enabled;
    private boolean ready;
    private double sdkId;
    private double sdkVersion;
    private double hitValue;
    private String hitId;
    private String layerType;

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setSlotAdId(String slotAdId) {
        this.slotAdId = slotAdId;
    }

    public void setAdTag(String adTag) {
        this.adTag = adTag;
    }

    public void setAdUnitKey(String adUnitKey) {
        this.adUnitKey = adUnitKey;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionInfo(NamedTimestamp sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    public void setHadRecord(boolean hadRecord) {
        this.hadRecord = hadRecord;
    }

    public void setMatched(boolean matched) {
        this.matched = matched;
    }

    /**
     * Returns requestKey as last written by either setRequestKey or setKeyV.
     */
    public String getKey() {
        return requestKey;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    /**
     * Same effect as setRequestKey: both overwrite requestKey, so whichever call runs last wins.
     */
    public void setKeyV(String requestKey) {
        this.requestKey = requestKey;
    }

    /**
     * Same as setPositionKey; the later of the two calls decides positionKey.
     */
    public void setPosKey(String positionKey) {
        this.positionKey = positionKey;
    }

    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    /**
     * Same as setPositionId; both write positionId, which getPositionId returns.
     */
    public void setAdPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setExtras(JSONObject extras) {
        this.extras = extras;
    }

    /**
     * Same as setExtras; both replace the stored JSONObject reference with the one passed in.
     */
    public void setExtraJson(JSONObject extras) {
        this.extras = extras;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    /**
     * Returns adPositionType, as set by setAdPositionType or filled by fromPositionConfig.
     */
    public int getAdType() {
        return adPositionType;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
    }

    public void setAdPoolId(String adPoolId) {
        this.adPoolId = adPoolId;
    }

    public void setAdPoolName(String adPoolName) {
        this.adPoolName = adPoolName;
    }

    public void setAutoStrategyId(String autoStrategyId) {
        this.autoStrategyId = autoStrategyId;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public void setBidStrategyType(int bidStrategyType) {
        this.bidStrategyType = bidStrategyType;
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    /**
     * Same as setEventType; both overwrite eventType.
     */
    public void setEvent(String eventType) {
        this.eventType = eventType;
    }

    public void setEventSource(String eventSource) {
        this.eventSource = eventSource;
    }

    public void setShowMode(String showMode) {
        this.showMode = showMode;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    /**
     * Returns adSource as set by setAdSource.
     */
    public String getSource() {
        return adSource;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Writes loaderHash, the same field as setLoaderHash, so a rank and a loader hash overwrite
     * each other.
     */
    public void setRank(int loaderHash) {
        this.loaderHash = loaderHash;
    }

    public void setLoaderHash(int loaderHash) {
        this.loaderHash = loaderHash;
    }

    public void setLoadTag(String loadTag) {
        this.loadTag = loadTag;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Writes startTime, like setStartTime, so it moves the start that getRemainingTime subtracts.
     */
    public void setTimestamp(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns startTime, whichever of setStartTime or setTimestamp wrote it.
     */
    public long getStamp() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Writes endTime, like setEndTime; getRemainingTime reads it.
     */
    public void setDeadline(long endTime) {
        this.endTime = endTime;
    }

    public void setExpiry(long expiry) {
        this.expiry = expiry;
    }

    public void setBidStartTime(long bidStartTime) {
        this.bidStartTime = bidStartTime;
    }

    public void setBidEndTime(long bidEndTime) {
        this.bidEndTime = bidEndTime;
    }

    public void setBiddingTime(long biddingTime) {
        this.biddingTime = biddingTime;
    }

    public void setRequestTimeout(long requestTimeout) {
        this.requestTimeout = requestTimeout;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Writes errorCode and overwrites any value from setErrorCode.
     */
    public void setLevel(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Writes errorMessage and overwrites any value from setErrorMessage.
     */
    public void setDomain(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setStateBits(String stateBits) {
        this.stateBits = stateBits;
    }

    public void setConfigSource(String configSource) {
        this.configSource = configSource;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setWinEcpm(double winEcpm) {
        this.winEcpm = winEcpm;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    /**
     * Same as setFromCache; both overwrite fromCache.
     */
    public void setCached(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public void setUsePresetCache(boolean usePresetCache) {
        this.usePresetCache = usePresetCache;
    }

    /**
     * Writes localStgUsed, which isLocalStgUsed reads back.
     */
    public void setReady2(boolean localStgUsed) {
        this.localStgUsed = localStgUsed;
    }

    public boolean isLocalStgUsed() {
        return localStgUsed;
    }

    public void setUseLocalReason(String useLocalReason) {
        this.useLocalReason = useLocalReason;
    }

    /**
     * Returns useLocalReason as set by setUseLocalReason.
     */
    public String getDetail() {
        return useLocalReason;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading2(String heading2) {
        this.heading2 = heading2;
    }

    public void setRatio2(double ratio2) {
        this.ratio2 = ratio2;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setLevel2(int level2) {
        this.level2 = level2;
    }

    public int getMode() {
        return mode;
    }

    public void setShowOrder(int showOrder) {
        this.showOrder = showOrder;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns count as set by setCount.
     */
    public int getCount3() {
        return count;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getHeader() {
        return header;
    }

    public void setWeightValue(int weightValue) {
        this.weightValue = weightValue;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean getDebug() {
        return debug;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void setOwner2(String owner2) {
        this.owner2 = owner2;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription3(String description3) {
        this.description3 = description3;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    /**
     * Writes minPrice, the same boxed field as setMinPrice; a null argument is stored as null.
     */
    public void setRatio(Double minPrice) {
        this.minPrice = minPrice;
    }

    public void setIdentifier2(String identifier2) {
        this.identifier2 = identifier2;
    }

    public String getLegacyId() {
        return legacyId;
    }

    public void setLegacyName(String legacyName) {
        this.legacyName = legacyName;
    }

    public String getHost() {
        return host;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrl2(String url2) {
        this.url2 = url2;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public double getStgEcpm() {
        return stgEcpm;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getEffectiveScore() {
        return effectiveScore;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getSubject() {
        return subject;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public double getSdkId() {
        return sdkId;
    }

    public double getSdkVersion() {
        return sdkVersion;
    }

    public double getHitValue() {
        return hitValue;
    }

    public String getHitId() {
        return hitId;
    }

    public String getLayerType() {
        return layerType;
    }

    /**
     * 由广告位配置生成记录，带上广告位、策略、人群、模块信息。
     */
    public static TaskRecord fromPositionConfig(PositionConfigBean config) {
        // Copies only the position, strategy, crowd, module and eCPM-limit values. Timings, prices
        // and ids such as requestId stay at their defaults until they are set later, while
        // sessionId is already filled by its initializer.
        TaskRecord record = new TaskRecord();
        // A null config throws NullPointerException here, before any value has been copied.
        record.setCpAdPosId(config.getCpAdPosId());
        record.setVAdPosId(config.getVAdPosId());
        record.setVadPosName(config.getVadPosName());
        record.setAdPosName(config.getAdPosName());
        record.setAdPositionType(config.getAdPositionType());
        record.setAdPositionTypeName(config.getAdPositionTypeName());
        record.setStgId(config.getStgId());
        record.setStgName(config.getStgName());
        record.setCrowdId(config.getCrowdId());
        record.setModuleId(config.getModuleId());
        record.setModuleName(config.getModuleName());
        record.setEcpmLimit(config.getEcpmLimit());
        return record;
    }

    /**
     * 策略区间：下限与上限。
     */
    public void setRangeText(int low, int high) {
        // Stored as text with a hyphen between the bounds. For example, low 100 and high 300 give
        // "100-300", and low -5 with high 10 gives "-5-10".
        this.rangeText = low + "-" + high;
    }

    /**
     * 从开始到结束的耗时。
     */
    public long getRemainingTime() {
        // Returns end minus start in whatever unit both times were set in. For example, start 1000
        // and end 3500 give 2500; with endTime still 0, the result is minus startTime.
        return endTime - startTime;
    }
}
