/*
 * Plain mutable bean with one getter and setter per field and no checks; setters accept null or
 * any number, and unset fields stay null, 0 or false.
 */
package unnamed;

/**
 * 广告加载器的请求数据：应用、广告位、广告源、用户与设备信息，及服务端竞价所用的 token
 */
public class AdData3 {
    /**
     * App, slot, position, source and user ids are stored as strings exactly as set.
     */
    private String appId;
    private String slotId;
    private String positionId;
    private String sourceId;
    private String userId;
    // 附加信息（价格等）
    private String extraInfo;
    // 竞价方式
    private String mode;
    // 服务端竞价 token
    private String token;
    /**
     * model through screenSize are filled only through their setters; nothing here reads the
     * device itself.
     */
    private String model;
    private String brand;
    private String osVersion;
    private String networkType;
    private String screenSize;
    /**
     * channel is a free string like the rest, set and read unchanged.
     */
    private String channel;
    // 请求开始时间
    private long startTime;
    // 竞价排名
    private int rank;
    // 是否来自缓存
    private boolean cached;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    /**
     * Kept as one string; this class does not parse the values inside it.
     */
    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getToken() {
        return token;
    }

    /**
     * Stored unchanged; a null token stays null, since nothing here fills one in.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getScreenSize() {
        return screenSize;
    }

    public void setScreenSize(String screenSize) {
        this.screenSize = screenSize;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Takes any long as given; this class reads no clock, so the caller supplies the moment.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getRank() {
        return rank;
    }

    /**
     * Any int is accepted, including zero and negatives; the default 0 cannot be told apart from
     * an explicit 0.
     */
    public void setRank(int rank) {
        this.rank = rank;
    }

    public boolean isCached() {
        return cached;
    }

    /**
     * Defaults to false, so a request counts as not cached until this is called with true.
     */
    public void setCached(boolean cached) {
        this.cached = cached;
    }
}
