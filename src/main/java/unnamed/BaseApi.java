/*
 * Base for server API clients. Subclasses name the base URL, and both signing methods pass the
 * device key, base URL and path to DeviceInfoHelper.buildSign, so they give the same result.
 */
package unnamed;

import android.content.Context;

/**
 * 服务端接口的基类：子类给出域名，路径按密钥签名后拼成请求地址。
 */
public abstract class BaseApi {

    protected final Context context;

    public BaseApi(Context context) {
        this.context = context;
    }

    public abstract String getBaseUrl();

    /**
     * Subclasses may override this key, as BiddingManager does.
     */
    public String getDeviceKey() {
        return DeviceInfoHelper.getSdkStatus();
    }

    public String signWithBaseKey(String path) {
        return DeviceInfoHelper.buildSign(getDeviceKey(), getBaseUrl(), path);
    }

    public String signWithPrefixKey(String path) {
        return DeviceInfoHelper.buildSign(getDeviceKey(), getBaseUrl(), path);
    }
}
