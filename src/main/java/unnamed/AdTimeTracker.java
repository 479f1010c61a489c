/*
 * Holds details of the cached ad that won an automatic price comparison. The getter names differ
 * from the fields: getName returns the source name, getDescription the source ID, getMinPrice the
 * price, getIdentifier the request ID and getStartTime the load time.
 */
package unnamed;

/**
 * 自动比价追踪信息：命中的缓存广告的来源、价格、请求与加载时间。
 */
public class AdTimeTracker {

    private String sourceName;
    private String sourceId;
    /**
     * Boxed, so it is null when no price has been set.
     */
    private Double price;
    private String requestId;
    private long loadTime;

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getName() {
        return sourceName;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getDescription() {
        return sourceId;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getMinPrice() {
        return price;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getIdentifier() {
        return requestId;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public long getStartTime() {
        return loadTime;
    }
}
