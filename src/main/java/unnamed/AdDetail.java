/*
 * Every field is a string filled only through its own setter; appName, creativeTitle and
 * description are the only ones with getters here.
 */
package unnamed;

/**
 * 加载到的广告的详情：推广的应用、公司、包名、产品、标题、描述、隐私信息、SDK 版本、应用版本、下载地址、请求带上的竞价信息、网络的请求与广告 id 及网络返回的附加信息
 */
public class AdDetail {
    /**
     * All fields default to null; setters store values as given, so null or empty strings are
     * kept.
     */
    private String appName;
    private String corporationName;
    private String packageName;
    private String description;
    private String extras;
    private String productId;
    private String creativeTitle;
    private String privacyInfo;
    private String sdkVersion;
    private String requestId;
    private String adId;
    private String version;
    /**
     * Kept as a plain string; nothing here parses or checks it as a URL.
     */
    private String downloadUrl;
    private String bidInfo;

    public void setVersion(String version) {
        this.version = version;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /** 请求时带上的竞价信息 */
    public void setBidInfo(String bidInfo) {
        this.bidInfo = bidInfo;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setCreativeTitle(String creativeTitle) {
        this.creativeTitle = creativeTitle;
    }

    public void setPrivacyInfo(String privacyInfo) {
        this.privacyInfo = privacyInfo;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * Returns null until setAppName is called.
     */
    public String getAppName() {
        return appName;
    }

    /**
     * Returns null until setCreativeTitle is called.
     */
    public String getCreativeTitle() {
        return creativeTitle;
    }

    /**
     * Returns null until setDescription is called.
     */
    public String getDescription() {
        return description;
    }
}
