package unnamed;

/**
 * 配置请求的结果：状态码、配置内容、是否成功、版本、是否需要刷新，以及结果是否已更新。
 */
public class BaseResponse {
    /** 状态码：200 成功，500 请求失败，-1 无网络，-2 未初始化。 */
    public int statusCode;
    /** 配置内容。 */
    public String content;
    /** 配置是否有效。 */
    public boolean success;
    /** 配置版本。 */
    public int level;
    /** 是否为服务端下发、需要刷新的配置。 */
    public boolean needsRefresh;
    /** 支付服务应用设置后的结果。 */
    public boolean updated;
    /** 交给 CacheStore 缓存的内容。 */
    public String cacheEntry;

    public boolean isSuccess() {
        return success;
    }
}
