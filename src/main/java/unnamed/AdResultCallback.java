/*
 * Callback for an ad config request: success with config, or error code and message.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告结果回调
 */
public interface AdResultCallback {
    void onSuccess(PositionConfigBean config);
    void onError(int code, String error);
}
